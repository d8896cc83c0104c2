/*
 * Part of the backend stand-in (see Backend): the distribution user's jobs: delivery tasks, delivery centre, direct delivery, distribution goods, remarks, routes, feedback, each answered from the Store.
 *
 * Records: "tasks" (a rider's delivery of one store: user_id, store_id, status 1 waiting / 2
 * delivering / 3 done), "orders" (address_id = the store, rider_id, distr_date, status 0 sorting /
 * 1 waiting for delivery / 2 delivering / 3 delivered / 4 cancelled, and the order lines in
 * "detail": id, good_id, spec_id, quantity, sorter_supplier_id, is_delivery, is_direct, supplier_id,
 * use_inventory (stock used for a direct line, none is 0), refund_status 0 none / 1 asked / 2 agreed / 3 refused), "stores" (lng, lat, city, merchant_id),
 * "merchants", "goods" (with its "spec" list, or the "specs" table's records, and the customer remarks in "desc"), "users" (riders
 * have role 3), "suggestions".
 */
package server;

import static server.Store.count;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Registers the delivery user's endpoints on a Backend and answers them by reading and changing
 * the Store's records in place: orders, the order lines in each order's "detail", the per-store
 * "tasks" and related tables. Handlers that change a rider's orders then call sync, which rebuilds
 * that rider's task for the store from the orders in status 1 to 3. The task is removed when none
 * remain, set to 3 when all are delivered, 1 while any still waits, and 2 otherwise. Several
 * handlers check every named order or line before changing any, so one failure leaves the others
 * untouched. Paged lists default to page 1 and count 1000.
 */
