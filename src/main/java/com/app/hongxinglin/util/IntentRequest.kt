/*
 * Builds an Intent fluently and launches it for a result through a headless IntentRequestFragment
 * found or added on the given activity at construction. The overridden putExtra, putExtras,
 * setAction and setClass forward to the chainable put and set methods, which write through super,
 * so both call styles fill this same intent. launchIntent starts targetIntent if one is set,
 * otherwise this request. It registers the callback under the request code, and the fragment later
 * invokes it with the result code and data.
 */
package com.app.hongxinglin.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

class IntentRequest(context: FragmentActivity) : Intent() {
    // when set, this intent is launched instead of the request itself
    private var targetIntent: Intent? = null
    /**
     * Used when launchIntent gets no code; a second launch with the same code before the first
     * result arrives replaces the first callback.
     */
    private var requestCode = 18
    fun getActivity(): FragmentActivity {
        return activity
    }

    private val activity: FragmentActivity = context
    /**
     * Initialized after activity because property initializers run in declaration order;
     * getOrCreate commits and executes a fragment transaction, so construction belongs on the main
     * thread.
     */
    private val fragment: IntentRequestFragment = IntentRequestFragment.getOrCreate(context)

    fun putIntExtra(name: String?, value: Int): IntentRequest {
        super.putExtra(name, value)
        return this
    }

    fun putSerializableExtra(name: String?, value: Serializable?): IntentRequest {
        super.putExtra(name, value)
        return this
    }

    fun putStringExtra(name: String?, value: String?): IntentRequest {
        super.putExtra(name, value)
        return this
    }

    fun putBooleanExtra(name: String?, value: Boolean): IntentRequest {
        super.putExtra(name, value)
        return this
    }

    fun putByteArrayExtra(name: String?, value: ByteArray?): IntentRequest {
        super.putExtra(name, value)
        return this
    }

    fun putAllExtras(bundle: Bundle): IntentRequest {
        super.putExtras(bundle)
        return this
    }

    fun setIntentAction(action: String?): IntentRequest {
        super.setAction(action)
        return this
    }

    fun setTargetClass(packageContext: Context, cls: Class<*>): IntentRequest {
        super.setClass(packageContext, cls)
        return this
    }

    fun launchIntent(requestCode: Int = this.requestCode, callback: ((Int, Intent?) -> Unit)) {
        var intent: Intent? = targetIntent
        if (intent == null) {
            intent = this
        }
        fragment.startIntent(requestCode, intent, callback)
    }

    /**
     * Calls land in putIntExtra, which reaches Intent's own putExtra via super, so there is no
     * loop back into this override; the other overrides below follow the same pattern.
     */
    override fun putExtra(name: String?, value: Int): Intent {
        return this.putIntExtra(name, value)
    }

    override fun putExtras(extras: Bundle): Intent {
        return this.putAllExtras(extras)
    }

    override fun setAction(action: String?): Intent {
        return this.setIntentAction(action)
    }

    override fun setClass(packageContext: Context, cls: Class<*>): Intent {
        return this.setTargetClass(packageContext, cls)
    }

    override fun putExtra(name: String?, value: Serializable?): Intent {
        return this.putSerializableExtra(name, value)
    }

    override fun putExtra(name: String?, value: String?): Intent {
        return this.putStringExtra(name, value)
    }

    override fun putExtra(name: String?, value: Boolean): Intent {
        return this.putBooleanExtra(name, value)
    }

    override fun putExtra(name: String?, value: ByteArray?): Intent {
        return this.putByteArrayExtra(name, value)
    }
}
