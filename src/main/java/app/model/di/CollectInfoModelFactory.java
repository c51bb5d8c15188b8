package app.model.di;

import com.app.hongxinglin.ui.model.CollectInfoModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new CollectInfoModel for each get() call from the IRepositoryManager provider.
 */
public final class CollectInfoModelFactory implements Factory<CollectInfoModel> {
    public final Provider<IRepositoryManager> provider;

    public CollectInfoModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static CollectInfoModelFactory create(Provider<IRepositoryManager> provider) {
        return new CollectInfoModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public CollectInfoModel get() {
        return new CollectInfoModel(provider.get());
    }
}
