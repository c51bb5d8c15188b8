/*
 * Stand-in for the server's study endpoints of the study tab (CurriculumApi curriculum/studyCore/*):
 * the caller's study statistics, the classify filter, the courses and materials he bought with the
 * study tab's filters and name search, and the study-time ranking.
 * Tables: studyCourses (CurriculumInfosBean-shaped plus huid, curriculumType 2 = course / 1 =
 * material, platformType = a studyClassifications id, buyTime, lastStudyTime, studyStatus 1 =
 * completed), studyClassifications (ClassifyDataBean-shaped), studyTimes (huid, todayMinutes,
 * continuousDays, totalMinutes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class StudyService {
    private final StubServer s;

    StudyService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("curriculum/studyCore/getMyStudyStatistics", this::getMyStudyStatistics);
        // the study tab asks for its classify filter without a source; the others go to the handler before
        StubServer.Handler classify = s.route("GET curriculum/studyCore/get-platform-classification");
        s.get("curriculum/studyCore/get-platform-classification", r -> r.q("source") == null || classify == null ? s.table("studyClassifications") : classify.handle(r));
        // the study tab's lists and search send curriculumType; the home's recent study, without it, goes to the handler before
        StubServer.Handler recent = s.route("GET curriculum/studyCore/getStudyRecords");
        s.get("curriculum/studyCore/getStudyRecords", r -> r.q("curriculumType") != null || recent == null ? getStudyRecords(r) : recent.handle(r));
        s.get("curriculum/studyCore/getStudyRankingList", this::getStudyRankingList);
        s.get("curriculum/studyCore/getMyStudyRankingList", this::getMyStudyRankingList);
    }

    private int minutes(String huid, String key) {
        JsonObject row = s.first("studyTimes", x -> huid.equals(str(x, "huid")));
        return row == null ? 0 : intOf(row, key);
    }

    /** StudyTimeBean: today's minutes, days studied in a row, courses completed. */
    private Object getMyStudyStatistics(StubServer.Req r) {
        String huid = r.huid();
        JsonObject out = new JsonObject();
        out.addProperty("todayStudy", minutes(huid, "todayMinutes") + "分钟");
        out.addProperty("continuousStudy", minutes(huid, "continuousDays") + "天");
        out.addProperty("completeCurriculum", s.rows("studyCourses", x -> huid.equals(str(x, "huid"))
                && intOf(x, "studyStatus") == 1).size() + "门");
        return out;
    }

    /**
     * Query curriculumType (0 = any), curriculumName?, platformType?, orderType (0 recently
     * bought, 1 earliest bought, 2 recently studied, 3 earliest studied), page, pageSize.
     */
    private Object getStudyRecords(StubServer.Req r) {
        String huid = r.huid();
        int type = r.qi("curriculumType", 0);
        int platform = r.qi("platformType", 0);
        String name = r.q("curriculumName");
        List<JsonObject> rows = s.rows("studyCourses", x -> huid.equals(str(x, "huid"))
                && (type == 0 || intOf(x, "curriculumType") == type)
                && (platform == 0 || intOf(x, "platformType") == platform)
                && (name == null || str(x, "curriculumName").contains(name)));
        int order = r.qi("orderType", 0);
        Comparator<JsonObject> by = Comparator.comparing(x -> str(x, order < 2 ? "buyTime" : "lastStudyTime"));
        rows.sort(order == 0 || order == 2 ? by.reversed() : by);
        return StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 0));
    }

    /** Users who studied, most minutes first, as StudyRunkBean. */
    private List<JsonObject> ranking() {
        List<JsonObject> times = s.rows("studyTimes", x -> intOf(x, "totalMinutes") > 0);
        times.sort((a, b) -> intOf(b, "totalMinutes") - intOf(a, "totalMinutes"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : times) {
            JsonObject user = s.user(str(t, "huid"));
            JsonObject row = new JsonObject();
            row.addProperty("huid", str(t, "huid"));
            row.addProperty("userId", intOf(user, "puid"));
            row.addProperty("nickName", str(user, "nickName"));
            row.addProperty("headUrl", str(user, "headUrl"));
            row.addProperty("sort", list.size() + 1);
            row.addProperty("studyTimeStr", intOf(t, "totalMinutes") / 60 + "时" + intOf(t, "totalMinutes") % 60 + "分");
            list.add(row);
        }
        return list;
    }

    /** Query page, pageSize: a page of the ranking (a plain list). */
    private Object getStudyRankingList(StubServer.Req r) {
        r.user();
        JsonArray out = new JsonArray();
        StubServer.slice(ranking(), r.qi("page", 1), r.qi("pageSize", 0)).forEach(out::add);
        return out;
    }

    /** The caller's place (sort 0 = not ranked) and time. */
    private Object getMyStudyRankingList(StubServer.Req r) {
        JsonObject user = r.user();
        for (JsonObject row : ranking()) {
            if (str(user, "huid").equals(str(row, "huid"))) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", intOf(user, "puid"));
        row.addProperty("nickName", str(user, "nickName"));
        row.addProperty("headUrl", str(user, "headUrl"));
        row.addProperty("sort", 0);
        row.add("studyTimeStr", null);
        return row;
    }
}