final class DeliveryApi {
    private DeliveryApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        // The rider's tasks, one per store; type filters by task status, no type lists all.
        b.on("GET", "manage/task/list", c -> {
            List<Map<String, Object>> mine = s.where("tasks", t -> Store.same(t.get("user_id"), uid(c)));
            int type = c.num("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : mine) {
                if (type != 0 && Store.asLong(t.get("status")) != type) continue;
                Map<String, Object> st = s.find("stores", t.get("store_id"));
                if (st == null) continue;
                List<Map<String, Object>> os = riderOrders(s, c, st.get("id"), o -> true);
                Map<String, Object> r = storeInfo(st, c);
                r.put("id", st.get("id"));
                r.put("status", t.get("status"));
                r.put("order_count", String.valueOf(os.size()));
                r.put("order_num", String.valueOf(goodsCount(os)));
                rows.add(r);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", Store.page(rows, c.num("page", 1), c.num("count", 1000)));
            for (int i = 1; i <= 3; i++) d.put("total_" + i, count(mine, "status", i));
            d.put("today_num", mine.size());
            return d;
        });
        // A task's store and its orders (type 1: not started yet).
        b.on("GET", "manage/task/info", c -> {
            Map<String, Object> st = s.find("stores", c.need("store_id"));
            if (st == null) throw new Backend.Fail("门店不存在");
            int type = c.num("type", 0);
            List<Map<String, Object>> os = riderOrders(s, c, st.get("id"), o -> type == 0 || Store.asLong(o.get("status")) == type);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : os) {
                Map<String, Object> r = CommonApi.pick(o, "id", "allot_time", "order_no", "detail");
                r.put("category_num", String.valueOf(lines(o).size()));
                r.put("order_num", String.valueOf(quantity(o)));
                list.add(r);
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("total", String.valueOf(list.size()));
            order.put("list", Store.page(list, c.num("page", 1), c.num("count", 1000)));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("store", storeInfo(st, c));
            d.put("order", order);
            return d;
        });
        // Starts the delivery of a store's waiting orders (all, or the order_ids given).
        b.on("POST", "manage/task/patchDelivery", c -> {
            if (s.find("stashes", c.need("stash_id")) == null) throw new Backend.Fail("请选择出货仓库");
            List<Map<String, Object>> os = picked(s, c);
            for (Map<String, Object> o : os) {
                if (Store.asLong(o.get("status")) != 1) throw new Backend.Fail("订单" + o.get("order_no") + "不是待配送状态");
            }
            for (Map<String, Object> o : os) start(o, c.str("stash_id"));
            sync(s, c.need("store_id"), uid(c));
            return null;
        });
        // Reassigns orders (one, or a store's) to another rider.
        b.on("GET", "manage/delivery/deliverer", c -> CommonApi.list(c, s.where("users", u -> riders(s, c).contains(u) && u != c.user)));
        b.on("POST", "manage/delivery/send", c -> {
            Map<String, Object> o = order(s, c.need("id"));
            reassign(s, Arrays.asList(o), rider(s, c));
            return null;
        });
        b.on("POST", "manage/task/send", c -> {
            reassign(s, picked(s, c), rider(s, c));
            return null;
        });
        // A sorted line's label scanned: the rider takes the goods out.
        b.on("POST", "manage/delivery/take", c -> {
            Map<String, Object>[] ol = line(s, c.need("detail_id"));
            Map<String, Object> l = ol[1];
            Object sup = l.get("sorter_supplier_id");
            if (sup != null && !Store.same(sup, c.need("supplier_id"))) throw new Backend.Fail("供应商与商品不符");
            double num = Double.parseDouble(c.need("num"));
            if (num <= 0 || num > num(l.get("quantity"))) throw new Backend.Fail("出货数量错误");
            if (Store.asLong(l.get("is_delivery")) == 1) throw new Backend.Fail("该商品已出货");
            l.put("is_delivery", 1);
            l.put("take_num", num);
            l.put("take_time", Store.now());
            return null;
        });
        // The delivery centre's lists (order/sale for rule 2, delivery/list otherwise).
        b.on("GET", "manage/delivery/list", c -> centre(s, c));
        b.on("GET", "manage/order/sale", c -> centre(s, c));
        // My orders of a day by status.
        b.on("GET", "manage/delivery/wait", c -> {
            String date = c.str("date", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.where("orders", o -> Store.same(o.get("rider_id"), uid(c))
                    && Store.same(o.get("status"), c.need("status")) && (date.isEmpty() || date.equals(o.get("distr_date"))))) {
                rows.add(row(s, o, c));
            }
            return listOf(c, rows);
        });
        // Cancels an order that is not out for delivery yet.
        b.on("POST", "manage/order/cancel", c -> {
            Map<String, Object> o = order(s, c.need("id"));
            if (Store.asLong(o.get("status")) > 1) throw new Backend.Fail("订单已开始配送，不能取消");
            o.put("status", 4);
            o.put("cancel_time", Store.now());
            sync(s, o.get("address_id"), o.get("rider_id"));
            return null;
        });
        // Acceptance sheets of delivered orders.
        b.on("POST", "manage/delivery/uploadInspect", c -> {
            String url = c.need("inspect_url");
            List<Map<String, Object>> os = new ArrayList<>();
            for (String id : split(c.need("id"))) os.add(order(s, id));
            for (Map<String, Object> o : os) {
                if (Store.asLong(o.get("status")) != 3) throw new Backend.Fail("订单" + o.get("order_no") + "未送达");
            }
            for (Map<String, Object> o : os) o.put("inspect_url", url);
            return null;
        });
        // One after-sale request and its handling.
        b.on("GET", "manage/delivery/detailInfo", c -> {
            Map<String, Object>[] ol = line(s, c.need("id"));
            Map<String, Object> d = refundRow(s, ol[0], ol[1]);
            Map<String, Object> st = s.find("stores", ol[0].get("address_id"));
            d.put("name", st == null ? "" : st.get("contact_name"));
            d.put("quantity", String.valueOf(ol[1].get("quantity")));
            return d;
        });
        b.on("POST", "manage/order/refund", c -> {
            Map<String, Object> l = line(s, c.need("id"))[1];
            if (Store.asLong(l.get("refund_status")) != 1) throw new Backend.Fail("该售后已处理");
            boolean agree = c.num("is_agree", 0) == 1;
            if (!agree && c.str("refuse_refund_desc", "").trim().isEmpty()) throw new Backend.Fail("请填写拒绝原因");
            l.put("refund_status", agree ? 2 : 3);
            l.put("deal_type", c.num("deal_type", 0));
            l.put("refuse_refund_desc", agree ? "" : c.str("refuse_refund_desc"));
            l.put("handle_name", c.user.get("name"));
            l.put("deal_refund_time", Store.now());
            return null;
        });
        // A return requested on an order line.
        b.on("POST", "manage/delivery/applyRefund", c -> {
            Map<String, Object> l = line(s, c.need("detail_id"))[1];
            double q = Double.parseDouble(c.need("refund_quantity"));
            if (q <= 0 || q > num(l.get("quantity"))) throw new Backend.Fail("退货数量错误");
            if (Store.asLong(l.get("refund_status")) == 1) throw new Backend.Fail("该商品已申请退货");
            l.put("refund_status", 1);
            l.put("refund_quantity", c.str("refund_quantity"));
            l.put("refund_type", c.num("refund_type", 0));
            l.put("refund_desc", c.str("refund_desc", ""));
            l.put("deal_type", c.num("deal_type", 0));
            l.put("refund_pictures", split(c.str("refund_pictures", "")));
            l.put("refund_time", Store.now());
            return null;
        });
        // Direct-delivery lines by goods, and changing their supplier.
        b.on("GET", "manage/delivery/direct", c -> direct(s, c));
        b.on("POST", "manage/delivery/updateBuyer", c -> {
            Map<String, Object> sup = s.find("suppliers", c.need("supplier_id"));
            if (sup == null) throw new Backend.Fail("供应商不存在");
            List<Map<String, Object>> ls = new ArrayList<>();
            for (String id : split(c.need("details"))) ls.add(line(s, id)[1]);
            for (Map<String, Object> l : ls) {
                l.put("supplier_id", sup.get("id"));
                l.put("supplier_name", sup.get("name"));
            }
            return null;
        });
        // Customers with their canteens, a goods item's specs, its customer remarks.
        b.on("GET", "manage/goods/merchant", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : s.table("merchants")) {
                Map<String, Object> r = CommonApi.pick(m, "id", "name", "order_type");
                List<Map<String, Object>> stores = new ArrayList<>();
                for (Map<String, Object> st : s.where("stores", x -> Store.same(x.get("merchant_id"), m.get("id")))) {
                    stores.add(CommonApi.pick(st, "id", "name"));
                }
                r.put("store", stores);
                list.add(r);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        b.on("POST", "manage/goods/addDesc", c -> {
            Map<String, Object> g = goods(s, c.need("goods_id"));
            Map<String, Object> st = s.find("stores", c.need("address_id"));
            if (st == null) throw new Backend.Fail("请选择客户和食堂");
            String desc = c.need("desc");
            List<Map<String, Object>> descs = maps(g.get("desc"));
            descs.add(remark(g, st, spec(s, g, c.need("spec_id")), desc, nextId(descs)));
            g.put("desc", descs);
            return null;
        });
        b.on("POST", "manage/goods/editDesc", c -> {
            Map<String, Object> g = goods(s, c.need("goods_id"));
            List<Map<String, Object>> sent = new Gson().fromJson(c.need("desc"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            List<Map<String, Object>> descs = new ArrayList<>();
            for (Map<String, Object> e : sent) {
                Map<String, Object> st = s.find("stores", e.get("address_id"));
                String text = String.valueOf(e.get("desc"));
                if (st == null || text.trim().isEmpty()) throw new Backend.Fail("请添加备注信息");
                long id = Store.asLong(e.get("id"));
                descs.add(remark(g, st, spec(s, g, e.get("spec_id")), text, id != 0 ? id : Math.max(nextId(descs), nextId(maps(g.get("desc"))))));
            }
            g.put("desc", descs);
            return null;
        });
        // The stores I deliver to, by customer.
        b.on("GET", "manage/center/line", c -> {
            Map<Object, Map<String, Object>> byMerchant = new LinkedHashMap<>();
            int stores = 0;
            for (Map<String, Object> st : s.table("stores")) {
                if (s.where("orders", o -> Store.same(o.get("rider_id"), uid(c)) && Store.same(o.get("address_id"), st.get("id"))).isEmpty()) continue;
                Map<String, Object> m = byMerchant.computeIfAbsent(st.get("merchant_id"), k -> {
                    Map<String, Object> r = new LinkedHashMap<>();
                    Map<String, Object> rec = s.find("merchants", k);
                    r.put("name", rec == null ? st.get("merchant_name") : rec.get("name"));
                    r.put("address", new ArrayList<>());
                    return r;
                });
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("name", st.get("name"));
                a.put("code", st.get("delivery_code"));
                maps(m.get("address")).add(a);
                stores++;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", Store.page(new ArrayList<>(byMerchant.values()), c.num("page", 1), c.num("count", 1000)));
            d.put("merchant_num", byMerchant.size());
            d.put("store_num", stores);
            return d;
        });
        // The rider's feedback.
        b.on("POST", "index/suggestion/adminSuggestion", c -> {
            String content = c.str("content", "").trim();
            if (content.isEmpty()) throw new Backend.Fail("请输入反馈内容");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", uid(c));
            r.put("content", content);
            String pics = c.str("pictures", "");
            r.put("pictures", pics.startsWith("[") ? new Gson().fromJson(pics, List.class) : split(pics));
            r.put("create_time", Store.now());
            s.insert("suggestions", r);
            return null;
        });
        // The delivery note of the chosen orders, one template per endpoint.
        for (int n = 1; n <= 3; n++) {
            int tpl = n;
            b.on("GET", "manage/order/exportOrder" + n, c -> exportNote(s, c, tpl));
        }
    }

    /**
     * manage/goods/spec_list as the remark screens ask for it (with a canteen's address_id; GoodsApi
     * hands those calls here): the goods' specs, with is_exist=1 only those priced for its customer.
     */
    static Map<String, Object> specList(Backend.Call c, Store s) {
        Map<String, Object> g = goods(s, c.need("good_id"));
        Map<String, Object> st = s.find("stores", c.str("address_id", "0"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> sp : OrderEntryApi.specs(s, g)) {
            if (st != null && "1".equals(c.str("is_exist")) && !priced(sp, st.get("merchant_id"))) continue;
            rows.add(sp);
        }
        return listOf(c, rows);
    }

    // ---- helpers ----

    private static Object uid(Backend.Call c) {
        return Store.id(c.user);
    }


    static String today() {
        return LocalDate.now().toString();
    }

    static List<String> split(String ids) {
        List<String> out = new ArrayList<>();
        for (String p : ids.split("[|,]")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object v) {
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    /** The after-sale lines of the orders: asked (refund_status 1) or handled (2 agreed, 3 refused). */
    static int afterSales(List<Map<String, Object>> orders, boolean handled) {
        int n = 0;
        for (Map<String, Object> o : orders) {
            for (Map<String, Object> l : lines(o)) {
                long rs = Store.asLong(l.get("refund_status"));
                if (handled ? rs >= 2 : rs == 1) n++;
            }
        }
        return n;
    }

    static List<Map<String, Object>> lines(Map<String, Object> o) {
        if (!(o.get("detail") instanceof List)) o.put("detail", new ArrayList<>());
        return maps(o.get("detail"));
    }

    private static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String quantity(Map<String, Object> o) {
        double q = 0;
        for (Map<String, Object> l : lines(o)) q += num(l.get("quantity"));
        return fmt(q);
    }

    private static int goodsCount(List<Map<String, Object>> os) {
        int n = 0;
        for (Map<String, Object> o : os) n += lines(o).size();
        return n;
    }

    static Map<String, Object> order(Store s, Object id) {
        Map<String, Object> o = s.find("orders", id);
        if (o == null) throw new Backend.Fail("订单不存在");
        return o;
    }

    /** The order and the line of a line id. */
    @SuppressWarnings("unchecked")
    static Map<String, Object>[] line(Store s, Object id) {
        for (Map<String, Object> o : s.table("orders")) {
            for (Map<String, Object> l : lines(o)) {
                if (Store.same(l.get("id"), id)) return new Map[]{o, l};
            }
        }
        throw new Backend.Fail("订单商品不存在");
    }

    private static Map<String, Object> goods(Store s, Object id) {
        Map<String, Object> g = s.find("goods", id);
        if (g == null) throw new Backend.Fail("商品不存在");
        return g;
    }

    private static Map<String, Object> spec(Store s, Map<String, Object> g, Object id) {
        for (Map<String, Object> sp : OrderEntryApi.specs(s, g)) {
            if (Store.same(sp.get("id"), id)) return sp;
        }
        throw new Backend.Fail("请选择单位和规格");
    }

    /** The unit of a line's spec (斤, 箱...), or the spec's name when the goods doesn't say. */
    private static Object unit(Store s, Map<String, Object> g, Map<String, Object> l) {
        for (Map<String, Object> sp : g == null ? new ArrayList<Map<String, Object>>() : OrderEntryApi.specs(s, g)) {
            if (Store.same(sp.get("id"), l.get("spec_id")) && sp.get("unit_name") != null) return sp.get("unit_name");
        }
        return l.get("spec_name");
    }

    private static boolean priced(Map<String, Object> spec, Object merchantId) {
        if (!(spec.get("group") instanceof List)) return true;
        for (Map<String, Object> gr : maps(spec.get("group"))) {
            if (Store.same(gr.get("merchant_id"), merchantId)) return true;
        }
        return false;
    }

    private static long nextId(List<Map<String, Object>> rows) {
        long max = 0;
        for (Map<String, Object> r : rows) max = Math.max(max, Store.asLong(r.get("id")));
        return max + 1;
    }

    private static Map<String, Object> remark(Map<String, Object> g, Map<String, Object> st, Map<String, Object> sp, String desc, long id) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("goods_id", g.get("id"));
        r.put("spec_id", sp.get("id"));
        r.put("spec_name", sp.get("name"));
        r.put("unit_name", sp.get("unit_name"));
        String price = null;
        for (Map<String, Object> gr : maps(sp.get("group"))) {
            if (Store.same(gr.get("merchant_id"), st.get("merchant_id"))) price = String.valueOf(gr.get("price"));
        }
        r.put("price", price != null ? price : sp.get("price"));
        r.put("address_id", st.get("id"));
        r.put("address_name", st.get("name"));
        r.put("desc", desc);
        return r;
    }

    /** Kilometres from the location the call sends (lngKey/latKey) to the store, or "" without one. */
    private static String distance(Backend.Call c, Map<String, Object> st, String lngKey, String latKey) {
        String lng = c.str(lngKey, ""), lat = c.str(latKey, "");
        if (lng.isEmpty() || lat.isEmpty() || st.get("lng") == null || st.get("lat") == null) return "";
        double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(num(st.get("lat")));
        double dLa = la2 - la1, dLo = Math.toRadians(num(st.get("lng")) - Double.parseDouble(lng));
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return String.format("%.2f", 2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    private static Map<String, Object> storeInfo(Map<String, Object> st, Backend.Call c) {
        Map<String, Object> r = CommonApi.pick(st, "name", "merchant_name", "address", "phone", "city", "delivery_code", "lng", "lat");
        r.put("lng", String.valueOf(st.get("lng")));
        r.put("lat", String.valueOf(st.get("lat")));
        r.put("distance", distance(c, st, "longitude", "latitude"));
        return r;
    }

    /** The caller's orders of a store that are still to deliver or delivered (not cancelled). */
    private static List<Map<String, Object>> riderOrders(Store s, Backend.Call c, Object storeId, Predicate<Map<String, Object>> test) {
        return s.where("orders", o -> Store.same(o.get("rider_id"), uid(c)) && Store.same(o.get("address_id"), storeId)
                && Store.asLong(o.get("status")) >= 1 && Store.asLong(o.get("status")) <= 3 && test.test(o));
    }

    /** The orders a task call names: order_ids of the store, or all of the caller's waiting ones there. */
    private static List<Map<String, Object>> picked(Store s, Backend.Call c) {
        Object storeId = c.need("store_id");
        List<String> ids = split(c.str("order_ids", ""));
        List<Map<String, Object>> os = new ArrayList<>();
        if (ids.isEmpty()) {
            os.addAll(riderOrders(s, c, storeId, o -> Store.asLong(o.get("status")) == 1));
        } else {
            for (String id : ids) {
                Map<String, Object> o = order(s, id);
                if (!Store.same(o.get("address_id"), storeId)) throw new Backend.Fail("订单不属于该门店");
                os.add(o);
            }
        }
        if (os.isEmpty()) throw new Backend.Fail("没有可操作的订单");
        return os;
    }

    private static void start(Map<String, Object> o, Object stashId) {
        o.put("status", 2);
        o.put("true_status", 4);
        o.put("delivery_status", 1);
        o.put("stash_id", Store.asLong(stashId));
        o.put("distr_time", Store.now());
    }

    private static List<Map<String, Object>> riders(Store s, Backend.Call c) {
        return s.where("users", u -> Store.asLong(u.get("role")) == 3 && Store.same(u.get("subject_id"), c.user.get("subject_id"))
                && Store.asLong(u.get("status")) != 2);
    }

    private static Map<String, Object> rider(Store s, Backend.Call c) {
        String id = c.need("rider_id");
        for (Map<String, Object> u : riders(s, c)) {
            if (Store.same(u.get("id"), id)) return u;
        }
        throw new Backend.Fail("配送员不存在");
    }

    private static void reassign(Store s, List<Map<String, Object>> os, Map<String, Object> rider) {
        for (Map<String, Object> o : os) {
            if (Store.asLong(o.get("status")) >= 3) throw new Backend.Fail("订单" + o.get("order_no") + "已送达或已取消");
        }
        for (Map<String, Object> o : os) {
            Object old = o.get("rider_id");
            o.put("rider_id", rider.get("id"));
            o.put("rider_name", rider.get("name"));
            o.put("allot_time", Store.now());
            sync(s, o.get("address_id"), old);
            sync(s, o.get("address_id"), rider.get("id"));
        }
    }

    /** Keeps a rider's task of a store in step with its orders: waiting, delivering or done. */
    static void sync(Store s, Object storeId, Object riderId) {
        if (riderId == null) return;
        List<Map<String, Object>> os = s.where("orders", o -> Store.same(o.get("address_id"), storeId) && Store.same(o.get("rider_id"), riderId)
                && Store.asLong(o.get("status")) >= 1 && Store.asLong(o.get("status")) <= 3);
        List<Map<String, Object>> ts = s.where("tasks", t -> Store.same(t.get("store_id"), storeId) && Store.same(t.get("user_id"), riderId));
        if (os.isEmpty()) {
            s.table("tasks").removeAll(ts);
            return;
        }
        Map<String, Object> t = ts.isEmpty() ? null : ts.get(0);
        if (t == null) {
            t = new LinkedHashMap<>();
            t.put("user_id", riderId);
            t.put("store_id", storeId);
            s.insert("tasks", t);
        }
        int status = count(os, "status", 3) == os.size() ? 3 : count(os, "status", 1) > 0 ? 1 : 2;
        t.put("status", status);
    }

    /** A delivery-centre row of an order (HomeSendListResult.ListBean). */
    static Map<String, Object> row(Store s, Map<String, Object> o, Backend.Call c) {
        Map<String, Object> r = StoreOrderApi.placed(s, o);
        Map<String, Object> st = s.find("stores", o.get("address_id"));
        if (st != null) r.put("distance", distance(c, st, "lng", "lat"));
        r.put("name", o.get("rider_name"));
        r.put("good_num", String.valueOf(lines(o).size()));
        r.put("spec_count", (int) num(quantity(o)));
        return r;
    }

    private static Map<String, Object> refundRow(Store s, Map<String, Object> o, Map<String, Object> l) {
        Map<String, Object> r = row(s, o, new Backend.Call("GET", ""));
        r.keySet().retainAll(Arrays.asList("address_name", "merchant_name", "order_no", "phone", "address", "merchant_id", "distr_date"));
        r.putAll(CommonApi.pick(l, "id", "good_name", "spec_name", "price", "good_picture", "refund_quantity", "refund_desc", "refund_type",
                "refund_status", "refund_pictures", "deal_type", "deal_refund_time", "handle_name", "refuse_refund_desc"));
        r.put("order_id", o.get("id"));
        r.put("store", r.get("address_name"));
        r.put("create_time", l.get("refund_time"));
        r.put("refund_time", l.get("refund_time"));
        return r;
    }

    private static Map<String, Object> listOf(Backend.Call c, List<Map<String, Object>> rows) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", Store.page(rows, c.num("page", 1), c.num("count", 1000)));
        d.put("total", rows.size());
        return d;
    }

    /**
     * The delivery centre: type -1 sorting (status 0), 1 to deliver (status 1 not started, 2
     * delivering), 2 delivered, 3 after-sale lines (refund_status 1 asked, 2 handled); keyword,
     * area and date filter; a rider sees his own orders.
     */
    private static Map<String, Object> centre(Store s, Backend.Call c) {
        boolean rider = Store.asLong(c.user.get("role")) == 3;
        String key = c.str("keyword", ""), date = c.str("date", ""), area = c.str("area", "");
        List<Map<String, Object>> all = s.where("orders", o -> (!rider || Store.same(o.get("rider_id"), uid(c)))
                && (date.isEmpty() || date.equals(o.get("distr_date"))) && inArea(s, o, area));
        String type = c.str("type", "1");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : all) {
            Map<String, Object> r = row(s, o, c);
            boolean hit = key.isEmpty() || (r.get("order_no") + "|" + r.get("address_name") + "|" + r.get("merchant_name")).contains(key);
            long st = Store.asLong(o.get("status"));
            for (Map<String, Object> l : lines(o)) {
                long rs = Store.asLong(l.get("refund_status"));
                if ("3".equals(type) && hit && rs != 0 && (c.num("refund_status", 0) == 1 ? rs == 1 : rs >= 2)) rows.add(refundRow(s, o, l));
            }
            if (!hit) continue;
            if ("-1".equals(type) && st == 0 || "2".equals(type) && st == 3
                    || "1".equals(type) && (c.str("status", "").isEmpty() ? st == 1 || st == 2 : Store.same(st, c.str("status")))) {
                rows.add(r);
            }
        }
        Map<String, Object> d = listOf(c, rows);
        int asked = afterSales(all, false), handled = afterSales(all, true);
        boolean after = "3".equals(type);
        d.put("num0", count(all, "status", 0));
        d.put("num1", after ? asked : count(all, "status", 1) + count(all, "status", 2));
        d.put("num2", after ? handled : count(all, "status", 3));
        d.put("num3", asked);
        d.put("num4", handled);
        d.put("num5", 0);
        d.put("num6", count(all, "status", 2));
        d.put("num7", count(all, "status", 1));
        d.put("today_num", s.where("orders", o -> today().equals(o.get("distr_date")) && (!rider || Store.same(o.get("rider_id"), uid(c)))).size());
        return d;
    }

    private static boolean inArea(Store s, Map<String, Object> o, String area) {
        if (area.isEmpty() || "0".equals(area)) return true;
        Map<String, Object> st = s.find("stores", o.get("address_id"));
        return st != null && split(area).contains(String.valueOf(Store.asLong(st.get("area"))));
    }

    /** Direct-delivery lines of the dates asked, one row per goods with the line ids in order_ids. */
    private static Map<String, Object> direct(Store s, Backend.Call c) {
        String from = c.str("distr_start", ""), to = c.str("distr_end", ""), name = c.str("goods_name", "");
        int supplier = c.num("supplier_id", 0), cate = c.num("order_cate_id", 0);
        Map<Object, Map<String, Object>> byGoods = new LinkedHashMap<>();
        Map<Object, Map<String, Object>> cates = new LinkedHashMap<>();
        for (Map<String, Object> o : s.table("orders")) {
            String date = String.valueOf(o.get("distr_date"));
            if (Store.asLong(o.get("status")) == 4 || !from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
            for (Map<String, Object> l : lines(o)) {
                if (Store.asLong(l.get("is_direct")) != 1 || !String.valueOf(l.get("good_name")).contains(name)) continue;
                if (supplier != 0 && !Store.same(l.get("supplier_id"), supplier)) continue;
                Map<String, Object> g = s.find("goods", l.get("good_id"));
                Object cateId = g == null ? null : g.get("order_cate_id");
                Map<String, Object> ct = s.find("categories", cateId);
                if (ct != null) cates.put(cateId, CommonApi.pick(ct, "id", "name"));
                if (cate != 0 && !Store.same(cateId, cate)) continue;
                Map<String, Object> r = byGoods.computeIfAbsent(l.get("good_id"), k -> {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("goods_id", k);
                    n.put("good_name", l.get("good_name"));
                    n.put("image", l.get("good_picture"));
                    n.put("unit_name", unit(s, g, l));
                    n.put("spec", new ArrayList<String>());
                    n.put("remark", new ArrayList<>());
                    n.put("order_ids", new ArrayList<String>());
                    n.put("order_num", "0");
                    return n;
                });
                @SuppressWarnings("unchecked") List<String> specs = (List<String>) r.get("spec");
                if (!specs.contains(String.valueOf(l.get("spec_name")))) specs.add(String.valueOf(l.get("spec_name")));
                @SuppressWarnings("unchecked") List<String> ids = (List<String>) r.get("order_ids");
                ids.add(String.valueOf(Store.asLong(l.get("id"))));
                r.put("order_num", fmt(num(r.get("order_num")) + num(l.get("quantity"))));
                r.put("supplier_id", l.get("supplier_id"));
                r.put("bind_id", l.get("supplier_id"));
                r.put("bind_name", l.get("supplier_name"));
                if (l.get("remark") != null && !String.valueOf(l.get("remark")).isEmpty()) {
                    Map<String, Object> rm = new LinkedHashMap<>();
                    Map<String, Object> st = s.find("stores", o.get("address_id"));
                    rm.put("store_name", st == null ? "" : st.get("name"));
                    rm.put("remark", Arrays.asList(String.valueOf(l.get("remark"))));
                    maps(r.get("remark")).add(rm);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(byGoods.values());
        Map<String, Object> d = listOf(c, rows);
        int unbound = 0;
        for (Map<String, Object> r : rows) {
            if (Store.asLong(r.get("supplier_id")) == 0) unbound++;
        }
        d.put("no_bind_count", unbound);
        d.put("cate_list", new ArrayList<>(cates.values()));
        d.put("total1", rows.size());
        d.put("total2", 0);
        d.put("total5", 0);
        return d;
    }

    /** A direct-delivery order line in the form of a purchase-plan line (PurchaseApi's manage/purchase_order/info lists it). */
    static Map<String, Object> planLine(Store s, String id) {
        Map<String, Object>[] ol = line(s, id);
        Map<String, Object> l = ol[1], st = s.find("stores", ol[0].get("address_id"));
        Map<String, Object> r = CommonApi.pick(l, "id", "spec_name", "remark");
        r.put("goods_name", l.get("good_name"));
        r.put("image", l.get("good_picture"));
        r.put("unit_name", unit(s, s.find("goods", l.get("good_id")), l));
        r.put("num", l.get("quantity"));
        r.put("purchase_num", l.get("quantity"));
        r.put("use_inventory", fmt(num(l.get("use_inventory"))));
        r.put("bind_id", l.get("supplier_id"));
        r.put("bind_name", l.get("supplier_name"));
        r.put("order_id", ol[0].get("id"));
        r.put("order_no", ol[0].get("order_no"));
        r.put("create_time", ol[0].get("create_time"));
        r.put("store_name", st == null ? "" : st.get("name"));
        r.put("merchant_name", st == null ? "" : st.get("merchant_name"));
        return r;
    }

    /** The delivery note of the orders asked (order_ids a|b): an xlsx workbook made from the store. */
    private static Backend.Raw exportNote(Store s, Backend.Call c, int tpl) throws java.io.IOException {
        List<List<Object>> rows = new ArrayList<>();
        rows.add(Arrays.<Object>asList("发货单", "模板" + tpl));
        rows.add(Arrays.<Object>asList("订单编号", "门店", "商品", "规格", "数量", "单价"));
        for (String id : split(c.need("order_ids"))) {
            Map<String, Object> o = order(s, id);
            Map<String, Object> r = row(s, o, c);
            for (Map<String, Object> l : lines(o)) {
                rows.add(Arrays.<Object>asList(String.valueOf(o.get("order_no")), String.valueOf(r.get("address_name")), String.valueOf(l.get("good_name")),
                        String.valueOf(l.get("spec_name")), String.valueOf(l.get("quantity")), String.valueOf(l.get("price"))));
            }
        }
        return new Backend.Raw("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", StoreOrderApi.xlsx(rows));
    }
}
