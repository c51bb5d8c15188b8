/*
 * Binds catalogue rows from CurriculumContentsBean items using two pieces of state set from
 * outside, the course (setCurriculum) and the chosen lesson (setSelectedContent). Both are read
 * only during binding, so after either changes the rows must be bound again before the highlight,
 * the introduction link and the trial tag update. Taps on both tappable areas reach the same
 * PlayerView2 call with the clicked view, and the receiver tells them apart by that view.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * A lesson of a course catalogue: its kind (image-text, video, live), name and state (trial,
 * locked, expired); the selected lesson is highlighted. The first row also links to the course
 * introduction. Taps on the lesson (layout_container) and the link (layout_introduce) go to
 * onItemClick(view, lesson, position).
 */
public class ColumnListItemType extends ItemViewBinder<ColumnListItemType.ViewHolder> {
    public PlayerView2 listener;
    /**
     * Null until setCurriculum is called; while it is null the introduction link stays hidden and
     * the trial tag depends only on the lesson.
     */
    public CurriculumInfosBean curriculum;
    /**
     * Matched by content code rather than by reference, so a new bean for the same lesson still
     * counts as selected.
     */
    public CurriculumContentsBean selectedContent;

    public ColumnListItemType(Context context, PlayerView2 listener) {
        this.listener = listener;
    }

    public void setCurriculum(CurriculumInfosBean curriculum) {
        this.curriculum = curriculum;
    }

    public void setSelectedContent(CurriculumContentsBean selectedContent) {
        this.selectedContent = selectedContent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_column_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        CurriculumContentsBean lesson = (CurriculumContentsBean) item;
        int position = holder.getAdapterPosition();
        // Only adapter position 0 gets the link, and only once a course is set; every other row
        // gets GONE, so a recycled first row does not keep the link.
        holder.introduce.setVisibility(position == 0 && curriculum != null ? View.VISIBLE : View.GONE);
        // Content types 1, 3 and 4 have their own labels; any other value, 2 for example, falls
        // through to the generic 内容.
        holder.type.setText(lesson.getContentType() == 1 ? "图文" : lesson.getContentType() == 3 ? "视频" : lesson.getContentType() == 4 ? "直播" : "内容");
        holder.name.setText(lesson.getContentName());
        // A lesson with a null code never matches, even when the selected lesson's code is also
        // null.
        boolean selected = selectedContent != null && lesson.getContentCode() != null
                && lesson.getContentCode().equals(selectedContent.getContentCode());
        holder.name.setTextColor(selected ? Color.parseColor("#2E7D5B") : Color.parseColor("#333333"));
        // Starting from an empty string clears a tag left on a recycled row when none of the cases
        // below apply.
        String tag = "";
        // The checks run in order, so at most one tag shows: a lesson with validStatus 2 reads 已过期
        // even if it is also locked, and 试看 shows only for an unexpired, unlocked trial lesson
        // when no course is set or the course's isSign is not 1.
        if (lesson.getValidStatus() == 2) {
            tag = "已过期";
        } else if (lesson.getIsLock() == 1) {
            tag = "未解锁";
        } else if (lesson.getIsTry() == 1 && (curriculum == null || curriculum.getIsSign() != 1)) {
            tag = "试看";
        }
        holder.tag.setText(tag);
        holder.container.setOnClickListener(v -> listener.onItemClick(v, lesson, holder.getAdapterPosition()));
        holder.introduce.setOnClickListener(v -> listener.onItemClick(v, lesson, holder.getAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View introduce;
        public final View container;
        public final TextView type;
        public final TextView name;
        public final TextView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            introduce = itemView.findViewById(R.id.layout_introduce);
            container = itemView.findViewById(R.id.layout_container);
            type = itemView.findViewById(R.id.txt_type);
            name = itemView.findViewById(R.id.txt_name);
            tag = itemView.findViewById(R.id.txt_tag);
        }
    }
}
