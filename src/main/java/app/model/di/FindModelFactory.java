package app.model.di;

import com.app.hongxinglin.ui.model.FindModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new FindModel for each get() call from the IRepositoryManager provider.
 */
public final class FindModelFactory implements Factory<FindModel> {
    public final Provider<IRepositoryManager> provider;

    public FindModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static FindModelFactory create(Provider<IRepositoryManager> provider) {
        return new FindModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public FindModel get() {
        return new FindModel(provider.get());
    }
}
