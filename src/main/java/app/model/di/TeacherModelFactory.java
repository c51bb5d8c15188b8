package app.model.di;

import com.app.hongxinglin.ui.model.TeacherModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new TeacherModel for each get() call from the IRepositoryManager provider.
 */
public final class TeacherModelFactory implements Factory<TeacherModel> {
    public final Provider<IRepositoryManager> provider;

    public TeacherModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static TeacherModelFactory create(Provider<IRepositoryManager> provider) {
        return new TeacherModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public TeacherModel get() {
        return new TeacherModel(provider.get());
    }
}
