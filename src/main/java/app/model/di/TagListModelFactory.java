package app.model.di;

import com.app.hongxinglin.ui.model.TagListModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new TagListModel for each get() call from the j_2 provider.
 */
public final class TagListModelFactory implements Factory<TagListModel> {
    public final Provider<j_2> provider;

    public TagListModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static TagListModelFactory create(Provider<j_2> provider) {
        return new TagListModelFactory(provider);
    }

    @Override
    public TagListModel get() {
        return new TagListModel(provider.get());
    }
}
