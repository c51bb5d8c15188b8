/*
 * Stand-in for the server's study-tool service (app/api/service/StudyToolApi.java: studytool/studyTool/*,
 * studytool/app/tcm/*) and CommonApi's sys_point.
 * Tables: anatomyPositions (AnatomyBean-shaped: positionName, muscleList), jingluoMeridians (FindMeridian-shaped plus studyCode = the tool's code), jingluoDetails
 * (JingLuoDetailBean-shaped plus typeCode), tcmMeridians (MeridianBean-shaped, with acupointResults; plus meridianGroup and channel, the
 * filter's values), dictTerms (DictData-shaped), tools (FindBean-shaped: id, toolCode, toolName, jump; plus curriculumCodes = the courses that grant
 * the tool), the courses table (a granting course's courseEndDate: past = the course is finished) and signUps
 * (huid, curriculumCode: the courses the user bought or enrolled in). The other tools: symptomInfo (WuXingBean
 * trees under a parentId), toolSchemes (WuXingDetailBean-shaped, found by fiveElementPulseId, typeCode or
 * studyCode + matchSymptom), painThreeSteps (ThreeDetailBean-shaped by schemeCode), toolEntries (a tool's
 * WuXingBean entries by studyCode), craftGroups (GongYiBean-shaped), operationVideos (sourceId, vedioUrl),
 * toolVideos (the file ids CourseService signs); massage: massageTypes (with the plan a massage copies),
 * massageSymptoms, massageRecords (what submitSymptom stores), healthReport (the report's tips). A course is bought only through the
 * order service's payment or a test's own __test/tool/paid; a free one by enrolling (userSignUp).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.stream.Collectors;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class ToolService {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;

    ToolService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("studytool/studyTool/getToolRole", this::toolRole);
        s.get("studytool/studyTool/position-muscle-list", this::anatomyList);
        s.get("studytool/studyTool/muscle-keyWordLink", this::muscleNames);
        s.get("studytool/studyTool/getPulseInfoJlQx", this::jingLuoList);
        s.get("studytool/studyTool/getMeridianDetail", this::jingLuoDetail);
        s.get("studytool/studyTool/search", this::jingLuoSearch);
        s.get("studytool/studyTool/screen", this::jingLuoScreen);
        s.get("studytool/studyTool/getAuthorityDetail", this::acupointDetail);
        s.get("studytool/studyTool/getCollectAcupointInfo", this::openAcupoint);
        s.get("studytool/app/tcm/dict-detail", this::dictDetail);
        s.get("studytool/app/tcm/list", this::tcmList);
        s.get("studytool/app/tcm/meridian-detail", this::tcmMeridian);
        s.get("studytool/app/tcm/acupoin-detail", this::tcmAcupoint);
        s.get("common-server/sys_point", this::sysPoint);
        s.get("studytool/studyTool/getSymptomInfo", this::symptomInfo);
        s.post("studytool/studyTool/submitFiveElementPulse", this::pulseScheme);
        s.post("studytool/studyTool/submitSymptom", this::symptomScheme);
        s.post("studytool/studyTool/painThreeSubmit", this::painThree);
        s.get("studytool/studyTool/getPulseInfo", this::toolEntries);
        s.get("studytool/studyTool/getAjToolInfoList", this::craftList);
        s.get("studytool/studyTool/getOperationVedio", this::operationVideos);
        s.get("studytool/studyTool/massage/getMassageTypes", this::massageTypes);
        s.get("studytool/studyTool/massage/getSymptomList", this::massageSymptoms);
        s.post("studytool/studyTool/massage/submitSymptom", this::submitMassage);
        s.get("studytool/studyTool/massage/getMassageDetail", this::massageDetail);
        s.get("studytool/studyTool/massage/getPatientMassageList", this::massageRecords);
        s.get("studytool/studyTool/massage/getHealthReport", this::healthReport);
        s.post("__test/tool/paid", this::markPaid);
    }

    // ---- the tool centre and its gate ----

    /** Query toolCode?: that tool's right for the caller; without it every tool's. */
    private Object toolRole(StubServer.Req r) {
        String huid = r.huid();
        String code = r.q("toolCode");
        if (code == null) {
            return s.rows("tools", t -> true).stream().map(t -> role(t, huid)).collect(Collectors.toList());
        }
        JsonObject tool = s.first("tools", t -> code.equals(str(t, "toolCode")));
        if (tool == null) {
            throw new StubServer.Fail(-1, "工具不存在");
        }
        return role(tool, huid);
    }

    /** haveRole: the caller holds a granting course; timeOut: every granting course he holds has ended. */
    private JsonObject role(JsonObject tool, String huid) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "toolCode", "toolName", "jump"}) {
            out.add(key, tool.get(key));
        }
        String now = LocalDateTime.now().format(TIME);
        boolean have = false;
        boolean open = false;
        for (JsonElement e : tool.has("curriculumCodes") ? tool.getAsJsonArray("curriculumCodes") : new JsonArray()) {
            String code = e.getAsString();
            if (s.first("signUps", x -> huid.equals(str(x, "huid")) && code.equals(str(x, "curriculumCode"))) != null) {
                have = true;
                JsonObject c = s.first("courses", x -> code.equals(str(x, "curriculumCode")));
                String end = c == null ? null : str(c, "courseEndDate");
                open |= end == null || end.compareTo(now) > 0;
            }
        }
        out.addProperty("haveRole", have);
        out.addProperty("timeOut", have && !open);
        return out;
    }

    // ---- anatomy ----

    /** Query muscleName: the body parts (AnatomyBean-shaped) with their muscles whose name holds it; empty = all. */
    private Object anatomyList(StubServer.Req r) {
        r.huid();
        String name = r.q("muscleName") == null ? "" : r.q("muscleName").trim();
        JsonArray out = new JsonArray();
        for (JsonObject part : s.rows("anatomyPositions", x -> true)) {
            JsonArray muscles = new JsonArray();
            for (JsonElement e : part.getAsJsonArray("muscleList")) {
                if (str(e.getAsJsonObject(), "muscleName").contains(name)) {
                    muscles.add(e.deepCopy());
                }
            }
            if (muscles.size() > 0) {
                JsonObject row = part.deepCopy();
                row.add("muscleList", muscles);
                out.add(row);
            }
        }
        return out;
    }

    /** Query muscleName: the muscles (MuscleNameBean-shaped) whose name holds it. */
    private Object muscleNames(StubServer.Req r) {
        r.huid();
        String name = r.q("muscleName") == null ? "" : r.q("muscleName").trim();
        JsonArray out = new JsonArray();
        for (JsonObject part : s.rows("anatomyPositions", x -> true)) {
            for (JsonElement e : part.getAsJsonArray("muscleList")) {
                if (str(e.getAsJsonObject(), "muscleName").contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("muscleName", str(e.getAsJsonObject(), "muscleName"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    // ---- meridians and qi-blood (jingluo) ----

    /** Query studyCode (the tool's code): its meridians (FindMeridian-shaped: name, typeCode, acupointList). */
    private Object jingLuoList(StubServer.Req r) {
        r.huid();
        String code = r.q("studyCode");
        return s.rows("jingluoMeridians", m -> code != null && code.equals(str(m, "studyCode")));
    }

    /** Query typeCode: the meridian's detail (JingLuoDetailBean-shaped). */
    private Object jingLuoDetail(StubServer.Req r) {
        r.huid();
        String code = r.q("typeCode");
        JsonObject d = s.first("jingluoDetails", x -> code != null && code.equals(str(x, "typeCode")));
        if (d == null) {
            throw new StubServer.Fail(-1, "经络不存在");
        }
        return d;
    }

    /** Query condition: the meridians whose name holds it (all their acupoints), else those of the acupoints that do. */
    private Object jingLuoSearch(StubServer.Req r) {
        r.huid();
        String key = r.q("condition") == null ? "" : r.q("condition").trim();
        JsonArray out = new JsonArray();
        for (JsonObject m : s.rows("jingluoMeridians", x -> true)) {
            JsonObject row = m.deepCopy();
            JsonArray points = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("acupointList")) {
                if (str(m, "name").contains(key) || str(e.getAsJsonObject(), "name").contains(key)) {
                    points.add(e.deepCopy());
                }
            }
            row.add("acupointList", points);
            if (points.size() > 0) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Query info: the chosen groups (十二正经 ...) and channels (手三阴经 ...) joined with "、": the
     * meridians (jingluoMeridians' meridianGroup, channel) of one of the chosen groups, if any, and
     * of one of the chosen channels (any other name), if any.
     */
    private static final java.util.List<String> MERIDIAN_GROUPS = java.util.Arrays.asList("十二正经", "奇经八脉");

    private Object jingLuoScreen(StubServer.Req r) {
        r.huid();
        java.util.List<String> chosen = java.util.Arrays.asList(String.valueOf(r.q("info")).split("、"));
        java.util.List<JsonObject> all = s.rows("jingluoMeridians", x -> true);
        boolean byGroup = chosen.stream().anyMatch(MERIDIAN_GROUPS::contains);
        boolean byChannel = chosen.stream().anyMatch(c -> !c.isEmpty() && !MERIDIAN_GROUPS.contains(c));
        return all.stream().filter(m -> (!byGroup || chosen.contains(str(m, "meridianGroup")))
                && (!byChannel || chosen.contains(str(m, "channel")))).collect(Collectors.toList());
    }

    /** Query pulseId: the acupoint's detail (table acupointDetails, XueWeiDetail-shaped), with the meridian that holds it. */
    private Object acupointDetail(StubServer.Req r) {
        r.huid();
        String id = r.q("pulseId");
        JsonObject d = s.first("acupointDetails", x -> id != null && id.equals(str(x, "pulseId")));
        if (d == null) {
            throw new StubServer.Fail(-1, "穴位不存在");
        }
        JsonObject out = d.deepCopy();
        for (JsonObject m : s.rows("jingluoMeridians", x -> true)) {
            for (JsonElement e : m.getAsJsonArray("acupointList")) {
                if (id.equals(str(e.getAsJsonObject(), "pulseId"))) {
                    out.addProperty("belongMeridian", str(m, "name"));
                }
            }
        }
        return out;
    }

    /**
     * The acupoint open now (table openAcupoints, RefreshXueBean-shaped): the row whose two-hour
     * period, from its startHour, holds the hour.
     */
    private Object openAcupoint(StubServer.Req r) {
        r.huid();
        int hour = java.time.LocalTime.now().getHour();
        JsonObject now = s.first("openAcupoints", x -> (hour - intOf(x, "startHour") + 24) % 24 < 2);
        if (now == null) {
            throw new StubServer.Fail(-1, "暂无开穴");
        }
        return now.deepCopy();
    }

    // ---- the TCM meridian / acupoint dictionary ----

    /**
     * Query keyword, meridian (a group: 十二正经 / 奇经八脉), channel (手三阴经 ...): the meridians
     * (MeridianBean-shaped) with the acupoints whose name holds the keyword; empty filters match all.
     */
    private Object tcmList(StubServer.Req r) {
        r.huid();
        String key = r.q("keyword") == null ? "" : r.q("keyword").trim();
        String group = r.q("meridian") == null ? "" : r.q("meridian");
        String channel = r.q("channel") == null ? "" : r.q("channel");
        JsonArray out = new JsonArray();
        for (JsonObject m : s.rows("tcmMeridians", x -> (group.isEmpty() || group.contains(str(x, "meridianGroup")))
                && (channel.isEmpty() || channel.contains(String.valueOf(str(x, "channel")))))) {
            JsonObject row = m.deepCopy();
            JsonArray points = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("acupointResults")) {
                if (str(m, "meridianName").contains(key) || str(e.getAsJsonObject(), "acupointName").contains(key)) {
                    points.add(e.deepCopy());
                }
            }
            row.add("acupointResults", points);
            if (key.isEmpty() || points.size() > 0) {
                out.add(row);
            }
        }
        return out;
    }

    /** Query code: the meridian with its contents and materials. */
    private Object tcmMeridian(StubServer.Req r) {
        r.huid();
        String code = r.q("code");
        JsonObject m = s.first("tcmMeridians", x -> code != null && code.equals(str(x, "meridianCode")));
        if (m == null) {
            throw new StubServer.Fail(-1, "经络不存在");
        }
        return m.deepCopy();
    }

    /** Query code: the acupoint, in a meridian's shape (contents, materials). */
    private Object tcmAcupoint(StubServer.Req r) {
        r.huid();
        String code = r.q("code");
        for (JsonObject m : s.rows("tcmMeridians", x -> true)) {
            for (JsonElement e : m.getAsJsonArray("acupointResults")) {
                if (code != null && code.equals(str(e.getAsJsonObject(), "acupointCode"))) {
                    return e.deepCopy();
                }
            }
        }
        throw new StubServer.Fail(-1, "穴位不存在");
    }

    // ---- the dictionary ----

    /** Query code: the term (DictData-shaped); none (null) for a code without a term. */
    private Object dictDetail(StubServer.Req r) {
        r.huid();
        String code = r.q("code");
        JsonObject term = s.first("dictTerms", t -> code != null && code.equals(str(t, "dictCode")));
        return term == null ? null : term.deepCopy();
    }

    // ---- five elements, yin-yang, three diagnoses, craft, specialty and topic tools ----

    /**
     * Query parentId: the symptomInfo rows (WuXingBean-shaped, with children) under it: 0 gives the
     * five-elements symptoms in tiers, a last-tier symptom's id its pulse types with their pulses.
     */
    private Object symptomInfo(StubServer.Req r) {
        r.huid();
        int parent = r.qi("parentId", 0);
        return s.rows("symptomInfo", x -> intOf(x, "parentId") == parent);
    }

    /** Body WuXingParams: the scheme (WuXingDetailBean-shaped) of the chosen pulse (fiveElementPulseId). */
    private Object pulseScheme(StubServer.Req r) {
        r.huid();
        JsonObject in = r.json().getAsJsonObject();
        return scheme(x -> intOf(x, "fiveElementPulseId") != 0 && intOf(x, "fiveElementPulseId") == intOf(in, "fiveElementPulseId"));
    }

    /**
     * Body WuXingParams: the scheme of a tool's type (typeCode), else of the picked symptom (symptom:
     * the answers' ids joined, or a topic's name), matched on the scheme's studyCode and matchSymptom.
     */
    private Object symptomScheme(StubServer.Req r) {
        r.huid();
        JsonObject in = r.json().getAsJsonObject();
        String type = str(in, "typeCode");
        if (type != null && !type.isEmpty()) {
            return scheme(x -> type.equals(str(x, "typeCode")));
        }
        return scheme(x -> str(x, "matchSymptom") != null && str(x, "matchSymptom").equals(str(in, "symptom"))
                && str(x, "studyCode").equals(str(in, "studyCode")));
    }

    private JsonObject scheme(java.util.function.Predicate<JsonObject> match) {
        JsonObject found = s.first("toolSchemes", match);
        if (found == null) {
            throw new StubServer.Fail(-1, "暂无对应方案");
        }
        return found.deepCopy();
    }

    /** Body WuXingParams: the treatment steps (ThreeDetailBean-shaped) of the scheme (schemeCode). */
    private Object painThree(StubServer.Req r) {
        r.huid();
        JsonObject in = r.json().getAsJsonObject();
        return s.rows("painThreeSteps", x -> str(x, "schemeCode").equals(str(in, "schemeCode")));
    }

    /** Query studyCode: the tool's entries (WuXingBean-shaped: questions with studyPulse, types, topics). */
    private Object toolEntries(StubServer.Req r) {
        r.huid();
        String code = r.q("studyCode");
        return s.rows("toolEntries", x -> str(x, "studyCode").equals(code));
    }

    /** Query studyCode: the tool's groups (GongYiBean-shaped: name, tooleCode, detailTypes). */
    private Object craftList(StubServer.Req r) {
        r.huid();
        String code = r.q("studyCode");
        return s.rows("craftGroups", x -> str(x, "tooleCode").equals(code));
    }

    /** Query id: the operation videos (vedioUrl) of a scheme or muscle. */
    private Object operationVideos(StubServer.Req r) {
        r.huid();
        int id = r.qi("id", 0);
        return s.rows("operationVideos", x -> intOf(x, "sourceId") == id);
    }

    // ---- massage and the health report ----

    /** Query studyCode: the illnesses massage treats (PatientIIllnessBean-shaped). */
    private Object massageTypes(StubServer.Req r) {
        r.huid();
        return s.rows("massageTypes", x -> true);
    }

    /** Query massageTypeId: {symptomList: the illness's symptoms (MassageOptionsBean-shaped)}. */
    private Object massageSymptoms(StubServer.Req r) {
        r.huid();
        int type = r.qi("massageTypeId", 0);
        JsonArray list = new JsonArray();
        s.rows("massageSymptoms", x -> intOf(x, "massageTypeId") == type).forEach(x -> list.add(x.deepCopy()));
        JsonObject out = new JsonObject();
        out.add("symptomList", list);
        return out;
    }

    /**
     * Body MassageParams (patientId, massageTypeId, symptomIds): stores the massage of the caller's
     * patient with the illness's plan and the ticked symptoms as its basis; returns its id.
     */
    private Object submitMassage(StubServer.Req r) {
        String huid = r.huid();
        JsonObject in = r.json().getAsJsonObject();
        JsonObject patient = s.first("medicalPatients", x -> intOf(x, "id") == intOf(in, "patientId") && huid.equals(str(x, "huid")));
        JsonObject type = s.first("massageTypes", x -> intOf(x, "id") == intOf(in, "massageTypeId"));
        String ids = str(in, "symptomIds") == null ? "" : str(in, "symptomIds");
        if (patient == null || type == null || ids.isEmpty()) {
            throw new StubServer.Fail(-1, "患者、病症或症状不存在");
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject sym = s.first("massageSymptoms", x -> String.valueOf(intOf(x, "id")).equals(id));
            if (sym != null) {
                names.add(str(sym, "name"));
            }
        }
        JsonObject row = type.getAsJsonObject("plan").deepCopy();
        row.addProperty("huid", huid);
        row.addProperty("patientId", intOf(patient, "id"));
        row.addProperty("patientName", str(patient, "patientName"));
        row.addProperty("massageTypeId", intOf(type, "id"));
        row.addProperty("questionName", str(type, "name"));
        row.addProperty("symptomIds", ids);
        row.addProperty("judgmentBasis", String.join("、", names));
        row.addProperty("cTime", LocalDateTime.now().format(TIME));
        return intOf(s.insert("massageRecords", row), "id");
    }

    /** Query id: the caller's massage (MassageDetailBean-shaped). */
    private Object massageDetail(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("id", 0);
        JsonObject m = s.first("massageRecords", x -> intOf(x, "id") == id && huid.equals(str(x, "huid")));
        if (m == null) {
            throw new StubServer.Fail(-1, "推拿记录不存在");
        }
        return m.deepCopy();
    }

    /** Query patientId, page, pageSize: the patient's massages, newest first (PageBean of MassageRecordBean). */
    private Object massageRecords(StubServer.Req r) {
        String huid = r.huid();
        int patient = r.qi("patientId", 0);
        java.util.List<JsonObject> rows = s.rows("massageRecords", x -> intOf(x, "patientId") == patient && huid.equals(str(x, "huid")));
        java.util.Collections.reverse(rows);
        return StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10));
    }

    /**
     * Query patientId: the caller's patient's report (HealthReportBean-shaped): cases by diagnosis,
     * massages by illness and by symptom (labelInfo, valueInfo), this month's and all counts.
     */
    private Object healthReport(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("patientId", 0);
        JsonObject patient = s.first("medicalPatients", x -> intOf(x, "id") == id && huid.equals(str(x, "huid")));
        if (patient == null) {
            throw new StubServer.Fail(-1, "患者不存在");
        }
        String month = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
        java.util.List<JsonObject> cases = s.rows("medicalReports", x -> intOf(x, "patientId") == id);
        java.util.List<JsonObject> massages = s.rows("massageRecords", x -> intOf(x, "patientId") == id && huid.equals(str(x, "huid")));
        java.util.Map<String, Integer> byDiagnosis = new java.util.LinkedHashMap<>();
        java.util.Map<String, Integer> byIllness = new java.util.LinkedHashMap<>();
        java.util.Map<String, Integer> bySymptom = new java.util.LinkedHashMap<>();
        cases.forEach(x -> byDiagnosis.merge(str(x, "chineseMedicine"), 1, Integer::sum));
        for (JsonObject m : massages) {
            byIllness.merge(str(m, "questionName"), 1, Integer::sum);
            for (String name : str(m, "judgmentBasis").split("、")) {
                bySymptom.merge(name, 1, Integer::sum);
            }
        }
        JsonObject out = new JsonObject();
        out.add("patientInfo", patient.deepCopy());
        out.addProperty("medicalMonthNumber", String.valueOf(cases.stream().filter(x -> String.valueOf(str(x, "createDate")).startsWith(month)).count()));
        out.addProperty("medicalReportNumber", String.valueOf(cases.size()));
        out.add("medicalReportList", counts(byDiagnosis));
        out.addProperty("massageMonthNumber", String.valueOf(massages.stream().filter(x -> str(x, "cTime").startsWith(month)).count()));
        out.addProperty("massageReportNumber", String.valueOf(massages.size()));
        out.add("massagePresentationReportList", counts(byIllness));
        out.add("massageSurfacesReportList", counts(bySymptom));
        out.addProperty("tips", s.object("healthReport").get("tips").getAsString());
        return out;
    }

    private static JsonArray counts(java.util.Map<String, Integer> map) {
        JsonArray out = new JsonArray();
        map.forEach((label, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("labelInfo", label);
            o.addProperty("valueInfo", n);
            out.add(o);
        });
        return out;
    }

    /** Query key: a recommendation the app reports; stored. */
    private Object sysPoint(StubServer.Req r) {
        JsonObject row = new JsonObject();
        row.addProperty("huid", r.huid());
        row.addProperty("key", r.q("key"));
        s.insert("sysPoints", row);
        return null;
    }

    /** Test-only: the outside payment says the user (query huid) paid for the course (query curriculumCode). */
    private Object markPaid(StubServer.Req r) {
        String huid = r.q("huid");
        String code = r.q("curriculumCode");
        if (s.user(huid) == null || s.first("courses", c -> code != null && code.equals(str(c, "curriculumCode"))) == null) {
            throw new StubServer.Fail(-1, "用户或课程不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("huid", huid);
        row.addProperty("curriculumCode", code);
        s.insert("signUps", row);
        return null;
    }
}
