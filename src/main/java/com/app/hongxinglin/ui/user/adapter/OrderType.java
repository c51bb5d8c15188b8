/*
 * Binds each OrderBean into a type_order row: the header texts, a goods list rebuilt from the
 * order's details, the paid amount, and buttons whose visibility follows the order status. Every
 * bind replaces the row's click listeners with lambdas that capture the current order. Every
 * action except opening the detail goes to the PlayerView2 from the constructor. Pay and
 * confirm-receipt both call onItemClick(position), so the listener must tell them apart by the
 * order's state. The static statusName is also used by the order detail footer.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;

import app.adapter.AdapterFactory;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * An order of "my orders": number, state, items and amount, with the actions its state allows:
 * an unpaid order can be paid (onItemClick(position)) or cancelled (onItemClick(order, position,
 * 0)), a shipped one confirmed as received (onItemClick(position)), a paid one rated or its rating
 * looked at (onItemClick(button, order, position) from btn_add_evaluate / btn_check_evaluate).
 * A tap on the order opens its detail.
 */
public class OrderType extends ItemViewBinder<OrderType.ViewHolder> {
    public Context context;
    /**
     * Receives the cancel, pay/confirm and rating taps; it must be non-null, because the lambdas
     * call it unchecked.
     */
    public PlayerView2 listener;

    public OrderType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The text of an order state: 0 unpaid, 1 paid (to ship), 2 shipped, 5 done, 7 in after-sale,
     * others closed.
     */
    public static String statusName(int status) {
        // Any value without a case falls to the default; for example, 3, 4 and 6 all read as
        // closed.
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 5:
                return "已完成";
            case 7:
                return "售后中";
            default:
                return "已关闭";
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        OrderBean order = (OrderBean) item;
        int status = order.getOrderStatus();
        holder.orderNo.setText("订单编号：" + order.getOrderNo());
        holder.status.setText(statusName(status));
        // The holder is recycled, so the goods container is emptied first; without this the
        // previous order's lines would stay and the new ones would be added after them.
        holder.goods.removeAllViews();
        // Stays null unless some detail has source 0; while null, neither rating button is shown.
        OrderDetailsBean course = null;
        if (order.getOrderDetails() != null) {
            for (OrderDetailsBean detail : order.getOrderDetails()) {
                // A new TextView is created for each goods name on every bind, so binding cost
                // grows with the number of details.
                TextView line = new TextView(context);
                line.setText(detail.getGoodsName());
                line.setTextSize(15);
                line.setPadding(0, 8, 0, 8);
                holder.goods.addView(line);
                // Only the first source-0 detail is kept as the course; later source-0 details are
                // just listed.
                if (course == null && detail.getSource() == 0) {
                    course = detail;
                }
            }
        }
        holder.price.setText("实付：￥" + AdapterFactory.formatPrice(order.getOrderPrice()));
        // Cancel appears only for unpaid orders; the action button serves two states, as pay for
        // status 0 and as confirm receipt for status 2.
        holder.cancel.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        holder.action.setVisibility(status == 0 || status == 2 ? View.VISIBLE : View.GONE);
        holder.action.setText(status == 0 ? "去支付" : "确认收货");
        // paid covers to-ship, shipped and done, so after-sale (7) and closed orders never show
        // rating buttons. For example, status 2 with a course whose isEvaluate is 1 shows 确认收货 and
        // the view-rating button, and hides cancel and add-rating.
        boolean paid = status == 1 || status == 2 || status == 5;
        // The two rating buttons exclude each other: the course's isEvaluate picks at most one of
        // them.
        holder.addEvaluate.setVisibility(paid && course != null && course.getIsEvaluate() != 1 ? View.VISIBLE : View.GONE);
        holder.checkEvaluate.setVisibility(paid && course != null && course.getIsEvaluate() == 1 ? View.VISIBLE : View.GONE);

        // The trailing 0 is passed as is to the listener's three-argument onItemClick.
        holder.cancel.setOnClickListener(v -> listener.onItemClick(order, holder.getAdapterPosition(), 0));
        holder.action.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        // Both rating buttons call the same method; the listener tells them apart by the view
        // passed in.
        holder.addEvaluate.setOnClickListener(v -> listener.onItemClick(v, order, holder.getAdapterPosition()));
        holder.checkEvaluate.setOnClickListener(v -> listener.onItemClick(v, order, holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> {
            // isFastClick drops a quick repeated tap, so the detail screen is not opened twice.
            if (AdapterFactory.isFastClick()) return;
            // The detail screen receives only the orderNo, under the "orderNo" extra.
            context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderNo", order.getOrderNo()));
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView orderNo;
        public final TextView status;
        public final LinearLayout goods;
        public final TextView price;
        public final TextView cancel;
        public final TextView action;
        public final TextView addEvaluate;
        public final TextView checkEvaluate;

        /**
         * The layout must contain all eight ids; the final fields are set once here and reused for
         * every order bound to this row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.txt_order_no);
            status = itemView.findViewById(R.id.txt_status);
            goods = itemView.findViewById(R.id.ll_goods);
            price = itemView.findViewById(R.id.txt_price);
            cancel = itemView.findViewById(R.id.txt_cancel);
            action = itemView.findViewById(R.id.txt_action);
            addEvaluate = itemView.findViewById(R.id.btn_add_evaluate);
            checkEvaluate = itemView.findViewById(R.id.btn_check_evaluate);
        }
    }
}
