/*
 * Stand-in for the server's course endpoints (app/api/service/CurriculumApi.java and the course
 * favourite of UserApi): search, course detail (with the caller's sign-up and favourite state),
 * favourites, shops and teachers, lesson positions. Tables: courses and signUps {huid,
 * curriculumCode} (shared with OrderService, which serves the sign-up), favourites {huid,
 * sourceId}, studyRecords (stored by HomeService's addStudyRecord), lessonRecords (seeded last
 * positions), shops, teachers, classifications (data-course.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class CourseService {
    private final StubServer s;

    CourseService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("curriculum/curriculum/keyScreen", this::keyScreen);
        s.get("curriculum/curriculum/getCurriculumDetail", this::getCurriculumDetail);
        s.get("curriculum/teacher/getTeacherList", this::getTeacherList);
        s.get("curriculum/teacher/getTeacherDetail", this::getTeacherDetail);
        s.get("curriculum/shop/getShopDetail", this::getShopDetail);
        s.get("curriculum/shop/getShopCurriculumRecinnebd", this::getShopCurriculumList);
        s.post("user/userFavorite/saveFavorite", this::saveFavorite);
        s.get("curriculum/studyCore/getLastStudySecond", this::getLastStudySecond);
        s.get("common-server/tencent/getvideoPsign", this::getVideoPsign);
        s.get("order/coupon/getMaxCouponAmount", this::getMaxCouponAmount);
        s.get("curriculum/curriculum/getLiveInfoStatus", this::getLiveInfoStatus);
        s.post("curriculum/wechat-spport/submit-feedback", this::submitFeedback);
        s.post("curriculum/curriculum/evaluate", this::evaluate);
        s.get("curriculum/curriculum/evaluateMessageList", this::evaluateMessageList);
        s.post("curriculum/curriculum/evaluateLikeStatus", r -> like(r, "evaluations", "evaluateId"));
        s.post("curriculum/curriculum/curriculumContentMessageStatus", r -> like(r, "lessonMessages", "id"));
        s.post("curriculum/curriculum/addCurriculumContentMessage", this::addContentMessage);
    }

    private JsonObject course(String code) {
        return code == null ? null : s.first("courses", c -> code.equals(str(c, "curriculumCode")));
    }

    /** A copy of the course as the caller sees it: isSign and isCollection are theirs. */
    private JsonObject view(JsonObject course, String huid) {
        JsonObject c = course.deepCopy();
        String code = str(course, "curriculumCode");
        c.addProperty("isSign", signedUp(huid, code) ? 1 : 0);
        c.addProperty("isCollection", s.first("favourites", f -> code.equals(str(f, "sourceId"))
                && huid.equals(str(f, "huid"))) != null ? 1 : 2);
        return c;
    }

    private boolean signedUp(String huid, String code) {
        return s.first("signUps", x -> huid.equals(str(x, "huid")) && code.equals(str(x, "curriculumCode"))) != null;
    }

    private JsonArray views(List<JsonObject> rows, String huid) {
        JsonArray out = new JsonArray();
        rows.forEach(c -> out.add(view(c, huid)));
        return out;
    }

    /** Query key, page, pageSize: the courses whose name holds the key. */
    private Object keyScreen(StubServer.Req r) {
        String huid = r.huid();
        String key = r.q("key") == null ? "" : r.q("key").trim();
        List<JsonObject> rows = s.rows("courses", c -> !key.isEmpty() && str(c, "curriculumName") != null
                && str(c, "curriculumName").contains(key));
        JsonObject result = new JsonObject();
        result.add("curriculumInfos", views(StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10)), huid));
        return result;
    }

    /** Query curriculumCode: the course; a blocked one answers -702 with its message. */
    private Object getCurriculumDetail(StubServer.Req r) {
        String huid = r.huid();
        JsonObject c = course(r.q("curriculumCode"));
        if (c == null) {
            throw new StubServer.Fail(-1, "课程不存在");
        }
        if (str(c, "blockedMessage") != null) {
            throw new StubServer.Fail(-702, str(c, "blockedMessage"));
        }
        return view(c, huid);
    }

    /** Query labelId?, page, pageSize. */
    private Object getTeacherList(StubServer.Req r) {
        int label = r.qi("labelId", 0);
        List<JsonObject> rows = s.rows("teachers", t -> label <= 0 || intOf(t, "labelId") == label);
        JsonArray out = new JsonArray();
        StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10)).forEach(t -> out.add(t.deepCopy()));
        return out;
    }

    /** Query teacherId: the teacher with their courses grouped by category. */
    private Object getTeacherDetail(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("teacherId", 0);
        JsonObject t = s.first("teachers", x -> intOf(x, "id") == id);
        if (t == null) {
            throw new StubServer.Fail(-1, "讲师不存在");
        }
        JsonObject out = t.deepCopy();
        out.add("shopCurriculumTypes", groupByCategory(s.rows("courses", c -> intOf(c, "teacherId") == id
                && str(c, "blockedMessage") == null), huid));
        return out;
    }

    private JsonArray groupByCategory(List<JsonObject> courses, String huid) {
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        courses.forEach(c -> groups.computeIfAbsent(intOf(c, "typeId"), k -> new ArrayList<>()).add(c));
        JsonArray out = new JsonArray();
        groups.forEach((typeId, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("typeName", categoryName(s.table("classifications"), typeId));
            g.add("curriculumInfos", views(list, huid));
            out.add(g);
        });
        return out;
    }

    private static String categoryName(JsonArray nodes, int id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (intOf(n, "id") == id) {
                return str(n, "typeName");
            }
            if (n.has("children")) {
                String name = categoryName(n.getAsJsonArray("children"), id);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    /** Query shopId. */
    private Object getShopDetail(StubServer.Req r) {
        int id = r.qi("shopId", 0);
        JsonObject shop = s.first("shops", x -> intOf(x, "id") == id);
        if (shop == null) {
            throw new StubServer.Fail(-1, "店铺不存在");
        }
        return shop;
    }

    /** Query shopId: the shop's courses grouped by category. */
    private Object getShopCurriculumList(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("shopId", 0);
        return groupByCategory(s.rows("courses", c -> intOf(c, "shopId") == id && str(c, "blockedMessage") == null), huid);
    }

    /** Body {sourceId, huid, source}: favourites the course, or takes the favourite back. */
    private Object saveFavorite(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        String code = str(body, "sourceId");
        if (course(code) == null) {
            throw new StubServer.Fail(-1, "课程不存在");
        }
        if (s.first("favourites", f -> code.equals(str(f, "sourceId")) && huid.equals(str(f, "huid"))) != null) {
            s.delete("favourites", f -> code.equals(str(f, "sourceId")) && huid.equals(str(f, "huid")));
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("huid", huid);
            row.addProperty("sourceId", code);
            row.addProperty("source", intOf(body, "source"));
            s.table("favourites").add(row);
        }
        return null;
    }

    /**
     * Query contentCode, curriculumCode: the second the caller last stopped at, from the newest
     * study record of the lesson (addStudyRecord), else the seeded lessonRecords, else 0.
     */
    private Object getLastStudySecond(StubServer.Req r) {
        String huid = r.huid();
        String curr = String.valueOf(r.q("curriculumCode"));
        String content = String.valueOf(r.q("contentCode"));
        List<JsonObject> records = s.rows("studyRecords", x -> huid.equals(str(x, "huid"))
                && curr.equals(str(x, "curriculumCode")) && content.equals(str(x, "contentCode")));
        if (!records.isEmpty()) {
            return intOf(records.get(records.size() - 1), "lastPlaySecond");
        }
        JsonObject seeded = s.first("lessonRecords", x -> huid.equals(str(x, "huid"))
                && curr.equals(str(x, "curriculumCode")) && content.equals(str(x, "contentCode")));
        return seeded == null ? 0 : intOf(seeded, "lastPlaySecond");
    }

    /**
     * Query fileID: the play signature of a lesson's video (VideoPSignBean, read without the
     * envelope); the app id is the seed's videoAppId.
     */
    private Object getVideoPsign(StubServer.Req r) {
        r.huid();
        String fileId = r.q("fileID");
        JsonObject out = new JsonObject();
        for (JsonObject c : s.rows("courses", x -> x.has("curriculumContents"))) {
            for (JsonElement e : c.getAsJsonArray("curriculumContents")) {
                if (fileId != null && fileId.equals(str(e.getAsJsonObject(), "contentFile"))) {
                    out.addProperty("appID", s.object("videoService").get("appId").getAsString());
                    out.addProperty("fileID", fileId);
                    out.addProperty("psign", "psign-" + fileId + "-" + r.huid());
                    return new StubServer.Bare(out);
                }
            }
        }
        // the study tools' videos (table toolVideos of data-tool.json) are signed alike
        if (fileId != null && s.table("toolVideos").contains(new com.google.gson.JsonPrimitive(fileId))) {
            out.addProperty("appID", s.object("videoService").get("appId").getAsString());
            out.addProperty("fileID", fileId);
            out.addProperty("psign", "psign-" + fileId + "-" + r.huid());
            return new StubServer.Bare(out);
        }
        out.addProperty("code", -1);
        out.addProperty("message", "视频不存在");
        return new StubServer.Bare(out);
    }

    /**
     * Query courseCode: the largest face amount among the caller's unused coupons (OrderService's
     * coupons table) that cover the course and whose threshold its price reaches; 0 if none.
     */
    private Object getMaxCouponAmount(StubServer.Req r) {
        String huid = r.huid();
        JsonObject c = course(r.q("courseCode"));
        if (c == null) {
            throw new StubServer.Fail(-1, "课程不存在");
        }
        String code = str(c, "curriculumCode");
        double price = c.get(intOf(c, "isPromotion") == 2 ? "promotionPrice" : "sellPrice").getAsDouble();
        double max = 0;
        for (JsonObject x : s.rows("coupons", x -> huid.equals(str(x, "huid")) && intOf(x, "status") == 0)) {
            JsonArray codes = x.has("curriculumCodes") ? x.getAsJsonArray("curriculumCodes") : new JsonArray();
            boolean covers = codes.size() == 0 || codes.toString().contains("\"" + code + "\"");
            boolean reached = intOf(x, "isThreshold") == 0 || price >= x.get("usedAmount").getAsDouble();
            if (covers && reached) {
                max = Math.max(max, x.get("faceAmount").getAsDouble());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("numAmount", max);
        return out;
    }

    /**
     * Body UploadImageBody {curriculumCode, curriculumContet, curriculumScore, serviceScore,
     * evalContetn, fileInfos}: the caller's rating of a course they signed up to, once.
     */
    private Object evaluate(StubServer.Req r) {
        JsonObject user = r.user();
        String huid = str(user, "huid");
        JsonObject body = r.json().getAsJsonObject();
        String code = str(body, "curriculumCode");
        if (course(code) == null || !signedUp(huid, code)) {
            throw new StubServer.Fail(-1, "报名后才能评价该课程");
        }
        if (s.first("evaluations", x -> code.equals(str(x, "curriculumCode")) && huid.equals(str(x, "huid"))) != null) {
            throw new StubServer.Fail(-1, "您已评价过该课程");
        }
        JsonObject row = new JsonObject();
        row.addProperty("huid", huid);
        row.addProperty("curriculumCode", code);
        row.addProperty("nickName", str(user, "nickName"));
        row.addProperty("headUrl", str(user, "headUrl"));
        row.addProperty("content", str(body, "evalContetn"));
        row.addProperty("curriculumScore", intOf(body, "curriculumScore"));
        row.addProperty("curriculumContet", intOf(body, "curriculumContet"));
        row.addProperty("serviceScore", intOf(body, "serviceScore"));
        row.add("fileInfos", body.has("fileInfos") ? body.get("fileInfos") : new JsonArray());
        row.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        row.addProperty("dataType", 1);
        row.add("likedBy", new JsonArray());
        s.insert("evaluations", row);
        return null;
    }

    /**
     * Query curriculumCode, page, pageSize, selectType (1 = ratings of the course, 2 = comments on
     * the lesson contentCode), selectSelfTag (1 = the caller's own only): DiscussBean rows, newest
     * first, with the caller's like state.
     */
    private Object evaluateMessageList(StubServer.Req r) {
        String huid = r.huid();
        String code = String.valueOf(r.q("curriculumCode"));
        String content = String.valueOf(r.q("contentCode"));
        boolean lesson = r.qi("selectType", 1) == 2;
        boolean mine = r.qi("selectSelfTag", 0) == 1;
        List<JsonObject> rows = s.rows(lesson ? "lessonMessages" : "evaluations", x -> code.equals(str(x, "curriculumCode"))
                && (!lesson || content.equals(str(x, "contentCode"))) && (!mine || huid.equals(str(x, "huid"))));
        rows.sort((a, b) -> intOf(b, "id") - intOf(a, "id"));
        JsonArray out = new JsonArray();
        for (JsonObject x : StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10))) {
            JsonObject d = x.deepCopy();
            JsonArray liked = x.getAsJsonArray("likedBy");
            d.remove("likedBy");
            d.addProperty("likeNum", liked.size());
            d.addProperty("currentUserLikeStatus", liked.toString().contains("\"" + huid + "\""));
            out.add(d);
        }
        return out;
    }

    /**
     * Body {idKey, likeStatus (the caller's current state: 0 not liked, 1 liked)}: turns the
     * caller's like of a rating or comment over; answers the new count.
     */
    private Object like(StubServer.Req r, String table, String idKey) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        int id = intOf(body, idKey);
        JsonObject row = s.first(table, x -> intOf(x, "id") == id);
        if (row == null) {
            throw new StubServer.Fail(-1, "评论不存在");
        }
        JsonArray liked = row.getAsJsonArray("likedBy");
        JsonArray next = new JsonArray();
        liked.forEach(e -> {
            if (!huid.equals(e.getAsString())) {
                next.add(e);
            }
        });
        if (intOf(body, "likeStatus") == 0) {
            next.add(huid);
        }
        row.add("likedBy", next);
        return next.size();
    }

    /** Body {contentCode, curriculumCode, message}: the caller's comment on a lesson; answers its id. */
    private Object addContentMessage(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject body = r.json().getAsJsonObject();
        String message = str(body, "message");
        if (message == null || message.trim().isEmpty()) {
            throw new StubServer.Fail(-1, "留言内容不能为空");
        }
        if (course(str(body, "curriculumCode")) == null) {
            throw new StubServer.Fail(-1, "课程不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("huid", str(user, "huid"));
        row.addProperty("curriculumCode", str(body, "curriculumCode"));
        row.addProperty("contentCode", str(body, "contentCode"));
        row.addProperty("nickName", str(user, "nickName"));
        row.addProperty("headUrl", str(user, "headUrl"));
        row.addProperty("content", message);
        row.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        row.addProperty("dataType", 2);
        row.add("likedBy", new JsonArray());
        return intOf(s.insert("lessonMessages", row), "id");
    }

    /**
     * Query contentCode, currCode: the live lesson's state for the caller (LiveInfoStatusBean).
     * Only a signed user, or a trial lesson, may join; the lesson's showStatus tells live (6),
     * not started (5), replay (7, with its reviewToken) and so on.
     */
    private Object getLiveInfoStatus(StubServer.Req r) {
        String huid = r.huid();
        String code = String.valueOf(r.q("currCode"));
        JsonObject c = course(code);
        JsonObject lesson = null;
        if (c != null && c.has("curriculumContents")) {
            for (JsonElement e : c.getAsJsonArray("curriculumContents")) {
                if (String.valueOf(r.q("contentCode")).equals(str(e.getAsJsonObject(), "contentCode"))) {
                    lesson = e.getAsJsonObject();
                }
            }
        }
        if (lesson == null || intOf(lesson, "contentType") != 4) {
            throw new StubServer.Fail(-1, "直播不存在");
        }
        boolean may = signedUp(huid, code) || intOf(lesson, "isTry") == 1;
        if (!may) {
            throw new StubServer.Fail(-1, "请先购买课程");
        }
        JsonObject out = new JsonObject();
        out.addProperty("contentCode", str(lesson, "contentCode"));
        out.addProperty("curriculumCode", code);
        out.addProperty("contentName", str(lesson, "contentName"));
        out.addProperty("liveId", str(lesson, "liveId"));
        out.addProperty("liveType", intOf(lesson, "liveType"));
        out.addProperty("showStatus", intOf(lesson, "showStatus"));
        out.addProperty("validStatus", intOf(lesson, "validStatus"));
        out.addProperty("isShow", 1);
        out.addProperty("isPermanent", intOf(lesson, "isPermanent"));
        out.addProperty("isJoinLive", intOf(lesson, "showStatus") == 6 ? 1 : 0);
        out.addProperty("isReview", intOf(lesson, "showStatus") == 7 || intOf(lesson, "showStatus") == 10 ? 1 : 0);
        out.addProperty("reviewToken", str(lesson, "reviewToken"));
        out.addProperty("sign", "sign-" + str(lesson, "liveId") + "-" + huid);
        return out;
    }

    /**
     * Body {deviceModel, brand, wechatVersion, appVersion, deviceType, operatingSystem, message,
     * imageUrls ("a,b")}: the caller's feedback on a video, stored in videoFeedbacks.
     */
    private Object submitFeedback(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        if (str(body, "message") == null || str(body, "message").trim().isEmpty()) {
            throw new StubServer.Fail(-1, "反馈内容不能为空");
        }
        JsonObject row = body.deepCopy();
        row.addProperty("huid", huid);
        return intOf(s.insert("videoFeedbacks", row), "id");
    }
}
