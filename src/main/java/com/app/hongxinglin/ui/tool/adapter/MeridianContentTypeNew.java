/*
 * Binds a MeridianContent into a vertical row: a bold title, then the description parsed from HTML
 * into styled text. Each link in that text is replaced by a DictSpan built from the link's visible
 * text and its href. LinkMovementMethod lets those spans receive taps.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MeridianContent;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import app.ui.dict.DictSpan;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One titled text section of a meridian or acupoint (the text may hold simple HTML). A term the
 * text marks as a link (&lt;a href='its DictData list as JSON'&gt;term&lt;/a&gt;) shows as a DictSpan.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MeridianContentTypeNew extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public MeridianContentTypeNew(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        MeridianContent bean = (MeridianContent) item;
        Rows.title(holder.root, Rows.orEmpty(bean.getTitle()));
        // The parsed Spanned is copied into a SpannableStringBuilder so spans can be removed and
        // added on it.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(Rows.orEmpty(bean.getDescription())));
        for (URLSpan term : text.getSpans(0, text.length(), URLSpan.class)) {
            // The range must be read before removeSpan, because a removed span no longer reports
            // one. For example, a term spanning 10 to 12 gets its DictSpan over 10 to 12, with the
            // text subSequence(10, 12).
            int start = text.getSpanStart(term), end = text.getSpanEnd(term);
            text.removeSpan(term);
            text.setSpan(new DictSpan(text.subSequence(start, end).toString(), term.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView view = Rows.text(holder.root, 14, Rows.TEXT);
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
