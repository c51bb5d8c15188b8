package app.model.di;

import com.app.hongxinglin.ui.model.SystemClassDetailModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SystemClassDetailModel for each get() call from the j_2
 * provider.
 */
public final class SystemClassDetailModelFactory implements Factory<SystemClassDetailModel> {
    public final Provider<j_2> provider;

    public SystemClassDetailModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static SystemClassDetailModelFactory create(Provider<j_2> provider) {
        return new SystemClassDetailModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public SystemClassDetailModel get() {
        return new SystemClassDetailModel(provider.get());
    }
}
