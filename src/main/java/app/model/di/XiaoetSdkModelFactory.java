package app.model.di;

import com.app.hongxinglin.ui.model.XiaoetSdkModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new XiaoetSdkModel for each get() call from the j_2 provider.
 */
public final class XiaoetSdkModelFactory implements Factory<XiaoetSdkModel> {
    public final Provider<j_2> provider;

    public XiaoetSdkModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static XiaoetSdkModelFactory create(Provider<j_2> provider) {
        return new XiaoetSdkModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public XiaoetSdkModel get() {
        return new XiaoetSdkModel(provider.get());
    }
}
