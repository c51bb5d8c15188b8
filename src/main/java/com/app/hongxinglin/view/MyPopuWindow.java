/*
 * Builds every pop-up in code and shows it through one shared Dialog held by the singleton. Each
 * show method lays rows into a vertical sheet with sheet and row, and wires each row to dismiss
 * and then call the caller's listener. show closes any open pop-up, wraps the sheet in a
 * ScrollView, docks it to the bottom and stores the new Dialog in dialog. Only
 * showPayComfirmDialog uses a PopupWindow instead, which it returns rather than stores. All calls
 * build views, so they run on the main thread.
 */
package com.app.hongxinglin.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import app.adapter.ToastUtils;
import app.listener.ClickListener;
import app.listener.PlayerView2;
import app.listener.ThemeSelectListener;
import core.base.app.mvp.listener.PlayerView;
import shared.app.core.util.ClipboardUtils;

/**
 * The app's pop-up choosers: each call shows a sheet at the bottom of the screen, closes it on a
 * choice and hands the chosen view (by its id) or item to the caller's listener.
 */
public class MyPopuWindow {

    /**
     * A tap in a list pop-up: the tapped view, its item (null for a button), the list and the
     * item's position.
     */
    public interface PopuWindowBtnBack {
        void onPopuWindowViewClick(View view, Object item, List list, int position);
    }

    /**
     * The confirmed choice of a two-level classify pop-up.
     */
    public interface PopuWindowCallBack {
        void onPopuWindowOkListener(int id, List<ClassifyDataBean> list, String name, int position, int childPos);
    }

    /**
     * One instance for the whole app, so the dialog field is shared: opening a pop-up from any
     * screen closes the one open on another.
     */
    private static MyPopuWindow instance;
    /**
     * The pop-up now on screen, or null. show sets it; dismiss and the dialog's dismiss listener
     * clear it.
     */
    private Dialog dialog;

