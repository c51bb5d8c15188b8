/*
 * Stand-in for the server's "user" service (app/api/service/UserApi.java): WeChat login and
 * account choice, the user record, account closing, tool counters and agreements.
 * Tables: users (UserInfoBean-shaped, plus unionId = the WeChat identity, isCurrentLogin = the
 * account that identity logs into, banned), authCodes (WeChat auth code -> unionId),
 * closeRequests, agreements, authorityList (the permissions page), and the per-user rows counted by
 * getMyToolNumber.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class UserService {
    /** The account is blocked in the app; the app shows msg and sends the user to the web. */
    static final int ACCOUNT_BLOCKED = -1003;
    /** The WeChat auth code is not known. */
    static final int AUTH_FAILED = -1001;
    /** selectAccount: the chosen account is the one already logged in. */
    static final int ALREADY_CURRENT = -4004;

    private final StubServer s;

    UserService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("user/user/auth/userAppAuthLogin", this::authAppLogin);
        s.get("user/user/auth/checkUser", this::checkUser);
        s.post("user/user/auth/selectAccount", this::selectAccount);
        s.get("user/userInfo/getUserByHuId", this::getUserByHuId);
        s.get("user/userInfo/getMyToolNumber", this::getMyToolNumber);
        s.get("user/userAgreement/loginAgreement", this::getLoginAgreement);
        s.get("system/authorityList", this::authorityList);
        s.get("user/user/signUp/isClosed", this::isSignUpClosed);
        s.get("user/user/signUp/stopClose", this::stopSignUpClose);
        s.post("user/user/signUp/createClose", this::createSignUpClose);
    }

    /** Query code, mobileSystem, source, deviceToken: logs the identity's current account in. */
    private Object authAppLogin(StubServer.Req r) {
        JsonObject codes = s.object("authCodes");
        String code = r.q("code");
        if (code == null || !codes.has(code)) {
            throw new StubServer.Fail(AUTH_FAILED, "微信授权失败，请重新登录");
        }
        List<JsonObject> accounts = accountsOf(codes.get(code).getAsString());
        if (accounts.isEmpty()) {
            throw new StubServer.Fail(AUTH_FAILED, "微信授权失败，请重新登录");
        }
        JsonObject user = accounts.stream().filter(u -> intOf(u, "isCurrentLogin") == 1)
                .findFirst().orElse(accounts.get(0));
        if (user.has("banned") && user.get("banned").getAsBoolean()) {
            throw new StubServer.Fail(ACCOUNT_BLOCKED, "该账号已被冻结，请前往网页端处理");
        }
        user.addProperty("lastTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject out = user.deepCopy();
        out.addProperty("token", s.newSession(str(user, "huid")));
        return out;
    }

    /** Query huid: every account of that user's WeChat identity. */
    private Object checkUser(StubServer.Req r) {
        JsonObject user = s.user(r.q("huid"));
        if (user == null) {
            throw new StubServer.Fail(-1, "用户不存在");
        }
        JsonArray list = new JsonArray();
        accountsOf(str(user, "unionId")).forEach(u -> list.add(u.deepCopy()));
        return list;
    }

    /**
     * Body [{huid,id,openId,selected,unionId,...}]: the entry with selected 1 becomes the account
     * its identity logs into next time. -4004 when it already is the current one.
     */
    private Object selectAccount(StubServer.Req r) {
        JsonObject chosen = null;
        for (JsonElement e : r.json().getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (intOf(item, "selected") == 1) {
                chosen = s.user(str(item, "huid"));
                break;
            }
        }
        if (chosen == null) {
            throw new StubServer.Fail(-1, "请选择要登录的账号");
        }
        if (intOf(chosen, "isCurrentLogin") == 1) {
            throw new StubServer.Fail(ALREADY_CURRENT, "当前已登录该账号");
        }
        for (JsonObject u : accountsOf(str(chosen, "unionId"))) {
            u.addProperty("isCurrentLogin", u == chosen ? 1 : 0);
        }
        return chosen.deepCopy();
    }

    private Object getUserByHuId(StubServer.Req r) {
        return r.user().deepCopy();
    }

    /** Counts of the caller's medical cards, course certificates, honours, unused coupons, unread notices. */
    private Object getMyToolNumber(StubServer.Req r) {
        String huid = r.huid();
        JsonObject n = new JsonObject();
        n.addProperty("medicalCardNumber", s.rows("medicalCards", x -> huid.equals(str(x, "huid"))).size());
        n.addProperty("certificateNumber", s.rows("certificates", x -> huid.equals(str(x, "huid"))).size());
        n.addProperty("honorNumber", s.rows("honors", x -> huid.equals(str(x, "huid"))).size());
        n.addProperty("couponNumber", s.rows("coupons", x -> huid.equals(str(x, "huid")) && intOf(x, "status") == 0).size());
        n.addProperty("newsNumber", s.rows("notices", x -> huid.equals(str(x, "huid")) && intOf(x, "isRead") == 0).size());
        return n;
    }

    /** Query types: 0 user agreement, 1 privacy, 3 shop entry, 5 feedback, 6 about us, 8 refund. */
    private Object getLoginAgreement(StubServer.Req r) {
        int type = r.qi("types", -1);
        JsonObject a = s.first("agreements", x -> intOf(x, "types") == type);
        if (a == null) {
            throw new StubServer.Fail(-1, "协议不存在");
        }
        return a.deepCopy();
    }

    /** The web page of the permissions the app asks for (authorityList: title, rows {permission, purpose}). */
    private Object authorityList(StubServer.Req r) {
        JsonObject page = s.object("authorityList");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(str(page, "title")).append("</title></head><body><h3>").append(str(page, "title")).append("</h3>");
        for (JsonElement e : page.getAsJsonArray("rows")) {
            html.append("<p><b>").append(str(e.getAsJsonObject(), "permission")).append("</b>：")
                    .append(str(e.getAsJsonObject(), "purpose")).append("</p>");
        }
        return new StubServer.Page(html.append("</body></html>").toString());
    }

    /** True while the caller has a pending request to close the account. */
    private Object isSignUpClosed(StubServer.Req r) {
        String huid = r.huid();
        return !s.rows("closeRequests", x -> huid.equals(str(x, "huid"))).isEmpty();
    }

    private Object stopSignUpClose(StubServer.Req r) {
        String huid = r.huid();
        s.delete("closeRequests", x -> huid.equals(str(x, "huid")));
        return null;
    }

    /** Body {closeReason, huid}: stores the caller's request to close the account. */
    private Object createSignUpClose(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        String reason = str(body, "closeReason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new StubServer.Fail(-1, "请填写注销原因");
        }
        JsonObject row = new JsonObject();
        row.addProperty("huid", huid);
        row.addProperty("closeReason", reason);
        row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.insert("closeRequests", row);
        return null;
    }

    private List<JsonObject> accountsOf(String unionId) {
        return s.rows("users", u -> unionId != null && unionId.equals(str(u, "unionId")));
    }
}
