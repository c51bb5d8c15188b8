package app.model.di;

import com.app.hongxinglin.ui.model.PersonModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new PersonModel for each get() call from the IRepositoryManager provider.
 */
public final class PersonModelFactory implements Factory<PersonModel> {
    public final Provider<IRepositoryManager> provider;

    public PersonModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static PersonModelFactory create(Provider<IRepositoryManager> provider) {
        return new PersonModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public PersonModel get() {
        return new PersonModel(provider.get());
    }
}