    public static MyPopuWindow getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new MyPopuWindow();
        }
        return instance;
    }

    /**
     * Edit / delete sheet of a check-in (ids clock_edit, clock_delete).
     */
    public void showSelectClock(Context context, View anchor, ClickListener listener) {
        LinearLayout sheet = sheet(context, null);
        // choice gives each row its id, so the listener tells edit from delete by v.getId().
        choice(sheet, R.id.clock_edit, "编辑", listener);
        choice(sheet, R.id.clock_delete, "删除", listener);
        cancel(sheet, listener);
        show(context, sheet);
    }

    /**
     * Record-a-video / pick-from-album sheet (ids tv_take_photo, tv_choose_video).
     */
    public void showSelectPopu(Context context, View anchor, ClickListener listener) {
        LinearLayout sheet = sheet(context, null);
        choice(sheet, R.id.tv_take_photo, "拍摄视频", listener);
        choice(sheet, R.id.tv_choose_video, "从相册选择视频", listener);
        cancel(sheet, listener);
        show(context, sheet);
    }

    /**
     * Lists the check-in themes; the selected one is marked.
     */
    public void showThemeDialog(Context context, List<ClockThemeBean> themes, int selected, ThemeSelectListener listener) {
        LinearLayout sheet = sheet(context, "选择打卡主题");
        for (int i = 0; i < themes.size(); i++) {
            final int index = i;
            TextView row = row(sheet, themes.get(i).getThemeTitle(), i == selected);
            row.setOnClickListener(v -> {
                // dismiss comes before the listener because it closes whatever dialog holds; if
                // the listener opens another pop-up, dismissing afterwards would close that new
                // one.
                dismiss();
                listener.onThemeSelected(themes.get(index), index);
            });
        }
        // A null listener means cancelling only closes the sheet and reports nothing.
        cancel(sheet, null);
        show(context, sheet);
    }

    /**
     * Shows a filled-in example of a form field.
     */
    public void showExampleDialog(Context context, View anchor, String content, String title) {
        LinearLayout sheet = sheet(context, title);
        TextView text = row(sheet, content, false);
        // The content is left-aligned, unlike the centred rows that row creates; the button only
        // closes the sheet.
        text.setGravity(Gravity.START);
        TextView ok = row(sheet, "知道了", true);
        ok.setOnClickListener(v -> dismiss());
        show(context, sheet);
    }

    /**
     * Lists the patients (rows: id item_dialog_medical_work_no) with an add-patient button
     * (id tv_add_user); the selected patient is marked.
     */
    public void showMedicalPopu(Context context, List<PatientInfoBean> patients, View anchor, int selected, PopuWindowBtnBack listener) {
        LinearLayout sheet = sheet(context, "选择患者");
        for (int i = 0; i < patients.size(); i++) {
            final int index = i;
            PatientInfoBean patient = patients.get(i);
            // Each row shows the name, the sex (0 gives 男, any other value 女) and the age,
            // preferring getAgeString and otherwise getAge followed by 岁.
            TextView row = row(sheet, patient.getPatientName() + "  " + (patient.getSex() == 0 ? "男" : "女")
                    + "  " + (patient.getAgeString() == null ? patient.getAge() + "岁" : patient.getAgeString()), i == selected);
            // Every patient row shares this id, so the caller tells a patient tap from the add
            // button by v.getId().
            row.setId(R.id.item_dialog_medical_work_no);
            row.setOnClickListener(v -> {
                dismiss();
                listener.onPopuWindowViewClick(v, patient, patients, index);
            });
        }
        TextView add = row(sheet, "+ 添加患者", true);
        add.setId(R.id.tv_add_user);
        add.setOnClickListener(v -> {
            dismiss();
            // The add button reports a null item together with the currently selected position,
            // not a position of its own.
            listener.onPopuWindowViewClick(v, null, patients, selected);
        });
        show(context, sheet);
    }

    /**
     * A one-level chooser (sort orders, course types...): rows show each item's text, the tap
     * reports its position through onItemClick(int).
     */
    public void showTimePopu(Context context, View anchor, List items, PlayerView2 listener) {
        LinearLayout sheet = sheet(context, null);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            // Rows show String.valueOf of each item, so the items' toString decides the text, and
            // a null item shows as "null".
            row(sheet, String.valueOf(items.get(i)), false).setOnClickListener(v -> {
                dismiss();
                listener.onItemClick(index);
            });
        }
        cancel(sheet, null);
        show(context, sheet);
    }

    /**
     * The two-level category chooser: a top category without children is chosen at once, one with
     * children opens its children. The choice is marked checked in the list handed back.
     */
    public void showAllPopu(Context context, View anchor, List<ClassifyDataBean> list, PopuWindowCallBack callBack, int position, int childPos) {
        LinearLayout sheet = sheet(context, "选择分类");
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            ClassifyDataBean top = list.get(i);
            // Only the top category at position is marked.
            row(sheet, top.getTypeName(), i == position).setOnClickListener(v -> {
                // A category with a null or empty child list is final. It is marked with childPos
                // -1 so none of its children is checked, yet reported to the callback with
                // childPos 0.
                if (top.getChildren() == null || top.getChildren().isEmpty()) {
                    dismiss();
                    markClassify(list, index, -1);
                    callBack.onPopuWindowOkListener(top.getId(), list, top.getTypeName(), index, 0);
                } else {
                    // Opening the children replaces this sheet. The earlier child mark is passed
                    // on only when reopening the category already chosen; otherwise no child is
                    // marked.
                    showClassifyChildren(context, list, index, index == position ? childPos : -1, callBack);
                }
            });
        }
        cancel(sheet, null);
        show(context, sheet);
    }

    private void showClassifyChildren(Context context, List<ClassifyDataBean> list, int position, int childPos, PopuWindowCallBack callBack) {
        ClassifyDataBean top = list.get(position);
        LinearLayout sheet = sheet(context, top.getTypeName());
        // Reached only for categories with a non-empty child list, so getChildren is not null
        // here.
        for (int i = 0; i < top.getChildren().size(); i++) {
            final int index = i;
            ClassifyDataBean child = top.getChildren().get(i);
            row(sheet, child.getTypeName(), i == childPos).setOnClickListener(v -> {
                dismiss();
                markClassify(list, position, index);
                callBack.onPopuWindowOkListener(child.getId(), list, child.getTypeName(), position, index);
            });
        }
        // Going back rebuilds the top level marking the category just opened, with its child mark
        // carried along. E.g. opening category 3 from a sheet that marked 2, then going back,
        // marks 3 and no child.
        row(sheet, "返回上一级", false).setOnClickListener(v -> showAllPopu(context, null, list, callBack, position, childPos));
        show(context, sheet);
    }

    /**
     * Resets the whole tree so one top category, and at most one of its children, stays checked.
     * E.g. position 2 and childPos 1 check list[2] and its child 1; childPos -1 checks no child.
     */
    private void markClassify(List<ClassifyDataBean> list, int position, int childPos) {
        for (int i = 0; i < list.size(); i++) {
            ClassifyDataBean top = list.get(i);
            top.setChecked(i == position);
            if (top.getChildren() != null) {
                for (int j = 0; j < top.getChildren().size(); j++) {
                    top.getChildren().get(j).setChecked(i == position && j == childPos);
                }
            }
        }
    }

    /**
     * Asks whether the WeChat payment went through. "已完成支付" and closing the window report
     * onCancel (the caller then checks the order); "重新支付" reports onViewClick.
     */
    public PopupWindow showPayComfirmDialog(Activity activity, View anchor, ClickListener listener) {
        // Any shared sheet is closed first. The PopupWindow is never stored, so closePopup and
        // later show calls leave it open and only the returned reference can close it.
        dismiss();
        LinearLayout sheet = sheet(activity, "请确认微信支付是否已完成");
        // The last argument makes it focusable, so it takes key input and back closes it, which
        // reports onCancel through the dismiss listener.
        PopupWindow popup = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView done = row(sheet, "已完成支付", true);
        // Only closes; the dismiss listener then reports onCancel.
        done.setOnClickListener(v -> popup.dismiss());
        TextView retry = row(sheet, "支付遇到问题，重新支付", false);
        retry.setOnClickListener(v -> {
            // The dismiss listener is removed first, so a retry reports only onViewClick and not
            // onCancel as well.
            popup.setOnDismissListener(null);
            popup.dismiss();
            listener.onViewClick(v);
        });
        popup.setOnDismissListener(listener::onCancel);
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popup;
    }

    /**
     * The user's addresses; the one with selectedId is marked. The tap reports the address.
     */
    public void showAddressSelectPopup(Activity activity, List<UserAddressBean> addresses, int selectedId, PopuWindowBtnBack listener) {
        LinearLayout sheet = sheet(activity, "选择收货地址");
        for (int i = 0; i < addresses.size(); i++) {
            final int index = i;
            UserAddressBean address = addresses.get(i);
            // An address is marked when its id equals selectedId, not by its position in the list.
            TextView row = row(sheet, address.getConsignee() + "  " + address.getPhone() + "\n" + address.getProvince()
                    + address.getCity() + address.getArea() + address.getAddress(), address.getId() == selectedId);
            row.setGravity(Gravity.START);
            row.setOnClickListener(v -> {
                dismiss();
                listener.onPopuWindowViewClick(v, address, addresses, index);
            });
        }
        // The add form replaces this sheet and gets the same listener, so a saved address arrives
        // the way a picked one does, but with a null list and position 0.
        row(sheet, "+ 新增收货地址", true).setOnClickListener(v -> showAddressAddPopup(activity, listener));
        cancel(sheet, null);
        show(activity, sheet);
    }

    /**
     * A form for a new address; "保存" reports it (id 0) once every field is filled in.
     */
    public void showAddressAddPopup(Activity activity, PopuWindowBtnBack listener) {
        LinearLayout sheet = sheet(activity, "新增收货地址");
        // keys, hints and inputs are parallel arrays: index 1 is the phone field, and each key is
        // the JSON name Gson maps onto UserAddressBean.
        String[] keys = {"consignee", "phone", "province", "city", "area", "address"};
        String[] hints = {"收货人", "手机号码", "省份", "城市", "区县", "详细地址"};
        EditText[] inputs = new EditText[keys.length];
        for (int i = 0; i < keys.length; i++) {
            inputs[i] = new EditText(activity);
            inputs[i].setHint(hints[i]);
            inputs[i].setTextSize(15);
            sheet.addView(inputs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        inputs[1].setInputType(InputType.TYPE_CLASS_PHONE);
        row(sheet, "保存", true).setOnClickListener(v -> {
            JsonObject json = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                String text = inputs[i].getText().toString().trim();
                // Fields are checked in order. The first empty one raises a toast with its hint
                // and keeps the form open, so nothing is reported.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(activity, "请填写" + hints[i]);
                    return;
                }
                json.addProperty(keys[i], text);
            }
            dismiss();
            // The address comes only from the form's JSON, so fields with no key here, such as its
            // id, are not filled from the form.
            listener.onPopuWindowViewClick(v, new Gson().fromJson(json, UserAddressBean.class), null, 0);
        });
        cancel(sheet, null);
        show(activity, sheet);
    }

    /**
     * The coupons of the order: those whose threshold the order price does not reach are greyed
     * and cannot be picked; "不使用优惠券" reports a null coupon.
     */
    public void showCouponPopu(Activity activity, int selectedId, List<CouponBean> coupons, double orderPrice, PopuWindowBtnBack listener) {
        LinearLayout sheet = sheet(activity, "选择优惠券");
        for (int i = 0; i < coupons.size(); i++) {
            final int index = i;
            CouponBean coupon = coupons.get(i);
            // Usable when the coupon has no threshold or the order reaches it; e.g. a usedAmount
            // of 100 with an orderPrice of 99.5 is not usable.
            boolean usable = coupon.getIsThreshold() != 1 || orderPrice >= coupon.getUsedAmount();
            TextView row = row(sheet, "￥" + AdapterFactory.formatPrice(coupon.getFaceAmount()) + "  " + coupon.getCouponName()
                    + (coupon.getIsThreshold() == 1 ? "（满" + AdapterFactory.formatPrice(coupon.getUsedAmount()) + "可用）" : "（无门槛）"),
                    coupon.getId() == selectedId);
            if (!usable) {
                row.setTextColor(Color.parseColor("#BBBBBB"));
                // An unusable row gets grey text and no click listener, so tapping it does
                // nothing.
                continue;
            }
            row.setOnClickListener(v -> {
                dismiss();
                listener.onPopuWindowViewClick(v, coupon, coupons, index);
            });
        }
        // Marked when selectedId is -1; a tap reports a null coupon and position -1.
        row(sheet, "不使用优惠券", selectedId == -1).setOnClickListener(v -> {
            dismiss();
            listener.onPopuWindowViewClick(v, null, coupons, -1);
        });
        show(activity, sheet);
    }

    /**
     * The course assistant's WeChat: its QR code and WeChat id, which "复制微信号" copies.
     */
    public void showTaDialog(Activity activity, View anchor, CurriculumInfosBean curriculum) {
        LinearLayout sheet = sheet(activity, "添加助教微信");
        // The QR code and the WeChat rows each appear only when their value has text.
        if (!TextUtils.isEmpty(curriculum.getQrcode())) {
            ImageView qrcode = new ImageView(activity);
            int size = DensityUtils.dp2px(180);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            sheet.addView(qrcode, params);
            ImageLoader.loadImage(activity, curriculum.getQrcode(), qrcode);
        }
        if (!TextUtils.isEmpty(curriculum.getWechatCode())) {
            row(sheet, "微信号：" + curriculum.getWechatCode(), false);
            // Copying leaves the sheet open.
            row(sheet, "复制微信号", true).setOnClickListener(v -> {
                ClipboardUtils.copyToClipboard(activity, curriculum.getWechatCode());
                ToastUtils.show(activity, "已复制微信号");
            });
        }
        cancel(sheet, null);
        show(activity, sheet);
    }

    /**
     * A message with "取消" (onViewClick) and "确定" (onCancel).
     */
    public void showDialog(Context context, View anchor, String message, ClickListener listener) {
        // Tapping outside closes the sheet without calling either listener method.
        LinearLayout sheet = sheet(context, "提示");
        row(sheet, message, false);
        row(sheet, "确定", true).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        row(sheet, "取消", false).setOnClickListener(v -> {
            dismiss();
            listener.onViewClick(v);
        });
        show(context, sheet);
    }

    /**
     * The question numbers of an exam in a grid, answered ones marked; a tap reports the position.
     */
    public void showExamSelect(Activity activity, View anchor, List<ExamBean> exams, PlayerView listener) {
        LinearLayout sheet = sheet(activity, "答题卡");
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(6);
        sheet.addView(grid);
        // Each cell is a sixth of the screen width, so six fill a row; a 1080-pixel screen gives
        // 180-pixel squares.
        int size = activity.getResources().getDisplayMetrics().widthPixels / 6;
        for (int i = 0; i < exams.size(); i++) {
            final int index = i;
            TextView cell = new TextView(activity);
            cell.setText(String.valueOf(i + 1));
            cell.setGravity(Gravity.CENTER);
            // A question with a non-empty user answer is drawn red as answered.
            cell.setTextColor(TextUtils.isEmpty(exams.get(i).getUserAnswer()) ? Color.parseColor("#333333") : Color.parseColor("#C8161D"));
            cell.setOnClickListener(v -> {
                dismiss();
                listener.onItemClick(index);
            });
            grid.addView(cell, new ViewGroup.LayoutParams(size, size));
        }
        cancel(sheet, null);
        show(activity, sheet);
    }

    /**
     * Acts only on the Dialog-based pop-ups.
     */
    public void closePopup() {
        dismiss();
    }

    private void dismiss() {
        // The field is cleared whether or not the dialog was still showing, so a later show starts
        // from no pop-up.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private LinearLayout sheet(Context context, String title) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // A null title gives a sheet with no header row.
        if (title != null) {
            TextView head = row(sheet, title, false);
            head.setTextSize(17);
            head.setTextColor(Color.BLACK);
        }
        return sheet;
    }

    private TextView row(LinearLayout sheet, String text, boolean marked) {
        TextView row = new TextView(sheet.getContext());
        row.setText(text);
        row.setTextSize(15);
        row.setGravity(Gravity.CENTER);
        // A marked row is drawn in the red used for the current choice; all other rows are dark
        // grey.
        row.setTextColor(marked ? Color.parseColor("#C8161D") : Color.parseColor("#333333"));
        int p = DensityUtils.dp2px(14);
        row.setPadding(p, p, p, p);
        sheet.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void choice(LinearLayout sheet, int id, String text, ClickListener listener) {
        TextView row = row(sheet, text, false);
        row.setId(id);
        row.setOnClickListener(v -> {
            dismiss();
            listener.onViewClick(v);
        });
    }

    private void cancel(LinearLayout sheet, ClickListener listener) {
        TextView row = row(sheet, "取消", false);
        // Grey text sets the cancel row apart; with a null listener a tap only closes the sheet.
        row.setTextColor(Color.parseColor("#999999"));
        row.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private void show(Context context, LinearLayout sheet) {
        // Closing the previous pop-up first keeps at most one on screen; moving between the levels
        // of the classify chooser relies on this.
        dismiss();
        // The ScrollView lets long lists scroll inside the sheet.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(sheet);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scroll);
        // An outside tap closes the sheet without any listener callback.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dismiss callback can arrive after show has already stored a newer dialog, so it
        // clears the field only if it still refers to the one closing.
        dialog.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
            }
        });
        // Only an Activity context gets the cleanup on destroy.
        if (context instanceof Activity) {
            releaseOnDestroy((Activity) context, dialog);
        }
        dialog.show();
    }

    /**
     * Registers one callback per shown dialog. It unregisters itself only when that activity is
     * destroyed, even if the dialog closed long before.
     */
    private void releaseOnDestroy(Activity activity, Dialog shown) {
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    // Closes the pop-up only if it is still the one shown from this activity, so a
                    // newer pop-up from another screen survives.
                    if (dialog == shown) {
                        dismiss();
                    }
                }
            }
        });
    }
}
