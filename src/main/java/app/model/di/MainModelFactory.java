package app.model.di;

import com.app.hongxinglin.ui.model.MainModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MainModel for each get() call from the IRepositoryManager provider.
 */
public final class MainModelFactory implements Factory<MainModel> {
    public final Provider<IRepositoryManager> provider;

    public MainModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static MainModelFactory create(Provider<IRepositoryManager> provider) {
        return new MainModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public MainModel get() {
        return new MainModel(provider.get());
    }
}
