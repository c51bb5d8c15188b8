/*
 * Binds a UserAddressBean to the type_address_select row and wires two separate actions. A tap
 * anywhere on the row sends the holder's current adapter position to
 * ItemActionListener.onItemClick, which leaves the listener to look up the address itself. The
 * edit text builds an intent carrying the whole bean as "address" and addressType as "type", then
 * starts AddressModifyActivity from the stored context.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.user.activity.AddressModifyActivity;

import app.base.core.api.listener.ItemActionListener;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One delivery address: consignee, phone and the full address. A tap on the row reports its
 * position; "编辑" opens the address in AddressModifyActivity (with the list's "type").
 */
public class AddressItemType extends ItemViewBinder<AddressItemType.ViewHolder> {
    public Context context;
    public ItemActionListener listener;
    /**
     * Passed through unchanged as the "type" extra of every edit intent.
     */
    public int addressType;

    public AddressItemType(Context context, ItemActionListener listener, int addressType) {
        this.context = context;
        this.listener = listener;
        this.addressType = addressType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_address_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        UserAddressBean bean = (UserAddressBean) item;
        // Consignee and phone share one line, separated by two spaces.
        holder.tvName.setText(bean.getConsignee() + "  " + bean.getPhone());
        // Province, city, area and street are concatenated directly with no separator between
        // them.
        holder.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
        // The position is read at click time, not bind time, so it stays correct after rows above
        // are inserted or removed. It can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        holder.tvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddressModifyActivity.class);
            intent.putExtra("address", bean);
            intent.putExtra("type", addressType);
            // The stored context must be an Activity, because starting an activity from another
            // Context without FLAG_ACTIVITY_NEW_TASK throws.
            context.startActivity(intent);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvAddress;
        public TextView tvEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvEdit = itemView.findViewById(R.id.tv_edit);
        }
    }
}
