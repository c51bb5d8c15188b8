/*
 * Renders one live-stream row in a list: it inflates the row layout, fills the title, cover image
 * and a status line, and forwards taps to the listener given at construction. The status depends
 * on aliveState, and the upcoming case becomes a countdown text built by formatCountdown. The
 * holder's views are bound by id when the holder is created.
 */
package com.app.hongxinglin.ui.xiaoet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;
import app.adapter.ImageLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Binds ValvoZaLiveBean rows, showing title, cover image and a status text derived from aliveState.
 */
public class XiaoetLiveItemType extends ItemViewBinder<XiaoetLiveItemType.ViewHolder> {
    public PlayerView2 itemClickListener;
    public Context context;

    public XiaoetLiveItemType(Context context, PlayerView2 itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_xiaoet_live_list, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ValvoZaLiveBean data = (ValvoZaLiveBean) item;
        viewHolder.txtTitle.setText(data.title);
        ImageLoader.loadImage(context, data.imgUrl, viewHolder.img);
        String liveStatus;
        // aliveState 1 shows the live text, 0 shows a countdown from fromTheStartTime, and any
        // other value, such as 2 or -1, shows the ended text.
        if (data.aliveState == 1) {
            liveStatus = "直播中";
        } else if (data.aliveState == 0) {
            liveStatus = formatCountdown(data.fromTheStartTime);
        } else {
            liveStatus = "已结束";
        }
        viewHolder.txtStatus.setText(liveStatus);
        // The listener is read at click time, so a null listener makes taps do nothing; the
        // position is also taken then, so it follows moves made after binding.
        viewHolder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(viewHolder.itemView, data, holder.getBindingAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.txtTitle)
        public TextView txtTitle;
        @BindView(R.id.txtStatus)
        public TextView txtStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Time left until the live starts: whole minutes below one hour, whole hours above.
    public final String formatCountdown(long msLeft) {
        // Zero or negative time left gives the not-started text instead of a countdown.
        if (msLeft <= 0) return "未开始";

        long minute = msLeft / 1000 / 60;
        long hour = msLeft / 1000 / 60 / 60;

        // Values are truncated, not rounded: 90 000 ms gives minute 1 and stays in minutes, while
        // 5 400 000 ms is at least an hour and uses hour 1, giving 1小时后 直播.
        minute = msLeft < 3600 * 1000 ? minute : hour;

        BigDecimal numValue = BigDecimal.valueOf(minute);
        BigDecimal scale = numValue.setScale(1, RoundingMode.HALF_UP);
        int scaleValue = scale.stripTrailingZeros().scale();
        String unit = msLeft < 3600 * 1000 ? "分钟" : "小时";
        String numStr;
        if (scaleValue > 0) {
            numStr = scale.toPlainString();
        } else {
            numStr = scale.setScale(0).toPlainString();
        }

        return String.format("%s%s后 直播", numStr, unit);

    }
}
