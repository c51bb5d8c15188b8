/*
 * Stand-in for the server paths the home tab and the link dispatcher read: adverts per position
 * (adver-core), coming lives, the caller's study records (stored by addStudyRecord, listed newest
 * first) and the short links of go/sort/getLink. Course lists and categories (with data-home.json's
 * labels, source 2) are CourseService's. Tables: adverts (AdvertBean plus position), popupAdverts (AdverInfo, put up by
 * tests), lives, studyRecords, sortLinks.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeService {
    private final StubServer s;

    HomeService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("adver-core/advert/getAdvertList", this::getAdvertList);
        s.get("curriculum/curriculum/getLatelyLive", this::getLatelyLive);
        s.get("curriculum/studyCore/getStudyRecords", this::getStudyRecords);
        s.post("curriculum/studyCore/addStudyRecord", this::addStudyRecord);
        s.get("go/sort/getLink", this::getLink);
        s.get("adver-core/advert/getPopupAdvert", this::getPopupAdvert);
        s.post("__test/home/removeAdverts", this::removeAdverts);
        s.post("__test/home/addPopupAdvert", this::addPopupAdvert);
    }

    /** AdvertBean rows of one position (1 banner, 2 advert section). */
    private Object getAdvertList(StubServer.Req r) {
        int position = r.qi("position", 1);
        return copy(s.rows("adverts", a -> StubServer.intOf(a, "position") == position));
    }

    /** RecommendLiveBean rows, soonest first. */
    private Object getLatelyLive(StubServer.Req r) {
        List<JsonObject> rows = s.rows("lives", l -> true);
        rows.sort((a, b) -> StubServer.str(a, "liveStartTime").compareTo(StubServer.str(b, "liveStartTime")));
        return copy(StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 0)));
    }

    /** PageBean of the caller's studied courses, the last studied first, each course once. */
    private Object getStudyRecords(StubServer.Req r) {
        String huid = r.huid();
        List<JsonObject> records = s.rows("studyRecords", x -> huid.equals(StubServer.str(x, "huid")));
        records.sort((a, b) -> StubServer.intOf(b, "id") - StubServer.intOf(a, "id"));
        List<JsonObject> courses = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject record : records) {
            String code = StubServer.str(record, "curriculumCode");
            JsonObject course = s.first("courses", c -> code != null && code.equals(StubServer.str(c, "curriculumCode")));
            if (course != null && !seen.contains(code)) {
                seen.add(code);
                courses.add(course);
            }
        }
        return StubServer.page(courses, r.qi("page", 1), r.qi("pageSize", 0));
    }

    /** Stores a StudyRecordParams for the caller. */
    private Object addStudyRecord(StubServer.Req r) {
        String huid = r.huid();
        JsonElement body = r.json();
        if (!body.isJsonObject() || StubServer.str(body.getAsJsonObject(), "curriculumCode") == null) {
            throw new StubServer.Fail(400, "课程编码不能为空");
        }
        JsonObject record = body.getAsJsonObject().deepCopy();
        record.addProperty("huid", huid);
        s.insert("studyRecords", record);
        return null;
    }

    /** The full URL a short link code stands for. */
    private Object getLink(StubServer.Req r) {
        String dm = r.q("dm");
        JsonObject link = s.first("sortLinks", l -> dm != null && dm.equals(StubServer.str(l, "dm")));
        if (link == null) {
            throw new StubServer.Fail(404, "链接不存在");
        }
        return StubServer.str(link, "url");
    }

    /** AdverResultBean: the newest pop-up advert (AdverInfo: adPic, jumpType, jumpUrl), null when there is none. */
    private Object getPopupAdvert(StubServer.Req r) {
        r.user();
        JsonArray popups = s.table("popupAdverts");
        JsonObject out = new JsonObject();
        out.add("adverInfo", popups.size() == 0 ? null : popups.get(popups.size() - 1).deepCopy());
        return out;
    }

    /** Test only: an operator puts up a pop-up advert (body: AdverInfo). */
    private Object addPopupAdvert(StubServer.Req r) {
        return s.insert("popupAdverts", r.json().getAsJsonObject().deepCopy());
    }

    /** Test only: drops the adverts of one position, as an operator taking them down would. */
    private Object removeAdverts(StubServer.Req r) {
        int position = r.qi("position", 1);
        s.delete("adverts", a -> StubServer.intOf(a, "position") == position);
        return null;
    }

    private static JsonArray copy(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(row.deepCopy()));
        return out;
    }
}
