package app.model.di;

import com.app.hongxinglin.ui.model.StudyCoreModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new StudyCoreModel for each get() call from the IRepositoryManager provider.
 */
public final class StudyCoreModelFactory implements Factory<StudyCoreModel> {
    public final Provider<IRepositoryManager> provider;

    public StudyCoreModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static StudyCoreModelFactory create(Provider<IRepositoryManager> provider) {
        return new StudyCoreModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public StudyCoreModel get() {
        return new StudyCoreModel(provider.get());
    }
}
