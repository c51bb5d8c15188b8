/*
 * Adapts the UriDispatchModel constructor to Dagger's Factory interface, holding only the
 * IRepositoryManager provider that it forwards.
 */
package app.model.di;

import com.app.hongxinglin.ui.model.UriDispatchModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new UriDispatchModel for each get() call from the IRepositoryManager provider.
 */
public final class UriDispatchModelFactory implements Factory<UriDispatchModel> {
    public final Provider<IRepositoryManager> provider;

    public UriDispatchModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static UriDispatchModelFactory create(Provider<IRepositoryManager> provider) {
        return new UriDispatchModelFactory(provider);
    }

    @Override
    public UriDispatchModel get() {
        // Nothing is memoized here: two get() calls give two models. The repository manager each
        // one receives is whatever the provider returns at that call.
        return new UriDispatchModel(provider.get());
    }
}
