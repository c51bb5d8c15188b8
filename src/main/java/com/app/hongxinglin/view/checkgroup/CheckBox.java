/*
 * Shows one selectable option as a ConstraintLayout row: a title TextView, a CheckButton, and an
 * optional EditText for extra input. setOption binds a CheckOptionIterf, writes its title and
 * syncs the check state, and toggle flips the option and syncs again. Child views are looked up
 * again whenever a field is still null, because they may be absent when the constructor runs.
 * While the view is attached to a window, a text watcher copies the EditText's contents into the
 * bound option's extData.
 */
package com.app.hongxinglin.view.checkgroup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.hongxinglin.R;

import com.app.hongxinglin.view.SimpleTextWatcher;
import com.app.hongxinglin.view.checkgroup.entity.CheckOptionIterf;

public class CheckBox extends ConstraintLayout {
    /**
     * Android attribute namespace, used to read the standard clickable attribute from XML.
     */
    public final String NAME_SPACE = "http://schemas.android.com/apk/res/android";
    private CheckButton mCheckButton;
    private TextView mTextView;
    private CheckOptionIterf checkOption;
    private View mExtView;
    public int mDefaultSize;//默认10dp
    /**
     * Copies typed text into the bound option, storing empty input as an empty string; edits are
     * ignored while no option is bound.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(@NonNull Editable s) {
            super.afterTextChanged(s);
            if (checkOption != null)
                checkOption.setExtData(TextUtils.isEmpty(s) ? "" : s.toString());
        }
    };

    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, so setup happens in one place.
        this(context, attrs, -1);
    }

    public CheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 2.0 this stores 10 * 2.0 + 0.5 = 20.5, truncated to 20 pixels.
        mDefaultSize = dp2px(context, 10);
        initView(context, attrs);
    }

    private void initView(Context context,
                          AttributeSet attrs) {
        // With no XML attributes the row is clickable; otherwise android:clickable is read,
        // defaulting to true.
        boolean clickable = attrs == null
                ? true
                : attrs.getAttributeBooleanValue(NAME_SPACE, "clickable", true);
        setClickable(clickable);
        // These lookups can return null if children are not yet added; later methods retry the
        // lookup.
        mTextView = findViewById(R.id.text);
        mCheckButton = findViewById(R.id.rvCheck);
        mExtView = findViewById(R.id.et_input);
    }

    /**
     * Callers must ensure checkOption is non-null; setOption and toggle check this first. A
     * checked option focuses the input and shows it only when required, so a checked optional
     * input keeps its current visibility; an unchecked one is hidden.
     */
    private void setCheckStatus() {
        if (mCheckButton == null) mCheckButton = findViewById(R.id.rvCheck);
        if (mCheckButton != null) mCheckButton.toggle(checkOption.isCheck());
        if (getExtView() != null && getExtView() instanceof EditText) {
            ((EditText) getExtView()).setHint(checkOption.getInputHint());
            if (checkOption.isCheck()) {
                getExtView().requestFocus();
                if (checkOption.isRequired()) getExtView().setVisibility(View.VISIBLE);
            } else {
                getExtView().clearFocus();
                getExtView().setVisibility(View.GONE);
            }
        }
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 1.5 * 3
        // = 4.5 becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public View getExtView() {
        // The watcher is attached on the first successful lookup here; a field already found
        // in initView gets one when the view is attached.
        if (mExtView == null) {
            mExtView = findViewById(R.id.et_input);
            if (mExtView != null && mExtView instanceof EditText) {
                ((EditText) mExtView).addTextChangedListener(textWatcher);
            }
        }
        return mExtView;
    }

    public String getText(String defValue) {
        // defValue is returned only when no title view exists; an empty title yields an empty
        // string.
        if (mTextView == null) return defValue;
        return mTextView.getText().toString();
    }

    public void hideExtView() {
        if (mExtView != null) mExtView.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding leaves exactly one registration, even when getExtView has just
        // added the watcher.
        View ext = getExtView();
        if (ext instanceof EditText) {
            ((EditText) ext).removeTextChangedListener(textWatcher);
            ((EditText) ext).addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mExtView != null && mExtView instanceof EditText)
            ((EditText) mExtView).removeTextChangedListener(textWatcher);
        // After detaching, the watcher is kept, so a later reattach registers it again.
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
    }


    public void setCheckedColor(int color) {
        if (mCheckButton == null) mCheckButton = findViewById(R.id.rvCheck);
        if (mCheckButton != null) mCheckButton.setCheckedColor(color);
    }

    public void setOption(CheckOptionIterf checkOption) {
        // A null option clears the binding but leaves the current title and check state on screen.
        this.checkOption = checkOption;
        if (checkOption != null) {
            setText(checkOption.getTitle());
            setCheckStatus();
        }
    }

    public void setShape(int shape) {
        if (mCheckButton == null) mCheckButton = findViewById(R.id.rvCheck);
        if (mCheckButton != null) mCheckButton.setShape(shape);
    }

    public void setText(CharSequence text) {
        // The fallback finds the title by the tag "text" rather than by id.
        if (this.mTextView == null) this.mTextView = (TextView) findViewWithTag("text");
        if (mTextView != null) this.mTextView.setText(text);
    }

    public void showExtView() {
        if (mExtView != null) mExtView.setVisibility(View.VISIBLE);
    }

    public void toggle() {
        // Does nothing until an option is bound; the option holds the state and the views only
        // mirror it.
        if (checkOption != null) {
            this.checkOption.toggle();
            setCheckStatus();
        }
    }

}
