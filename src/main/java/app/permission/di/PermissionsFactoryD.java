package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for RxPermissions built from the AppManager's current activity. It creates a
 * new instance per get(), so which activity is used depends on when get() is called.
 */
public final class PermissionsFactoryD implements Factory<RxPermissions> {
    public final Provider<AppManager> providerProvider;

    public PermissionsFactoryD(Provider<AppManager> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryD create(Provider<AppManager> provider) {
        return new PermissionsFactoryD(provider);
    }

    /**
     * Callable without a factory instance. The module has already checked the activity, and this
     * adds the standard non-null check on the result.
     */
    public static RxPermissions proxyProvideRxPermissions(AppManager activityStack) {
        RxPermissions provideRxPermissions = PermissionsModuleD.provideRxPermissions(activityStack);
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
