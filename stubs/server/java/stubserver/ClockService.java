/*
 * Stand-in for the server's check-in ("punch") part of the activity service (app/api/service/ActivityApi.java:
 * activitys/curriculumActivity, activitys/punch, activitys/common rankings and images) and the upload and
 * signature calls of CommonApi the check-in screens use.
 * Tables: clockActivities (ClockDetailBean-shaped: dayNum = check-ins a day, repairNum = make-up days,
 * certificateNum = check-ins a certificate needs, wordsNum/picNum = minimum words/images, notice),
 * clockThemes (baseInfoId = activity), punches (huid, logDetailId = activity, themeId, logContent,
 * logPraise = comma-joined image paths, logPravideo, coverUrl, punchTime, isRepairPunch 1 = make-up),
 * punchGives (huid, sourceId), punchComments (huid, sourceId, comment, createDate), uploads,
 * ugcSignatures / ugcVideos (the video upload TXUGCPublish's stand-in posts to vod/ugc/upload).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class ClockService {
    /** getCreateImg: the caller has not earned the share image or the certificate. */
    static final int NOT_ELIGIBLE = -101;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;

    ClockService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("activitys/curriculumActivity/getActivityList", this::activityList);
        s.get("activitys/curriculumActivity/getPunchActivityDetail", this::activityList);
        s.get("activitys/curriculumActivity/getActivity", this::activity);
        s.get("activitys/punch/getPunchThemeList", this::themeList);
        s.get("activitys/punch/getPunchThemeDetail", this::themeDetail);
        s.post("activitys/punch/userPunch", r -> savePunch(r, false));
        s.post("activitys/punch/updatePunch", r -> savePunch(r, true));
        s.get("activitys/punch/getPunchList", this::punchList);
        s.get("activitys/punch/getMyPunchList", this::myPunchList);
        s.get("activitys/punch/getPunchDetail", this::punchDetail);
        s.get("activitys/punch/deletePunch", this::deletePunch);
        s.post("activitys/punch/userGive", this::give);
        s.post("activitys/punch/userComment", this::comment);
        s.get("activitys/punch/getUserCommentList", this::comments);
        s.get("activitys/punch/getMyPunchLogCalendar", this::calendar);
        s.get("activitys/punch/verificationPunch", this::verifyRepair);
        s.get("activitys/punch/getPunchNotice", this::notice);
        s.get("activitys/punch/getPunchCertificate", this::certificate);
        s.get("activitys/common/getCreateImg", this::createImage);
        s.get("activitys/common/getRankings", this::rankings);
        s.post("common-server/aliFile/upLoadFileNoSecret", this::upload);
        s.get("common-server/app/getSignature", this::signature);
        s.post("vod/ugc/upload", this::ugcUpload);
    }

    /** Query currCode? (the course's activities), page, pageSize: PageBean of activities. */
    private Object activityList(StubServer.Req r) {
        String code = r.q("currCode");
        List<JsonObject> rows = s.rows("clockActivities", a -> code == null || code.equals(str(a, "curriculumCode")));
        rows.sort(Comparator.comparingInt((JsonObject a) -> intOf(a, "id")));
        JsonObject page = StubServer.page(rows.stream().map(a -> detail(a, null)).collect(Collectors.toList()),
                r.qi("page", 1), r.qi("pageSize", 10));
        return page;
    }

    /** Query currCode, id: the activity as the caller sees it (status, counts, today's check-ins). */
    private Object activity(StubServer.Req r) {
        return detail(activityOf(r.qi("id", 0)), r.huid());
    }

    private JsonObject activityOf(int id) {
        JsonObject a = s.first("clockActivities", x -> intOf(x, "id") == id);
        if (a == null) {
            throw new StubServer.Fail(-1, "活动不存在");
        }
        return a;
    }

    private JsonObject detail(JsonObject a, String huid) {
        JsonObject out = a.deepCopy();
        int id = intOf(a, "id");
        List<JsonObject> punches = s.rows("punches", p -> intOf(p, "logDetailId") == id);
        out.addProperty("punchNum", punches.size());
        out.addProperty("partakeNum", punches.stream().map(p -> str(p, "huid")).distinct().count());
        LocalDate today = LocalDate.now();
        LocalDate start = LocalDate.parse(str(a, "validStartDate"));
        LocalDate end = LocalDate.parse(str(a, "validEndDate"));
        out.addProperty("status", today.isBefore(start) ? 0 : today.isAfter(end) ? 2 : 1);
        if (today.isBefore(start)) {
            out.addProperty("downTime", ChronoUnit.DAYS.between(today, start) + "天");
        }
        if (huid != null) {
            out.addProperty("todayPunchNumber", punches.stream()
                    .filter(p -> huid.equals(str(p, "huid")) && dayOf(p).equals(today)).count());
            long repaired = punches.stream().filter(p -> huid.equals(str(p, "huid")) && intOf(p, "isRepairPunch") == 1).count();
            out.addProperty("haveRepair", repaired < intOf(a, "repairNum") ? 1 : 0);
        }
        return out;
    }

    private static LocalDate dayOf(JsonObject punch) {
        return dayOf(str(punch, "punchTime"));
    }

    /** The day of a time the app writes as "2024-6-1" or "2024-06-01 08:30:00". */
    private static LocalDate dayOf(String time) {
        return LocalDate.parse(time.split(" ")[0], DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    /** Query baseInfoId, source: the activity's themes. */
    private Object themeList(StubServer.Req r) {
        int id = r.qi("baseInfoId", 0);
        JsonArray out = new JsonArray();
        s.rows("clockThemes", t -> intOf(t, "baseInfoId") == id).forEach(t -> out.add(t.deepCopy()));
        return out;
    }

    /** Query themeId. */
    private Object themeDetail(StubServer.Req r) {
        int id = r.qi("themeId", 0);
        JsonObject t = s.first("clockThemes", x -> intOf(x, "id") == id);
        if (t == null) {
            throw new StubServer.Fail(-1, "主题不存在");
        }
        return t.deepCopy();
    }

    /**
     * Body ClockToParams. updatePunch changes the check-in whose id it is given (the caller's own; any
     * other id is refused); userPunch adds a check-in for today, or for punchTime when isRepairPunch
     * is 1, within the day's limit.
     */
    private Object savePunch(StubServer.Req r, boolean update) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        int id = intOf(body, "id");
        if (str(body, "logContent") == null || str(body, "logContent").isEmpty()) {
            throw new StubServer.Fail(-1, "请输入打卡内容");
        }
        if (update) {
            JsonObject p = s.first("punches", x -> intOf(x, "id") == id && huid.equals(str(x, "huid")));
            if (p == null) {
                throw new StubServer.Fail(-1, "打卡记录不存在");
            }
            for (String key : new String[]{"logContent", "logPraise", "logPravideo", "coverUrl", "themeId"}) {
                if (body.has(key)) {
                    p.add(key, body.get(key));
                }
            }
            return null;
        }
        JsonObject a = activityOf(Integer.parseInt(str(body, "logDetailId")));
        JsonObject d = detail(a, huid);
        if (intOf(d, "status") != 1) {
            throw new StubServer.Fail(-1, intOf(d, "status") == 0 ? "活动未开始" : "活动已结束");
        }
        boolean repair = intOf(body, "isRepairPunch") == 1;
        LocalDate day = repair ? dayOf(str(body, "punchTime")) : LocalDate.now();
        if (repair) {
            checkRepair(a, huid, day);
        } else if (intOf(d, "todayPunchNumber") >= intOf(a, "dayNum")) {
            throw new StubServer.Fail(-1, "今日打卡次数已用完");
        }
        JsonObject p = new JsonObject();
        p.addProperty("huid", huid);
        p.addProperty("logDetailId", intOf(a, "id"));
        p.addProperty("curriculumCode", str(a, "curriculumCode"));
        p.addProperty("themeId", intOf(body, "themeId"));
        p.addProperty("logContent", str(body, "logContent"));
        p.addProperty("logPraise", str(body, "logPraise"));
        p.addProperty("logPravideo", str(body, "logPravideo"));
        p.addProperty("coverUrl", str(body, "coverUrl"));
        p.addProperty("isRepairPunch", repair ? 1 : 2);
        p.addProperty("punchTime", repair ? day + " 12:00:00" : LocalDateTime.now().format(TIME));
        s.insert("punches", p);
        return null;
    }

    /** A make-up check-in: a past day of the activity, none that day yet, make-up days left. */
    private void checkRepair(JsonObject a, String huid, LocalDate day) {
        int id = intOf(a, "id");
        if (!day.isBefore(LocalDate.now()) || day.isBefore(LocalDate.parse(str(a, "validStartDate")))) {
            throw new StubServer.Fail(-1, "该日期不能补卡");
        }
        if (s.first("punches", p -> intOf(p, "logDetailId") == id && huid.equals(str(p, "huid")) && dayOf(p).equals(day)) != null) {
            throw new StubServer.Fail(-1, "当天已打卡");
        }
        if (s.rows("punches", p -> intOf(p, "logDetailId") == id && huid.equals(str(p, "huid"))
                && intOf(p, "isRepairPunch") == 1).size() >= intOf(a, "repairNum")) {
            throw new StubServer.Fail(-1, "补卡次数已用完");
        }
    }

    /** Query baseInfoId, types (1 everyone's, 2 mine), themeId?, page, pageSize. */
    private Object punchList(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("baseInfoId", 0);
        int theme = r.qi("themeId", 0);
        boolean mine = r.qi("types", 1) == 2;
        return punches(huid, p -> intOf(p, "logDetailId") == id && (theme == 0 || intOf(p, "themeId") == theme)
                && (!mine || huid.equals(str(p, "huid"))), r);
    }

    /** Query baseInfoId?, page, pageSize, and year, month, day together for one day. */
    private Object myPunchList(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("baseInfoId", 0);
        int day = r.qi("day", 0);
        LocalDate date = day == 0 ? null : LocalDate.of(r.qi("year", 0), r.qi("month", 0), day);
        return punches(huid, p -> huid.equals(str(p, "huid")) && (id == 0 || intOf(p, "logDetailId") == id)
                && (date == null || dayOf(p).equals(date)), r);
    }

    private JsonArray punches(String huid, Predicate<JsonObject> filter, StubServer.Req r) {
        List<JsonObject> rows = s.rows("punches", filter);
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "punchTime")).thenComparingInt(p -> intOf(p, "id")).reversed());
        JsonArray out = new JsonArray();
        StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10)).forEach(p -> out.add(view(p, huid)));
        return out;
    }

    /** ClockDataBean: the check-in with its author, theme, images and likes as the caller sees them. */
    private JsonObject view(JsonObject p, String huid) {
        JsonObject out = p.deepCopy();
        int id = intOf(p, "id");
        JsonObject author = s.user(str(p, "huid"));
        out.addProperty("nickName", author == null ? null : str(author, "nickName"));
        out.addProperty("headUrl", author == null ? null : str(author, "headUrl"));
        JsonObject theme = s.first("clockThemes", t -> intOf(t, "id") == intOf(p, "themeId"));
        out.addProperty("themeTitle", theme == null ? null : str(theme, "themeTitle"));
        out.addProperty("themeExplain", theme == null ? null : str(theme, "themeExplain"));
        JsonArray pics = new JsonArray();
        String praise = str(p, "logPraise");
        if (praise != null && !praise.isEmpty()) {
            for (String pic : praise.split(",")) {
                pics.add(pic);
            }
        }
        out.add("praiseList", pics);
        out.addProperty("userGiveNum", s.rows("punchGives", g -> intOf(g, "sourceId") == id).size());
        out.addProperty("isGive", s.first("punchGives", g -> intOf(g, "sourceId") == id && huid.equals(str(g, "huid"))) == null ? 0 : 1);
        return out;
    }

    private JsonObject punchOf(int id) {
        JsonObject p = s.first("punches", x -> intOf(x, "id") == id);
        if (p == null) {
            throw new StubServer.Fail(-1, "打卡记录不存在");
        }
        return p;
    }

    /** Query id. */
    private Object punchDetail(StubServer.Req r) {
        return view(punchOf(r.qi("id", 0)), r.huid());
    }

    /** Query id: deletes the caller's own check-in with its likes and comments. */
    private Object deletePunch(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("id", 0);
        if (!huid.equals(str(punchOf(id), "huid"))) {
            throw new StubServer.Fail(-1, "只能删除自己的打卡");
        }
        s.delete("punches", p -> intOf(p, "id") == id);
        s.delete("punchGives", g -> intOf(g, "sourceId") == id);
        s.delete("punchComments", c -> intOf(c, "sourceId") == id);
        return null;
    }

    /** Body {sourceId, source}: likes, or unlikes when liked; answers 1 liked, 2 unliked. */
    private Object give(StubServer.Req r) {
        String huid = r.huid();
        int id = intOf(r.json().getAsJsonObject(), "sourceId");
        punchOf(id);
        Predicate<JsonObject> mine = g -> intOf(g, "sourceId") == id && huid.equals(str(g, "huid"));
        if (s.first("punchGives", mine) != null) {
            s.delete("punchGives", mine);
            return 2;
        }
        JsonObject g = new JsonObject();
        g.addProperty("huid", huid);
        g.addProperty("sourceId", id);
        s.insert("punchGives", g);
        return 1;
    }

    /** Body {sourceId, comment, source}. */
    private Object comment(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        String text = str(body, "comment");
        if (text == null || text.trim().isEmpty()) {
            throw new StubServer.Fail(-1, "请输入评论内容");
        }
        punchOf(intOf(body, "sourceId"));
        JsonObject c = new JsonObject();
        c.addProperty("huid", huid);
        c.addProperty("sourceId", intOf(body, "sourceId"));
        c.addProperty("source", intOf(body, "source"));
        c.addProperty("comment", text);
        c.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.insert("punchComments", c);
        return null;
    }

    /** Query id, page, pageSize: PageBean of ClockCommentBean, newest first. */
    private Object comments(StubServer.Req r) {
        int id = r.qi("id", 0);
        List<JsonObject> rows = s.rows("punchComments", c -> intOf(c, "sourceId") == id);
        rows.sort(Comparator.comparingInt((JsonObject c) -> intOf(c, "id")).reversed());
        List<JsonObject> out = rows.stream().map(c -> {
            JsonObject o = c.deepCopy();
            JsonObject u = s.user(str(c, "huid"));
            o.addProperty("nickName", u == null ? null : str(u, "nickName"));
            o.addProperty("headUrl", u == null ? null : str(u, "headUrl"));
            return o;
        }).collect(Collectors.toList());
        return StubServer.page(out, r.qi("page", 1), r.qi("pageSize", 10));
    }

    /** Query baseInfoId, currCode, year, month: [{day}] of the caller's check-ins that month. */
    private Object calendar(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("baseInfoId", 0);
        int year = r.qi("year", 0);
        int month = r.qi("month", 0);
        JsonArray out = new JsonArray();
        s.rows("punches", p -> intOf(p, "logDetailId") == id && huid.equals(str(p, "huid"))
                && dayOf(p).getYear() == year && dayOf(p).getMonthValue() == month)
                .stream().map(p -> dayOf(p).getDayOfMonth()).distinct().sorted().forEach(d -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("day", d);
                    out.add(o);
                });
        return out;
    }

    /** Query baseInfoId, year, month, day: 200 when a make-up check-in on that day is allowed. */
    private Object verifyRepair(StubServer.Req r) {
        JsonObject a = activityOf(r.qi("baseInfoId", 0));
        checkRepair(a, r.huid(), LocalDate.of(r.qi("year", 0), r.qi("month", 0), r.qi("day", 0)));
        return null;
    }

    /** Query baseInfoId: ClockNoticeBean. */
    private Object notice(StubServer.Req r) {
        JsonObject a = activityOf(r.qi("baseInfoId", 0));
        JsonObject out = new JsonObject();
        out.addProperty("noticeTitle", str(a, "activityTitle") + "公告");
        out.addProperty("noticeContent", str(a, "notice"));
        out.addProperty("createDate", str(a, "validStartDate"));
        return out;
    }

    private long punchCount(int activityId, String huid) {
        return s.rows("punches", p -> intOf(p, "logDetailId") == activityId && huid.equals(str(p, "huid"))).size();
    }

    /** Query id, currCode: the caller's certificate image path, once earned. */
    private Object certificate(StubServer.Req r) {
        JsonObject a = activityOf(r.qi("id", 0));
        String huid = r.huid();
        if (punchCount(intOf(a, "id"), huid) < intOf(a, "certificateNum")) {
            throw new StubServer.Fail(NOT_ELIGIBLE, "打卡满" + intOf(a, "certificateNum") + "次才能领取证书");
        }
        return "clock/certificate-" + intOf(a, "id") + "-" + huid + ".png";
    }

    /**
     * Query activityId, currCode, source (0 share poster, 1 certificate): the image path. The poster
     * needs one check-in, the certificate certificateNum; else -101.
     */
    private Object createImage(StubServer.Req r) {
        JsonObject a = activityOf(r.qi("activityId", 0));
        String huid = r.huid();
        int source = r.qi("source", 0);
        long count = punchCount(intOf(a, "id"), huid);
        if (source == 1 && count < intOf(a, "certificateNum")) {
            throw new StubServer.Fail(NOT_ELIGIBLE, "打卡满" + intOf(a, "certificateNum") + "次才能领取证书");
        }
        if (count == 0) {
            throw new StubServer.Fail(NOT_ELIGIBLE, "参与打卡后才能分享");
        }
        return (source == 1 ? "clock/certificate-" : "clock/share-") + intOf(a, "id") + "-" + huid + ".png";
    }

    /**
     * Query activityId, page, pageSize, types (the rank type, 0 here), timeType (the tab's period: 1 today,
     * 2 this month, 3 this year; absent or not positive: all time):
     * {joinCount, sortVoList: PageBean of {headUrl, nickName, sort, mateData = check-ins}, mySort}.
     */
    private Object rankings(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("activityId", 0);
        int timeType = r.qi("timeType", -1);
        LocalDate today = LocalDate.now();
        Map<String, Integer> counts = new LinkedHashMap<>();
        s.rows("punches", p -> intOf(p, "logDetailId") == id).forEach(p -> {
            LocalDate d = dayOf(p);
            boolean in = timeType == 1 ? d.equals(today)
                    : timeType == 2 ? d.getYear() == today.getYear() && d.getMonth() == today.getMonth()
                    : timeType == 3 ? d.getYear() == today.getYear() : true;
            if (in) {
                counts.merge(str(p, "huid"), 1, Integer::sum);
            }
        });
        List<Map.Entry<String, Integer>> ranked = counts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).collect(Collectors.toList());
        List<JsonObject> rows = new java.util.ArrayList<>();
        JsonObject mine = new JsonObject();
        mine.addProperty("headUrl", str(r.user(), "headUrl"));
        mine.addProperty("sort", 0);
        mine.addProperty("mateData", 0);
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject u = s.user(ranked.get(i).getKey());
            JsonObject row = new JsonObject();
            row.addProperty("headUrl", u == null ? null : str(u, "headUrl"));
            row.addProperty("nickName", u == null ? null : str(u, "nickName"));
            row.addProperty("sort", i + 1);
            row.addProperty("mateData", ranked.get(i).getValue());
            rows.add(row);
            if (huid.equals(ranked.get(i).getKey())) {
                mine.addProperty("sort", i + 1);
                mine.addProperty("mateData", ranked.get(i).getValue());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("joinCount", s.rows("punches", p -> intOf(p, "logDetailId") == id).stream()
                .map(p -> str(p, "huid")).distinct().count());
        out.add("sortVoList", StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10)));
        out.add("mySort", mine);
        return out;
    }

    /** Multipart busiName + "file": stores the file's name and size, answers UploadImageBean{filePath}. */
    private Object upload(StubServer.Req r) {
        String huid = r.huid();
        String body = r.body();
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
        Matcher busi = Pattern.compile("name=\"busiName\"[^\\n]*\\r?\\n(?:[^\\n]*\\r?\\n)*?\\r?\\n(\\d+)").matcher(body);
        if (!name.find()) {
            throw new StubServer.Fail(-1, "请选择文件");
        }
        String busiName = busi.find() ? busi.group(1) : "0";
        JsonObject f = new JsonObject();
        f.addProperty("huid", huid);
        f.addProperty("busiName", busiName);
        f.addProperty("fileName", name.group(1));
        f.addProperty("size", body.length());
        f.addProperty("filePath", "upload/" + busiName + "/" + UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                + "-" + name.group(1));
        return s.insert("uploads", f).deepCopy();
    }

    /** The caller's upload signature for the video upload (UGC), kept to check the upload's. */
    private Object signature(StubServer.Req r) {
        JsonObject sign = new JsonObject();
        sign.addProperty("huid", r.huid());
        sign.addProperty("signature", "ugc-sign-" + r.huid() + "-" + UUID.randomUUID().toString().substring(0, 8));
        return str(s.insert("ugcSignatures", sign), "signature");
    }

    /**
     * Stands in for Tencent's video upload (TXUGCPublish posts here): multipart "signature", "video"
     * (file) and "cover" (file, optional); a signature the server gave is required. Answers
     * {videoId, videoURL, coverURL} and stores the video's row.
     */
    private Object ugcUpload(StubServer.Req r) {
        String body = r.body();
        Matcher sign = Pattern.compile("name=\"signature\"\r?\n(?:[^\r\n]+\r?\n)*\r?\n([^\r\n]*)").matcher(body);
        JsonObject issued = sign.find() ? s.first("ugcSignatures", x -> sign.group(1).equals(str(x, "signature"))) : null;
        if (issued == null) {
            throw new StubServer.Fail(-1, "签名无效");
        }
        Matcher video = Pattern.compile("name=\"video\"; filename=\"([^\"]*)\"").matcher(body);
        if (!video.find()) {
            throw new StubServer.Fail(-1, "请选择视频");
        }
        Matcher cover = Pattern.compile("name=\"cover\"; filename=\"([^\"]*)\"").matcher(body);
        JsonObject v = new JsonObject();
        v.addProperty("huid", str(issued, "huid"));
        v.addProperty("fileName", video.group(1));
        s.insert("ugcVideos", v);
        String id = "v" + intOf(v, "id");
        v.addProperty("videoId", id);
        v.addProperty("videoURL", "vod/" + id + "/" + video.group(1));
        v.addProperty("coverURL", cover.find() ? "vod/" + id + "/" + cover.group(1) : null);
        return v.deepCopy();
    }
}
