/*
 * Stand-in for the server's study-tool service (app/api/service/StudyToolApi.java: studytool/studyTool/*,
 * studytool/app/tcm/*) and CommonApi's sys_point.
 * Tables: anatomyPositions (AnatomyBean-shaped: positionName, muscleList), jingluoMeridians (FindMeridian-shaped plus studyCode = the tool's code), jingluoDetails
 * (JingLuoDetailBean-shaped plus typeCode), tcmMeridians (MeridianBean-shaped, with acupointResults; plus meridianGroup and channel, the
 * filter's values), dictTerms (DictData-shaped), tools (FindBean-shaped: id, toolCode, toolName, jump; plus curriculumCodes = the courses that grant
 * the tool), the courses table (a granting course's courseEndDate: past = the course is finished) and signUps
 * (huid, curriculumCode: the courses the user bought or enrolled in). A course is bought only through the
 * order service's payment or a test's own __test/tool/paid; a free one by enrolling (userSignUp).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.stream.Collectors;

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
        s.get("studytool/studyTool/getPulseInfoJlQx", this::jingLuoList);
        s.get("studytool/studyTool/getMeridianDetail", this::jingLuoDetail);
        s.get("studytool/app/tcm/dict-detail", this::dictDetail);
        s.get("studytool/app/tcm/list", this::tcmList);
        s.get("studytool/app/tcm/meridian-detail", this::tcmMeridian);
        s.get("studytool/app/tcm/acupoin-detail", this::tcmAcupoint);
        s.get("common-server/sys_point", this::sysPoint);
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
