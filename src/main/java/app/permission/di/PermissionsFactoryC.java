/*
 * Dagger factory producing an RxPermissions for the activity behind CoursePlayView. get() resolves
 * the view through the stored provider, delegates construction to PermissionsModuleC, and verifies
 * the result is non-null. Since nothing is cached, two calls give two separate RxPermissions
 * objects.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.CoursePlayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryC implements Factory<RxPermissions> {
    public final Provider<CoursePlayView> providerProvider;

    public PermissionsFactoryC(Provider<CoursePlayView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryC create(Provider<CoursePlayView> provider) {
        return new PermissionsFactoryC(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(CoursePlayView coursePlayView) {
        RxPermissions provideRxPermissions = PermissionsModuleC.provideRxPermissions(coursePlayView);
        // Upholds the non-null contract of the provides method before the value leaves the
        // factory.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The provider is queried on each call, so the view is whatever it currently supplies.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
