/*
 * Draws a discussion entry row and forwards taps on its rl_discuss area to the PlayerView2
 * listener given to the constructor. The tap passes along the bound item and the holder's current
 * adapter position. The Context argument is not stored.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

public class DiscussIType extends ItemViewBinder<DiscussIType.ViewHolder> {

    public PlayerView2 listener;

    public DiscussIType(Context context, PlayerView2 listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View root1 = inflater.inflate(R.layout.item_discuss_column, root, false);
        ViewHolder viewHolder = new ViewHolder(root1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        holder.rlDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves made since the bind. It
                // can be RecyclerView.NO_POSITION (-1) while a layout is pending, and the listener
                // receives that value as is.
                listener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_discuss)
        public RelativeLayout rlDiscuss;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
