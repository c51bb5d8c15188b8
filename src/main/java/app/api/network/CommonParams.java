/*
 * Builds the shared identity parameters for raw requests from the stored login.
 */
package app.api.network;

import java.util.HashMap;
import java.util.Map;

import app.adapter.AppPrefs;

/**
 * The parameters every raw request of the app carries: where it comes from and who sends it.
 */
public class CommonParams {

    public static Map<String, String> build() {
        // A new map is built on every call, so callers may add to it and always get the current
        // token and huid.
        Map<String, String> params = new HashMap<>();
        params.put("userOrigin", "app");
        params.put("userToken", AppPrefs.getInstance().getToken());
        params.put("huid", AppPrefs.getInstance().getHuid());
        return params;
    }
}
