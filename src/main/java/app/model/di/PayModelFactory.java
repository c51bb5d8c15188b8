package app.model.di;

import com.app.hongxinglin.ui.model.PayModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new PayModel for each get() call from the IRepositoryManager provider.
 */
public final class PayModelFactory implements Factory<PayModel> {
    public final Provider<IRepositoryManager> provider;

    public PayModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static PayModelFactory create(Provider<IRepositoryManager> provider) {
        return new PayModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public PayModel get() {
        return new PayModel(provider.get());
    }
}
