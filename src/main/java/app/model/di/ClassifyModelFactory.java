package app.model.di;

import com.app.hongxinglin.ui.model.ClassifyModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new ClassifyModel for each get() call from the IRepositoryManager provider.
 */
public final class ClassifyModelFactory implements Factory<ClassifyModel> {
    public final Provider<IRepositoryManager> provider;

    public ClassifyModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static ClassifyModelFactory create(Provider<IRepositoryManager> provider) {
        return new ClassifyModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public ClassifyModel get() {
        return new ClassifyModel(provider.get());
    }
}
