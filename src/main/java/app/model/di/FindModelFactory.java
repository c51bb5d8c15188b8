package app.model.di;

import com.app.hongxinglin.ui.model.FindModel;

import dagger.internal.Factory;

import h.n.a.d.j_2;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new FindModel for each get() call from the j_2 provider.
 */
public final class FindModelFactory implements Factory<FindModel> {
    public final Provider<j_2> provider;

    public FindModelFactory(Provider<j_2> provider) {
        this.provider = provider;
    }

    public static FindModelFactory create(Provider<j_2> provider) {
        return new FindModelFactory(provider);
    }

    /**
     * The provider is read on every call, so no instance is shared here.
     */
    @Override public FindModel get() {
        return new FindModel(provider.get());
    }
}
