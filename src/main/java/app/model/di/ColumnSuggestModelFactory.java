package app.model.di;

import com.app.hongxinglin.ui.model.ColumnSuggestModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new ColumnSuggestModel for each get() call from the j_2 provider.
 */
public final class ColumnSuggestModelFactory implements Factory<ColumnSuggestModel> {
    public final Provider<j_2> provider;

    public ColumnSuggestModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static ColumnSuggestModelFactory create(Provider<j_2> provider) {
        return new ColumnSuggestModelFactory(provider);
    }

    @Override
    public ColumnSuggestModel get() {
        return new ColumnSuggestModel(provider.get());
    }
}
