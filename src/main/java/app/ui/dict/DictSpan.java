/*
 * Draws a dictionary term as a clickable span and, when tapped, parses the span's JSON data into
 * DictData entries and shows them in a popup. The link colour and whether taps respond both follow
 * the highlight preference in AppPrefs. Parsed entries are cached in dictList, so later taps skip
 * the parse.
 */
package app.ui.dict;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.DictData;
import com.app.hongxinglin.ui.tool.adapter.DictPopup;
import com.app.hongxinglin.view.html.ASpan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;

import app.adapter.AppPrefs;
import app.adapter.DensityUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class DictSpan extends ASpan {
    public List<DictData> dictList;
    public Gson gson = new Gson();

    public DictSpan(String dict, String data) {
        super(dict, data);
        // The colour is chosen once here, so changing the preference later does not change the
        // colour stored in aColor.
        this.aColor = Color.parseColor(AppPrefs.getInstance().isDistHighLine() ? "#ce9c74" : "#7b7b7b");
    }


    public final void parseDictData(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                // Malformed JSON is caught and printed, which leaves dictList unset, so the next
                // tap tries again.
                dictList = gson.fromJson(data, new TypeToken<List<DictData>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (!AppPrefs.getInstance().isDistHighLine()) {
            return;
        }
        if (dictList == null) {
            parseDictData(dataList);
        }
        // An empty list parses fine but has nothing to show, so no popup opens.
        if (dictList == null || dictList.isEmpty()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(widget.getContext());

        builder.hasShadowBg(false);
        builder.popupWidth(DensityUtils.getScreenWidth() - DensityUtils.dp2px(20));
        builder.isDestroyOnDismiss(true);

        BasePopupView morePopup = new DictPopup(widget.getContext(), dictList);
        builder.asCustom(morePopup);
        morePopup.show();

    }
}
