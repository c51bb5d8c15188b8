/*
 * Stand-in for the server's "order" service (app/api/service/OrderApi.java) with the parts of the
 * user, curriculum and studytool services the buy, order and coupon screens call (the course
 * detail itself is CourseService's, over the same courses table): free sign-up, addresses, the collect-info form and shipment tracking.
 * Tables: courses (CurriculumInfosBean-shaped), orders (OrderDetailData-shaped plus huid, created
 * ms, addressId, couponId), couponTemplates (CouponBean-shaped plus curriculumCodes, empty = every
 * course; giveNum how many were given out, grantNum how many may be given), coupons (the coupons users hold: the template's fields under the template's id, plus
 * huid and status 0 unused / 1 used / 2 expired), signUps (huid, curriculumCode), addresses
 * (UserAddressBean-shaped plus huid, isDefault), collections (CollectionDetail-shaped forms),
 * collectionAnswers, logistics (LogisticListBean rows plus phone, huid) and deliveries
 * (expressCode -> LogisticInfoBean list).
 * Payment is outside: an order with an amount stays unpaid until a test posts __test/order/paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.intOf;
import static stubserver.StubServer.str;

/**
 * Maps order, coupon, sign-up, address, collect-info and shipment routes onto handlers in
 * register(), which must run before any of them answer. Each handler reads the caller's huid and
 * its query or body, finds rows in the StubServer's shared tables, edits matching rows in place,
 * and signals refusals by throwing StubServer.Fail with a code. An order starts as UNPAID in
 * genderOrder, which also marks the chosen coupon used. A zero-price payOrder or a markPaid call
 * runs paid(), which moves the order to TO_SHIP for a shipped course or DONE otherwise and records
 * the sign-up. cancelOrder puts the coupon back to unused, and view adds the remaining pay time
 * and per-line isEvaluate to a copy of the order. getCoupon copies a template into coupons under
 * the template's id and raises its giveNum.
 */
final class OrderService {
    /** getOrderDetail's orderOverTime: seconds an unpaid order stays open. */
    static final long PAY_WINDOW_S = 30 * 60;
    static final int UNPAID = 0, TO_SHIP = 1, SHIPPED = 2, DONE = 5, CANCELLED = 6;

    private final StubServer s;

