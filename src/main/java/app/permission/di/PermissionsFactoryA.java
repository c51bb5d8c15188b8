/*
 * Dagger factory that yields an RxPermissions tied to the ClockView's activity. get() pulls the
 * view from the stored provider, hands it to PermissionsModuleA, and checks the result before
 * returning it. Nothing is cached, so every call builds a new instance.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.clock.ClockView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryA implements Factory<RxPermissions> {
    public final Provider<ClockView> providerProvider;

    public PermissionsFactoryA(Provider<ClockView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryA create(Provider<ClockView> provider) {
        return new PermissionsFactoryA(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(ClockView clockView) {
        RxPermissions provideRxPermissions = PermissionsModuleA.provideRxPermissions(clockView);
        // Enforces Dagger's rule that a non-@Nullable provides method must not hand out null.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The view is resolved again on each call rather than captured once at construction.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
