package app.model.di;

import com.app.hongxinglin.ui.model.LoginModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new LoginModel for each get() call from the IRepositoryManager provider.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
    public final Provider<IRepositoryManager> provider;

    public LoginModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static LoginModelFactory create(Provider<IRepositoryManager> provider) {
        return new LoginModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public LoginModel get() {
        return new LoginModel(provider.get());
    }
}
