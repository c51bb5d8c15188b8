/*
 * Dagger factory for an RxPermissions created from SortLinkView's activity. get() fetches the view
 * through the provider, delegates to PermissionsModuleL, and verifies the result is non-null.
 * Nothing is retained between calls, so each one yields a separate RxPermissions instance.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.SortLinkView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryL implements Factory<RxPermissions> {
    public final Provider<SortLinkView> providerProvider;

    public PermissionsFactoryL(Provider<SortLinkView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryL create(Provider<SortLinkView> provider) {
        return new PermissionsFactoryL(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(SortLinkView sortLinkView) {
        RxPermissions provideRxPermissions = PermissionsModuleL.provideRxPermissions(sortLinkView);
        // A null from the module fails here with a NullPointerException carrying this message.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The provider is queried every call, so the view is never reused by the factory.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
