/*
 * Stand-in for the server's live-class service (app/api/service/ValvozaApi.java: the live list and detail,
 * the course URL behind a share code, and the login to the live shop's web SDK).
 * Tables: valvozaLives (resourceId, title, imgUrl, startTime, endTime "yyyy-MM-dd HH:mm:ss", appId, xiaoSdkId,
 * longUrl, pageUrl, shareCode, resourceType, huids = the users granted the live), valvozaShops (appId, sdkId)
 * and valvozaTokens (what the SDK logins handed out); h5Files holds what the SDK pages uploaded (the shop's
 * common_h5/upload_file, reached through the SDK's server setting). The state and countdown are computed from the times;
 * the launch fields (appId, xiaoSdkId, longUrl) leave the server only in a granted user's detail or through
 * a share code.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.str;

final class LiveService {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LAUNCH = {"appId", "xiaoSdkId", "longUrl"};

    private final StubServer s;

    LiveService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("inner-crm-hologres/valvoza/user/liveList", this::liveList);
        s.get("inner-crm/valvoza/course/liveDetail", this::liveDetail);
        s.get("inner-crm/valvoza/course/getCourseUrl", this::courseUrl);
        s.post("user/valvoza/no-auth/login", this::login);
        s.post("common_h5/upload_file", this::h5Upload);
        s.get("common_h5/file", this::h5File);
    }

    /** selectMode 1: the lives on now or to come; 2 ("more"): every live. Paged by pageNumber / pageSize. */
    private Object liveList(StubServer.Req r) {
        r.huid();
        int mode = r.qi("selectMode", 1);
        long now = System.currentTimeMillis();
        List<JsonObject> rows = s.rows("valvozaLives", l -> mode != 1 || millis(str(l, "endTime")) > now);
        JsonObject page = StubServer.page(rows, r.qi("pageNumber", 1), r.qi("pageSize", 10));
        for (JsonElement e : page.getAsJsonArray("data")) {
            bean(e.getAsJsonObject(), false);
        }
        return page;
    }

    /** Query liveId: the live; its launch fields only for a user the live is granted to. */
    private Object liveDetail(StubServer.Req r) {
        String huid = r.huid();
        String id = r.q("liveId");
        JsonObject live = s.first("valvozaLives", l -> id != null && id.equals(str(l, "resourceId")));
        if (live == null) {
            throw new StubServer.Fail(-1, "直播不存在");
        }
        boolean granted = live.has("huids") && live.getAsJsonArray("huids").toString().contains("\"" + huid + "\"");
        return bean(live.deepCopy(), granted);
    }

    /** Query code, resourceType: the live a share code names, with the URL to open it. */
    private Object courseUrl(StubServer.Req r) {
        r.huid();
        String code = r.q("code");
        int type = r.qi("resourceType", 0);
        JsonObject live = s.first("valvozaLives", l -> code != null && code.equals(str(l, "shareCode"))
                && StubServer.intOf(l, "resourceType") == type);
        if (live == null) {
            throw new StubServer.Fail(-1, "分享码无效");
        }
        return bean(live.deepCopy(), true);
    }

    /** Body {appId, app_user_id, sdk_app_id, user_info}: a token for the caller in that shop, wrapped in the shop's own {code:0, data}. */
    private Object login(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        String appId = str(body, "appId");
        String sdkId = str(body, "sdk_app_id");
        JsonObject inner = new JsonObject();
        if (!huid.equals(str(body, "app_user_id"))
                || s.first("valvozaShops", x -> appId != null && appId.equals(str(x, "appId")) && sdkId != null && sdkId.equals(str(x, "sdkId"))) == null) {
            inner.addProperty("code", 40001);
            inner.addProperty("msg", "店铺或用户不符");
            throw new StubServer.Fail(-1, "直播账号登录失败", inner);
        }
        JsonObject token = new JsonObject();
        token.addProperty("sdk_user_id", "sdk-" + huid);
        token.addProperty("user_id", huid);
        token.addProperty("expires", 86400);
        token.addProperty("token_key", "xe_token_" + appId);
        token.addProperty("token_value", UUID.randomUUID().toString().replace("-", ""));
        JsonObject row = token.deepCopy();
        row.addProperty("appId", appId);
        s.insert("valvozaTokens", row);
        inner.addProperty("code", 0);
        inner.addProperty("msg", "ok");
        inner.add("data", token);
        return inner;
    }

    /**
     * The shop's upload of its pages (multipart "upload_file"), for the user whose SDK login the Cookie
     * (token_key=token_value) carries: stores the file and answers the shop's {code:0, data: the file's URL}.
     */
    private Object h5Upload(StubServer.Req r) {
        String cookie = r.header("Cookie") == null ? "" : r.header("Cookie");
        JsonObject token = s.first("valvozaTokens", t -> cookie.contains(str(t, "token_key") + "=" + str(t, "token_value")));
        if (token == null) {
            throw new StubServer.Fail(-1, "未登录");
        }
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged
        String form = new String(r.bytes(), StandardCharsets.ISO_8859_1);
        String boundary = "--" + r.header("Content-Type").replaceAll(".*boundary=", "");
        for (String part : form.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"upload_file\"")) {
                JsonObject f = new JsonObject();
                f.addProperty("appId", str(token, "appId"));
                f.addProperty("huid", str(token, "user_id"));
                f.addProperty("fileName", part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                f.addProperty("content", Base64.getEncoder().encodeToString(content));
                String url = "http://" + r.header("Host") + "/common_h5/file?id=" + s.insert("h5Files", f).get("id").getAsInt();
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.addProperty("data", url);
                return new StubServer.Bare(answer);
            }
        }
        throw new StubServer.Fail(-1, "请选择文件");
    }

    /** Query id: the bytes of an uploaded file. */
    private Object h5File(StubServer.Req r) {
        int id = r.qi("id", 0);
        JsonObject f = s.first("h5Files", x -> StubServer.intOf(x, "id") == id);
        if (f == null) {
            throw new StubServer.Fail(404, "文件不存在");
        }
        return Base64.getDecoder().decode(str(f, "content"));
    }

    /** The row as the app's ValvoZaLiveBean reads it: aliveState 1 on now, 0 to come (fromTheStartTime ms left), 2 ended. */
    private static JsonObject bean(JsonObject live, boolean launch) {
        long now = System.currentTimeMillis();
        long start = millis(str(live, "startTime"));
        long end = millis(str(live, "endTime"));
        live.addProperty("aliveState", now < start ? 0 : now < end ? 1 : 2);
        live.addProperty("fromTheStartTime", Math.max(0, start - now));
        live.addProperty("time", str(live, "startTime"));
        for (String key : new String[]{"huids", "shareCode", "resourceType", "startTime", "endTime"}) {
            live.remove(key);
        }
        if (!launch) {
            for (String key : LAUNCH) {
                live.remove(key);
            }
        }
        return live;
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
