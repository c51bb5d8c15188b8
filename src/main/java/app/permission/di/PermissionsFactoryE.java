/*
 * Dagger factory that creates an RxPermissions from CloseDialogView's activity. get() obtains the
 * view from the provider, lets PermissionsModuleE build the object, then null-checks it. The
 * factory holds no instance of its own, so each get() produces a fresh RxPermissions.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.CloseDialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryE implements Factory<RxPermissions> {
    public final Provider<CloseDialogView> providerProvider;

    public PermissionsFactoryE(Provider<CloseDialogView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryE create(Provider<CloseDialogView> provider) {
        return new PermissionsFactoryE(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(CloseDialogView closeDialogView) {
        RxPermissions provideRxPermissions = PermissionsModuleE.provideRxPermissions(closeDialogView);
        // Rejects a null module result, as required for a non-@Nullable provides method.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The view is fetched per call; this factory never stores it.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
