/*
 * Dagger Factory that builds a MedicalCardModel on each get() call and passes it the
 * IRepositoryManager from the held provider. create() is a static shortcut for the constructor.
 */
package app.medicalcard.di;

import com.app.hongxinglin.ui.medicalcard.MedicalCardModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MedicalCardModelFactory implements Factory<MedicalCardModel> {
    public final Provider<IRepositoryManager> provider;

    public MedicalCardModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static MedicalCardModelFactory create(Provider<IRepositoryManager> provider) {
        return new MedicalCardModelFactory(provider);
    }

    @Override
    public MedicalCardModel get() {
        // The provider is asked again on every call, so no model instance is cached here.
        return new MedicalCardModel(provider.get());
    }
}
