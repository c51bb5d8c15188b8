package app.model.di;

import com.app.hongxinglin.ui.model.CouponModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new CouponModel for each get() call from the j_2 provider.
 */
public final class CouponModelFactory implements Factory<CouponModel> {
    public final Provider<j_2> provider;

    public CouponModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static CouponModelFactory create(Provider<j_2> provider) {
        return new CouponModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public CouponModel get() {
        return new CouponModel(provider.get());
    }
}
