package app.model.di;

import com.app.hongxinglin.ui.model.MainModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MainModel for each get() call from the j_2 provider.
 */
public final class MainModelFactory implements Factory<MainModel> {
    public final Provider<j_2> provider;

    public MainModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static MainModelFactory create(Provider<j_2> provider) {
        return new MainModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public MainModel get() {
        return new MainModel(provider.get());
    }
}
