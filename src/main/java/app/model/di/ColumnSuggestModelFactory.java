/*
 * Lets Dagger obtain ColumnSuggestModel instances without knowing its constructor, and defers the
 * repository lookup until a model is requested.
 */
package app.model.di;

import com.app.hongxinglin.ui.model.ColumnSuggestModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new ColumnSuggestModel for each get() call from the IRepositoryManager provider.
 */
public final class ColumnSuggestModelFactory implements Factory<ColumnSuggestModel> {
    /**
     * Queried anew in every get(), so whether models share a repository manager depends on this
     * provider's scope.
     */
    public final Provider<IRepositoryManager> provider;

    public ColumnSuggestModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static ColumnSuggestModelFactory create(Provider<IRepositoryManager> provider) {
        return new ColumnSuggestModelFactory(provider);
    }

    @Override
    public ColumnSuggestModel get() {
        return new ColumnSuggestModel(provider.get());
    }
}
