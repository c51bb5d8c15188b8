package app.model.di;

import com.app.hongxinglin.ui.model.CouponModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new CouponModel for each get() call from the IRepositoryManager provider.
 */
public final class CouponModelFactory implements Factory<CouponModel> {
    public final Provider<IRepositoryManager> provider;

    public CouponModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static CouponModelFactory create(Provider<IRepositoryManager> provider) {
        return new CouponModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public CouponModel get() {
        return new CouponModel(provider.get());
    }
}
