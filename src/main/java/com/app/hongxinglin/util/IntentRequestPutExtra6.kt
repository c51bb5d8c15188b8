/*
 * Implements Intent-to-Unit with an invoke that does nothing, usable as an empty Intent block.
 */
package com.app.hongxinglin.util

import android.content.Intent

internal object IntentRequestPutExtra6 : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {
    }
}
