package app.api.page;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.CountryCodeBean;

import app.tabs.TabListView;

import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * Joins IView and TabListView; getActivity is redeclared here to return Activity.
 */
public interface VerifyView extends IView, TabListView{

    /**
     * Codes, display names and a per-code count map arrive together in one callback.
     */
    void onGetCode(List<CountryCodeBean> codes, List<String> names, Map<String, Integer> codeCountMap);

    @Override
    Activity getActivity();

    /**
     * Lets a presenter restart the code countdown, for example after a failed send.
     */
    void resetCountDown();
}
