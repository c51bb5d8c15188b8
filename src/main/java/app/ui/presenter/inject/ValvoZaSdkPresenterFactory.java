/*
 * Builds a ValvoZaSdkPresenter directly from a ValvoZaLiveApi and a ValvoZaLiveView passed in,
 * with no providers and no injected fields.
 */
package app.ui.presenter.inject;

import app.api.page.ValvoZaLiveApi;
import app.api.page.ValvoZaLiveView;

import com.app.hongxinglin.ui.presenter.ValvoZaSdkPresenter;

import dagger.internal.Factory;

public final class ValvoZaSdkPresenterFactory {

    public static ValvoZaSdkPresenter create(ValvoZaLiveApi modelProvider, ValvoZaLiveView repositoryProvider) {
        return new ValvoZaSdkPresenter(modelProvider, repositoryProvider);
    }
}
