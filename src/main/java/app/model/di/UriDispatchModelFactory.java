package app.model.di;

import com.app.hongxinglin.ui.model.UriDispatchModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new UriDispatchModel for each get() call from the j_2 provider.
 */
public final class UriDispatchModelFactory implements Factory<UriDispatchModel> {
    public final Provider<j_2> provider;

    public UriDispatchModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static UriDispatchModelFactory create(Provider<j_2> provider) {
        return new UriDispatchModelFactory(provider);
    }

    @Override
    public UriDispatchModel get() {
        return new UriDispatchModel(provider.get());
    }
}
