package app.adapter

import app.listener.DismissListener

/**
 * Open so it can be subclassed; it adds nothing beyond DismissListener.
 */
open class LoginCallback : DismissListener
