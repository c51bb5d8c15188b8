/*
 * Dagger factory building an RxPermissions from ActivityHostI's activity. Each get() fetches the
 * host through the provider, has PermissionsModuleI construct the object, and verifies it is
 * non-null. No instance is stored, so repeated calls yield distinct RxPermissions objects.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.ActivityHostI;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryI implements Factory<RxPermissions> {
    public final Provider<ActivityHostI> providerProvider;

    public PermissionsFactoryI(Provider<ActivityHostI> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryI create(Provider<ActivityHostI> provider) {
        return new PermissionsFactoryI(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(ActivityHostI activityHostI) {
        RxPermissions provideRxPermissions = PermissionsModuleI.provideRxPermissions(activityHostI);
        // Enforces the non-null contract required of a non-@Nullable provides method.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The host is obtained from the provider on every call, not captured at construction.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
