package app.model.di;

import com.app.hongxinglin.ui.model.SearchModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SearchModel for each get() call from the IRepositoryManager provider.
 */
public final class SearchModelFactory implements Factory<SearchModel> {
    public final Provider<IRepositoryManager> provider;

    public SearchModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static SearchModelFactory create(Provider<IRepositoryManager> provider) {
        return new SearchModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public SearchModel get() {
        return new SearchModel(provider.get());
    }
}
