/*
 * Dagger factory returning an RxPermissions tied to PayView's activity. get() takes the view from
 * the provider, passes it to PermissionsModuleH, and checks the result is non-null. Nothing is
 * cached, so every call creates a new instance.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.PayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryH implements Factory<RxPermissions> {
    public final Provider<PayView> providerProvider;

    public PermissionsFactoryH(Provider<PayView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryH create(Provider<PayView> provider) {
        return new PermissionsFactoryH(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(PayView payView) {
        RxPermissions provideRxPermissions = PermissionsModuleH.provideRxPermissions(payView);
        // A null module result stops here with a NullPointerException and this message.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The view is looked up again each time rather than held by the factory.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
