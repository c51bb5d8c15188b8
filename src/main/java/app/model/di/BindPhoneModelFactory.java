package app.model.di;

import com.app.hongxinglin.ui.model.BindPhoneModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new BindPhoneModel for each get() call from the IRepositoryManager provider.
 */
public final class BindPhoneModelFactory implements Factory<BindPhoneModel> {
    public final Provider<IRepositoryManager> provider;

    public BindPhoneModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static BindPhoneModelFactory create(Provider<IRepositoryManager> provider) {
        return new BindPhoneModelFactory(provider);
    }

    @Override
    public BindPhoneModel get() {
        return new BindPhoneModel(provider.get());
    }
}
