/*
 * Dagger factory that builds a new ClockModel on each get call, taking the repository manager from
 * the stored provider at that moment rather than when the factory is created.
 */
package app.clock;

import com.app.hongxinglin.ui.clock.ClockModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ClockModel
 */
public final class ClockModelFactory implements Factory<ClockModel> {
	public final Provider<IRepositoryManager> dataProvider;

	public ClockModelFactory(Provider<IRepositoryManager> dataProvider) {
		this.dataProvider = dataProvider;
	}

	@Override
	public ClockModel get(){
		return new ClockModel(dataProvider.get());
	}

	public static ClockModelFactory create(Provider<IRepositoryManager> dataProvider) {
		return new ClockModelFactory(dataProvider);
	}
}
