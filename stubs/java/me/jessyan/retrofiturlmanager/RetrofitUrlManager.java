// Stand-in for RetrofitUrlManager: an OkHttp interceptor that sends every request to the global
// domain set at run time, the new URL built by the UrlParser (or, without one, by swapping scheme,
// host and port).
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import me.jessyan.retrofiturlmanager.parser.UrlParser;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final String TAG = "RetrofitUrlManager";
    private static volatile RetrofitUrlManager sInstance;
    private final Interceptor mInterceptor;
    private volatile boolean debug;
    private volatile HttpUrl mGlobalDomain;
    private volatile UrlParser mUrlParser;

    private RetrofitUrlManager() {
        this.mInterceptor = chain -> chain.proceed(processRequest(chain.request()));
    }

    public static RetrofitUrlManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitUrlManager();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    private Request processRequest(Request request) {
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return request;
        }
        UrlParser parser = mUrlParser;
        // Without a parser, this stub changes only the scheme, host and port, whereas
        // RetrofitUrlManager starts with a default parser already set.
        HttpUrl newUrl = parser != null ? parser.parseUrl(domain, request.url())
                : request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        if (debug) {
            Log.d(TAG, "New Url is { " + newUrl + " }, Old Url is { " + request.url() + " }");
        }
        return request.newBuilder().url(newUrl).build();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * The base URL the Retrofit services are built on; each request's URL is moved from it to the
     * global domain.
     */
    public void startAdvancedModel(String baseUrl) {
        // Here the URL is only checked and then dropped, whereas RetrofitUrlManager stores it and
        // turns on its advanced mode.
        checkUrl(baseUrl);
    }

    public void setUrlParser(UrlParser parser) {
        this.mUrlParser = parser;
    }

    public void setGlobalDomain(String globalDomain) {
        this.mGlobalDomain = checkUrl(globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return mGlobalDomain;
    }

    private static HttpUrl checkUrl(String url) {
        HttpUrl parseUrl = HttpUrl.parse(url);
        if (parseUrl == null) {
            throw new IllegalArgumentException("Invalid url: " + url);
        }
        return parseUrl;
    }
}
