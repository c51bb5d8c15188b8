package app.ui.medical;

import com.app.hongxinglin.ui.medical.MedicalModel;

import h.n.a.d.j_2;

import i.b.b;

import k.a.a;

/**
 * Builds a new MedicalModel for each get() call from the current value of the provider.
 */
public final class MedicalModelFactory implements b<MedicalModel> {
  public final a<j_2> provider;

  public MedicalModelFactory(a<j_2> provider) {
    this.provider = provider;
  }

  @Override
  public MedicalModel get() {
    // No caching here: every call creates a fresh model.
    return new MedicalModel(provider.get());
  }

  public static MedicalModelFactory create(a<j_2> provider) {
    return new MedicalModelFactory(provider);
  }
}
