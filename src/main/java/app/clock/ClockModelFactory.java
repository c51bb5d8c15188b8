package app.clock;

import com.app.hongxinglin.ui.clock.ClockModel;

import h.n.a.d.j_2;

import i.b.b;

import k.a.a;

/**
 * @see ClockModel
 */
public final class ClockModelFactory implements b<ClockModel> {
	/**
	 * The provider is read once for each get() call, so each model gets whatever the provider
	 * returns at that point.
	 */
	public final a<j_2> dataProvider;

	public ClockModelFactory(a<j_2> dataProvider) {
		this.dataProvider = dataProvider;
	}

	@Override
	public ClockModel get(){
		// Each call builds a new ClockModel; nothing is cached here.
		return new ClockModel(dataProvider.get());
	}

	public static ClockModelFactory create(a<j_2> dataProvider) {
		return new ClockModelFactory(dataProvider);
	}
}
