/*
 * Binds a UserInfoBean to the item_account_switch row and forwards taps through
 * OnAccountClickListener. onCreateViewHolder inflates the row, and the ViewHolder looks up its
 * four views once. onBindViewHolder then fills those views for each item and hands the row's own
 * account object to the listener, so the caller gets the account itself rather than a position.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One account of the account-switch list: avatar, nickname, huid and the course last studied;
 * a tap hands the account to the listener.
 */
public class AccountSwitchItemType extends ItemViewBinder<AccountSwitchItemType.ViewHolder> {
    /**
     * Receives the exact bean that was bound to the tapped row.
     */
    public interface OnAccountClickListener {
        void onAccountClick(UserInfoBean account);
    }

    public Context context;
    public OnAccountClickListener listener;

    public AccountSwitchItemType(Context context, OnAccountClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_account_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // The cast assumes only UserInfoBean items reach this binder; any other type throws
        // ClassCastException.
        UserInfoBean account = (UserInfoBean) item;
        ImageLoader.loadAvatar(context, account.getHeadUrl(), holder.ivAvatar);
        holder.tvName.setText(account.getNickName());
        holder.tvHuid.setText("ID：" + account.getHuid());
        // With no recent course the line is set to empty text, not left alone, because
        // RecyclerView reuses holders and could otherwise show the previous account's course.
        holder.tvCourse.setText(account.getNearStudyCourseName() == null ? "" : "最近学习：" + account.getNearStudyCourseName());
        // The lambda captures this bind's account, so a recycled holder always reports the account
        // it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onAccountClick(account));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvHuid;
        public TextView tvCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvHuid = itemView.findViewById(R.id.tv_huid);
            tvCourse = itemView.findViewById(R.id.tv_course);
        }
    }
}
