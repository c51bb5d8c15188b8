/*
 * Dagger factory for an RxPermissions built on CardListView's activity. get() resolves the view
 * from the provider, delegates to PermissionsModuleG, and null-checks the outcome. Because nothing
 * is retained, each call returns a separate RxPermissions instance.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.medicalcard.di.CardListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryG implements Factory<RxPermissions> {
    public final Provider<CardListView> providerProvider;

    public PermissionsFactoryG(Provider<CardListView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryG create(Provider<CardListView> provider) {
        return new PermissionsFactoryG(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(CardListView cardListView) {
        RxPermissions provideRxPermissions = PermissionsModuleG.provideRxPermissions(cardListView);
        // Keeps Dagger's guarantee that a non-@Nullable provides method never returns null.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // The view comes from the provider on each call, so it is never stale within this factory.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
