/*
 * Binds a CountryCodeBean to the type_contry_item row and returns the tapped bean itself through
 * OnItemClickListener. The binder never works out where a letter group starts; it only reads
 * showLetter and firstLetter. The flag must therefore be set on the beans before they are bound.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One country: its letter header (only on the first country of a letter), name and "+code"; a
 * tap picks it.
 */
public class CountryCodeItemType extends ItemViewBinder<CountryCodeItemType.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(CountryCodeBean countryCode);
    }

    public Context context;
    public OnItemClickListener listener;

    public CountryCodeItemType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_contry_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        CountryCodeBean bean = (CountryCodeBean) item;
        // Only the value 1 shows the header. Any other value, including 0, hides it with GONE so
        // it takes no space. The visibility is set both ways because holders are reused.
        holder.tvLetter.setVisibility(bean.showLetter == 1 ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(bean.firstLetter);
        holder.tvName.setText(bean.countryName);
        // The code is shown with a leading plus, so a countryCode of 86 renders as +86.
        holder.tvCode.setText("+" + bean.countryCode);
        // Passing the bean rather than a position lets the listener use the picked country
        // directly.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLetter;
        public TextView tvName;
        public TextView tvCode;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tv_letter);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }
}
