package app.model.di;

import com.app.hongxinglin.ui.model.XiaoetSdkModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new XiaoetSdkModel for each get() call from the IRepositoryManager provider.
 */
public final class XiaoetSdkModelFactory implements Factory<XiaoetSdkModel> {
    public final Provider<IRepositoryManager> provider;

    public XiaoetSdkModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static XiaoetSdkModelFactory create(Provider<IRepositoryManager> provider) {
        return new XiaoetSdkModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public XiaoetSdkModel get() {
        return new XiaoetSdkModel(provider.get());
    }
}
