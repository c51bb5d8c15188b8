package app.model.di;

import com.app.hongxinglin.ui.model.BindPhoneModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new BindPhoneModel for each get() call from the j_2 provider.
 */
public final class BindPhoneModelFactory implements Factory<BindPhoneModel> {
    public final Provider<j_2> provider;

    public BindPhoneModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static BindPhoneModelFactory create(Provider<j_2> provider) {
        return new BindPhoneModelFactory(provider);
    }

    @Override
    public BindPhoneModel get() {
        return new BindPhoneModel(provider.get());
    }
}
