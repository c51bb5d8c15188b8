/*
 * Shows one line of agreement text in which characters 11 to 20 act as a link. onBindViewHolder
 * wraps the string resource in a SpannableString and adds a ClickableSpan and a
 * ForegroundColorSpan over the same range. It then enables LinkMovementMethod so taps reach the
 * span. A tap opens AgreementActivity with type 7 and a title in the intent, and the bound item
 * itself is never read.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.user.login.AgreementActivity;

import app.core.base.ui.adapter.ItemViewBinder;

public class CurriculumAgreementType extends ItemViewBinder<CurriculumAgreementType.ViewHolder> {
    public Context context;

    public CurriculumAgreementType(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View root1 = inflater.inflate(R.layout.item_curriculum_agreement_item, root, false);
        ViewHolder viewHolder = new ViewHolder(root1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {

        // The span offsets below are fixed at 11 and 21. The text must therefore be at least 21
        // characters long and carry the link words at that range in every locale, or setSpan
        // throws IndexOutOfBoundsException.
        String textStr = context.getString(R.string.login_agreement);


        SpannableString spannableString = new SpannableString(textStr);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("title", "用户课程服务协议");
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the paint's link color and removes the underline that ClickableSpan draws
                // by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // The end index is exclusive, so the link covers characters 11 through 20, ten characters
        // in all. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at index 11 joins the span, but
        // text inserted at 21 does not.
        spannableString.setSpan(clickableSpan1, 11, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_blue));
        spannableString.setSpan(colorSpan, 11, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置文字点击的颜色

        holder.txtContent.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, and the
        // link would not respond.
        holder.txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        public TextView txtContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
