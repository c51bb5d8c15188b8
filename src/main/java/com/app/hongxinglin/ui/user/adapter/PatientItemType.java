/*
 * Renders one patient entry in a RecyclerView list. onCreateViewHolder inflates the row layout,
 * and onBindViewHolder fills the name, a line with sex, age and occupation, and an optional
 * leading label from a PatientInfoBean. Tapping the row opens the illness-files screen for that
 * patient. The holder's fields are bound through ButterKnife when the holder is built.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.user.activity.IllnessFilesListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;

import app.core.base.ui.adapter.ItemViewBinder;

public class PatientItemType extends ItemViewBinder<PatientItemType.ViewHolder> {

    /**
     * Builds the Intent and, cast to PatientManagerActivity, starts it for a result, so it must be
     * that activity or the click throws ClassCastException.
     */
    public Context context;

    public PatientItemType(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.type_patient_manager_item, parent, false);
        return new ViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Object itemData) {

        final PatientInfoBean patientInfo = (PatientInfoBean)itemData;
        holder.txtName.setText(patientInfo.getPatientName());
        // Sex 0 shows 男 and any other value shows 女. A non-null age string wins over the numeric
        // age, so a null string with age 30 gives "30岁". Three spaces separate the parts.
        holder.txtInfo.setText((patientInfo.getSex()==0?"男":"女")+
                "   "+(patientInfo.getAgeString()==null?patientInfo.getAge()+"岁":patientInfo.getAgeString())+"   "+patientInfo.getOccupation());

        // A null or empty label hides the view with GONE so it takes no space. Rows are recycled,
        // so visibility is set in both branches.
        if (TextUtils.isEmpty(patientInfo.getFirst())) {
            holder.txtFirst.setVisibility(View.GONE);
        } else {
            holder.txtFirst.setVisibility(View.VISIBLE);
            holder.txtFirst.setText(patientInfo.getFirst());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IllnessFilesListActivity.class);
                // The patient id travels under the key hzId, and request code 2 identifies this
                // screen's result to the host activity.
                intent.putExtra("hzId", patientInfo.getId());
                ((PatientManagerActivity) context).startActivityForResult(intent, 2);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_first)
        public TextView txtFirst;
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.txt_info)
        public TextView txtInfo;
        @BindView(R.id.lin_back)
        public LinearLayout linBack;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
