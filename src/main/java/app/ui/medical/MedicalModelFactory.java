/*
 * Dagger factory that builds a new MedicalModel on each get, taking the IRepositoryManager from
 * its provider at that moment.
 */
package app.ui.medical;

import com.app.hongxinglin.ui.medical.MedicalModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalModelFactory implements Factory<MedicalModel> {
  public final Provider<IRepositoryManager> provider;

  public MedicalModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public MedicalModel get() {
    // There is no caching, so two get calls give two distinct models.
    return new MedicalModel(provider.get());
  }

  public static MedicalModelFactory create(Provider<IRepositoryManager> provider) {
    return new MedicalModelFactory(provider);
  }
}
