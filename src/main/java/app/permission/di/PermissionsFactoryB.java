/*
 * Dagger factory for an RxPermissions built from ActivityHostB's activity. Each get() fetches the
 * host from the provider, passes it through PermissionsModuleB, and null-checks the result. No
 * instance is kept, so repeated calls return distinct RxPermissions objects.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.ActivityHostB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryB implements Factory<RxPermissions> {
    public final Provider<ActivityHostB> providerProvider;

    public PermissionsFactoryB(Provider<ActivityHostB> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryB create(Provider<ActivityHostB> provider) {
        return new PermissionsFactoryB(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(ActivityHostB activityHostB) {
        RxPermissions provideRxPermissions = PermissionsModuleB.provideRxPermissions(activityHostB);
        // A null from the module fails here with a NullPointerException carrying this message.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The host is looked up anew on every call, never stored by this factory.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
