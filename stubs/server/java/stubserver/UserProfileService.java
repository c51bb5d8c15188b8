/*
 * Stand-in for the server's "user" service, profile side (app/api/service/UserApi.java):
 * delivery addresses, notices, favourites, the notification setting, feedback, country codes,
 * SMS codes and phone binding.
 * Tables: addresses (OrderService's, which lists and adds them), notices (huid, isRead, title,
 * content, createDate), favourites (CourseService's, which adds and removes them; listed with
 * the course's name and cover), userConfigs (huid, source, sourceConfig), feedbacks (huid, UserFeedBack
 * fields, createDate, feedbackWorkLogList), feedbackDic, countryCodes, smsCodes (phone, code,
 * source; the code a test reads through /__test/smsCode?phone=).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

/**
 * Serves in-memory profile endpoints: register maps each route to a handler, and every handler
 * filters StubServer's shared tables by the caller's huid, edits the matching rows in place and
 * reports errors as StubServer.Fail with a code and message. Reading a notice page marks the rows
 * on that page as read, and a missing notification setting reads as 1 without being stored.
 * Binding a phone only succeeds after sendCode has stored a random six-digit code for that number,
 * and a successful bind removes the code, so each code binds once.
 */
final class UserProfileService {
    /** loginBindPhone: the phone is already bound to another account. */
    static final int PHONE_TAKEN = -303;

    private final StubServer s;
    private final Random random = new Random();

