package app.model.di;

import com.app.hongxinglin.ui.model.CollectInfoModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new CollectInfoModel for each get() call from the j_2 provider.
 */
public final class CollectInfoModelFactory implements Factory<CollectInfoModel> {
    public final Provider<j_2> provider;

    public CollectInfoModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static CollectInfoModelFactory create(Provider<j_2> provider) {
        return new CollectInfoModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public CollectInfoModel get() {
        return new CollectInfoModel(provider.get());
    }
}
