/*
 * Stand-in for the server's "common-server" service (app/api/service/CommonApi.java and the raw
 * region request of app/config/region/RegionRemoteLoader): system config and the region tree.
 */
package stubserver;

import com.google.gson.JsonObject;

final class CommonService {
    private final StubServer s;

    CommonService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("common-server/common/getSystemConfigInfo", this::getSystemConfig);
        s.get("common-server/region/allAreas", this::allAreas);
    }

    /** ConfigBean: the stored config (filePath ...) plus nowDate, the server time in ms. */
    private Object getSystemConfig(StubServer.Req r) {
        JsonObject config = s.object("config").deepCopy();
        config.addProperty("nowDate", System.currentTimeMillis());
        return config;
    }

    /** Provinces [{code, name, children: cities [{code, name, children: areas [{code, name}]}]}]. */
    private Object allAreas(StubServer.Req r) {
        return s.table("regions").deepCopy();
    }
}
