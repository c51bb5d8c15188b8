package app.model.di;

import com.app.hongxinglin.ui.model.PayModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new PayModel for each get() call from the j_2 provider.
 */
public final class PayModelFactory implements Factory<PayModel> {
    public final Provider<j_2> provider;

    public PayModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static PayModelFactory create(Provider<j_2> provider) {
        return new PayModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public PayModel get() {
        return new PayModel(provider.get());
    }
}
