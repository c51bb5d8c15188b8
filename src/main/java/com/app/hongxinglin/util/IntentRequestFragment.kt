/*
 * Runs as a headless fragment that starts activities for a result and hands each result to the
 * callback stored under its request code. getOrCreate keeps one instance per activity under the
 * tag "RequestFragment".
 */
package com.app.hongxinglin.util

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class IntentRequestFragment : Fragment() {
    private val pendingListeners = HashMap<Int, (Int, Intent?) -> Unit>()

    fun startIntent(requestCode: Int, intent: Intent, listener: (Int, Intent?) -> Unit) {
        // Storing by request code means a later start with the same code overwrites the earlier
        // callback.
        pendingListeners[requestCode] = listener
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Results with no stored callback are ignored; the entry is removed after invocation,
            // so each callback runs at most once. If it throws a NullPointerException, the
            // exception is caught before remove runs and the entry stays.
            if (pendingListeners[requestCode] != null) {
                pendingListeners[requestCode]?.invoke(resultCode, data)
                pendingListeners.remove(requestCode)
            }
        } catch (e: NullPointerException) {
            //并不想处理
        }
    }

    companion object RequestFragmentFactory {
        fun getOrCreate(activity: FragmentActivity): IntentRequestFragment {
            var fragment =
                activity.supportFragmentManager.findFragmentByTag("RequestFragment") as? IntentRequestFragment
            if (fragment == null) {
                fragment = IntentRequestFragment()
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(fragment, "RequestFragment")
                    .commitAllowingStateLoss()
                // Runs the add immediately so a following findFragmentByTag sees this instance
                // instead of adding a second one.
                activity.supportFragmentManager.executePendingTransactions()
            }
            return fragment
        }
    }
}
