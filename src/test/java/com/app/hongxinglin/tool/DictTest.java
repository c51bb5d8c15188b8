/*
 * Tests the dictionary terms marked in a meridian's detail text. It reaches the 督脉 detail through
 * the dictionary tool, then finds each term's DictSpan in the text views. It reads the span's
 * colour by letting it draw on a fresh TextPaint. It taps the span by calling its onClick
 * directly, then reads the DictPopup and the entry screens that popup starts. The highlight is
 * switched off from the detail's title bar, and the same checks show grey and no popup.
 */
package com.app.hongxinglin.tool;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.tool.activity.DictDetailActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianDetailActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianHomeActivity;
import com.app.hongxinglin.ui.tool.adapter.DictPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dict.DictSpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C29 (a dictionary term's detail) and B32 (the highlight toggle): the 督脉 detail's text
 * marks the terms 气血 and 会阴 (the seed's marks carry their entries); the user taps them in the text.
 */
public class DictTest extends AppTestBase {

    /**
     * Highlight on: a term is coloured, a tap shows its entries and an entry opens the term (会阴's
     * entry has no description: the empty view). Off (the detail's DictDialog): grey, a tap shows nothing.
     */
    @Test
    public void c29_b32_termsInMeridianText() throws Exception {
        signIn("token-zhang", "H1001");
        MeridianTest.enrol("token-zhang", "C7004");
        MeridianHomeActivity home = MeridianTest.openDictionaryTool();
        waitFor(() -> home.dataList.size() > 0);
        // Position 5 of the home list is expected to be the 督脉 row.
        ToolCenterTest.at(home.recyclerView, 5, "督脉").performClick();
        MeridianDetailActivity detail = (MeridianDetailActivity) next(home);
        waitFor(() -> detail.dataList.size() > 0);

        // Highlight on: the term draws in the highlight colour.
        assertEquals(Color.parseColor("#ce9c74"), colour(detail, "气血"));
        DictDetailActivity term = (DictDetailActivity) entry(detail, "气血", "气血  [词典]");
        waitFor(() -> term.binding.nameText.length() > 0);
        assertEquals("气血", term.binding.nameText.getText().toString());
        assertEquals("气与血是人体生命活动的物质基础，气为血之帅，血为气之母。", term.binding.descriptionText.getText().toString());
        // 会阴's entry has no description, so the term screen shows its empty view and hides the
        // content.
        DictDetailActivity empty = (DictDetailActivity) entry(detail, "会阴", "会阴  [穴位]");
        waitFor(() -> empty.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.binding.contentLayout.getVisibility());

        // Tapping layout_share_cancel in the dialog opened by tvRight is what turns the highlight
        // off here; settle lets the text redraw.
        detail.binding.titleBar.tvRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_share_cancel).performClick();
        settle();
        // The same span now draws grey, and the tap below must open no popup.
        assertEquals(Color.parseColor("#7b7b7b"), colour(detail, "气血"));
        tap(detail, "气血");
        assertNull(find(detail.getWindow().getDecorView(), DictPopup.class, p -> true));
    }

    /** Taps the term in the text; its popup lists the entry (name [category]); a tap on it opens the term. */
    private static Object entry(MeridianDetailActivity detail, String term, String entry) throws Exception {
        tap(detail, term);
        DictPopup popup = find(detail.getWindow().getDecorView(), DictPopup.class, p -> true);
        // The popup's first entry row is dict_list's first child, and that row's first child is
        // the label, as in "气血  [词典]".
        LinearLayout row = (LinearLayout) ((LinearLayout) popup.findViewById(R.id.dict_list)).getChildAt(0);
        assertEquals(entry, ((TextView) row.getChildAt(0)).getText().toString());
        row.performClick();
        return next(detail);
    }

    private static TextView text(MeridianDetailActivity detail, String term) {
        return find(detail.binding.rvContent, TextView.class, t -> t.getText().toString().contains(term));
    }

    /**
     * Matches on the span's text field exactly and fails with the term's name when the text holds
     * no such span.
     */
    private static DictSpan span(TextView text, String term) {
        for (DictSpan span : ((Spanned) text.getText()).getSpans(0, text.length(), DictSpan.class)) {
            if (term.equals(span.text)) {
                return span;
            }
        }
        throw new AssertionError("no term " + term);
    }

    /**
     * A fresh TextPaint starts from defaults, so the colour read back is the one the span set in
     * updateDrawState.
     */
    private static int colour(MeridianDetailActivity detail, String term) {
        TextView text = text(detail, term);
        TextPaint paint = new TextPaint();
        span(text, term).updateDrawState(paint);
        return paint.getColor();
    }

    /** A tap on the term: the text hands it to the span under the finger (LinkMovementMethod). */
    private static void tap(MeridianDetailActivity detail, String term) throws InterruptedException {
        TextView text = text(detail, term);
        // LinkMovementMethod is what hands real touches to clickable spans; with it confirmed, the
        // tap calls onClick directly instead of building a touch event.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        span(text, term).onClick(text);
        settle();
    }
}
