/*
 * Reuses the check-in row binder outside a RecyclerView: the constructor creates one holder,
 * attachTo puts its view into a container, and setData rebinds that same holder for each new
 * check-in.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.hongxinglin.ui.clock.adapter.ClockDataItemType;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;

import app.listener.PlayerView2;

/**
 * The check-in shown above its comments on the detail screen: drawn like a check-in row of the
 * lists, with the same taps going to the listener.
 */
public class ClockDetailHeader {
    public final ClockDataItemType itemType;
    public final ClockDataItemType.ViewHolder holder;

    public ClockDetailHeader(Context context, PlayerView2 listener, int tabPosition) {
        itemType = new ClockDataItemType(context, listener, tabPosition);
        // A new FrameLayout stands in as the parent argument the binder requires.
        holder = itemType.onCreateViewHolder(LayoutInflater.from(context), new android.widget.FrameLayout(context));
    }

    public ClockDetailHeader attachTo(ViewGroup parent) {
        // Clearing first keeps the container holding only this header, even if attachTo runs
        // twice.
        parent.removeAllViews();
        parent.addView(holder.itemView);
        return this;
    }

    public void setData(ClockDataBean data) {
        itemType.onBindViewHolder(holder, data);
    }
}
