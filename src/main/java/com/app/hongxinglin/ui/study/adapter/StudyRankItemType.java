/*
 * Draws one StudyRunkBean as a row of the study ranking. onBindViewHolder sets time, rank, name
 * and avatar. It compares the stored user's puid with the row's userId to mark that user's row
 * with a stroked avatar and the tvIsMe label. It then colours the rank cell for ranks 1 to 3.
 * ViewHolder saves the rank cell's original background when it is created, so rows below rank 3
 * can get it back after being recycled.
 */
package com.app.hongxinglin.ui.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.base.ui.adapter.ItemViewBinder;
import app.adapter.AppPrefs;
import app.adapter.ImageLoader;

public class StudyRankItemType extends ItemViewBinder<StudyRankItemType.ViewHolder> {
    public Context context;

    public StudyRankItemType(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated from type_clock_runk_item, with attachToRoot false so the RecyclerView attaches
        // the row.
        View view = inflater.inflate(R.layout.type_clock_runk_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object itemData) {
        ViewHolder viewHolder = (ViewHolder) holder;
        StudyRunkBean bean = (StudyRunkBean) itemData;
        // No fallback is applied here, so a null time string leaves the cell empty.
        viewHolder.txtTime.setText(bean.getStudyTimeStr());
        // The rank is shown as a plain number, so a sort of 0 appears as "0".
        viewHolder.txtSort.setText(bean.getSort() + "");
        // Read on every bind. When it returns null, no row is marked as the stored user's row.
        UserInfoBean userInfoBean = AppPrefs.getInstance().getUserInfo();
        viewHolder.txtName.setText(bean.getNickName());
        ImageLoader.loadAvatar(context, bean.getHeadUrl(), viewHolder.img);
        // For example, with puid 42 a row whose userId is 42 gets stroke 4 and a visible tvIsMe,
        // and every other row gets 0 and GONE. Both branches are always set, so recycled rows do
        // not keep the mark.
        viewHolder.img.setStrokeWidth(userInfoBean != null &&
                userInfoBean.getPuid() == bean.getUserId() ? 4 : 0);
        viewHolder.tvIsMe.setVisibility(userInfoBean != null &&
                userInfoBean.getPuid() == bean.getUserId() ? View.VISIBLE : View.GONE);
        // The default text colour is applied before the branch. Only rank 1 then switches to
        // white, and a recycled rank-1 row does not keep white text.
        viewHolder.txtSort.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.text_selected_333));
        // Only rank 1 changes both background and text colour. Ranks 2 and 3 change only the
        // background. Below rank 3 the layout's own background is restored, so a recycled
        // top-three row does not keep its old background.
        if (bean.getSort() == 1) {
            viewHolder.txtSort.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.rank_gold));
            viewHolder.txtSort.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.bg_white));
        } else if (bean.getSort() == 2) {
            viewHolder.txtSort.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.rank_silver));
        } else if (bean.getSort() == 3) {
            viewHolder.txtSort.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.rank_bronze));
        } else {
            // newDrawable builds a fresh Drawable from the saved state instead of sharing one
            // instance between rows. When no state was saved, the background is cleared.
            viewHolder.txtSort.setBackground(viewHolder.sortBackground == null ? null : viewHolder.sortBackground.newDrawable());
        }
   }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIsMe)
        public TextView tvIsMe;
        @BindView(R.id.txtSort)
        public TextView txtSort;
        @BindView(R.id.img)
        public ShapeableImageView img;
        @BindView(R.id.txtName)
        public TextView txtName;
        @BindView(R.id.txtTime)
        public TextView txtTime;
        /**
         * Captured once in the constructor, before any bind has changed txtSort's background.
         */
        private Drawable.ConstantState sortBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable background = txtSort.getBackground();
            // getConstantState can return null. In that case the fallback branch in
            // onBindViewHolder sets no background.
            sortBackground = background == null ? null : background.getConstantState();
        }
    }
}
