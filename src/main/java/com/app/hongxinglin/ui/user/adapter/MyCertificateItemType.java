/*
 * Fills a type_my_certificate_item row from a CertificateDataBean and sets a tap handler that
 * picks the target screen by certificate type. The handler is replaced on every bind and captures
 * that bind's bean, so a recycled row always opens the certificate it currently shows.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.exam.activity.ExamCertificateActivity;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.webview.CommWebActivity;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One certificate: name and when it was received; a tap opens an exam certificate (type 1) on the
 * exam certificate screen, another on its certificate page when it has one.
 */
public class MyCertificateItemType extends ItemViewBinder<MyCertificateItemType.ViewHolder> {
    /**
     * Used both to build the Intents and to start them.
     */
    public Context context;

    public MyCertificateItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_my_certificate_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        CertificateDataBean bean = (CertificateDataBean) item;
        holder.tvName.setText(bean.getCertificateName());
        holder.tvTime.setText(bean.getReceiveTime());
        holder.itemView.setOnClickListener(v -> {
            // Type 1 decides before the link is looked at; for example, a type 2 bean with an
            // empty userReceiveLink makes the tap do nothing at all.
            if (bean.getCertificateType() == 1) {
                // Only the certificate id travels, under the "id" extra.
                context.startActivity(new Intent(context, ExamCertificateActivity.class).putExtra("id", bean.getId()));
            } else if (!TextUtils.isEmpty(bean.getUserReceiveLink())) {
                // The web screen gets the link under "url" and the certificate name under "title".
                Intent intent = new Intent(context, CommWebActivity.class);
                intent.putExtra("url", bean.getUserReceiveLink());
                intent.putExtra("title", bean.getCertificateName());
                context.startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
