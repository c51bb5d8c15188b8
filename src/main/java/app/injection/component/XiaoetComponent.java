package app.injection.component;

import app.model.di.XiaoetSdkModelFactory;
import app.api.page.ValvoZaLiveView;
import app.ui.presenter.inject.ValvoZaSdkPresenterFactory;
import app.ui.presenter.inject.ValvoZaSdkPresenterInjector;
import com.app.hongxinglin.ui.model.XiaoetSdkModel;
import com.app.hongxinglin.ui.presenter.ValvoZaSdkPresenter;
import com.app.hongxinglin.ui.xiaoet.ValvoZaLiveLiseMoreActivity;
import com.app.hongxinglin.ui.xiaoet.ValvoZaSdkActivity;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unlike the other components, this one keeps the app component and the view as fields. It calls
 * the presenter factory again on each injection instead of holding a presenter provider.
 */
public final class XiaoetComponent implements XiaoetComponent2 {
	public final h.n.a.b.a.a appComponent;
	
	public final ValvoZaLiveView xiaoetModule;
	public k.a.a<h.n.a.d.j_2> repositoryProvider;
	public k.a.a<XiaoetSdkModel> xiaoetSdkModelProvider;
	
	/**
	 * The fields are assigned before initialize. createPresenter later reads both xiaoetModule and
	 * appComponent.
	 */
	public XiaoetComponent(final h.n.a.b.a.a appComponent, final ValvoZaLiveView xiaoetModule) {
		this.xiaoetModule = xiaoetModule;
		this.appComponent = appComponent;
		initialize(appComponent, xiaoetModule);
	}
	
	public static Builder builder() {
		return new Builder2();
	}
	
	/**
	 * ValvoZaSdkPresenterFactory.create is called on every call. Its error handler is then set
	 * through injectPresenter.
	 */
	public final ValvoZaSdkPresenter createPresenter() {
		return injectPresenter(ValvoZaSdkPresenterFactory.create(xiaoetSdkModelProvider.get(), xiaoetModule));
	}
	
	@Override
	public void injectValvoZaSdkActivity(final ValvoZaSdkActivity activity) {
		injectValvoZaSdkActivity2(activity);
	}
	
	@Override
	public void injectValvoZaLiveLiseMoreActivity(final ValvoZaLiveLiseMoreActivity arg0) {
		injectValvoZaLiveLiseMore(arg0);
	}
	
	@SuppressWarnings("unchecked")
	public final void initialize(final h.n.a.b.a.a appComponent, final ValvoZaLiveView xiaoetModuleParam) {
		this.repositoryProvider = new RepositoryProvider(appComponent);
		this.xiaoetSdkModelProvider = i.b.a.b(XiaoetSdkModelFactory.create((k.a.a<h.n.a.d.j_2>) repositoryProvider));
	}
	
	@Override
	public void injectValvoZaLiveListFragment(final ValvoZaLiveListFragment arg0) {
		injectValvoZaLiveListFragment2(arg0);
	}
	
	public final ValvoZaSdkActivity injectValvoZaSdkActivity2(final ValvoZaSdkActivity instance) {
		h.n.a.a.b.a(instance, createPresenter());
		return instance;
	}
	
	public final ValvoZaLiveLiseMoreActivity injectValvoZaLiveLiseMore(final ValvoZaLiveLiseMoreActivity instance) {
		h.n.a.a.b.a(instance, createPresenter());
		return instance;
	}
	
	public final ValvoZaLiveListFragment injectValvoZaLiveListFragment2(final ValvoZaLiveListFragment instance) {
		// The fragment goes through h.n.a.a.c.a, while the activities go through h.n.a.a.b.a.
		h.n.a.a.c.a(instance, createPresenter());
		return instance;
	}
	
	public final ValvoZaSdkPresenter injectPresenter(final ValvoZaSdkPresenter instance) {
		// The handler is read from the app component at injection time, once for each presenter.
		RxErrorHandler handler = appComponent.e();
		i.b.d_2.c(handler, "Cannot return null from a non-@Nullable component method");
		ValvoZaSdkPresenterInjector.setErrorHandler(instance, handler);
		return instance;
	}
	
	public static final class Builder2 implements Builder {
		public h.n.a.b.a.a appComponent;
		
		public ValvoZaLiveView module;
		
		@Override
		public Builder appComponent(final h.n.a.b.a.a appComponentParam) {
			setAppComponent(appComponentParam);
			return this;
		}
		
		@Override
		public Builder module(final ValvoZaLiveView moduleParam) {
			setModule(moduleParam);
			return this;
		}
		
		@Override
		public XiaoetComponent2 build() {
			i.b.d_2.a(module, ValvoZaLiveView.class);
			i.b.d_2.a(appComponent, h.n.a.b.a.a.class);
			return new XiaoetComponent(appComponent, module);
		}
		
		public Builder2 setAppComponent(final h.n.a.b.a.a appComponentParam) {
			i.b.d_2.b(appComponentParam);
			appComponent = appComponentParam;
			return this;
		}
		
		public Builder2 setModule(final ValvoZaLiveView moduleParam) {
			i.b.d_2.b(moduleParam);
			module = moduleParam;
			return this;
		}
		
	}
	
	public static class RepositoryProvider implements k.a.a<h.n.a.d.j_2> {
		public final h.n.a.b.a.a appComponent;
		
		public RepositoryProvider(final h.n.a.b.a.a appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public h.n.a.d.j_2 get() {
			h.n.a.d.j_2 repository = appComponent.h();
			i.b.d_2.c(repository, "Cannot return null from a non-@Nullable component method");
			return repository;
		}
	}
}
