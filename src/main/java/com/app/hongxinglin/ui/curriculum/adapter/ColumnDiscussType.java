/*
 * Inflates a discussion row and fills it from a DiscussBean: the avatar through ImageLoader, the
 * name, text and time as plain text, a score line shown for only one data type, and a like label
 * whose wording and color follow the current user's like status. The optional PlayerView2 given at
 * construction receives like taps; the one-argument constructor leaves it null, and taps then do
 * nothing.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.DiscussBean;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * A rating (dataType 1) or comment: author, score, text, time and likes. Tapping the like count
 * goes to onItemClick(discuss, 0, position) of the listener, when there is one.
 */
public class ColumnDiscussType extends ItemViewBinder<ColumnDiscussType.ViewHolder> {
    public Context context;
    public PlayerView2 listener;

    public ColumnDiscussType(Context context) {
        this(context, null);
    }

    public ColumnDiscussType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_column_discuss_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        DiscussBean discuss = (DiscussBean) item;
        ImageLoader.loadHeadImage(context, discuss.getHeadUrl(), holder.head);
        holder.name.setText(discuss.getNickName());
        // Visibility is set on every bind because holders are recycled; without the GONE branch a
        // comment could keep the score line of a rating bound to that row earlier. The score text
        // is set either way.
        holder.score.setVisibility(discuss.getDataType() == 1 ? View.VISIBLE : View.GONE);
        holder.score.setText("评分 " + discuss.getCurriculumScore());
        holder.content.setText(discuss.getContent());
        holder.time.setText(discuss.getCreateTime());
        // The like status picks both the prefix and the color: with the status true and 12 likes
        // the label reads 已赞 12 in the highlight color, otherwise 点赞 12 in grey.
        holder.like.setText((discuss.isCurrentUserLikeStatus() ? "已赞 " : "点赞 ") + discuss.getLikeNum());
        holder.like.setTextColor(discuss.isCurrentUserLikeStatus() ? Color.parseColor("#E0862B") : Color.parseColor("#999999"));
        // Each bind replaces the listener with one that captures this row's bean, and the position
        // is read when the tap happens, so it reflects rows inserted or removed above since
        // binding.
        holder.like.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(discuss, 0, holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView head;
        public final TextView name;
        public final TextView score;
        public final TextView content;
        public final TextView time;
        public final TextView like;

        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.img_head);
            name = itemView.findViewById(R.id.txt_name);
            score = itemView.findViewById(R.id.txt_score);
            content = itemView.findViewById(R.id.txt_content);
            time = itemView.findViewById(R.id.txt_time);
            like = itemView.findViewById(R.id.txt_like);
        }
    }
}
