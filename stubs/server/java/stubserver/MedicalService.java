/*
 * Stand-in for the server's medical-case part (app/api/service/ActivityApi.java, activitys/medical/*
 * and the activity, ranking and poster calls the medical screens make), the medical (practice) card
 * list of CurriculumApi (images go up through ClockService's upload).
 * Tables: medicalActivities (ClockActivityBean / ClockDetailBean-shaped, notice; the list's types 1),
 * medicalPatients (PatientInfoBean + huid), medicalReports (MedicalCommitParams + id, huid,
 * createDate, consultations, likes), medicalComments, medicalTypes, medicalTechnologies,
 * diseaseNames, medicalHonors, medicalCardList (MedicalCardBean + huid).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class MedicalService {
    /** A patient, case or card that is not the caller's, or not there. */
    static final int NOT_FOUND = 404;
    static final int BAD_INPUT = 400;

    private final StubServer s;

    MedicalService(StubServer s) {
        this.s = s;
    }

    void register() {
        // activity list (types 1), activity, ranking and poster calls shared with the check-in
        // activities: the medical ones are answered here, the others by the handler before
        StubServer.Handler list = s.route("GET activitys/curriculumActivity/getActivityList");
        StubServer.Handler one = s.route("GET activitys/curriculumActivity/getActivity");
        StubServer.Handler rank = s.route("GET activitys/common/getRankings");
        StubServer.Handler image = s.route("GET activitys/common/getCreateImg");
        s.get("activitys/curriculumActivity/getActivityList", r -> r.qi("types", 0) == 1 || list == null ? activityList(r) : list.handle(r));
        s.get("activitys/curriculumActivity/getActivity", r -> isMedical(r.qi("id", 0)) || one == null ? activity(r) : one.handle(r));
        s.get("activitys/curriculumActivity/getMedicalActivityDetail", this::courseActivities);
        s.get("activitys/common/getRankings", r -> isMedical(r.qi("activityId", 0)) || rank == null ? rankings(r) : rank.handle(r));
        s.get("activitys/common/getCreateImg", r -> r.qi("source", 0) == 2 || image == null ? createImage(r) : image.handle(r));
        s.get("activitys/medical/get_patient_pinyin", this::patients);
        s.post("activitys/medical/add_patient", this::savePatient);
        s.post("activitys/medical/upd_patient", this::savePatient);
        s.get("activitys/medical/del_patient", this::deletePatient);
        s.get("activitys/medical/get_patient_files", this::patientFiles);
        s.get("activitys/medical/get_types", r -> s.table("medicalTypes").deepCopy());
        s.get("activitys/medical/getMedicalTechnology", r -> s.table("medicalTechnologies").deepCopy());
        s.get("activitys/medical/getLikeDisease", this::likeDisease);
        s.get("activitys/medical/getUserMh", this::userActivities);
        s.post("activitys/medical/add_report", this::addReport);
        s.get("activitys/medical/del_report", this::deleteReport);
        s.get("activitys/medical/search", this::searchReports);
        s.get("activitys/medical/getMyMhNumber", r -> s.rows("medicalReports", m -> r.huid().equals(str(m, "huid"))).size());
        s.get("activitys/medical/get_details", this::details);
        s.get("activitys/medical/getComment", this::comments);
        s.post("activitys/medical/comment", this::comment);
        s.get("activitys/medical/giveUp", this::giveUp);
        s.get("activitys/medical/shareMh", this::shareToActivity);
        s.post("activitys/medical/add_fz_report", this::addFollowUp);
        s.get("activitys/medical/getHonorList", this::honors);
        s.get("activitys/medical/notice", this::notice);
        s.get("curriculum/credential/medical/getMedicalCardList", this::medicalCards);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- activities ----

    private boolean isMedical(int activityId) {
        return s.first("medicalActivities", a -> intOf(a, "id") == activityId) != null;
    }

    /** Query types, page, pageSize: PageBean of the activities of that type. */
    private Object activityList(StubServer.Req r) {
        List<JsonObject> rows = s.rows("medicalActivities", a -> true);
        return StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10));
    }

    /** Query currCode, id: one activity with the caller's case count as punchNum. */
    private Object activity(StubServer.Req r) {
        JsonObject a = s.first("medicalActivities", x -> String.valueOf(intOf(x, "id")).equals(r.q("id")));
        if (a == null) {
            throw new StubServer.Fail(NOT_FOUND, "活动不存在");
        }
        JsonObject out = a.deepCopy();
        String huid = r.huid();
        out.addProperty("punchNum", s.rows("medicalReports", m -> huid.equals(str(m, "huid"))
                && intOf(m, "activityId") == intOf(a, "id")).size());
        return out;
    }

    /** Query currCode, page, pageSize: the medical-case activities of one course. */
    private Object courseActivities(StubServer.Req r) {
        String code = r.q("currCode");
        List<JsonObject> rows = s.rows("medicalActivities", a -> (code == null || code.isEmpty() || code.equals(str(a, "curriculumCode"))));
        return StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10));
    }

    /** Query activityId: users by number of cases in the activity; joinCount = activities the caller has cases in. */
    private Object rankings(StubServer.Req r) {
        int activityId = r.qi("activityId", 0);
        String me = r.huid();
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject m : s.rows("medicalReports", m -> intOf(m, "activityId") == activityId)) {
            counts.merge(str(m, "huid"), 1, Integer::sum);
        }
        List<java.util.Map.Entry<String, Integer>> sorted = new java.util.ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> rows = new java.util.ArrayList<>();
        JsonObject mine = new JsonObject();
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject u = s.user(sorted.get(i).getKey());
            JsonObject row = new JsonObject();
            row.addProperty("sort", i + 1);
            row.addProperty("nickName", u == null ? "" : str(u, "nickName"));
            row.addProperty("headUrl", u == null ? "" : str(u, "headUrl"));
            row.addProperty("mateData", sorted.get(i).getValue());
            rows.add(row);
            if (sorted.get(i).getKey().equals(me)) {
                mine = row.deepCopy();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("joinCount", s.rows("medicalReports", m -> me.equals(str(m, "huid"))).stream()
                .map(m -> intOf(m, "activityId")).filter(id -> id > 0).distinct().count());
        out.add("sortVoList", StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10)));
        out.add("mySort", mine);
        return out;
    }

    /** Query activityId (the case), source: the address of the share poster. */
    private Object createImage(StubServer.Req r) {
        return "http://127.0.0.1:" + s.port() + "/poster/" + r.q("source") + "-" + r.q("activityId") + ".png";
    }

    /** Query activityId: ClockNoticeBean of the activity, as ClockService answers a check-in's. */
    private Object notice(StubServer.Req r) {
        JsonObject a = s.first("medicalActivities", x -> intOf(x, "id") == r.qi("activityId", 0));
        if (a == null) {
            throw new StubServer.Fail(NOT_FOUND, "活动不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("noticeTitle", str(a, "activityTitle") + "公告");
        out.addProperty("noticeContent", str(a, "notice"));
        out.addProperty("createDate", str(a, "validStartDate"));
        return out;
    }

    // ---- patients ----

    private Object patients(StubServer.Req r) {
        String huid = r.huid();
        JsonArray out = new JsonArray();
        s.rows("medicalPatients", p -> huid.equals(str(p, "huid"))).forEach(p -> out.add(p.deepCopy()));
        return out;
    }

    /** AddPatientParams: a new patient, or (id > 0) the caller's patient changed. */
    private Object savePatient(StubServer.Req r) {
        String huid = r.huid();
        JsonObject in = r.json().getAsJsonObject();
        if (str(in, "patientName") == null || str(in, "patientName").isEmpty()) {
            throw new StubServer.Fail(BAD_INPUT, "请填写姓名");
        }
        JsonObject row = intOf(in, "id") > 0 ? ownPatient(huid, intOf(in, "id")) : new JsonObject();
        for (String k : new String[]{"patientName", "sex", "occupation", "province", "city", "area", "birthday", "age"}) {
            if (in.has(k)) {
                row.add(k, in.get(k));
            }
        }
        if (intOf(in, "id") <= 0) {
            row.addProperty("huid", huid);
            s.insert("medicalPatients", row);
            row.addProperty("patientNumber", String.format("HZ%05d", intOf(row, "id")));
        }
        return null;
    }

    private JsonObject ownPatient(String huid, int id) {
        JsonObject p = s.first("medicalPatients", x -> intOf(x, "id") == id && huid.equals(str(x, "huid")));
        if (p == null) {
            throw new StubServer.Fail(NOT_FOUND, "患者不存在");
        }
        return p;
    }

    private Object deletePatient(StubServer.Req r) {
        JsonObject p = ownPatient(r.huid(), r.qi("id", 0));
        s.table("medicalPatients").remove(p);
        return null;
    }

    /** Query hzId: {patientInfo, medicalSearchVos: the patient's cases}. */
    private Object patientFiles(StubServer.Req r) {
        JsonObject p = ownPatient(r.huid(), r.qi("hzId", 0));
        JsonObject out = new JsonObject();
        out.add("patientInfo", p.deepCopy());
        JsonArray cases = new JsonArray();
        s.rows("medicalReports", m -> intOf(m, "patientId") == intOf(p, "id")).forEach(m -> cases.add(listRow(m)));
        out.add("medicalSearchVos", cases);
        return out;
    }

    // ---- cases ----

    private Object likeDisease(StubServer.Req r) {
        String like = r.q("likeName") == null ? "" : r.q("likeName");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("diseaseNames")) {
            if (e.getAsString().contains(like)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The running medical-case activities a case can go into: [{id, activityId, activityTitle}]. */
    private Object userActivities(StubServer.Req r) {
        r.huid();
        JsonArray out = new JsonArray();
        s.rows("medicalActivities", a -> intOf(a, "status") == 1).forEach(a -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(a, "id"));
            o.addProperty("activityId", intOf(a, "id"));
            o.addProperty("activityTitle", str(a, "activityTitle"));
            out.add(o);
        });
        return out;
    }

    /** MedicalCommitParams of one of the caller's patients: a new case. */
    private Object addReport(StubServer.Req r) {
        String huid = r.huid();
        JsonObject in = r.json().getAsJsonObject();
        JsonObject patient = ownPatient(huid, intOf(in, "patientId"));
        JsonObject row = in.deepCopy();
        row.addProperty("huid", huid);
        row.addProperty("patientName", str(patient, "patientName"));
        row.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        row.add("consultations", new JsonArray());
        row.add("likes", new JsonArray());
        s.insert("medicalReports", row);
        return null;
    }

    private JsonObject report(int id) {
        JsonObject m = s.first("medicalReports", x -> intOf(x, "id") == id);
        if (m == null) {
            throw new StubServer.Fail(NOT_FOUND, "医案不存在");
        }
        return m;
    }

    private JsonObject ownReport(String huid, int id) {
        JsonObject m = report(id);
        if (!huid.equals(str(m, "huid"))) {
            throw new StubServer.Fail(NOT_FOUND, "只能操作自己的医案");
        }
        return m;
    }

    private Object deleteReport(StubServer.Req r) {
        JsonObject m = ownReport(r.huid(), r.qi("reportId", 0));
        s.table("medicalReports").remove(m);
        s.delete("medicalComments", c -> intOf(c, "sourceId") == intOf(m, "id"));
        return null;
    }

    /** MeddicalMyBean-shaped row of a case. */
    private JsonObject listRow(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", intOf(m, "id"));
        o.addProperty("patientName", str(m, "patientName"));
        o.addProperty("wmDiseaseName", str(m, "wmDiseaseName"));
        o.addProperty("cmDiagnosisReport", str(m, "cmDiagnosisReport"));
        o.addProperty("createDate", str(m, "createDate"));
        JsonObject a = s.first("medicalActivities", x -> intOf(x, "id") == intOf(m, "activityId"));
        o.addProperty("activityTitle", a == null ? "" : str(a, "activityTitle"));
        return o;
    }

    /**
     * Query page, pageSize, activityId, types: the caller's cases (no types, or types 1), or
     * everyone's in the activity (types 0).
     */
    private Object searchReports(StubServer.Req r) {
        String huid = r.huid();
        int activityId = r.qi("activityId", 0);
        boolean everyone = r.qi("types", 1) == 0;
        List<JsonObject> rows = s.rows("medicalReports", m -> (everyone || huid.equals(str(m, "huid")))
                && (activityId == 0 || intOf(m, "activityId") == activityId));
        JsonArray out = new JsonArray();
        StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10)).forEach(m -> out.add(listRow(m)));
        return out;
    }

    private static String nameOf(JsonArray table, String listKey, String nameKey, int id) {
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (listKey != null) {
                String found = nameOf(o.getAsJsonArray(listKey), null, nameKey, id);
                if (found != null) {
                    return found;
                }
            } else if (intOf(o, "id") == id) {
                return str(o, nameKey);
            }
        }
        return null;
    }

    /** Query id: MedicalDetailBean. */
    private Object details(StubServer.Req r) {
        String huid = r.huid();
        JsonObject m = report(r.qi("id", 0));
        JsonObject h = m.deepCopy();
        h.addProperty("typesName", nameOf(s.table("medicalTypes"), "typesList", "medicalName", intOf(m, "typesId")));
        h.addProperty("appliedTechnologyName", nameOf(s.table("medicalTechnologies"), null, "title", intOf(m, "appliedTechnologyCode")));
        JsonObject a = s.first("medicalActivities", x -> intOf(x, "id") == intOf(m, "activityId"));
        h.addProperty("curriculumCode", a == null ? null : str(a, "curriculumCode"));
        JsonObject out = new JsonObject();
        out.addProperty("isMy", huid.equals(str(m, "huid")));
        JsonObject p = s.first("medicalPatients", x -> intOf(x, "id") == intOf(m, "patientId"));
        out.add("patientInfo", p == null ? new JsonObject() : p.deepCopy());
        out.add("medicalHistory", h);
        out.add("patientConsultation", m.getAsJsonArray("consultations").deepCopy());
        out.addProperty("plNumber", s.rows("medicalComments", c -> intOf(c, "sourceId") == intOf(m, "id")).size());
        out.addProperty("myPraise", m.getAsJsonArray("likes").contains(new JsonPrimitive(huid)) ? 1 : 0);
        out.addProperty("giveNumber", m.getAsJsonArray("likes").size());
        return out;
    }

    /** Query id, page, pageSize: the comments of a case, newest first. */
    private Object comments(StubServer.Req r) {
        int id = r.qi("id", 0);
        List<JsonObject> rows = s.rows("medicalComments", c -> intOf(c, "sourceId") == id);
        java.util.Collections.reverse(rows);
        JsonArray out = new JsonArray();
        StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10)).forEach(c -> out.add(c.deepCopy()));
        return out;
    }

    /** MedicalCommentParams {mhId, comment}. */
    private Object comment(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject in = r.json().getAsJsonObject();
        report(intOf(in, "mhId"));
        if (str(in, "comment") == null || str(in, "comment").trim().isEmpty()) {
            throw new StubServer.Fail(BAD_INPUT, "请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("sourceId", intOf(in, "mhId"));
        c.addProperty("source", 2);
        c.addProperty("comment", str(in, "comment"));
        c.addProperty("nickName", str(user, "nickName"));
        c.addProperty("headUrl", str(user, "headUrl"));
        c.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        s.insert("medicalComments", c);
        return null;
    }

    /** Query mhId: likes the case, or takes the like back; 1 = now liked, 2 = not. */
    private Object giveUp(StubServer.Req r) {
        JsonPrimitive me = new JsonPrimitive(r.huid());
        JsonArray likes = report(r.qi("mhId", 0)).getAsJsonArray("likes");
        if (likes.remove(me)) {
            return 2;
        }
        likes.add(me);
        return 1;
    }

    /** Query activityId, mhId: puts the caller's case into a running activity. */
    private Object shareToActivity(StubServer.Req r) {
        JsonObject m = ownReport(r.huid(), r.qi("mhId", 0));
        int activityId = r.qi("activityId", 0);
        if (s.first("medicalActivities", a -> intOf(a, "id") == activityId && intOf(a, "status") == 1) == null) {
            throw new StubServer.Fail(NOT_FOUND, "活动不存在或未开始");
        }
        m.addProperty("activityId", activityId);
        return null;
    }

    /** MedicalAddFuzhenParams: a follow-up visit (or effect) added to the caller's case. */
    private Object addFollowUp(StubServer.Req r) {
        JsonObject in = r.json().getAsJsonObject();
        JsonObject m = ownReport(r.huid(), intOf(in, "reportId"));
        JsonObject c = new JsonObject();
        c.addProperty("consultationDate", str(in, "consultationDate"));
        c.addProperty("diagnosisEffect", str(in, "diagnosisEffect"));
        c.add("treatmentPlan", in.has("treatmentPlan") ? in.get("treatmentPlan") : new JsonArray());
        c.add("treatmentEffect", in.has("treatmentEffect") ? in.get("treatmentEffect") : new JsonArray());
        m.getAsJsonArray("consultations").add(c);
        return null;
    }

    /** Query activityId: the honours (badges) of the activity, all when none is given. */
    private Object honors(StubServer.Req r) {
        int activityId = r.qi("activityId", 0);
        JsonArray out = new JsonArray();
        s.rows("medicalHonors", h -> activityId == 0 || intOf(h, "activityId") == activityId).forEach(h -> out.add(h.deepCopy()));
        return out;
    }

    // ---- cards ----

    /** Query pageNumber, pageSize, isExpiration (0 valid, 1 expired): PageBean of the caller's cards. */
    private Object medicalCards(StubServer.Req r) {
        String huid = r.huid();
        int expired = r.qi("isExpiration", 0);
        List<JsonObject> rows = s.rows("medicalCardList", c -> huid.equals(str(c, "huid")) && intOf(c, "isExpiration") == expired);
        return StubServer.page(rows, r.qi("pageNumber", 1), r.qi("pageSize", 10));
    }
}
