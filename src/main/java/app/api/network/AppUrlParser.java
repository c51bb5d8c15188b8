/*
 * Rewrites each request URL onto the configured domain. Scheme, host and port are replaced, the
 * domain's path is put in front of the request path, and the query is kept.
 */
package app.api.network;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.retrofiturlmanager.parser.UrlParser;
import okhttp3.HttpUrl;

/**
 * Puts each request on the configured domain: scheme, host and port from the domain, and the
 * domain's path in front of the request's own path.
 */
public class AppUrlParser implements UrlParser {

    /**
     * No setup is needed, so the manager reference is ignored.
     */
    @Override
    public void init(RetrofitUrlManager retrofitUrlManager) {
    }

    @Override
    public HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        if (domainUrl == null) {
            // When there is no domain, the request goes out unchanged.
            return url;
        }
        // The port is set explicitly so that a port from the original URL does not carry over to
        // the new host.
        HttpUrl.Builder builder = url.newBuilder().scheme(domainUrl.scheme()).host(domainUrl.host()).port(domainUrl.port());
        String prefix = domainUrl.encodedPath();
        // A domain path of "/" is left out. A path such as "/api/" loses its trailing slash, so
        // "/user/info" becomes "/api/user/info" with no double slash.
        if (prefix.length() > 1) {
            builder.encodedPath(prefix.replaceAll("/$", "") + url.encodedPath());
        }
        return builder.build();
    }
}
