package app.adapter

import app.listener.DismissListener

/**
 * Abstract so that each caller supplies onDismiss; it adds nothing beyond DismissListener.
 */
abstract class LoginCallback : DismissListener
