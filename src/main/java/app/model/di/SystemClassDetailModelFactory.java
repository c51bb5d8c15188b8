/*
 * Supplies SystemClassDetailModel to Dagger. Construction is deferred until get(), and the factory
 * keeps no state beyond its one provider field.
 */
package app.model.di;

import com.app.hongxinglin.ui.model.SystemClassDetailModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SystemClassDetailModel for each get() call from the IRepositoryManager
 * provider.
 */
public final class SystemClassDetailModelFactory implements Factory<SystemClassDetailModel> {
    public final Provider<IRepositoryManager> provider;

    public SystemClassDetailModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    /**
     * Static entry point that matches the public constructor and returns a new factory around the
     * given provider.
     */
    public static SystemClassDetailModelFactory create(Provider<IRepositoryManager> provider) {
        return new SystemClassDetailModelFactory(provider);
    }

    @Override public SystemClassDetailModel get() {
        return new SystemClassDetailModel(provider.get());
    }
}
