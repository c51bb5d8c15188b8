package app.model.di;

import com.app.hongxinglin.ui.model.TagListModel;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new TagListModel for each get() call from the IRepositoryManager provider.
 */
public final class TagListModelFactory implements Factory<TagListModel> {
    public final Provider<IRepositoryManager> provider;

    public TagListModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static TagListModelFactory create(Provider<IRepositoryManager> provider) {
        return new TagListModelFactory(provider);
    }

    @Override
    public TagListModel get() {
        return new TagListModel(provider.get());
    }
}
