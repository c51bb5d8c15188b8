/*
 * Stand-in for the server's exam endpoints (ActivityApi activitys/exam/*, the exam ranking of
 * activitys/common/getRankings, the exam certificates of CurriculumApi) and the server clock
 * (CommonApi common-server/systemTimer/getTimer).
 * Tables: exams (ExamInfoBean-shaped, plus its course's curriculumCode and curriculumName, makeUpExamNumber = retakes allowed after
 * the first attempt, passScore, and questions: ExamBean-shaped with rightAnswer and score),
 * examResults (huid, examId, tries, rightNumber, examFraction, examUseTime, createDate, answers
 * {question id: answer}) and certificates (huid, certificateType 1 = exam, sourceId = exam id,
 * userReceiveLink, certificateUrl; a passed exam adds one whose image is not made yet, new (isFirst 1) until
 * the main screen has announced it).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class ExamService {
    /** fabuStatus of an exam that has ended. */
    static final int ENDED = 4;

    private final StubServer s;

    ExamService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("activitys/exam/getExamList", this::getExamList);
        s.get("activitys/exam/currDetailsInExam", this::currDetailsInExam);
        s.get("activitys/exam/getMyExamResultList", this::getMyExamResultList);
        s.get("activitys/exam/getExamResult", this::getExamResult);
        s.get("activitys/exam/getExamSubject", r -> questions(r, false));
        s.get("activitys/exam/getExamSubjectDetails", r -> questions(r, true));
        s.post("activitys/exam/userSubmit", this::userSubmit);
        // exam rankings (source 2, an exam's id) are answered here, the others by the handler before
        StubServer.Handler rank = s.route("GET activitys/common/getRankings");
        s.get("activitys/common/getRankings", r -> isExamRank(r) || rank == null ? getRankings(r) : rank.handle(r));
        s.get("curriculum/credential/getCertificateRecordByCount", this::getCertificateRecordByCount);
        s.get("curriculum/certificate/getCertificateDetails", this::getCertificateDetails);
        s.get("common-server/systemTimer/getTimer", r -> System.currentTimeMillis());
    }

    private JsonObject exam(int examId) {
        JsonObject exam = s.first("exams", e -> intOf(e, "id") == examId);
        if (exam == null) {
            throw new StubServer.Fail(-1, "考试不存在");
        }
        return exam;
    }

    private JsonObject result(String huid, int examId) {
        return s.first("examResults", x -> huid.equals(str(x, "huid")) && intOf(x, "examId") == examId);
    }

    /** The exam as ExamInfoBean for the caller: its course, and the caller's attempts. */
    private JsonObject info(JsonObject exam, String huid) {
        JsonObject out = exam.deepCopy();
        out.remove("questions");
        out.addProperty("subjectNumber", exam.getAsJsonArray("questions").size());
        out.addProperty("examUserNumber", s.rows("examResults", x -> intOf(x, "examId") == intOf(exam, "id")).size());
        JsonObject course = new JsonObject();
        course.addProperty("curriculumCode", str(exam, "curriculumCode"));
        course.addProperty("curriculumName", str(exam, "curriculumName"));
        course.addProperty("curriculumCategory", 1);
        out.add("curriculumInfo", course);
        JsonObject result = result(huid, intOf(exam, "id"));
        int tries = result == null ? 0 : intOf(result, "tries");
        int left = Math.max(0, intOf(exam, "makeUpExamNumber") + 1 - tries);
        JsonObject details = new JsonObject();
        details.addProperty("userTryNumber", tries);
        details.addProperty("haveTry", tries > 0 && left > 0);
        details.addProperty("makeUpExamNumber", tries > 0 ? left : intOf(exam, "makeUpExamNumber"));
        out.add("examDetailsTo", details);
        return out;
    }

    private List<JsonObject> infos(List<JsonObject> exams, String huid) {
        List<JsonObject> list = new java.util.ArrayList<>();
        exams.forEach(e -> list.add(info(e, huid)));
        return list;
    }

    /** Query page, pageSize: every exam. */
    private Object getExamList(StubServer.Req r) {
        return StubServer.page(infos(s.rows("exams", e -> true), r.huid()), r.qi("page", 1), r.qi("pageSize", 0));
    }

    /** Query currCode, page, pageSize: the exams of one course. */
    private Object currDetailsInExam(StubServer.Req r) {
        String code = r.q("currCode");
        return StubServer.page(infos(s.rows("exams", e -> str(e, "curriculumCode").equals(code)), r.huid()),
                r.qi("page", 1), r.qi("pageSize", 0));
    }

    /** The exams the caller has taken. */
    private Object getMyExamResultList(StubServer.Req r) {
        String huid = r.huid();
        return infos(s.rows("exams", e -> result(huid, intOf(e, "id")) != null), huid);
    }

    /** Query currCode, examId: ExamIntroduceBean {examInfo, examStudySubmit (the last result or null)}. */
    private Object getExamResult(StubServer.Req r) {
        JsonObject user = r.user();
        JsonObject exam = exam(r.qi("examId", 0));
        JsonObject out = new JsonObject();
        out.add("examInfo", info(exam, str(user, "huid")));
        JsonObject result = result(str(user, "huid"), intOf(exam, "id"));
        if (result != null) {
            JsonObject submit = result.deepCopy();
            submit.remove("answers");
            submit.addProperty("nickName", str(user, "nickName"));
            submit.addProperty("headImg", str(user, "headUrl"));
            out.add("examStudySubmit", submit);
        }
        return out;
    }

    /**
     * Query currCode, examId: the questions (ExamBean). With details (review): userAnswer = the
     * caller's last answer and answer = the right one; else neither.
     */
    private Object questions(StubServer.Req r, boolean details) {
        String huid = r.huid();
        JsonObject exam = exam(r.qi("examId", 0));
        JsonObject result = result(huid, intOf(exam, "id"));
        if (details && result == null) {
            throw new StubServer.Fail(-1, "还没有参加该考试");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String right = str(q, "rightAnswer");
            q.remove("rightAnswer");
            q.remove("score");
            if (details) {
                JsonObject answers = result.getAsJsonObject("answers");
                String mine = answers.has(str(q, "id")) ? answers.get(str(q, "id")).getAsString() : "";
                q.addProperty("userAnswer", mine);
                q.addProperty("answer", right);
            }
            list.add(q);
        }
        return list;
    }

    /**
     * Body ExamCommitParams: marks each answer against the right one (options as a set; fill-in
     * exactly; short answer when it holds the key words, comma separated), keeps the result and
     * the attempt, and answers ExamIntroduceBean. An ended exam or one without attempts left is
     * refused.
     */
    private Object userSubmit(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        JsonObject exam = exam(intOf(body, "examId"));
        if (intOf(exam, "fabuStatus") == ENDED) {
            throw new StubServer.Fail(-1, "考试已经结束");
        }
        JsonObject result = result(huid, intOf(exam, "id"));
        int tries = result == null ? 0 : intOf(result, "tries");
        if (tries > intOf(exam, "makeUpExamNumber")) {
            throw new StubServer.Fail(-1, "考试次数已用完");
        }
        JsonObject answers = new JsonObject();
        for (JsonElement e : body.getAsJsonArray("userSubmitTos")) {
            JsonObject a = e.getAsJsonObject();
            answers.addProperty(String.valueOf(intOf(a, "examId")), str(a, "answerList") == null ? "" : str(a, "answerList"));
        }
        int right = 0;
        int score = 0;
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String mine = answers.has(str(q, "id")) ? answers.get(str(q, "id")).getAsString() : "";
            if (isRight(intOf(q, "subjectTypes"), str(q, "rightAnswer"), mine)) {
                right++;
                score += intOf(q, "score");
            }
        }
        if (result == null) {
            result = new JsonObject();
            result.addProperty("huid", huid);
            result.addProperty("examId", intOf(exam, "id"));
            s.insert("examResults", result);
        }
        result.addProperty("tries", tries + 1);
        result.addProperty("rightNumber", right);
        result.addProperty("examFraction", score);
        result.addProperty("examUseTime", intOf(body, "spendTime") + "分钟");
        result.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        result.add("answers", answers);
        String examId = String.valueOf(intOf(exam, "id"));
        if (score >= intOf(exam, "passScore") && s.first("certificates", c -> huid.equals(str(c, "huid"))
                && intOf(c, "certificateType") == 1 && examId.equals(str(c, "sourceId"))) == null) {
            JsonObject cert = new JsonObject();
            cert.addProperty("huid", huid);
            cert.addProperty("certificateType", 1);
            cert.addProperty("sourceId", examId);
            cert.addProperty("certificateName", str(exam, "examName") + "证书");
            cert.addProperty("userScore", score);
            cert.addProperty("userReceiveLink", "");
            cert.addProperty("isFirst", 1);
            cert.addProperty("receiveTime", result.get("createDate").getAsString());
            s.insert("certificates", cert);
        }
        JsonObject out = new JsonObject();
        out.add("examInfo", info(exam, huid));
        JsonObject submit = result.deepCopy();
        submit.remove("answers");
        out.add("examStudySubmit", submit);
        return out;
    }

    static boolean isRight(int type, String right, String mine) {
        mine = mine == null ? "" : mine.trim();
        if (mine.isEmpty()) {
            return false;
        }
        if (type == 1 || type == 2 || type == 4) {
            String[] a = mine.split(",");
            String[] b = right.split(",");
            Arrays.sort(a);
            Arrays.sort(b);
            return Arrays.equals(a, b);
        }
        if (type == 3) {
            return mine.equals(right);
        }
        for (String key : right.split(",")) {
            if (!mine.contains(key)) {
                return false;
            }
        }
        return true;
    }

    private boolean isExamRank(StubServer.Req r) {
        int examId = r.qi("activityId", 0);
        return r.qi("source", 0) == 2 && s.first("exams", e -> intOf(e, "id") == examId) != null;
    }

    /**
     * Query activityId, currCode, page, pageSize, types, source: source 2 ranks an exam's takers by
     * score (ClockRankBean {joinCount, sortVoList, mySort}); mySort.sort is 0 for one who has not
     * taken it.
     */
    private Object getRankings(StubServer.Req r) {
        String huid = r.huid();
        int examId = r.qi("activityId", 0);
        List<JsonObject> results = s.rows("examResults", x -> intOf(x, "examId") == examId);
        results.sort((a, b) -> intOf(b, "examFraction") - intOf(a, "examFraction"));
        List<JsonObject> rows = new java.util.ArrayList<>();
        JsonObject mine = new JsonObject();
        JsonObject me = s.user(huid);
        mine.addProperty("headUrl", str(me, "headUrl"));
        mine.addProperty("sort", 0);
        mine.addProperty("mateData", 0);
        for (int i = 0; i < results.size(); i++) {
            JsonObject user = s.user(str(results.get(i), "huid"));
            JsonObject row = new JsonObject();
            row.addProperty("headUrl", str(user, "headUrl"));
            row.addProperty("nickName", str(user, "nickName"));
            row.addProperty("sort", i + 1);
            row.addProperty("mateData", intOf(results.get(i), "examFraction"));
            rows.add(row);
            if (huid.equals(str(results.get(i), "huid"))) {
                mine.addProperty("sort", i + 1);
                mine.addProperty("mateData", intOf(results.get(i), "examFraction"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("joinCount", 1);
        out.add("sortVoList", StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 0)));
        out.add("mySort", mine);
        return out;
    }

    /** Query contactCode (the exam id), certificateType?: the caller's certificate record of it, or null. */
    private Object getCertificateRecordByCount(StubServer.Req r) {
        String huid = r.huid();
        String code = r.q("contactCode");
        int type = r.qi("certificateType", -1);
        JsonObject cert = s.first("certificates", c -> huid.equals(str(c, "huid")) && String.valueOf(code).equals(str(c, "sourceId"))
                && (type < 0 || intOf(c, "certificateType") == type));
        return cert == null ? null : cert.deepCopy();
    }

    /** Query id: ExamCertificateBean {certificateUrl} of one of the caller's certificates. */
    private Object getCertificateDetails(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("id", 0);
        JsonObject cert = s.first("certificates", c -> intOf(c, "id") == id && huid.equals(str(c, "huid")));
        if (cert == null) {
            throw new StubServer.Fail(-1, "证书不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("certificateUrl", str(cert, "userReceiveLink"));
        return out;
    }
}
