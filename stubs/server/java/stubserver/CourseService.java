/*
 * Stand-in for the server's course endpoints (app/api/service/CurriculumApi.java and the course
 * favourite of UserApi): search, course lists with their filters, the category tree, course detail
 * (with the caller's sign-up and favourite state), favourites, shops and teachers, lesson
 * positions, the video play information the player kit asks for (vod/getplayinfo/v4) and the
 * course files (covers) stored in files/course beside the seed, served by CommonService's file host. Tables: courses and signUps
 * {huid, curriculumCode} (shared with OrderService, which serves the sign-up), favourites {huid,
 * sourceId}, studyRecords (stored by HomeService's addStudyRecord), lessonRecords (seeded last
 * positions), shops, shopTypes (each shop's own categories: id, shopId, typeName, curriculumCodes),
 * teachers, classifications (data-course.json; platform labels, source 2, in data-home.json), tools
 * (ToolService's: the courses that grant a tool).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
        s.get("curriculum/curriculum/getCurriculumList", this::getCurriculumList);
        s.get("curriculum/curriculum/getCurriculumTypes", this::getCurriculumTypes);
        s.get("curriculum/studyCore/get-platform-classification", this::getClassifies);
        s.get("curriculum/teacher/getTeacherList", this::getTeacherList);
        s.get("curriculum/teacher/getTeacherDetail", this::getTeacherDetail);
        s.get("curriculum/shop/getShopDetail", this::getShopDetail);
        s.get("curriculum/shop/getShopCurriculumRecinnebd", this::getShopCurriculumList);
        s.post("user/userFavorite/saveFavorite", this::saveFavorite);
        s.get("curriculum/studyCore/getLastStudySecond", this::getLastStudySecond);
        s.get("common-server/tencent/getvideoPsign", this::getVideoPsign);
        s.get("vod/getplayinfo/v4", this::getPlayInfo);
        s.get("order/coupon/getMaxCouponAmount", this::getMaxCouponAmount);
        s.get("curriculum/curriculum/getLiveInfoStatus", this::getLiveInfoStatus);
        s.post("curriculum/wechat-spport/submit-feedback", this::submitFeedback);
        s.post("curriculum/curriculum/evaluate", this::evaluate);
        s.get("curriculum/curriculum/evaluateMessageList", this::evaluateMessageList);
        s.post("curriculum/curriculum/evaluateLikeStatus", r -> like(r, "evaluations", "evaluateId"));
        s.post("curriculum/curriculum/curriculumContentMessageStatus", r -> like(r, "lessonMessages", "id"));
        s.post("curriculum/curriculum/addCurriculumContentMessage", this::addContentMessage);
        s.get("curriculum/curriculum/getCurriculumListBySystemCode", this::getCurriculumListBySystemCode);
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

    /** Query curriculumCode: the course with its teachers; a blocked one answers -702 with its message. */
    private Object getCurriculumDetail(StubServer.Req r) {
        String huid = r.huid();
        JsonObject c = course(r.q("curriculumCode"));
        if (c == null) {
            throw new StubServer.Fail(-1, "课程不存在");
        }
        if (str(c, "blockedMessage") != null) {
            throw new StubServer.Fail(-702, str(c, "blockedMessage"));
        }
        JsonObject out = view(c, huid);
        JsonArray teachers = new JsonArray();
        s.rows("teachers", t -> intOf(t, "id") == intOf(c, "teacherId")).forEach(t -> teachers.add(t.deepCopy()));
        out.add("teachers", teachers);
        return out;
    }

    /** Query labelId?, page, pageSize. */
    private Object getTeacherList(StubServer.Req r) {
        int label = r.qi("labelId", 0);
        List<JsonObject> rows = s.rows("teachers", t -> label <= 0 || intOf(t, "labelId") == label);
        JsonArray out = new JsonArray();
        StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10)).forEach(t -> out.add(t.deepCopy()));
        return out;
    }

    /**
     * Query sourceId? (with source 1 a category: its courses and its sub-categories'; with source
     * 2 a platform label: the courses carrying it, labelIds; with source 3 a shop's category
     * (shopTypes): its courses; with source 5 a tool: the courses that grant it), page, pageSize,
     * sortMethod? (1 the most studied first, else the newest first), curriculumCategory? (1 single,
     * 2 column, 3 system, 4 face-to-face), shopId?, teacherId?. Anyone may list; isSign / isCollection are the caller's when signed in.
     */
    private Object getCurriculumList(StubServer.Req r) {
        String huid = r.header("token") == null ? "" : r.huid();
        int sourceId = r.qi("sourceId", 0);
        int source = r.qi("source", 0);
        int category = r.qi("curriculumCategory", 0);
        int shopId = r.qi("shopId", 0);
        int teacherId = r.qi("teacherId", 0);
        List<Integer> types = new ArrayList<>();
        subtree(s.table("classifications"), sourceId, false, types);
        JsonObject tool = s.first("tools", t -> intOf(t, "id") == sourceId);
        String granted = tool == null || !tool.has("curriculumCodes") ? "[]" : tool.get("curriculumCodes").toString();
        List<JsonObject> rows = s.rows("courses", c -> (sourceId <= 0
                || source == 1 && types.contains(intOf(c, "typeId"))
                || source == 3 && s.first("shopTypes", t -> intOf(t, "id") == sourceId
                        && t.getAsJsonArray("curriculumCodes").contains(c.get("curriculumCode"))) != null
                || source == 2 && c.has("labelIds") && c.getAsJsonArray("labelIds").contains(new com.google.gson.JsonPrimitive(sourceId))
                || source == 5 && granted.contains("\"" + str(c, "curriculumCode") + "\""))
                && (category == 0 || intOf(c, "curriculumCategory") == category)
                && (shopId == 0 || intOf(c, "shopId") == shopId)
                && (teacherId == 0 || intOf(c, "teacherId") == teacherId));
        if (r.qi("sortMethod", 2) == 1) {
            rows.sort((a, b) -> intOf(b, "studyNum") - intOf(a, "studyNum"));
        } else {
            rows.sort((a, b) -> date(b).compareTo(date(a)));
        }
        return views(StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 0)), huid);
    }

    private static String date(JsonObject course) {
        String date = str(course, "createDate");
        return date == null ? "" : date;
    }

    /** Adds to out the ids of the category id and of all under it (under is true below the match). */
    private static void subtree(JsonArray nodes, int id, boolean under, List<Integer> out) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            boolean in = under || intOf(n, "id") == id;
            if (in) {
                out.add(intOf(n, "id"));
            }
            if (n.has("children")) {
                subtree(n.getAsJsonArray("children"), id, in, out);
            }
        }
    }

    /**
     * Query source (1 course categories, 2 platform labels), shopId?: the ClassifyDataBean tree of
     * that source; with a shop, only the categories holding a course of the shop.
     */
    private Object getClassifies(StubServer.Req r) {
        int source = r.qi("source", 1);
        int shopId = r.qi("shopId", 0);
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("classifications", x -> intOf(x, "source") == source)) {
            List<Integer> types = new ArrayList<>();
            subtree(s.table("classifications"), intOf(c, "id"), false, types);
            if (shopId == 0 || s.first("courses", x -> intOf(x, "shopId") == shopId && types.contains(intOf(x, "typeId"))) != null) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    /** Query teacherId: the teacher with their courses grouped by the shops' categories. */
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

    /** The courses grouped by the shops' categories (shopTypes) holding them: {id, typeName, curriculumInfos}. */
    private JsonArray groupByCategory(List<JsonObject> courses, String huid) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("shopTypes", x -> true)) {
            List<JsonObject> list = new ArrayList<>(courses);
            list.removeIf(c -> !t.getAsJsonArray("curriculumCodes").contains(c.get("curriculumCode")));
            if (!list.isEmpty()) {
                JsonObject g = new JsonObject();
                g.addProperty("id", intOf(t, "id"));
                g.addProperty("typeName", str(t, "typeName"));
                g.add("curriculumInfos", views(list, huid));
                out.add(g);
            }
        }
        return out;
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

    /** Query shopId: the shop's courses grouped by its categories. */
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
     * Query appId, fileId, psign: the play information the player kit asks for, read without the
     * envelope as the video service answers it: {code 0, message, media {basicInfo {name,
     * duration (the lesson's fileTime)}}}; a file no lesson plays, or a signature getVideoPsign
     * did not give, answers its code and message.
     */
    private Object getPlayInfo(StubServer.Req r) {
        String fileId = String.valueOf(r.q("fileId"));
        String psign = String.valueOf(r.q("psign"));
        String prefix = "psign-" + fileId + "-";
        JsonObject out = new JsonObject();
        for (JsonObject c : s.rows("courses", x -> x.has("curriculumContents"))) {
            for (JsonElement e : c.getAsJsonArray("curriculumContents")) {
                JsonObject lesson = e.getAsJsonObject();
                if (fileId.equals(str(lesson, "contentFile"))) {
                    if (!s.object("videoService").get("appId").getAsString().equals(r.q("appId"))
                            || !psign.startsWith(prefix) || s.user(psign.substring(prefix.length())) == null) {
                        out.addProperty("code", 4000);
                        out.addProperty("message", "播放签名无效");
                        return new StubServer.Bare(out);
                    }
                    JsonObject info = new JsonObject();
                    info.addProperty("name", str(lesson, "contentName"));
                    info.addProperty("duration", intOf(lesson, "fileTime"));
                    JsonObject media = new JsonObject();
                    media.add("basicInfo", info);
                    out.addProperty("code", 0);
                    out.addProperty("message", "");
                    out.add("media", media);
                    return new StubServer.Bare(out);
                }
            }
        }
        out.addProperty("code", 4004);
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
     * Only a signed user, or a trial lesson, may join, the live (showStatus 6) or its replay (7, 10,
     * with its reviewToken); showStatus also tells not started (5) and so on.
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
        boolean replay = intOf(lesson, "showStatus") == 7 || intOf(lesson, "showStatus") == 10;
        out.addProperty("isJoinLive", intOf(lesson, "showStatus") == 6 || replay ? 1 : 0);
        out.addProperty("isReview", replay ? 1 : 0);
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

    /**
     * Query source, shopId: with source 2 the shop's own categories (shopTypes: id, typeName),
     * else the category tree as getClassifies answers it.
     */
    private Object getCurriculumTypes(StubServer.Req r) {
        if (r.qi("source", 1) != 2) {
            return getClassifies(r);
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("shopTypes", x -> intOf(x, "shopId") == r.qi("shopId", 0))) {
            JsonObject c = t.deepCopy();
            c.remove("curriculumCodes");
            out.add(c);
        }
        return out;
    }

    /**
     * Query levelId, systemCode, page, pageSize: the courses of one study stage (curriculumStudyTypes,
     * by id) of the system course systemCode.
     */
    private Object getCurriculumListBySystemCode(StubServer.Req r) {
        String huid = r.huid();
        JsonObject system = course(r.q("systemCode"));
        List<JsonObject> rows = new ArrayList<>();
        if (system != null && system.has("curriculumStudyTypes")) {
            for (JsonElement e : system.getAsJsonArray("curriculumStudyTypes")) {
                if (intOf(e.getAsJsonObject(), "id") == r.qi("levelId", -1)) {
                    e.getAsJsonObject().getAsJsonArray("curriculumInfos").forEach(x -> rows.add(course(str(x.getAsJsonObject(), "curriculumCode"))));
                }
            }
        }
        rows.removeIf(x -> x == null);
        return views(StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 0)), huid);
    }
}
