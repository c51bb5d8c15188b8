/*
 * Stand-in for the server's "curriculum" service (app/api/service/CurriculumApi.java): the
 * caller's certificate records. Table certificates: CertificateDataBean-shaped rows plus huid and
 * isFirst (1 = newly earned, not yet announced to the user).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

final class CurriculumService {
    private final StubServer s;

    CurriculumService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("curriculum/credential/getCertificateRecordList", this::getCertificateRecordList);
    }

    /**
     * Query pageNumber, pageSize (0 = all), certificateType?, isFirst?: a page of the caller's
     * records. With isFirst=1 only the newly earned ones, which are then no longer new.
     */
    private Object getCertificateRecordList(StubServer.Req r) {
        String huid = r.huid();
        String type = r.q("certificateType");
        boolean first = r.qi("isFirst", 0) == 1;
        List<JsonObject> rows = s.rows("certificates", x -> huid.equals(str(x, "huid"))
                && (type == null || type.isEmpty() || intOf(x, "certificateType") == Integer.parseInt(type))
                && (!first || intOf(x, "isFirst") == 1));
        int pageNumber = r.qi("pageNumber", 1);
        int pageSize = r.qi("pageSize", 0);
        JsonObject page = StubServer.page(rows, pageNumber, pageSize);
        if (first) {
            StubServer.slice(rows, pageNumber, pageSize).forEach(x -> x.addProperty("isFirst", 0));
        }
        return page;
    }
}