    UserProfileService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.post("user/userInfo/updateAddress", this::updateAddress);
        s.get("user/userInfo/deleteAddress", this::deleteAddress);
        s.get("user/userInfo/getNoticeList", this::getNoticeList);
        s.get("user/userInfo/getMyFavorite", this::getMyFavorites);
        s.get("user/usr-config/get-details", this::getUserConfigDetails);
        s.post("user/usr-config/save-or-update", this::saveOrUpdateUserConfig);
        s.get("user/userFeed/haveFeedbackToday", this::haveFeedbackToday);
        s.get("user/userFeed/getUserFeedBackDic", r -> s.object("feedbackDic").deepCopy());
        s.post("user/userFeed/saveFeedBack", this::saveFeedBack);
        s.get("user/userFeed/getFeedback", this::getFeedback);
        s.get("user/country/getCode", r -> s.table("countryCodes").deepCopy());
        s.post("user/userSms/sendCode", this::sendCode);
        s.post("user/user/auth/loginBindPhone", r -> bindPhone(r, true));
        s.post("user/userSms/reBindingPhone", r -> bindPhone(r, false));
        s.get("__test/smsCode", r -> {
            JsonObject c = s.first("smsCodes", x -> r.q("phone").equals(str(x, "phone")));
            return c == null ? null : str(c, "code");
        });
    }

    private List<JsonObject> mine(String table, StubServer.Req r) {
        String huid = r.huid();
        return s.rows(table, x -> huid.equals(str(x, "huid")));
    }

    private JsonObject myAddress(StubServer.Req r, int id) {
        return mine("addresses", r).stream().filter(x -> intOf(x, "id") == id).findFirst()
                .orElseThrow(() -> new StubServer.Fail(-1, "地址不存在"));
    }

    private static void checkAddress(JsonObject a) {
        for (String key : new String[]{"consignee", "phone", "province", "address"}) {
            if (str(a, key) == null || str(a, key).trim().isEmpty()) {
                throw new StubServer.Fail(-1, "地址信息不完整");
            }
        }
    }

    /** Body UserAddressBean with the id of one of the caller's addresses. */
    private Object updateAddress(StubServer.Req r) {
        JsonObject body = r.json().getAsJsonObject();
        checkAddress(body);
        JsonObject a = myAddress(r, intOf(body, "id"));
        for (String key : new String[]{"consignee", "phone", "province", "city", "area", "address"}) {
            a.add(key, body.get(key));
        }
        return null;
    }

    private Object deleteAddress(StubServer.Req r) {
        JsonObject a = myAddress(r, r.qi("id", 0));
        s.table("addresses").remove(a);
        return null;
    }

    /** Query page, pageSize: the caller's notices, newest first; the page shown is read. */
    private Object getNoticeList(StubServer.Req r) {
        List<JsonObject> rows = mine("notices", r);
        rows.sort((a, b) -> String.valueOf(str(b, "createDate")).compareTo(String.valueOf(str(a, "createDate"))));
        int page = r.qi("page", 1);
        int size = r.qi("pageSize", 10);
        JsonObject out = StubServer.page(rows, page, size);
        StubServer.slice(rows, page, size).forEach(x -> x.addProperty("isRead", 1));
        return out;
    }

    /** Query page, pageSize: the caller's favourite courses (CourseService's favourites) as CollectionDataBean. */
    private Object getMyFavorites(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : mine("favourites", r)) {
            JsonObject c = s.first("courses", x -> String.valueOf(str(f, "sourceId")).equals(str(x, "curriculumCode")));
            JsonObject row = new JsonObject();
            row.add("curriculumCode", f.get("sourceId"));
            row.add("curriculumName", c == null ? null : c.get("curriculumName"));
            row.add("curriculumCover", c == null ? null : c.get("curriculumCover"));
            rows.add(row);
        }
        return StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10));
    }

    /** Query source: the caller's setting; none saved yet reads as on (sourceConfig 1). */
    private Object getUserConfigDetails(StubServer.Req r) {
        int source = r.qi("source", 1);
        JsonObject c = mine("userConfigs", r).stream().filter(x -> intOf(x, "source") == source).findFirst().orElse(null);
        JsonObject out = new JsonObject();
        out.addProperty("source", source);
        out.addProperty("sourceConfig", c == null ? 1 : intOf(c, "sourceConfig"));
        return out;
    }

    private Object saveOrUpdateUserConfig(StubServer.Req r) {
        JsonObject body = r.json().getAsJsonObject();
        int source = intOf(body, "source");
        JsonObject c = mine("userConfigs", r).stream().filter(x -> intOf(x, "source") == source).findFirst().orElse(null);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("huid", r.huid());
            c.addProperty("source", source);
            s.insert("userConfigs", c);
        }
        c.addProperty("sourceConfig", intOf(body, "sourceConfig"));
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private Object haveFeedbackToday(StubServer.Req r) {
        return mine("feedbacks", r).stream().anyMatch(x -> String.valueOf(str(x, "createDate")).startsWith(today()));
    }

    /** Body UserFeedBack {content, imgs, source, realName, realPhone, realWechat, projectId, quesType}. */
    private Object saveFeedBack(StubServer.Req r) {
        JsonObject body = r.json().getAsJsonObject();
        String content = str(body, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new StubServer.Fail(-1, "请输入反馈内容");
        }
        body.addProperty("huid", r.huid());
        body.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        body.add("feedbackWorkLogList", new JsonArray());
        return intOf(s.insert("feedbacks", body), "id");
    }

    /** Query userFeedId: one of the caller's feedbacks with its replies (feedbackWorkLogList). */
    private Object getFeedback(StubServer.Req r) {
        int id = r.qi("userFeedId", 0);
        return mine("feedbacks", r).stream().filter(x -> intOf(x, "id") == id).findFirst()
                .orElseThrow(() -> new StubServer.Fail(-1, "反馈不存在")).deepCopy();
    }

    /** Body SendCodeData {sendPhone, source, sourceType, countryCode}: issues a 6-digit code. */
    private Object sendCode(StubServer.Req r) {
        r.user();
        JsonObject body = r.json().getAsJsonObject();
        String phone = str(body, "sendPhone");
        if (phone == null || phone.isEmpty()) {
            throw new StubServer.Fail(-1, "手机号不能为空");
        }
        s.delete("smsCodes", x -> phone.equals(str(x, "phone")));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        row.addProperty("source", intOf(body, "source"));
        s.insert("smsCodes", row);
        return null;
    }

    /**
     * Body BindParams {code, phone, smsType, source, mobileSystem, phoneCode}: the code sent to
     * that phone binds it to the caller (first bind, or a change of number). -303 when another
     * account has the phone.
     */
    private Object bindPhone(StubServer.Req r, boolean first) {
        JsonObject user = r.user();
        JsonObject body = r.json().getAsJsonObject();
        String phone = str(body, "phone");
        String code = str(body, "code");
        JsonObject sent = phone == null ? null : s.first("smsCodes", x -> phone.equals(str(x, "phone")));
        if (sent == null || !str(sent, "code").equals(code)) {
            throw new StubServer.Fail(-1, "验证码错误");
        }
        String bound = str(user, "phone");
        if (first == (bound != null && !bound.isEmpty())) {
            throw new StubServer.Fail(-1, first ? "已绑定手机号" : "尚未绑定手机号");
        }
        if (s.first("users", u -> u != user && phone.equals(str(u, "phone"))) != null) {
            throw new StubServer.Fail(PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        s.table("smsCodes").remove(sent);
        user.addProperty("phone", phone);
        JsonObject info = new JsonObject();
        info.addProperty("phone", phone);
        info.addProperty("phoneCode", str(body, "phoneCode"));
        user.add("bindPhoneInfo", info);
        return null;
    }
}
