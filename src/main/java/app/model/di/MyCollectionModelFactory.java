/*
 * Wraps the MyCollectionModel constructor in a Dagger Factory, so graph code can request models
 * through the static create() entry point.
 */
package app.model.di;

import com.app.hongxinglin.ui.model.MyCollectionModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MyCollectionModel for each get() call from the IRepositoryManager provider.
 */
public final class MyCollectionModelFactory implements Factory<MyCollectionModel> {
    public final Provider<IRepositoryManager> provider;

    public MyCollectionModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static MyCollectionModelFactory create(Provider<IRepositoryManager> provider) {
        return new MyCollectionModelFactory(provider);
    }

    /**
     * Each call yields a distinct model. Only the IRepositoryManager may be shared, depending on
     * how the provider is scoped.
     */
    @Override public MyCollectionModel get() {
        return new MyCollectionModel(provider.get());
    }
}
