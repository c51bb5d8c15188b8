package app.model.di;

import com.app.hongxinglin.ui.model.LoginModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new LoginModel for each get() call from the j_2 provider.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
    public final Provider<j_2> provider;

    public LoginModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static LoginModelFactory create(Provider<j_2> provider) {
        return new LoginModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public LoginModel get() {
        return new LoginModel(provider.get());
    }
}
