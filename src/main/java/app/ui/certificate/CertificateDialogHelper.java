/*
 * Shows a dialog that back presses cannot close, announcing an unlocked certificate; its text
 * names the certificate and its type label. The confirm button opens one of two screens chosen by
 * certificate type and then dismisses the dialog, while the cancel button only dismisses it.
 */
package app.ui.certificate;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.medicalcard.activity.MyMedicalCardActivity;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.user.activity.MyCertificateActivity;

import com.jess.arms.utils.ArmsUtils;

public class CertificateDialogHelper {
    
    /**
     * 显示证书弹窗
     * 
     * @param certificateData 证书数据
     * @param activity 当前Activity
     */
    public static void showCertificateDialog(CertificateDataBean certificateData, Activity activity) {
        // Returns without showing anything for null data, an id of 0, a null activity or a
        // finishing one, since showing a dialog on a finishing Activity risks a BadTokenException.
        if (certificateData == null || certificateData.getId() == 0 || activity == null || activity.isFinishing()) {
            return;
        }
        
        // 创建弹窗
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // With both flags off, back presses and outside taps leave it open, so only the two
        // buttons close it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        
        // 证书类型
        String certificateType = activity.getString(R.string.text_type_clock);
        int type = certificateData.getCertificateType();
        // Types 0 to 3 each pick a label, and any other value keeps the type-0 label set above,
        // e.g. type 7 reads as the type-0 label.
        switch (type) {
            case 0:
                certificateType = activity.getString(R.string.text_type_clock);
                break;
            case 1:
                certificateType = activity.getString(R.string.text_type_jinjie);
                break;
            case 2:
                certificateType = activity.getString(R.string.text_type_fuxi);
                break;
            case 3:
                certificateType = activity.getString(R.string.text_type_baoming);
                break;
        }

        // 创建自定义布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_certificate_state, null);
        TextView tv = view.findViewById(R.id.h_value_name);
        tv.setText(activity.getString(R.string.text_unlocked, certificateData.getCertificateName(), certificateType));
        
        // 查看详情按钮
        view.findViewById(R.id.h_button_comfire).setOnClickListener(v -> {
            // Type 0 opens MyMedicalCardActivity, and every other type, unknown ones included,
            // opens MyCertificateActivity.
            Intent i = new Intent(activity, 
                    type == 0 ? 
                    MyMedicalCardActivity.class : MyCertificateActivity.class);
            // The index extra is 1 only for type 1 and 0 otherwise, e.g. type 2 opens
            // MyCertificateActivity with index 0.
            i.putExtra("index", type == 1 ? 1 : 0);
            ArmsUtils.startActivity(i);

            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });
        
        // 取消按钮
        view.findViewById(R.id.h_button_cancel).setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.show();
    }
}
