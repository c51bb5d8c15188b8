package app.model.di;

import com.app.hongxinglin.ui.model.MyCollectionModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MyCollectionModel for each get() call from the j_2 provider.
 */
public final class MyCollectionModelFactory implements Factory<MyCollectionModel> {
    public final Provider<j_2> provider;

    public MyCollectionModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static MyCollectionModelFactory create(Provider<j_2> provider) {
        return new MyCollectionModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public MyCollectionModel get() {
        return new MyCollectionModel(provider.get());
    }
}
