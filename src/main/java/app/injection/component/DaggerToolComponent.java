/*
 * Builder collects the AppComponent and a MassageView through toolModule(), build() refuses to go
 * on without either, and the constructor wires a single FindPresenter provider. Every inject
 * method, one per tool activity or fragment, calls that provider's get() once and places the
 * result in the screen's presenter field through BaseActivity_MembersInjector or
 * BaseFragment_MembersInjector. The provider supplies the view handed to the builder as the
 * MassageView, not the screen being injected, so the two are the same only if the caller passes
 * the same object. No permissions object is wired into this presenter.
 */
package app.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.api.page.MassageView;
import app.api.page.MeridianApiService;
import app.ui.presenter.inject.FindPresenterFactory;

import com.app.hongxinglin.ui.model.FindModel;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.activity.AnatomyActivity;
import com.app.hongxinglin.ui.tool.activity.AnatomyDetailActivity;
import com.app.hongxinglin.ui.tool.activity.DianXueDetailActivity;
import com.app.hongxinglin.ui.tool.activity.DictDetailActivity;
import com.app.hongxinglin.ui.tool.activity.GongYiBanActivity;
import com.app.hongxinglin.ui.tool.activity.HealthReportActivity;
import com.app.hongxinglin.ui.tool.activity.JingLuoHomeActivity;
import com.app.hongxinglin.ui.tool.activity.MassageDetailActivity;
import com.app.hongxinglin.ui.tool.activity.MassageMoreActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianDetailActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianHomeActivity;
import com.app.hongxinglin.ui.tool.activity.MeridianSearchActivity;
import com.app.hongxinglin.ui.tool.activity.SearchAnatomyActivity;
import com.app.hongxinglin.ui.tool.activity.SearchJingLuoActivity;
import com.app.hongxinglin.ui.tool.activity.ThreeZhenActivity;
import com.app.hongxinglin.ui.tool.activity.WuXing2Activity;
import com.app.hongxinglin.ui.tool.activity.WuXingActivity;
import com.app.hongxinglin.ui.tool.activity.WuXingDetailActivity;
import com.app.hongxinglin.ui.tool.activity.YinYangActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeDetailActivity;
import com.app.hongxinglin.ui.tool.fragment.JingLuoFragment;
import com.app.hongxinglin.ui.tool.fragment.Massage1Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage2Fragment;
import com.app.hongxinglin.ui.tool.fragment.Massage3Fragment;
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment;
import com.app.hongxinglin.ui.tool.fragment.XueWeiFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * ToolComponent for the tool screens and fragments: each injected screen gets a new FindPresenter
 * built on a FindModel and the screen itself as its MassageView.
 */
public final class DaggerToolComponent implements ToolComponent {

    /**
     * Created in the constructor and read by all the inject methods below; each injection makes
     * its own get() call.
     */
    public final Provider<FindPresenter> findPresenterProvider;

    public DaggerToolComponent(AppComponent appComponent, MassageView view) {
        // InstanceFactory hands out this same MassageView on every get(), so every presenter from
        // this component shares one view.
        Provider<MassageView> viewProvider = InstanceFactory.create(view);
        // Every get() constructs a new FindModel, and repositoryManager() is read from
        // AppComponent at that moment rather than when the component is built.
        Provider<MeridianApiService> modelProvider = () -> new FindModel(appComponent.repositoryManager());
        // The error handler, app manager and application go in as method references, so
        // AppComponent is queried only when FindPresenterFactory invokes them.
        this.findPresenterProvider = FindPresenterFactory.create(modelProvider, viewProvider, appComponent::rxErrorHandler, appComponent::appManager, appComponent::application);
    }

    /**
     * Returns an empty Builder; appComponent() and toolModule() must both be called before
     * build().
     */
    public static ToolComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void injectSearchAnatomyActivity(SearchAnatomyActivity screen) {
        // This is the activity path: the presenter goes into the screen through
        // BaseActivity_MembersInjector, and the same pattern repeats for every activity target
        // below.
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMassageDetailActivity(MassageDetailActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectWuXingActivity(WuXingActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectGongYiBanActivity(GongYiBanActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectDianXueDetailActivity(DianXueDetailActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectYinYangActivity(YinYangActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMassageMoreActivity(MassageMoreActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectJingLuoHomeActivity(JingLuoHomeActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectJingLuoFragment(JingLuoFragment screen) {
        // Fragments such as JingLuoFragment go through BaseFragment_MembersInjector instead, but
        // the presenter comes from the same provider.
        BaseFragment_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMassage3Fragment(Massage3Fragment screen) {
        // Each call fetches a presenter afresh, so injecting the same fragment twice makes a
        // second get() call.
        BaseFragment_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectDictDetailActivity(DictDetailActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectZhuanTiActivity(ZhuanTiActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMeridianSearchActivity(MeridianSearchActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectWuXing2Activity(WuXing2Activity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectXueWeiFragment(XueWeiFragment screen) {
        // Receives a presenter whose view is the builder's MassageView, whichever fragment
        // instance is passed in.
        BaseFragment_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectAnatomyDetailActivity(AnatomyDetailActivity screen) {
        // Another activity target; its presenter's model is built during this get() call through
        // the lambda above.
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectHealthReportActivity(HealthReportActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectAnatomyActivity(AnatomyActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectToolCenterFragment(ToolCenterFragment screen) {
        // ToolCenterFragment uses the fragment injector, and its presenter is wired exactly as for
        // the activities.
        BaseFragment_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectZhuanYeDetailActivity(ZhuanYeDetailActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectThreeZhenActivity(ThreeZhenActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMassage2Fragment(Massage2Fragment screen) {
        // The provider call happens at injection time, so any AppComponent lookups inside it
        // happen then too.
        BaseFragment_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMeridianHomeActivity(MeridianHomeActivity screen) {
        // The meridian screens get the same FindPresenter type as the massage and anatomy screens,
        // so a change to that presenter reaches all of them.
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectSearchJingLuoActivity(SearchJingLuoActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectZhuanYeBanActivity(ZhuanYeBanActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMassage1Fragment(Massage1Fragment screen) {
        // Massage1Fragment is the last fragment target; the remaining methods inject activities.
        BaseFragment_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectMeridianDetailActivity(MeridianDetailActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectWuXingDetailActivity(WuXingDetailActivity screen) {
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    @Override
    public void injectZhuanTiDetailActivity(ZhuanTiDetailActivity screen) {
        // This is the last inject target. Adding a screen means adding a method here that matches
        // one declared on ToolComponent.
        BaseActivity_MembersInjector.injectMPresenter(screen, findPresenterProvider.get());
    }

    public static final class Builder implements ToolComponent.Builder {
        public AppComponent appComponent;
        /**
         * Holds the view set by toolModule(); it stays null until that call.
         */
        public MassageView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder toolModule(MassageView view) {
            // Rejects null with NullPointerException, and a later call overwrites the earlier
            // view.
            this.view = checkNotNull(view);
            return this;
        }

        @Override
        public ToolComponent build() {
            // Each check throws IllegalStateException naming the type that was never supplied;
            // every build() call returns a new component.
            checkBuilderRequirement(appComponent, AppComponent.class);
            checkBuilderRequirement(view, MassageView.class);
            return new DaggerToolComponent(appComponent, view);
        }
    }
}
