package app.model.di;

import com.app.hongxinglin.ui.model.TeacherModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new TeacherModel for each get() call from the j_2 provider.
 */
public final class TeacherModelFactory implements Factory<TeacherModel> {
    public final Provider<j_2> provider;

    public TeacherModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static TeacherModelFactory create(Provider<j_2> provider) {
        return new TeacherModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public TeacherModel get() {
        return new TeacherModel(provider.get());
    }
}
