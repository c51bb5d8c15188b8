package app.permission.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.arch.mvp.integration.ActivityStack;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for RxPermissions built from the ActivityStack's current activity. It creates a
 * new instance per get(), so which activity is used depends on when get() is called.
 */
public final class PermissionsFactoryD implements Factory<RxPermissions> {
    public final Provider<ActivityStack> providerProvider;

    public PermissionsFactoryD(Provider<ActivityStack> provider) {
        this.providerProvider = provider;
    }

    public static PermissionsFactoryD create(Provider<ActivityStack> provider) {
        return new PermissionsFactoryD(provider);
    }

    /**
     * Callable without a factory instance. The module has already checked the activity, and this
     * adds the standard non-null check on the result.
     */
    public static RxPermissions proxyProvideRxPermissions(ActivityStack activityStack) {
        RxPermissions provideRxPermissions = PermissionsModuleD.provideRxPermissions(activityStack);
        Preconditions.checkNotNull(provideRxPermissions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRxPermissions;
    }

    @Override // Provider
    public RxPermissions get() {
        return proxyProvideRxPermissions(this.providerProvider.get());
    }
}
