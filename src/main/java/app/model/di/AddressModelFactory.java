package app.model.di;

import com.app.hongxinglin.ui.model.AddressModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new AddressModel for each get() call from the j_2 provider.
 */
public final class AddressModelFactory implements Factory<AddressModel> {
    public final Provider<j_2> provider;

    public AddressModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static AddressModelFactory create(Provider<j_2> provider) {
        return new AddressModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public AddressModel get() {
        return new AddressModel(provider.get());
    }
}
