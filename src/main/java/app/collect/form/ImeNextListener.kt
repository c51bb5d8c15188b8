/*
 * Turns the keyboard's action key into focus movement between form fields. Previous moves backward
 * and the other handled actions, or an Enter key event, move forward. The keyboard is hidden when
 * the next view found is not an EditText or refuses focus. The return value reports whether focus
 * moved.
 */
package app.collect.form

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.adapter.KeyboardUtils2

class ImeNextListener : TextView.OnEditorActionListener {
    fun moveFocusNext(currentView: TextView, directory: Int): Boolean {
        // focusSearch may return null or a non-EditText view; both take the else branch and hide
        // the keyboard.
        val focusSearchGone = currentView.focusSearch(directory)
        if (focusSearchGone is EditText) {
            val nextEt = focusSearchGone as EditText
            val focused = nextEt.requestFocus(directory)
            if (!focused) {
                KeyboardUtils2.hideKeyboard(currentView)
            }
            return focused
        } else {
            KeyboardUtils2.hideKeyboard(currentView)
            return false
        }
    }

    @SuppressLint("WrongConstant")
    override fun onEditorAction(
        currentView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // event is null for soft keyboard actions, so the Enter test only applies when a key event
        // is present.
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_PREVIOUS ||
                    actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEND ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            return moveFocusNext(currentView, if (actionId == EditorInfo.IME_ACTION_PREVIOUS) View.FOCUS_BACKWARD else View.FOCUS_FORWARD)
        }
        // Unhandled actions return false, leaving them to the default editor behaviour.
        return false
    }
}
