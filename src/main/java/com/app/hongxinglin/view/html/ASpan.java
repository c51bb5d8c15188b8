package com.app.hongxinglin.view.html;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A clickable link span in rendered rich text: it keeps the link's text and its payload, and draws
 * the link in aColor.
 */
public abstract class ASpan extends ClickableSpan {
    public String text;
    public String dataList;
    public int aColor;

    public ASpan(String text, String data) {
        this.text = text;
        this.dataList = data;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(aColor);
        ds.setUnderlineText(true);
    }
}
