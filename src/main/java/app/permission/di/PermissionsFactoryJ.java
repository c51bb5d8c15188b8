/*
 * Dagger factory that supplies an RxPermissions for ExamView's activity. get() resolves the view
 * from the provider, hands it to PermissionsModuleJ, and null-checks the result. The factory keeps
 * nothing, so each call gives a new RxPermissions.
 */
package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.ExamView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactoryJ implements Factory<RxPermissions> {
    public final Provider<ExamView> providerProvider;

    public PermissionsFactoryJ(Provider<ExamView> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryJ create(Provider<ExamView> provider) {
        return new PermissionsFactoryJ(provider);
    }

    public static RxPermissions proxyProvideRxPermissions(ExamView examView) {
        RxPermissions provideRxPermissions = PermissionsModuleJ.provideRxPermissions(examView);
        // Throws a NullPointerException with this message if the module yields null.
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        // Each call asks the provider for the view again; nothing is cached here.
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
