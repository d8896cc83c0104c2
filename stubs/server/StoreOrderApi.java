/*
 * Part of the backend stand-in (see Backend): store orders from list to delivery: review, sorting, labels, detail, rider, delivery start and confirmation, shortages, contact, export, each answered from the Store.
 *
 * An "orders" record keeps its goods lines in "detail" (each line has an id unique over all
 * orders). Its status: 0 to sort, 1 sorted and waiting for delivery, 2 in delivery, 3 delivered,
 * 4 cancelled; is_check 1 once reviewed (else waiting for review), is_confirm 1 once confirmed,
 * rider_id/rider_name once a rider is assigned. A line's status 4 means cancelled; is_sorter 1
 * once sorted, lack_num > 0 while short. The list, detail and map answers are computed from these
 * fields (an order without its store's fields takes them from its store, address_id → stores); each
 * sort is kept in "sort_logs", the export templates in "templates"; a change of an order keeps its
 * rider's task in step (DeliveryApi.sync).
 */
package server;

import static server.Store.count;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StoreOrderApi {
    private StoreOrderApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        on(b, "GET", "manage/order/list", c -> orderList(s, c));
        on(b, "GET", "manage/order/mapList", c -> {
            Map<String, Map<String, Object>> points = new LinkedHashMap<>();
            for (Map<String, Object> o : filtered(s, c, false)) {
                Map<String, Object> p = points.computeIfAbsent(String.valueOf(o.get("address_id")), k -> point(placed(s, o)));
                ((List<Object>) p.get("order")).add(row(placed(s, o)));
                p.put("order_count", String.valueOf(((List<?>) p.get("order")).size()));
                p.put("total_amount", money(num(p.get("total_amount")) + amount(o)));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", new ArrayList<>(points.values()));
            return d;
        });
        on(b, "GET", "manage/order/goodsData", c -> {
            String from = c.str("distr_start", ""), to = c.str("distr_end", "9999");
            Set<String> days = new java.util.TreeSet<>();
            for (Map<String, Object> o : s.where("orders", o -> mine(c, o))) {
                if (day(o).compareTo(from) >= 0 && day(o).compareTo(to) <= 0) days.add(day(o));
            }
            List<Object> list = new ArrayList<>();
            for (String d : days) list.add(Store.map("time", d));
            return Store.map("list", list);
        });
        on(b, "POST", "manage/order/check", c -> each(s, c.need("ids"), o -> {
            need(st(o) == 0, "订单已审核或已分拣");
            o.put("is_check", 1);
            o.put("check_time", Store.now());
            if (c.num("is_complete", 0) == 1) sortAll(o, null);
        }));
        on(b, "POST", "manage/order/patchSort", c -> each(s, c.need("ids"), o -> {
            need(st(o) == 0 && reviewed(o), "订单" + o.get("order_no") + "未审核");
            String stashId = c.str("stash_id", "0");
            need(!"0".equals(stashId) || Store.asLong(o.get("is_stash")) == 1, "请选择仓库");
            sortAll(o, "0".equals(stashId) ? null : stash(s, o, stashId));
        }));
        on(b, "POST", "manage/order/sorter", c -> {
            Map<String, Object> line = line(s, c.need("detail_id"));
            sort(s, line, Double.parseDouble(c.need("num")), c.num("supplier_id", 0), c.num("type", 2) == 2);
            Map<String, Object> o = owner(s, line);
            if (!"0".equals(c.str("stash_id", "0"))) stash(s, o, c.str("stash_id"));
            return null;
        });
        on(b, "POST", "manage/order/allSorter", c -> {
            List<Map<String, Object>> items = new Gson().fromJson(c.need("detail_list"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            Map<String, Object> o = null;
            for (Map<String, Object> it : items) {
                Map<String, Object> line = line(s, it.get("detail_id"));
                o = owner(s, line);
                sort(s, line, num(it.get("num")), (int) Store.asLong(it.get("supplier_id")), true);
            }
            if (c.num("type", 1) == 2) {
                if (o == null) throw new Backend.Fail("没有要分拣的商品");
                sortAll(o, "0".equals(c.str("stash_id", "0")) ? null : stash(s, o, c.str("stash_id")));
            }
            return null;
        });
        on(b, "POST", "manage/order/lack", c -> {
            for (String id : c.need("detail_ids").split("\\|")) {
                Map<String, Object> line = line(s, id);
                double left = num(line.get("quantity")) - num(line.get("sorter_num"));
                line.put("lack_num", c.num("status", 1) == 1 ? Math.max(1, (long) Math.ceil(left)) : 0);
            }
            return null;
        });
        on(b, "GET", "manage/order/log", c -> CommonApi.list(c, s.where("sort_logs", r -> Store.same(r.get("detail_id"), c.need("detail_id")))));
        on(b, "POST", "manage/order/updateSorter", c -> {
            Map<String, Object> sorter = s.find("sorters", c.need("sorter_id"));
            if (sorter == null) throw new Backend.Fail("分拣员不存在");
            for (String id : c.need("detail_ids").split("\\|")) {
                Map<String, Object> line = line(s, id);
                need(num(line.get("sorter_num")) == 0, line.get("good_name") + "已分拣，不能更换分拣员");
                line.put("sorter_id", sorter.get("id"));
            }
            return null;
        });
        on(b, "GET", "manage/order/supplier", c -> {
            Map<String, Object> line = line(s, c.need("detail_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : s.where("suppliers", r -> Store.same(r.get("subject_id"), c.user.get("subject_id")))) {
                Map<String, Object> m = CommonApi.pick(r, "id", "name");
                m.put("check", Store.same(r.get("id"), line.get("sorter_supplier_id")));
                out.add(m);
            }
            return CommonApi.list(c, out);
        });
        on(b, "POST", "manage/order/updateSupplier", c -> {
            Map<String, Object> line = line(s, c.need("detail_id"));
            need(s.find("suppliers", c.need("supplier_id")) != null, "供应商不存在");
            line.put("sorter_supplier_id", c.num("supplier_id", 0));
            return null;
        });
        on(b, "POST", "manage/order/confirm", c -> each(s, c.need("ids"), o -> {
            need(st(o) < 3, "订单已完成或已取消");
            o.put("is_confirm", 1);
        }));
        on(b, "POST", "manage/order/allot", c -> {
            Map<String, Object> rider = s.find("users", c.need("rider_id"));
            if (rider == null || Store.asLong(rider.get("role")) != 3) throw new Backend.Fail("配送员不存在");
            return each(s, c.need("order_ids"), o -> {
                need(st(o) < 3, "订单已完成或已取消");
                Object old = o.get("rider_id");
                o.put("rider_id", rider.get("id"));
                o.put("rider_name", rider.get("name"));
                o.put("allot_time", Store.now());
                DeliveryApi.sync(s, o.get("address_id"), old);
            });
        });
        // The rider of an order may start it from his own list without naming a warehouse (stash_id 0).
        on(b, "POST", "manage/delivery/start", c -> each(s, c.need("id"), o -> start(s, o, c.str("stash_id", "0"),
                Store.same(o.get("rider_id"), Store.id(c.user)))));
        on(b, "POST", "manage/order/patchDelivery", c -> each(s, c.need("ids"), o -> start(s, o, c.str("stash_id", "0"), false)));
        on(b, "POST", "manage/order/patchComplete", c -> each(s, c.need("ids"), o -> complete(o, c.str("finish_image", ""))));
        on(b, "POST", "manage/delivery/complete", c -> each(s, c.need("id"), o -> complete(o, "")));
        on(b, "POST", "manage/order/updateFinishImg", c -> each(s, c.need("id"), o -> {
            need(st(o) == 3, "订单未送达");
            o.put("finish_image", images(c.need("finish_image")));
        }));
        on(b, "POST", "manage/order/completeSorter", c -> {
            Map<String, Object> line = line(s, c.need("id"));
            need(Store.asLong(line.get("lack_num")) > 0, "该商品没有缺货");
            need(c.num("supplier_id", 0) != 0, "请选择供应商");
            sort(s, line, Double.parseDouble(c.need("num")), c.num("supplier_id", 0), true);
            line.put("lack_num", 0);
            return null;
        });
        on(b, "POST", "manage/delivery/delLack", c -> {
            Map<String, Object> line = line(s, c.need("detail_id"));
            line.put("status", 4);
            line.put("lack_num", 0);
            return null;
        });
        on(b, "GET", "manage/buyer/stash", c -> CommonApi.list(c, s.where("stashes", r -> CommonApi.matches(c, r, "city")
                && (!r.containsKey("subject_id") || Store.same(r.get("subject_id"), c.user.get("subject_id"))))));
        on(b, "GET", "manage/order/getTmp", c -> s.where("templates", r -> CommonApi.matches(c, r, "merchant_id")));
        on(b, "GET", "manage/order/exportTpl", c -> {
            // Without tpl_id (a customer with no templates) the note is the plain one.
            Map<String, Object> tpl = c.str("tpl_id", "").isEmpty() ? null : s.find("templates", c.str("tpl_id"));
            if (tpl == null && !c.str("tpl_id", "").isEmpty()) throw new Backend.Fail("模板不存在");
            List<List<Object>> rows = new ArrayList<>();
            rows.add(tpl == null ? Arrays.asList("发货单") : Arrays.asList(tpl.get("name"), "模板" + Store.asLong(tpl.get("id"))));
            rows.add(Arrays.asList("订单编号", "门店", "商品", "规格", "下单数量", "分拣数量", "单价", "金额"));
            for (String id : c.need("order_ids").split("\\|")) {
                Map<String, Object> o = order(s, c, id);
                for (Map<String, Object> l : lines(o)) {
                    if (Store.asLong(l.get("status")) == 4) continue;
                    rows.add(Arrays.asList(o.get("order_no"), placed(s, o).get("address_name"), l.get("good_name"), l.get("spec_name"),
                            num(l.get("quantity")), num(l.get("sorter_num")), l.get("price"), money(lineAmount(l))));
                }
            }
            return new Backend.Raw("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx(rows));
        });
        borrowed(b, s);
    }

    /**
     * Endpoints of the order-entry list (11b) that these jobs rest on: the order detail and the
     * rider list (OrderEntryApi keeps the contact change).
     */
    private static void borrowed(Backend b, Store s) {
        on(b, "GET", "manage/order/info", c -> detail(s, c));
        on(b, "GET", "manage/order/deliverer", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.where("users", u -> Store.asLong(u.get("role")) == 3
                    && Store.same(u.get("subject_id"), c.user.get("subject_id")))) {
                out.add(CommonApi.pick(u, "id", "name"));
            }
            return CommonApi.list(c, out);
        });
    }

    /** Registers a handler that reads and writes the store under its lock. */
    private static void on(Backend b, String method, String path, Backend.Handler h) {
        b.on(method, path, c -> {
            synchronized (b.store) {
                return h.handle(c);
            }
        });
    }

    private static Object orderList(Store s, Backend.Call c) {
        List<Map<String, Object>> rows = filtered(s, c, true);
        List<Object> list = new ArrayList<>();
        Set<Object> merchants = new LinkedHashSet<>();
        double goods = 0;
        for (Map<String, Object> o : rows) {
            merchants.add(o.get("merchant_id"));
            goods += pieces(o);
        }
        for (Map<String, Object> o : Store.page(rows, c.num("page", 1), c.num("count", 20))) list.add(row(placed(s, o)));
        List<Map<String, Object>> all = s.where("orders", o -> mine(c, o) && matchesDay(c, o) && matchesKey(c, o));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        d.put("total", rows.size());
        d.put("merchant_count", String.valueOf(merchants.size()));
        d.put("goods_num", trim(goods));
        d.put("check_ing_total", count(all, o -> st(o) == 0 && !reviewed(o)));
        d.put("check_total", count(all, o -> st(o) == 0 && reviewed(o)));
        if (c.num("type", -1) == 2) {
            // The to-deliver pages count their own two sub-pages first, then the orders to sort.
            d.put("num0", count(all, o -> st(o) == 1));
            d.put("num1", count(all, o -> st(o) == 2));
            d.put("num2", count(all, o -> st(o) == 0));
            d.put("num3", String.valueOf(count(all, o -> st(o) < 3)));
        } else {
            d.put("num0", count(all, o -> st(o) == 0));
            d.put("num1", count(all, o -> st(o) == 1 || st(o) == 2));
            d.put("num2", count(all, o -> st(o) == 3));
            d.put("num3", String.valueOf(count(all, o -> st(o) == 4)));
        }
        return d;
    }

    /**
     * The orders a list or map call asks for, newest first: type -1 to sort (check_status 2 not yet
     * reviewed, 1 reviewed), 2 to deliver (status 1 not started, 2 in delivery), 3 delivered, 4
     * cancelled; the date, the keyword (order number, store or merchant) and the area.
     */
    private static List<Map<String, Object>> filtered(Store s, Backend.Call c, boolean withStatus) {
        int type = c.num("type", -1);
        String check = withStatus ? c.str("check_status", "") : "";
        String status = withStatus ? c.str("status", "") : "";
        String area = c.str("area", "0");
        List<Map<String, Object>> rows = s.where("orders", o -> mine(c, o) && matchesDay(c, o) && matchesKey(c, o)
                && (type == -1 ? st(o) == 0 : type == 2 ? st(o) == 1 || st(o) == 2 : st(o) == type)
                && (check.isEmpty() || reviewed(o) == "1".equals(check))
                && (status.isEmpty() || Store.same(o.get("status"), status))
                && ("0".equals(area) || Store.same(o.get("area"), area)));
        java.util.Collections.reverse(rows);
        return rows;
    }

    private static boolean mine(Backend.Call c, Map<String, Object> o) {
        return !o.containsKey("subject_id") || Store.same(o.get("subject_id"), c.user.get("subject_id"));
    }

    private static boolean matchesDay(Backend.Call c, Map<String, Object> o) {
        String date = c.str("date", "");
        return date.isEmpty() || date.equals(day(o));
    }

    private static boolean matchesKey(Backend.Call c, Map<String, Object> o) {
        String key = c.str("keyword", "");
        return key.isEmpty() || String.valueOf(o.get("order_no")).contains(key)
                || String.valueOf(o.get("address_name")).contains(key) || String.valueOf(o.get("merchant_name")).contains(key);
    }

    /** A list row (OrderHomeListResult.ListBean): the order's own fields and its computed counts. */
    private static Map<String, Object> row(Map<String, Object> o) {
        Map<String, Object> r = CommonApi.pick(o, "id", "delivery_code", "address_name", "merchant_name", "order_no", "create_time",
                "cancel_time", "sorter_time", "order_type", "status", "can_delivery", "rider_name", "finish_time", "take_time",
                "distr_time", "phone", "merchant_id", "city", "is_stash", "address_id");
        List<Object> detail = new ArrayList<>();
        long lack = 0, sorted = 0, unsorted = 0, kinds = 0;
        for (Map<String, Object> l : lines(o)) {
            if (Store.asLong(l.get("status")) == 4) continue;
            kinds++;
            lack += Store.asLong(l.get("lack_num"));
            if (Store.asLong(l.get("is_sorter")) == 1) sorted++;
            else unsorted++;
            detail.add(Store.map("good_picture", l.get("good_picture"), "lack_num", Store.asLong(l.get("lack_num"))));
        }
        r.put("good_num", kinds);
        r.put("spec_count", trim(pieces(o)));
        r.put("quantity", Math.round(pieces(o)));
        r.put("amount", Math.round(amount(o)));
        r.put("lack_num", lack);
        r.put("sorter_num", sorted);
        r.put("can_delivery_count", String.valueOf(unsorted));
        r.put("is_check", reviewed(o) ? "1" : "0");
        r.put("true_status", trueStatus(o));
        r.put("detail", detail);
        return r;
    }

    private static Map<String, Object> point(Map<String, Object> o) {
        Map<String, Object> p = CommonApi.pick(o, "delivery_code", "address_name", "merchant_name", "merchant_id", "city");
        p.put("order", new ArrayList<>());
        p.put("total_amount", "0.00");
        p.put("clicked", 0);
        return p;
    }

    /**
     * The order detail (OrderNewDetailResult.data) of manage/order/info and manage/delivery/info:
     * info (is_check 1 reviewed, 2 waiting, as OrderNewDetailActivity reads it), the lines matching
     * the filters (a line without categories takes its goods'), notice_value.
     */
    static Object detail(Store s, Backend.Call c) {
        Map<String, Object> o = order(s, c, c.need("id"));
        Map<String, Object> info = placed(s, o);
        info.remove("detail");
        info.put("store", info.get("address_name"));
        info.put("order_id", o.get("id"));
        info.put("good_num", count(lines(o), l -> Store.asLong(l.get("status")) != 4));
        info.put("spec_count", Math.round(pieces(o)));
        info.put("amount", money(amount(o)));
        info.put("refund_amount", o.containsKey("refund_amount") ? o.get("refund_amount") : "0");
        info.put("is_check", reviewed(o) ? 1 : 2);
        info.put("true_status", trueStatus(o));
        info.put("can_delivery_count", String.valueOf(count(lines(o), l -> Store.asLong(l.get("status")) != 4 && Store.asLong(l.get("is_sorter")) == 0)));
        String name = c.str("good_name", "");
        List<Object> detail = new ArrayList<>();
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> d = categorized(s, l);
            if (!String.valueOf(l.get("good_name")).contains(name) || !CommonApi.matches(c, d, "order_cate_id", "order_cate_tow")) continue;
            d.putIfAbsent("spec_unit_name", l.get("spec_name"));
            Map<String, Object> sup = s.find("suppliers", l.get("sorter_supplier_id"));
            Map<String, Object> sorter = s.find("sorters", l.get("sorter_id"));
            d.put("supplier_name", sup == null ? "" : sup.get("name"));
            d.put("sorter_name", sorter == null ? "" : sorter.get("name"));
            d.put("source_code", String.valueOf(l.get("id")));
            detail.add(d);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("info", info);
        d.put("detail", detail);
        d.put("notice_value", o.get("notice_value"));
        return d;
    }

    /** A copy of an order line; a line without categories takes its goods' (order_cate_id, order_cate_tow). */
    static Map<String, Object> categorized(Store s, Map<String, Object> l) {
        Map<String, Object> d = new LinkedHashMap<>(l);
        Map<String, Object> g = s.find("goods", l.get("good_id"));
        if (g != null) {
            d.putIfAbsent("order_cate_id", g.get("order_cate_id"));
            d.putIfAbsent("order_cate_tow", g.get("order_cate_tow"));
        }
        return d;
    }

    /** A copy of the order with the store fields it lacks taken from its store (address_id → stores). */
    static Map<String, Object> placed(Store s, Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>(o);
        Map<String, Object> st = s.find("stores", o.get("address_id"));
        String[] keys = {"address_name", "name", "address", "address", "phone", "phone", "merchant_name", "merchant_name",
                "merchant_id", "merchant_id", "delivery_code", "delivery_code", "city", "city", "name", "contact_name"};
        for (int i = 0; st != null && i < keys.length; i += 2) {
            if (r.get(keys[i]) == null && st.get(keys[i + 1]) != null) r.put(keys[i], st.get(keys[i + 1]));
        }
        return r;
    }

    /** 1 waiting for confirmation, 2 confirmed, 3 rider assigned, 4 in delivery, 5 done, 6 cancelled. */
    private static int trueStatus(Map<String, Object> o) {
        long st = st(o);
        if (st >= 2) return (int) st + 2;
        if (o.get("rider_id") != null && Store.asLong(o.get("rider_id")) != 0) return 3;
        return Store.asLong(o.get("is_confirm")) == 1 ? 2 : 1;
    }

    /** Sorts one line: adds num from the supplier, records the sort, and marks the line sorted when done. */
    private static void sort(Store s, Map<String, Object> line, double num, int supplierId, boolean done) {
        need(Store.asLong(line.get("status")) != 4, line.get("good_name") + "已取消");
        need(num >= 0, "分拣数量错误");
        if (supplierId != 0) line.put("sorter_supplier_id", supplierId);
        line.put("sorter_num", num(line.get("sorter_num")) + num);
        line.put("sorter_time", System.currentTimeMillis() / 1000);
        if (done) line.put("is_sorter", 1);
        Map<String, Object> sup = s.find("suppliers", line.get("sorter_supplier_id"));
        Map<String, Object> log = Store.map("detail_id", line.get("id"), "supplier_name", sup == null ? "" : sup.get("name"), "num", trim(num));
        log.put("create_time", Store.now());
        s.insert("sort_logs", log);
        owner(s, line).put("sorter_time", Store.now());
    }

    /** Finishes sorting an order: unsorted lines that aren't short take their ordered quantity. */
    private static void sortAll(Map<String, Object> o, Object stashId) {
        need(st(o) == 0, "订单已分拣");
        for (Map<String, Object> l : lines(o)) {
            if (Store.asLong(l.get("status")) == 4 || Store.asLong(l.get("is_sorter")) == 1) continue;
            if (Store.asLong(l.get("lack_num")) == 0 && num(l.get("sorter_num")) == 0) l.put("sorter_num", num(l.get("quantity")));
            l.put("is_sorter", 1);
            l.put("sorter_time", System.currentTimeMillis() / 1000);
        }
        o.put("status", 1);
        o.put("sorter_time", Store.now());
        if (stashId != null) o.put("stash_id", stashId);
    }

    private static void start(Store s, Map<String, Object> o, String stashId, boolean anyStash) {
        need(st(o) <= 1, "订单" + o.get("order_no") + "不能开始配送");
        Object stash = "0".equals(stashId) ? null : stash(s, o, stashId);
        need(stash != null || anyStash || Store.asLong(o.get("is_stash")) == 1, "请选择出货仓库");
        o.put("status", 2);
        o.put("distr_time", Store.now());
    }

    private static void complete(Map<String, Object> o, String images) {
        need(st(o) == 2, "订单" + o.get("order_no") + "不在配送中");
        o.put("status", 3);
        o.put("finish_time", Store.now());
        if (!images.isEmpty()) o.put("finish_image", images(images));
    }

    /** Sets the order's warehouse from a stash id of the stand-in and answers that id. */
    private static Object stash(Store s, Map<String, Object> o, String stashId) {
        Map<String, Object> stash = s.find("stashes", stashId);
        if (stash == null) throw new Backend.Fail("请选择仓库");
        o.put("stash_id", stash.get("id"));
        o.put("stash_name", stash.get("name"));
        return stash.get("id");
    }

    /** Runs the change on each order of a "|"-joined id list and keeps its rider's task in step. */
    private static Object each(Store s, String ids, Consumer<Map<String, Object>> change) {
        for (String id : ids.split("\\|")) {
            Map<String, Object> o = s.find("orders", id.trim());
            if (o == null) throw new Backend.Fail("订单不存在");
            change.accept(o);
            DeliveryApi.sync(s, o.get("address_id"), o.get("rider_id"));
        }
        return null;
    }

    private static Map<String, Object> order(Store s, Backend.Call c, Object id) {
        Map<String, Object> o = s.find("orders", id);
        if (o == null || !mine(c, o)) throw new Backend.Fail("订单不存在");
        return o;
    }

    private static Map<String, Object> line(Store s, Object id) {
        for (Map<String, Object> o : s.table("orders")) {
            for (Map<String, Object> l : lines(o)) {
                if (Store.same(l.get("id"), id)) return l;
            }
        }
        throw new Backend.Fail("商品不存在");
    }

    private static Map<String, Object> owner(Store s, Map<String, Object> line) {
        for (Map<String, Object> o : s.table("orders")) {
            if (lines(o).contains(line)) return o;
        }
        throw new Backend.Fail("订单不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> o) {
        Object d = o.get("detail");
        return d instanceof List ? (List<Map<String, Object>>) d : new ArrayList<>();
    }

    private static double pieces(Map<String, Object> o) {
        double n = 0;
        for (Map<String, Object> l : lines(o)) {
            if (Store.asLong(l.get("status")) != 4) n += num(l.get("quantity"));
        }
        return n;
    }

    /** Price times the sorted quantity once sorted, else the ordered one; cancelled lines count nothing. */
    private static double amount(Map<String, Object> o) {
        double n = 0;
        for (Map<String, Object> l : lines(o)) {
            if (Store.asLong(l.get("status")) != 4) n += lineAmount(l);
        }
        return n;
    }

    private static double lineAmount(Map<String, Object> l) {
        return num(l.get("price")) * num(l.get(Store.asLong(l.get("is_sorter")) == 1 ? "sorter_num" : "quantity"));
    }

    /** is_check 1 once reviewed; any other value (0, or 2 as order entry writes) is waiting for review. */
    private static boolean reviewed(Map<String, Object> o) {
        return Store.asLong(o.get("is_check")) == 1;
    }

    private static long st(Map<String, Object> o) {
        return Store.asLong(o.get("status"));
    }

    private static String day(Map<String, Object> o) {
        Object d = o.get("distr_date");
        String t = d == null || d.toString().isEmpty() ? String.valueOf(o.get("create_time")) : d.toString();
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    private static void need(boolean ok, String msg) {
        if (!ok) throw new Backend.Fail(msg);
    }

    private static double num(Object v) {
        try {
            return v == null || v.toString().isEmpty() ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("数量错误: " + v);
        }
    }

    private static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static List<String> images(String joined) {
        List<String> out = new ArrayList<>();
        for (String u : joined.split("\\|")) {
            if (!u.trim().isEmpty()) out.add(u.trim());
        }
        return out;
    }



    /** A one-sheet xlsx (Office Open XML) whose cells hold the rows as inline strings or numbers. */
    static byte[] xlsx(List<List<Object>> rows) throws IOException {
        StringBuilder sheet = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><worksheet xmlns=\""
                + "http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        for (List<Object> row : rows) {
            sheet.append("<row>");
            for (Object v : row) {
                if (v instanceof Number) sheet.append("<c><v>").append(trim(((Number) v).doubleValue())).append("</v></c>");
                else sheet.append("<c t=\"inlineStr\"><is><t>").append(v == null ? "" : v.toString().replace("&", "&amp;")
                        .replace("<", "&lt;")).append("</t></is></c>");
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        String rel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        String[][] parts = {
                {"[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                        + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>"},
                {"_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"" + rel + "/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>"},
                {"xl/workbook.xml", "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"" + rel
                        + "\"><sheets><sheet name=\"发货单\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>"},
                {"xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"" + rel + "/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>"},
                {"xl/worksheets/sheet1.xml", sheet.toString()}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] p : parts) {
                zip.putNextEntry(new ZipEntry(p[0]));
                zip.write(p[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
