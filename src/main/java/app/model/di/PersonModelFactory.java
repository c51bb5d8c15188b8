package app.model.di;

import com.app.hongxinglin.ui.model.PersonModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new PersonModel for each get() call from the j_2 provider.
 */
public final class PersonModelFactory implements Factory<PersonModel> {
    public final Provider<j_2> provider;

    public PersonModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static PersonModelFactory create(Provider<j_2> provider) {
        return new PersonModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public PersonModel get() {
        return new PersonModel(provider.get());
    }
}
