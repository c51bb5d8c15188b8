/*
 * Keeps at most one banner request alive. pending holds the subscription from the last register,
 * and a new register disposes it before starting its own, so a superseded response is not
 * delivered to any component. Results go to setData on code 200 and to onLoadError otherwise.
 */
package app.base.core.ui.home.component;

import com.app.hongxinglin.ui.model.entity.AdvertBean;
import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;

import java.util.List;

import app.api.service.AdvertApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Feeds the home banner: each register loads the banner adverts and hands them to the component,
 * dropping a load that is still running.
 */
public class ObserverHub {
    /**
     * Overwritten on every register and never cleared, so it can refer to a finished subscription;
     * disposing that has no effect.
     */
    private Disposable pending;

    public void register(BaseComponent<List<AdvertBean>> component) {
        if (pending != null) {
            pending.dispose();
        }
        // The service is reached through the application's component rather than a Context, and
        // the argument 1 selects the banner list.
        pending = HxlApplicationDelegate.get().getAppComponent().repositoryManager()
                .obtainRetrofitService(AdvertApi.class).getAdvertList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // On code 200 the payload is passed on unchanged, even when it is null.
                        component.setData(response.getData());
                    } else {
                        component.onLoadError(response.getCode(), response.getMsg());
                    }
                }, error -> component.onLoadError(-1, error.getMessage()));
    }
}
