package app.model.di;

import com.app.hongxinglin.ui.model.StudyCoreModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new StudyCoreModel for each get() call from the j_2 provider.
 */
public final class StudyCoreModelFactory implements Factory<StudyCoreModel> {
    public final Provider<j_2> provider;

    public StudyCoreModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static StudyCoreModelFactory create(Provider<j_2> provider) {
        return new StudyCoreModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public StudyCoreModel get() {
        return new StudyCoreModel(provider.get());
    }
}
