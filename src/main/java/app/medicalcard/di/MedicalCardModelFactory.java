package app.medicalcard.di;

import com.app.hongxinglin.ui.medicalcard.MedicalCardModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MedicalCardModel on every get(). It never caches the instance.
 */
public final class MedicalCardModelFactory implements Factory<MedicalCardModel> {
    public final Provider<j_2> provider;

    public MedicalCardModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static MedicalCardModelFactory create(Provider<j_2> provider) {
        return new MedicalCardModelFactory(provider);
    }

    @Override
    public MedicalCardModel get() {
        // Resolves the provider at call time, so scoping is left to that provider.
        return new MedicalCardModel(provider.get());
    }
}
