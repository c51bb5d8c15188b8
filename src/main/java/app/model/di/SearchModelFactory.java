package app.model.di;

import com.app.hongxinglin.ui.model.SearchModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SearchModel for each get() call from the j_2 provider.
 */
public final class SearchModelFactory implements Factory<SearchModel> {
    public final Provider<j_2> provider;

    public SearchModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static SearchModelFactory create(Provider<j_2> provider) {
        return new SearchModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public SearchModel get() {
        return new SearchModel(provider.get());
    }
}
