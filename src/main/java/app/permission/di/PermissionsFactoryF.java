/*
 * Dagger factory supplying an RxPermissions bound to MedicalView's activity. get() takes the view
 * from the stored provider, calls PermissionsModuleF to construct the object, and checks it is
 * non-null. No caching happens here, so each call yields a new RxPermissions.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.ui.medical.MedicalView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryF implements Factory<RxPermissions> {
    public final Provider<MedicalView> providerProvider;

    public PermissionsFactoryF(Provider<MedicalView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryF create(Provider<MedicalView> provider) {
        return new PermissionsFactoryF(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(MedicalView medicalView) {
        RxPermissions provideRxPermissions = PermissionsModuleF.provideRxPermissions(medicalView);
        // Fails with a NullPointerException and this message if the module returns null.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // Resolves the view afresh on every call instead of once up front.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
