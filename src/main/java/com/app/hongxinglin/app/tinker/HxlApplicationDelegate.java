/*
 * A process-wide singleton fed by HxlApplication. attach stores the Application, onCreate starts
 * the activity stack and sets the default refresh header and footer, and getAppComponent builds
 * networking and error handling on first call and keeps them. getAppContext returns null until
 * attach has run, so every caller that reads the context, such as the clipboard or crash-report
 * code, depends on that order.
 */
package com.app.hongxinglin.app.tinker;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.app.hongxinglin.view.HXLRefreshHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.AppPrefs;
import app.api.ApiConfig;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application start: the app context, the activity stack, and the AppComponent with its Retrofit
 * services (OkHttp + Gson, the saved token sent as the "token" header, each request's host set by
 * RetrofitUrlManager to the domain of the loaded config) and its RxErrorHandler.
 */
public class HxlApplicationDelegate {
    private static final HxlApplicationDelegate INSTANCE = new HxlApplicationDelegate();

    private Application application;
    /**
     * Built on first use by getAppComponent and reused until attach resets it.
     */
    private AppComponent appComponent;

    public static HxlApplicationDelegate get() {
        return INSTANCE;
    }

    void attach(Application application) {
        this.application = application;
        // Resetting here makes the next getAppComponent build around the newly attached
        // Application.
        this.appComponent = null;
    }

    void onCreate() {
        // Relies on the Application stored by attach, so attach must come first.
        AppManager.getAppManager().init(application);
        // every SmartRefreshLayout without its own header or footer gets these
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new HXLRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public Context getAppContext() {
        return application;
    }

    /**
     * Runs once the user has agreed to the privacy terms (PrivacyDialog, ComplianceTipDialog).
     */
    public void initComplianceSdk() {
        // Only this flag is written here; the method starts nothing else itself.
        AppPrefs.getInstance().putBoolean("complianceSdkInit", true);
    }

    /**
     * synchronized so threads calling at the same moment share one component rather than each
     * building one.
     */
    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            // with lets RetrofitUrlManager change the host of each request sent through this
            // client.
            OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .addInterceptor(chain -> {
                        // Read on every request, not when the client is built, so a token saved
                        // after login is sent without rebuilding; a non-null MockUser.TOKEN takes
                        // precedence over the saved one.
                        String token = ApiConfig.MockUser.TOKEN != null ? ApiConfig.MockUser.TOKEN : AppPrefs.getInstance().getToken();
                        Request.Builder request = chain.request().newBuilder();
                        // A null or empty token sends the request without the header.
                        if (token != null && !token.isEmpty()) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.getAdvancedModel())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Created once and handed to every caller of repositoryManager().
            final IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
            final RxErrorHandler errorHandler = RxErrorHandler.builder().with(application)
                    .responseErrorListener((context, t) -> Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show())
                    .build();
            appComponent = new AppComponent() {
                @Override
                public Application application() {
                    return application;
                }

                @Override
                public AppManager appManager() {
                    // Returns the global AppManager on each call, the same one onCreate
                    // initialised.
                    return AppManager.getAppManager();
                }

                @Override
                public IRepositoryManager repositoryManager() {
                    return repositoryManager;
                }

                @Override
                public RxErrorHandler rxErrorHandler() {
                    return errorHandler;
                }
            };
        }
        return appComponent;
    }
}
