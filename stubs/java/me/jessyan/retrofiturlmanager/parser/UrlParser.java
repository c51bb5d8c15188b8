// Stand-in for RetrofitUrlManager's UrlParser: builds a request's new URL from the domain URL.
package me.jessyan.retrofiturlmanager.parser;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

public interface UrlParser {

    void init(RetrofitUrlManager retrofitUrlManager);

    HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url);
}