    OrderService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("order/order/checkOrderExist", this::checkOrderExist);
        s.post("order/order/genderOrder", this::genderOrder);
        s.get("order/order/payOrder", this::payOrder);
        s.get("order/order/getOrderDetail", this::getOrderDetail);
        s.get("order/order/getOrderList", this::getOrderList);
        s.get("order/order/cancelOrder", this::cancelOrder);
        s.get("order/order/confirmReceiving", this::confirmReceiving);
        s.get("order/order/getUserCoupons", this::getUserCoupons);
        s.get("order/coupon/getCouponList", this::getCouponList);
        s.get("order/coupon/getCouponInfoById", this::getCouponInfoById);
        s.get("order/coupon/getCurrBycouponId", this::getCurrByCouponId);
        s.get("order/coupon/getIsGetCoupon", this::getIsGetCoupon);
        s.get("order/coupon/getCoupon", this::getCoupon);
        s.get("curriculum/curriculum/userSignUp", this::userSignUp);
        s.get("curriculum/curriculum/getCollectionDetail", this::getCollectionDetail);
        s.post("curriculum/collection/userAddCollection", this::userAddCollection);
        s.get("user/userInfo/getMyAddress", this::getMyAddress);
        s.post("user/userInfo/addAddress", this::addAddress);
        s.get("user/userInfo/setDefaultAddress", this::setDefaultAddress);
        s.get("studytool/logistics/getList", this::getLogisticsList);
        s.get("studytool/logistics/getDeliveryInfo", this::getDeliveryInfo);
        s.post("__test/order/paid", this::markPaid);
    }

    // ---- courses ----

    private JsonObject course(String code) {
        return code == null ? null : s.first("courses", c -> code.equals(str(c, "curriculumCode")));
    }

    private boolean signed(String huid, String code) {
        return s.first("signUps", x -> huid.equals(str(x, "huid")) && code.equals(str(x, "curriculumCode"))) != null;
    }

    /** Free sign-up: only for a course sold free (sellMethod 2) without goods. */
    private Object userSignUp(StubServer.Req r) {
        String huid = r.huid();
        JsonObject c = course(r.q("curriculumCode"));
        if (c == null) {
            throw new StubServer.Fail(-204, "课程已下架");
        }
        if (intOf(c, "sellMethod") != 2) {
            throw new StubServer.Fail(-1, "该课程需购买");
        }
        if (signed(huid, str(c, "curriculumCode"))) {
            throw new StubServer.Fail(-1, "您已报名该课程");
        }
        signUp(huid, str(c, "curriculumCode"));
        return null;
    }

    private void signUp(String huid, String code) {
        JsonObject row = new JsonObject();
        row.addProperty("huid", huid);
        row.addProperty("curriculumCode", code);
        s.insert("signUps", row);
    }

    // ---- orders ----

    private JsonObject order(StubServer.Req r) {
        String huid = r.huid();
        String no = r.q("orderNo");
        JsonObject o = no == null ? null : s.first("orders", x -> no.equals(str(x, "orderNo")) && huid.equals(str(x, "huid")));
        if (o == null) {
            throw new StubServer.Fail(-1, "订单不存在");
        }
        return o;
    }

    private JsonObject unpaidOrderOf(String huid, String code) {
        return s.first("orders", o -> huid.equals(str(o, "huid")) && intOf(o, "orderStatus") == UNPAID
                && code.equals(str(o.getAsJsonArray("orderDetails").get(0).getAsJsonObject(), "sourceId")));
    }

    /** -101 with the orderNo when the caller has an unpaid order for the course. */
    private Object checkOrderExist(StubServer.Req r) {
        JsonObject o = unpaidOrderOf(r.huid(), String.valueOf(r.q("curriculumCode")));
        if (o != null) {
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", str(o, "orderNo"));
            throw new StubServer.Fail(-101, "该课程已有待支付订单", data);
        }
        return null;
    }

    /**
     * Body {addressId?, couponId?, source, orderDetails:[{buyNum, sourceId}], payOrder}: -204 no
     * such course, -205 enrolment closed, -301 an unpaid order exists; a shipped course needs an
     * address of the caller; the coupon must be the caller's, unused, covering the course and
     * past its threshold. Answers {id, orderNo, orderPrice, payOrderVo:{appId, path}}.
     */
    private Object genderOrder(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        JsonArray details = body.getAsJsonArray("orderDetails");
        String code = details == null || details.size() == 0 ? null : str(details.get(0).getAsJsonObject(), "sourceId");
        JsonObject c = course(code);
        if (c == null || intOf(c, "status") == 2) {
            throw new StubServer.Fail(-204, "课程已下架");
        }
        String end = str(c, "enrollEndDate");
        if (end != null && end.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) < 0) {
            throw new StubServer.Fail(-205, "课程报名已截止");
        }
        if (unpaidOrderOf(huid, code) != null) {
            throw new StubServer.Fail(-301, "该课程已有待支付订单");
        }
        if (signed(huid, code)) {
            throw new StubServer.Fail(-1, "您已购买该课程");
        }
        int addressId = intOf(body, "addressId");
        if (intOf(c, "isLogistics") == 1 && s.first("addresses", a -> intOf(a, "id") == addressId && huid.equals(str(a, "huid"))) == null) {
            throw new StubServer.Fail(-1, "请填写收货地址");
        }
        double price = intOf(c, "sellMethod") == 2 ? 0 : buyPrice(c);
        int couponId = intOf(body, "couponId");
        if (couponId != 0) {
            JsonObject coupon = s.first("coupons", x -> intOf(x, "id") == couponId && huid.equals(str(x, "huid")) && intOf(x, "status") == 0);
            if (coupon == null || !covers(coupon, code) || (intOf(coupon, "isThreshold") == 1 && price < coupon.get("usedAmount").getAsDouble())) {
                throw new StubServer.Fail(-1, "优惠券不可用");
            }
            price = Math.max(0, java.math.BigDecimal.valueOf(price).subtract(coupon.get("faceAmount").getAsBigDecimal()).doubleValue());
            coupon.addProperty("status", 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "NO" + System.nanoTime());
        o.addProperty("huid", huid);
        o.addProperty("orderStatus", UNPAID);
        o.addProperty("orderPrice", price);
        o.addProperty("created", System.currentTimeMillis());
        o.addProperty("addressId", addressId);
        o.addProperty("couponId", couponId);
        JsonObject line = new JsonObject();
        line.addProperty("sourceId", code);
        line.addProperty("source", 0);
        line.addProperty("goodsName", str(c, "curriculumName"));
        line.addProperty("goodsImg", str(c, "curriculumCover"));
        line.addProperty("buyNum", 1);
        line.addProperty("isEvaluate", 0);
        JsonArray lines = new JsonArray();
        lines.add(line);
        o.add("orderDetails", lines);
        o.add("goods", c.has("curriculumGoodss") ? c.get("curriculumGoodss").deepCopy() : new JsonArray());
        s.insert("orders", o);
        JsonObject out = new JsonObject();
        out.addProperty("id", intOf(o, "id"));
        out.addProperty("orderNo", str(o, "orderNo"));
        out.addProperty("orderPrice", price);
        out.add("payOrderVo", miniProgram(o));
        return out;
    }

    private static JsonObject miniProgram(JsonObject order) {
        JsonObject vo = new JsonObject();
        vo.addProperty("appId", "gh_pay_mini");
        vo.addProperty("path", "pages/pay/index?orderNo=" + str(order, "orderNo"));
        return vo;
    }

    static double buyPrice(JsonObject c) {
        return intOf(c, "isPromotion") == 2 && intOf(c, "pmtSatus") == 1
                ? c.get("promotionPrice").getAsDouble() : c.get("sellPrice").getAsDouble();
    }

    /** Query orderNo: a 0-amount order is paid at once; otherwise the mini program to pay in. */
    private Object payOrder(StubServer.Req r) {
        JsonObject o = order(r);
        if (intOf(o, "orderStatus") != UNPAID) {
            throw new StubServer.Fail(-1, "订单状态已变更");
        }
        if (o.get("orderPrice").getAsDouble() == 0) {
            paid(o);
        }
        return miniProgram(o);
    }

    private void paid(JsonObject o) {
        String code = str(o.getAsJsonArray("orderDetails").get(0).getAsJsonObject(), "sourceId");
        JsonObject c = course(code);
        o.addProperty("orderStatus", c != null && intOf(c, "isLogistics") == 1 ? TO_SHIP : DONE);
        signUp(str(o, "huid"), code);
    }

    /** Test-only: the outside payment says the order (query orderNo) is paid. */
    private Object markPaid(StubServer.Req r) {
        String no = r.q("orderNo");
        JsonObject o = s.first("orders", x -> no != null && no.equals(str(x, "orderNo")));
        if (o == null || intOf(o, "orderStatus") != UNPAID) {
            throw new StubServer.Fail(-1, "订单不存在或已支付");
        }
        paid(o);
        return null;
    }

    private JsonObject view(JsonObject o) {
        JsonObject out = o.deepCopy();
        if (intOf(o, "orderStatus") == UNPAID && o.has("created")) {
            long left = PAY_WINDOW_S - (System.currentTimeMillis() - o.get("created").getAsLong()) / 1000;
            out.addProperty("orderOverTime", Math.max(0, left));
        }
        // a line counts as evaluated once its buyer has rated the course (CourseService's evaluations)
        String huid = str(o, "huid");
        out.getAsJsonArray("orderDetails").forEach(l -> l.getAsJsonObject().addProperty("isEvaluate",
                s.first("evaluations", e -> huid.equals(str(e, "huid")) && str(l.getAsJsonObject(), "sourceId").equals(str(e, "curriculumCode"))) != null ? 1 : 0));
        return out;
    }

    private Object getOrderDetail(StubServer.Req r) {
        return view(order(r));
    }

    /** Query status? page, pageSize: the caller's orders, newest first (a bare list). */
    private Object getOrderList(StubServer.Req r) {
        String huid = r.huid();
        String status = r.q("status");
        List<JsonObject> rows = s.rows("orders", o -> huid.equals(str(o, "huid"))
                && (status == null || status.isEmpty() || intOf(o, "orderStatus") == Integer.parseInt(status)));
        rows.sort(Comparator.comparingInt((JsonObject o) -> intOf(o, "id")).reversed());
        JsonArray list = new JsonArray();
        StubServer.slice(rows, r.qi("page", 1), r.qi("pageSize", 10)).forEach(o -> list.add(view(o)));
        return list;
    }

    /** Only an unpaid order can be cancelled; its coupon is given back. */
    private Object cancelOrder(StubServer.Req r) {
        JsonObject o = order(r);
        if (intOf(o, "orderStatus") != UNPAID) {
            throw new StubServer.Fail(-1, "该订单不可取消");
        }
        o.addProperty("orderStatus", CANCELLED);
        int couponId = intOf(o, "couponId");
        String huid = str(o, "huid");
        s.rows("coupons", x -> intOf(x, "id") == couponId && huid.equals(str(x, "huid"))).forEach(x -> x.addProperty("status", 0));
        return null;
    }

    private Object confirmReceiving(StubServer.Req r) {
        JsonObject o = order(r);
        if (intOf(o, "orderStatus") != SHIPPED) {
            throw new StubServer.Fail(-1, "该订单尚未发货");
        }
        o.addProperty("orderStatus", DONE);
        return null;
    }

    // ---- coupons ----

    private static boolean covers(JsonObject coupon, String code) {
        JsonArray codes = coupon.getAsJsonArray("curriculumCodes");
        if (codes == null || codes.size() == 0) {
            return true;
        }
        for (JsonElement e : codes) {
            if (e.getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Query sourceCode, usedType: the caller's unused coupons covering the course, largest first. */
    private Object getUserCoupons(StubServer.Req r) {
        String huid = r.huid();
        String code = String.valueOf(r.q("sourceCode"));
        List<JsonObject> rows = s.rows("coupons", x -> huid.equals(str(x, "huid")) && intOf(x, "status") == 0 && covers(x, code));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> x.has("faceAmount") ? x.get("faceAmount").getAsDouble() : 0).reversed());
        JsonArray list = new JsonArray();
        rows.forEach(x -> list.add(x.deepCopy()));
        return list;
    }

    /** Query status (0 unused, 1 used, 2 expired), page, pageSize: a page of the caller's coupons. */
    private Object getCouponList(StubServer.Req r) {
        String huid = r.huid();
        int status = r.qi("status", 0);
        List<JsonObject> rows = s.rows("coupons", x -> huid.equals(str(x, "huid")) && intOf(x, "status") == status);
        return StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10));
    }

    private JsonObject template(StubServer.Req r) {
        int id = r.qi("couponId", 0);
        JsonObject t = s.first("couponTemplates", x -> intOf(x, "id") == id);
        if (t == null) {
            throw new StubServer.Fail(-1, "优惠券不存在");
        }
        return t;
    }

    /** The caller's coupon under that id, else the template. */
    private Object getCouponInfoById(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("couponId", 0);
        JsonObject held = s.first("coupons", x -> intOf(x, "id") == id && huid.equals(str(x, "huid")));
        return held != null ? held.deepCopy() : template(r).deepCopy();
    }

    /** Query couponId, page, pageSize: a page of the courses the coupon covers. */
    private Object getCurrByCouponId(StubServer.Req r) {
        JsonObject t = template(r);
        List<JsonObject> rows = s.rows("courses", c -> covers(t, str(c, "curriculumCode")));
        return StubServer.page(rows, r.qi("page", 1), r.qi("pageSize", 10));
    }

    /** {boolean: true} while the caller may still claim the coupon (does not hold it yet). */
    private Object getIsGetCoupon(StubServer.Req r) {
        String huid = r.huid();
        JsonObject t = template(r);
        JsonObject out = new JsonObject();
        out.addProperty("boolean", s.first("coupons", x -> intOf(x, "id") == intOf(t, "id") && huid.equals(str(x, "huid"))) == null);
        return out;
    }

    /** Claims the coupon: once per user, while some are left to give. */
    private Object getCoupon(StubServer.Req r) {
        String huid = r.huid();
        JsonObject t = template(r);
        if (s.first("coupons", x -> intOf(x, "id") == intOf(t, "id") && huid.equals(str(x, "huid"))) != null) {
            throw new StubServer.Fail(-1, "您已领取过该优惠券");
        }
        if (intOf(t, "giveNum") >= intOf(t, "grantNum")) {
            throw new StubServer.Fail(-1, "优惠券已领完");
        }
        t.addProperty("giveNum", intOf(t, "giveNum") + 1);
        JsonObject mine = t.deepCopy();
        mine.addProperty("huid", huid);
        mine.addProperty("status", 0);
        s.table("coupons").add(mine);
        JsonObject out = new JsonObject();
        out.addProperty("couponId", intOf(t, "id"));
        return out;
    }

    // ---- addresses ----

    private Object getMyAddress(StubServer.Req r) {
        String huid = r.huid();
        JsonArray list = new JsonArray();
        s.rows("addresses", a -> huid.equals(str(a, "huid"))).forEach(a -> list.add(a.deepCopy()));
        return list;
    }

    /** Body UserAddressBean: stores it for the caller and answers the new id. */
    private Object addAddress(StubServer.Req r) {
        String huid = r.huid();
        JsonObject a = r.json().getAsJsonObject();
        for (String key : new String[]{"consignee", "phone", "address"}) {
            if (str(a, key) == null || str(a, key).trim().isEmpty()) {
                throw new StubServer.Fail(-1, "请完善收货地址");
            }
        }
        a.remove("id");
        a.addProperty("huid", huid);
        return intOf(s.insert("addresses", a), "id");
    }

    private Object setDefaultAddress(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("id", 0);
        List<JsonObject> mine = s.rows("addresses", a -> huid.equals(str(a, "huid")));
        if (mine.stream().noneMatch(a -> intOf(a, "id") == id)) {
            throw new StubServer.Fail(-1, "地址不存在");
        }
        mine.forEach(a -> a.addProperty("isDefault", intOf(a, "id") == id ? r.qi("isDefault", 1) : 0));
        return null;
    }

    // ---- collect-info form ----

    /** Query collectionId: the form; items null once the caller has filled it in. */
    private Object getCollectionDetail(StubServer.Req r) {
        String huid = r.huid();
        int id = r.qi("collectionId", 0);
        JsonObject f = s.first("collections", x -> intOf(x, "id") == id);
        if (f == null) {
            throw new StubServer.Fail(-1, "信息采集不存在");
        }
        JsonObject out = f.deepCopy();
        if (s.first("collectionAnswers", x -> intOf(x, "collectionId") == id && huid.equals(str(x, "huid"))) != null) {
            out.add("items", null);
        }
        return out;
    }

    /** Body: the whole CollectionDetail as filled in (its id as collectionId); stored once per user and form. */
    private Object userAddCollection(StubServer.Req r) {
        String huid = r.huid();
        JsonObject body = r.json().getAsJsonObject();
        int id = intOf(body, "collectionId");
        JsonObject f = s.first("collections", x -> intOf(x, "id") == id);
        if (f == null || intOf(f, "isOpen") == 2) {
            throw new StubServer.Fail(-1, "信息采集已经关闭");
        }
        if (s.first("collectionAnswers", x -> intOf(x, "collectionId") == id && huid.equals(str(x, "huid"))) != null) {
            throw new StubServer.Fail(-1, "信息采集已填写");
        }
        JsonObject row = new JsonObject();
        row.addProperty("collectionId", id);
        row.addProperty("huid", huid);
        row.add("answer", body);
        s.insert("collectionAnswers", row);
        return null;
    }

    // ---- shipments ----

    /** Query phone, limit, offset: the shipments sent to that phone. */
    private Object getLogisticsList(StubServer.Req r) {
        String phone = r.q("phone");
        List<JsonObject> rows = s.rows("logistics", x -> phone != null && phone.equals(str(x, "phone")));
        JsonArray list = new JsonArray();
        StubServer.slice(rows, r.qi("offset", 1), r.qi("limit", 10)).forEach(x -> list.add(x.deepCopy()));
        return list;
    }

    /**
     * Query expressCode ("no" or "no:last 4 digits of the phone it was sent to"), expressName: the
     * tracking steps of one shipment; none when the digits do not match.
     */
    private Object getDeliveryInfo(StubServer.Req r) {
        String[] parts = String.valueOf(r.q("expressCode")).split(":", 2);
        String code = parts[0];
        if (parts.length == 2 && s.first("logistics", x -> code.equals(str(x, "expressNo"))
                && String.valueOf(str(x, "phone")).endsWith(parts[1])) == null) {
            return new JsonArray();
        }
        JsonObject d = s.first("deliveries", x -> code != null && code.equals(str(x, "expressCode")));
        return d == null ? new JsonArray() : d.getAsJsonArray("steps").deepCopy();
    }
}
