package app.model.di;

import com.app.hongxinglin.ui.model.ClassifyModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new ClassifyModel for each get() call from the j_2 provider.
 */
public final class ClassifyModelFactory implements Factory<ClassifyModel> {
    public final Provider<j_2> provider;

    public ClassifyModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static ClassifyModelFactory create(Provider<j_2> provider) {
        return new ClassifyModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public ClassifyModel get() {
        return new ClassifyModel(provider.get());
    }
}
