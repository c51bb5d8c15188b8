package app.model.di;

import com.app.hongxinglin.ui.model.AddressModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new AddressModel for each get() call from the IRepositoryManager provider.
 */
public final class AddressModelFactory implements Factory<AddressModel> {
    public final Provider<IRepositoryManager> provider;

    public AddressModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static AddressModelFactory create(Provider<IRepositoryManager> provider) {
        return new AddressModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public AddressModel get() {
        return new AddressModel(provider.get());
    }
}
