/*
 * Dagger factory producing an RxPermissions bound to CourseView's activity. get() pulls the view
 * from the stored provider, lets PermissionsModuleK build the object, then checks it is non-null.
 * Since no instance is kept, each call returns a fresh RxPermissions.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.view.CourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryK implements Factory<RxPermissions> {
    public final Provider<CourseView> providerProvider;

    public PermissionsFactoryK(Provider<CourseView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryK create(Provider<CourseView> provider) {
        return new PermissionsFactoryK(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(CourseView courseView) {
        RxPermissions provideRxPermissions = PermissionsModuleK.provideRxPermissions(courseView);
        // Upholds Dagger's rule that a non-@Nullable provides method cannot hand out null.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The view is resolved per call rather than held by this factory.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
