/*
 * Turns each MedicalCardBean into one list row. onCreateViewHolder inflates the row layout, and
 * the ViewHolder binds its views through ButterKnife. onBindViewHolder then picks the card image
 * and status badge from the bean's flags, fills in the name, visit count and expiry date, and
 * makes a tap open MedicalCardDetailActivity with the bean. The context passed to the constructor
 * is the one used to start that activity.
 */
package com.app.hongxinglin.ui.medicalcard.mutitype;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.medicalcard.activity.MedicalCardDetailActivity;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;

import app.core.base.ui.adapter.ItemViewBinder;

public class MyMedicalCardItemType extends ItemViewBinder<MyMedicalCardItemType.ViewHolder> {

    /**
     * The Context given at construction, used only to build the detail intent and start the
     * activity.
     */
    public Context context;

    public MyMedicalCardItemType(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.type_my_medical_card_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The adapter is expected to route only MedicalCardBean items here; any other item type
        // makes this cast throw ClassCastException.
        final MedicalCardBean bean = (MedicalCardBean) o;
        // Expired takes precedence over issued: a bean with both isExpiration and isIssue equal to
        // 1 shows the expired badge. Only when neither flag is 1 does the row show the valid card
        // and hide the badge. Rows are recycled, so every branch sets the ivStatus visibility
        // explicitly.
        if (bean.isExpiration() == 1) {  //已过期状态
            viewHolder.ivImg.setImageResource(R.mipmap.ic_medical_card_gray);
            viewHolder.ivStatus.setImageResource(R.mipmap.ic_card_expired);
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
        } else if (bean.isIssue() == 1) {
            viewHolder.ivImg.setImageResource(R.mipmap.ic_medical_card_gray);
            viewHolder.ivStatus.setImageResource(R.mipmap.ic_card_issued);
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivImg.setImageResource(R.mipmap.ic_medical_card_valid);
            viewHolder.ivStatus.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(bean.getContactName());
        // %d needs getCanUseTimes to return an integer type; for example, 3 renders as "诊疗次数：3".
        viewHolder.tvNum.setText(String.format("诊疗次数：%d", bean.getCanUseTimes()));
        viewHolder.tvTime.setText(String.format("有效期至：%s ", bean.getExpirationDate()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes under the key "data", and the detail screen has to read it with
                // the same key. putExtra accepts the bean only because it is Serializable or
                // Parcelable.
                Intent intent = new Intent(context, MedicalCardDetailActivity.class);
                intent.putExtra("data", bean);
                context.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        public ImageView ivImg;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.iv_status)
        public ImageView ivStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated MyMedicalCardItemType$ViewHolder_ViewBinding
            // and fills the @BindView fields through it.
            ButterKnife.bind(this, itemView);
        }
    }
}
