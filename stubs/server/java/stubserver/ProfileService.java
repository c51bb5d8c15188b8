/*
 * Stand-in for the profile tab's other server paths: shop applications and their file upload
 * (CurriculumApi curriculum/app/store/*), the caller's activity certificates (ActivityApi
 * activitys/activityCer) and the WeChat customer service config (UserApi adver-core/...).
 * Tables: storeApplies (ShopIntoParams-shaped plus huid, auditStatusName), uploads (ClockService's),
 * activityCertificates (CertificateDataBean-shaped plus huid), wechatKf (useScene -> {corpId,
 * openUrl}), smsCodes (UserProfileService's).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class ProfileService {
    private static final Pattern FILE_NAME = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");

    private final StubServer s;

    ProfileService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("curriculum/app/store/getStoreApplyList", this::getStoreApplyList);
        s.get("curriculum/app/store/getStoreApplyInfo", this::getStoreApplyInfo);
        s.post("curriculum/app/store/yopUploadFile", this::yopUpload);
        s.post("curriculum/app/store/addOrEditStoreApply", this::addOrEditStoreApply);
        s.get("activitys/activityCer/getUserCertificateList", this::getUserCertificates);
        s.get("adver-core/enterpriseWechatConf/get-use", r -> {
            JsonObject kf = s.object("wechatKf");
            String scene = r.q("useScene");
            if (kf == null || scene == null || !kf.has(scene)) {
                throw new StubServer.Fail(-1, "未配置微信客服");
            }
            return kf.get(scene).deepCopy();
        });
    }

    /** A multipart request with a part "file": stores the file's name, answers its URL (a bare string). */
    private Object yopUpload(StubServer.Req r) {
        Matcher m = FILE_NAME.matcher(r.body());
        if (!m.find()) {
            throw new StubServer.Fail(-1, "请选择文件");
        }
        JsonObject row = new JsonObject();
        row.addProperty("huid", r.huid());
        row.addProperty("busiName", "yop");
        row.addProperty("fileName", m.group(1));
        s.insert("uploads", row);
        row.addProperty("filePath", str(s.object("config"), "filePath") + "yop/" + intOf(row, "id") + "-" + m.group(1));
        return str(row, "filePath");
    }

    private List<JsonObject> mine(String table, StubServer.Req r) {
        String huid = r.huid();
        return s.rows(table, x -> huid.equals(str(x, "huid")));
    }

    /** The caller's applications as AuditDataBean {id, shopSignname, auditStatusName}. */
    private Object getStoreApplyList(StubServer.Req r) {
        JsonArray data = new JsonArray();
        List<JsonObject> rows = mine("storeApplies", r);
        for (JsonObject a : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(a, "id"));
            o.add("shopSignname", a.get("shopSignname"));
            o.add("auditStatusName", a.get("auditStatusName"));
            data.add(o);
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("total", rows.size());
        return page;
    }

    private JsonObject myApply(StubServer.Req r, int id) {
        return mine("storeApplies", r).stream().filter(x -> intOf(x, "id") == id).findFirst()
                .orElseThrow(() -> new StubServer.Fail(-1, "入驻申请不存在"));
    }

    private Object getStoreApplyInfo(StubServer.Req r) {
        return myApply(r, r.qi("storeId", 0)).deepCopy();
    }

    /**
     * Body ShopIntoParams: the SMS code sent to legalMobile must match; id 0 adds an application,
     * otherwise the caller's application with that id is replaced. Either waits for review.
     */
    private Object addOrEditStoreApply(StubServer.Req r) {
        JsonObject body = r.json().getAsJsonObject();
        String phone = str(body, "legalMobile");
        JsonObject sent = phone == null ? null : s.first("smsCodes", x -> phone.equals(str(x, "phone")));
        if (sent == null || !str(sent, "code").equals(str(body, "legalCode"))) {
            throw new StubServer.Fail(-1, "验证码错误");
        }
        s.table("smsCodes").remove(sent);
        body.remove("legalCode");
        body.addProperty("huid", r.huid());
        body.addProperty("auditStatusName", "审核中");
        int id = intOf(body, "id");
        if (id == 0) {
            return intOf(s.insert("storeApplies", body), "id");
        }
        JsonObject old = myApply(r, id);
        s.table("storeApplies").remove(old);
        s.table("storeApplies").add(body);
        return id;
    }

    /** Query pageNumber, pageSize, certificateType?: a page of the caller's activity certificates. */
    private Object getUserCertificates(StubServer.Req r) {
        String type = r.q("certificateType");
        List<JsonObject> rows = mine("activityCertificates", r);
        rows.removeIf(x -> type != null && !type.isEmpty() && intOf(x, "certificateType") != Integer.parseInt(type));
        return StubServer.page(rows, r.qi("pageNumber", 1), r.qi("pageSize", 10));
    }
}
