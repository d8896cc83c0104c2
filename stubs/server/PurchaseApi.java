/*
 * Part of the backend stand-in (see Backend): purchasing, each answered from the Store.
 * - purchase_orders: the purchase plan, one line per goods of a store order to be bought (status 1
 *   to buy, 3 ordered from a supplier, 4 cancelled, 5 accepted into a warehouse); the plan list
 *   groups lines of one standard (uni_spec, unit, bound supplier) into a row with their order_ids.
 *   is_loss 0 leaves the computed loss (loss_num) out of purchase_num.
 * - purchases: purchase orders sent to a supplier (status 1 to receive, 2 cancelled, 3 partly
 *   received, 4 received), their lines in details; confirming plan lines makes one per supplier.
 * - suppliers: the persons lines are bound to (type 1 supplier, 2 buyer; no type is a supplier).
 * - stock: what receiving or accepting puts into a warehouse (stashes), one row per warehouse,
 *   goods name, unit and spec; quantity counts all that came in, surplus_quantity what is left.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PurchaseApi {
    private static final String PLAN = "purchase_orders";
    private static final String BUY = "purchases";

    private PurchaseApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        on(b, "GET", "manage/purchase_order/list", c -> {
            int status = c.num("status", 1);
            List<Map<String, Object>> all = plan(s, c, 0);
            List<Map<String, Object>> rows = rows(c, all, status, c.num("order_cate_id", 0));
            Map<String, Object> cates = new LinkedHashMap<>();
            for (Map<String, Object> r : all) {
                if (asInt(r, "status") == status && r.get("order_cate_id") != null) {
                    cates.put(String.valueOf(Store.asLong(r.get("order_cate_id"))), Store.map("id", r.get("order_cate_id"), "name", r.get("cate_name")));
                }
            }
            int noBind = 0;
            for (Map<String, Object> r : rows) noBind += Store.asLong(r.get("bind_id")) == 0 ? 1 : 0;
            Map<String, Object> d = Store.map("list", Store.page(rows, c.num("page", 1), c.num("count", 20)), "cate_list", new ArrayList<>(cates.values()));
            d.put("total1", rows(c, all, 1, 0).size());
            d.put("total2", rows(c, all, 3, 0).size());
            d.put("total5", rows(c, all, 5, 0).size());
            d.put("no_bind_count", noBind);
            return d;
        });
        on(b, "GET", "manage/purchase_order/goodsData", c -> {
            Set<Object> days = new LinkedHashSet<>();
            for (Map<String, Object> r : s.where(PLAN, r -> inDates(c, r))) days.add(r.get("delivery_date"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object day : days) out.add(Store.map("time", day));
            return Store.map("list", out);
        });
        on(b, "GET", "manage/purchase_order/info", c -> {
            List<String> ids = ids(c.str("ids", ""));
            int status = c.num("status", 1);
            List<Map<String, Object>> lines = ids.isEmpty() ? plan(s, c, status) : new ArrayList<>();
            for (String id : ids) {
                // Ids that are no plan lines are order lines (the direct-delivery screen's), in the plan line's form.
                Map<String, Object> r = s.find(PLAN, id);
                if (r == null) lines.add(DeliveryApi.planLine(s, id));
                else if (asInt(r, "status") == status) lines.add(r);
            }
            Map<String, Object> first = lines.isEmpty() ? new LinkedHashMap<>() : lines.get(0);
            Map<String, Object> info = Store.map("goods_name", first.get("goods_name"), "images", first.get("image"));
            info.put("unit_name", first.get("unit_name"));
            info.put("supplier_name", first.get("bind_name"));
            info.put("stash_id", first.get("stash_id"));
            info.put("stash_name", first.get("stash_name"));
            info.put("spec_name", specs(lines));
            info.put("num", sum(lines, "num"));
            info.put("purchase_num", purchaseNum(lines, c.num("is_loss", 1)));
            info.put("accept_num", sum(lines, "accept_num"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : lines) {
                Map<String, Object> m = new LinkedHashMap<>(r);
                m.put("norm_name", r.get("goods_name"));
                m.put("supplier_name", r.get("bind_name"));
                m.put("purchase_num", purchaseNum(Arrays.asList(r), c.num("is_loss", 1)));
                list.add(m);
            }
            return Store.map("info", info, "list", Store.map("total", list.size(), "list", list));
        });
        on(b, "POST", "manage/purchase_order/patchPurchase", c -> {
            String date = c.need("delivery_date");
            List<Map<String, Object>> lines = chosen(s, c);
            Map<Object, List<Map<String, Object>>> bySupplier = new LinkedHashMap<>();
            for (Map<String, Object> r : lines) {
                if (Store.asLong(r.get("bind_id")) == 0) throw new Backend.Fail("请先为" + r.get("goods_name") + "选择供应商");
                person(s, (int) Store.asLong(r.get("bind_id")));
                bySupplier.computeIfAbsent(Store.asLong(r.get("bind_id")), k -> new ArrayList<>()).add(r);
            }
            long detailId = 0;
            for (Map<String, Object> p : s.table(BUY)) {
                for (Map<String, Object> d : details(p)) detailId = Math.max(detailId, Store.asLong(d.get("id")));
            }
            for (Map.Entry<Object, List<Map<String, Object>>> e : bySupplier.entrySet()) {
                Map<String, Object> p = s.insert(BUY, Store.map("status", 1, "delivery_date", date));
                p.put("order_no", "CG" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Store.asLong(p.get("id"))));
                p.put("create_time", Store.now());
                p.put("purchase_time", Store.now());
                p.put("source", 2);
                p.put("send_num", 0);
                p.put("bills", new ArrayList<>());
                supplier(s, p, e.getKey());
                List<Map<String, Object>> ds = new ArrayList<>();
                for (Map<String, Object> r : e.getValue()) {
                    Map<String, Object> d = Store.map("id", ++detailId, "line_id", r.get("id"));
                    for (String k : new String[]{"goods_id", "goods_name", "code", "spec_name", "unit_name", "uni_spec", "cate_name", "store_name", "merchant_name", "last_purchase_price"}) d.put(k, r.get(k));
                    d.put("goods_image", r.get("image"));
                    d.put("num", purchaseNum(Arrays.asList(r), c.num("is_loss", 1)));
                    d.put("remark", r.get("remark") == null || "".equals(r.get("remark")) ? new ArrayList<>() : Arrays.asList(r.get("remark")));
                    d.put("status", 1);
                    ds.add(d);
                    r.put("status", 3);
                    r.put("purchase_id", p.get("id"));
                    r.put("purchase_no", p.get("order_no"));
                    r.put("purchase_num", d.get("num"));
                    r.put("change_time", Store.now());
                }
                p.put("details", ds);
                totals(p);
            }
            return null;
        });
        on(b, "POST", "manage/purchase_order/cancelGoods", c -> {
            for (Map<String, Object> r : chosen(s, c)) {
                r.put("status", 4);
                r.put("cancel_time", Store.now());
                r.put("change_time", Store.now());
            }
            return null;
        });
        on(b, "POST", "manage/purchase_order/updatePurchase", c -> {
            for (Map<String, Object> d : json(c.need("details"))) {
                Map<String, Object> r = s.find(PLAN, d.get("detail_id"));
                if (r == null) throw new Backend.Fail("采购商品不存在");
                if (asInt(r, "status") != 1) throw new Backend.Fail("只能修改待采购商品的数量");
                double n = num(d.get("purchase_num"));
                if (n < 0) throw new Backend.Fail("采购数量不能小于0");
                r.put("purchase_num", tidy(n));
                r.put("change_time", Store.now());
            }
            return null;
        });
        on(b, "POST", "manage/purchase_order/updateBuyer", c -> {
            Map<String, Object> person = person(s, c.num("supplier_id", 0));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (String id : ids(c.need("details"))) {
                Map<String, Object> r = s.find(PLAN, id);
                if (r == null) throw new Backend.Fail("采购商品不存在");
                int st = asInt(r, "status");
                if (st == 4 || st == 5 || num(r.get("accept_num")) > 0) throw new Backend.Fail("已验收的商品不能修改供应商");
                lines.add(r);
            }
            Set<Object> purchases = new LinkedHashSet<>();
            for (Map<String, Object> r : lines) {
                r.put("bind_id", person.get("id"));
                r.put("bind_name", person.get("name"));
                r.put("change_time", Store.now());
                if (r.get("purchase_id") != null) purchases.add(r.get("purchase_id"));
            }
            // An ordered purchase follows its lines when all of them now have the new supplier.
            for (Object pid : purchases) {
                if (s.where(PLAN, r -> Store.same(r.get("purchase_id"), pid) && !Store.same(r.get("bind_id"), person.get("id"))).isEmpty()) {
                    supplier(s, s.find(BUY, pid), person.get("id"));
                }
            }
            return null;
        });
        on(b, "POST", "manage/purchase_order/accept", c -> {
            Map<String, Object> stash = stash(s, c.num("stash_id", 0));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (String id : ids(c.need("ids"))) {
                Map<String, Object> r = s.find(PLAN, id);
                if (r == null || asInt(r, "status") != 3) throw new Backend.Fail("只能验收已下单的商品");
                lines.add(r);
            }
            String given = c.str("num", "");
            double left = given.isEmpty() ? -1 : num(given) * times(c.str("cov_unit"), c.str("cov_times"), lines.get(0));
            if (!given.isEmpty() && left <= 0) throw new Backend.Fail("验收数量必须大于0");
            for (int i = 0; i < lines.size(); i++) {
                Map<String, Object> r = lines.get(i);
                double need = Math.max(0, num(r.get("purchase_num")) - num(r.get("accept_num")));
                double q = left < 0 ? need : i == lines.size() - 1 ? left : Math.min(need, left);
                if (left >= 0) left -= q;
                r.put("accept_num", tidy(num(r.get("accept_num")) + q));
                if (num(r.get("accept_num")) >= num(r.get("purchase_num"))) r.put("status", 5);
                r.put("stash_id", stash.get("id"));
                r.put("stash_name", stash.get("name"));
                r.put("change_time", Store.now());
                stockIn(s, stash, r, r.get("image"), q, r.get("bind_id"), r.get("bind_name"));
            }
            return null;
        });
        on(b, "GET", "manage/buyer/list", c -> {
            List<Map<String, Object>> all = s.where(BUY, p -> {
                totals(p);
                String k = c.str("keyword", "");
                boolean hit = k.isEmpty() || String.valueOf(p.get("order_no")).contains(k) || String.valueOf(p.get("supplier_name")).contains(k);
                for (Map<String, Object> d : details(p)) hit |= String.valueOf(d.get("goods_name")).contains(k);
                return hit && Store.same(c.str("delivery_date", String.valueOf(p.get("delivery_date"))), p.get("delivery_date"))
                        && CommonApi.matches(c, p, "address_id");
            });
            String status = c.str("status", "1");
            List<Map<String, Object>> rows = new ArrayList<>();
            int[] counts = new int[5];
            int noSend = 0;
            for (Map<String, Object> p : all) {
                int st = asInt(p, "status");
                if (st >= 1 && st <= 4) counts[st]++;
                boolean sent = num(p.get("send_num")) > 0;
                if (st == 1 && !sent) noSend++;
                if (Store.same(status, st) && (st != 1 || ("2".equals(c.str("is_send", "1")) == sent))) rows.add(p);
            }
            Map<String, Object> d = Store.map("list", Store.page(rows, c.num("page", 1), c.num("count", 20)), "no_send", noSend);
            for (int i = 1; i <= 4; i++) d.put("total" + i, counts[i]);
            return d;
        });
        on(b, "GET", "manage/buyer/info", c -> {
            Map<String, Object> p = purchase(s, c.need("id"));
            Map<String, Object> main = new LinkedHashMap<>(p);
            main.remove("details");
            return Store.map("main", main, "details", details(p));
        });
        on(b, "GET", "manage/buyer/person", c -> CommonApi.list(c, s.where("suppliers",
                r -> Store.asLong(r.getOrDefault("type", 1)) == c.num("type", 1) && CommonApi.matches(c, r, "city"))));
        on(b, "POST", "manage/buyer/updateBuyer", c -> {
            Map<String, Object> p = purchase(s, c.need("id"));
            if (asInt(p, "status") != 1 || num(p.get("send_num")) > 0) throw new Backend.Fail("采购单已发货，不能修改供应商/采购员");
            supplier(s, p, person(s, c.num("supplier_id", 0)).get("id"));
            for (Map<String, Object> r : s.where(PLAN, r -> Store.same(r.get("purchase_id"), p.get("id")))) {
                r.put("bind_id", p.get("supplier_id"));
                r.put("bind_name", p.get("supplier_name"));
            }
            return null;
        });
        on(b, "POST", "manage/buyer/uploadBill", c -> {
            Map<String, Object> p = purchase(s, c.need("id"));
            if (asInt(p, "status") == 2) throw new Backend.Fail("采购单已取消");
            List<Object> bills = new ArrayList<>(p.get("bills") instanceof List ? (List<Object>) p.get("bills") : new ArrayList<>());
            bills.addAll(ids(c.need("bills")));
            p.put("bills", bills);
            p.put("bill_type", c.num("type", 1));
            p.put("bill_bind_id", c.num("bind_id", 0) != 0 ? c.num("bind_id", 0) : p.get("supplier_id"));
            return null;
        });
        on(b, "POST", "manage/buyer/receive", c -> {
            Map<String, Object> p = purchase(s, c.need("id"));
            int st = asInt(p, "status");
            if (st != 1 && st != 3) throw new Backend.Fail("该采购单不能收货");
            if (!(p.get("bills") instanceof List) || ((List<?>) p.get("bills")).isEmpty()) throw new Backend.Fail("请先上传单据");
            Map<String, Object> stash = stash(s, c.num("stash_id", 0));
            List<Map<String, Object>> spec = json(c.need("spec"));
            if (spec.isEmpty()) throw new Backend.Fail("请勾选收货商品");
            boolean all = c.num("type", 1) == 2;
            for (Map<String, Object> rq : spec) {
                Map<String, Object> d = null;
                for (Map<String, Object> x : details(p)) if (Store.same(x.get("id"), rq.get("id"))) d = x;
                if (d == null) throw new Backend.Fail("采购商品不存在");
                double q = num(rq.get("delivery_num")) * times(str(rq.get("cov_unit")), str(rq.get("cov_times")), d);
                if (q < 0) throw new Backend.Fail("收货数量不能小于0");
                d.put("delivery_num", tidy(num(d.get("delivery_num")) + q));
                d.put("delivery_money", tidy(num(d.get("delivery_money")) + num(rq.get("total_money"))));
                d.put("avg_amount", num(d.get("delivery_num")) == 0 ? 0 : tidy(num(d.get("delivery_money")) / num(d.get("delivery_num"))));
                if (rq.get("delivery_money") != null && !"".equals(rq.get("delivery_money"))) d.put("last_purchase_price", rq.get("delivery_money"));
                d.put("cov_unit", rq.get("cov_unit"));
                d.put("cov_times", rq.get("cov_times"));
                d.put("status", all || num(d.get("delivery_num")) >= num(d.get("num")) ? 5 : 4);
                stockIn(s, stash, d, d.get("goods_image"), q, p.get("supplier_id"), p.get("supplier_name"));
            }
            boolean done = true;
            for (Map<String, Object> d : details(p)) done &= all || asInt(d, "status") == 5;
            p.put("status", done ? 4 : 3);
            p.put("delivery_time", Store.now());
            if (done) p.put("complete_time", Store.now());
            p.put("stash_id", stash.get("id"));
            p.put("stash_name", stash.get("name"));
            totals(p);
            return null;
        });
    }

    /** Registers a handler that works on the store under its lock, as the answer is written. */
    private static void on(Backend b, String method, String path, Backend.Handler h) {
        b.on(method, path, c -> {
            synchronized (b.store) {
                return h.handle(c);
            }
        });
    }

    /** Plan lines matching the call's goods name, dates, supplier and category (status 0: any). */
    private static List<Map<String, Object>> plan(Store s, Backend.Call c, int status) {
        String goods = c.str("goods_name", "");
        int supplier = c.num("supplier_id", 0);
        int uniSpec = c.num("uni_spec", 0);
        return s.where(PLAN, r -> (status == 0 || asInt(r, "status") == status) && inDates(c, r)
                && String.valueOf(r.get("goods_name")).contains(goods) && (supplier <= 0 || Store.same(r.get("bind_id"), supplier))
                && (uniSpec == 0 || Store.same(r.get("uni_spec"), uniSpec))
                && (c.str("unit_name", "").isEmpty() || Store.same(r.get("unit_name"), c.str("unit_name")))
                && (c.num("is_inventory", 0) == 0 || num(r.get("use_inventory")) > 0));
    }

    /** The list's rows: lines of one status (and category) grouped by standard, unit, supplier and purchase order. */
    private static List<Map<String, Object>> rows(Backend.Call c, List<Map<String, Object>> lines, int status, int cate) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> r : lines) {
            if (asInt(r, "status") != status || (cate != 0 && !Store.same(r.get("order_cate_id"), cate))) continue;
            String key = (Store.asLong(r.get("uni_spec")) == 0 ? r.get("goods_name") : r.get("uni_spec")) + "|" + r.get("unit_name")
                    + "|" + Store.asLong(r.get("bind_id")) + "|" + Store.asLong(r.get("purchase_id"));
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(r);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Map<String, Object>> g : groups.values()) {
            Map<String, Object> f = g.get(0);
            Map<String, Object> row = Store.map("good_name", f.get("goods_name"), "unit_name", f.get("unit_name"));
            for (String k : new String[]{"image", "uni_spec", "bind_id", "bind_name", "goods_id", "stash_id", "stash_name", "purchase_id", "purchase_no"}) row.put(k, f.get(k));
            row.put("supplier_id", Store.asLong(f.get("bind_id")));
            row.put("spec", specs(g));
            row.put("order_num", sum(g, "num"));
            row.put("purchase_num", purchaseNum(g, status == 1 ? c.num("is_loss", 1) : 1));
            row.put("accept_num", sum(g, "accept_num"));
            List<String> ids = new ArrayList<>();
            List<Map<String, Object>> remarks = new ArrayList<>();
            String changed = "";
            for (Map<String, Object> r : g) {
                ids.add(String.valueOf(Store.asLong(r.get("id"))));
                if (r.get("remark") != null && !"".equals(r.get("remark"))) remarks.add(Store.map("store_name", r.get("store_name"), "remark", Arrays.asList(r.get("remark"))));
                if (String.valueOf(r.get("change_time")).compareTo(changed) > 0 && r.get("change_time") != null) changed = String.valueOf(r.get("change_time"));
            }
            row.put("order_ids", ids);
            row.put("remark", remarks);
            row.put("change_time", changed);
            rows.add(row);
        }
        return rows;
    }

    /** The status 1 lines a confirm or cancel names: the call's filters and one of its spec entries. */
    private static List<Map<String, Object>> chosen(Store s, Backend.Call c) {
        List<Map<String, Object>> spec = json(c.need("spec"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : plan(s, c, 1)) {
            for (Map<String, Object> sp : spec) {
                if (Store.asLong(sp.get("bind_id")) == Store.asLong(r.get("bind_id")) && Store.same(sp.get("unit_name"), r.get("unit_name"))
                        && Store.asLong(sp.get("uni_spec")) == Store.asLong(r.get("uni_spec"))
                        && (Store.asLong(r.get("uni_spec")) != 0 || Store.same(sp.get("norm_name"), r.get("goods_name")))
                        && (c.num("order_cate_id", 0) == 0 || Store.same(r.get("order_cate_id"), c.str("order_cate_id")))) {
                    out.add(r);
                    break;
                }
            }
        }
        if (out.isEmpty()) throw new Backend.Fail("没有可操作的待采购商品");
        return out;
    }

    private static boolean inDates(Backend.Call c, Map<String, Object> r) {
        String day = String.valueOf(r.get("delivery_date"));
        return day.compareTo(c.str("distr_start", "")) >= 0 && day.compareTo(c.str("distr_end", "9999")) <= 0;
    }

    /** Puts q of a line's goods into the warehouse's stock row, made on first use. */
    private static void stockIn(Store s, Map<String, Object> stash, Map<String, Object> line, Object image, double q, Object supId, Object supName) {
        List<Map<String, Object>> rows = s.where("stock", r -> Store.same(r.get("stash_id"), stash.get("id")) && Store.same(r.get("name"), line.get("goods_name"))
                && Store.same(r.get("unit_name"), line.get("unit_name")) && String.valueOf(r.get("spec_name")).equals(String.valueOf(line.get("spec_name"))));
        Map<String, Object> row = rows.isEmpty() ? null : rows.get(0);
        if (row == null) {
            row = s.insert("stock", Store.map("stash_id", stash.get("id"), "stash_name", stash.get("name")));
            row.put("name", line.get("goods_name"));
            for (String k : new String[]{"goods_id", "unit_name", "spec_name", "cate_name", "uni_spec"}) row.put(k, line.get(k));
            row.put("norm_name", line.get("spec_name"));
            row.put("spec_names", line.get("spec_name") == null ? new ArrayList<>() : Arrays.asList(line.get("spec_name")));
            row.put("images", image);
            row.put("quantity", 0);
            row.put("surplus_quantity", 0);
            row.put("create_time", Store.now());
        }
        row.put("quantity", tidy(num(row.get("quantity")) + q));
        row.put("surplus_quantity", tidy(num(row.get("surplus_quantity")) + q));
        row.put("supplier_id", supId);
        row.put("supplier_name", supName);
        row.put("inventory_time", Store.now());
    }

    /** The base-unit factor of a quantity given in cov_unit (1 without a conversion). */
    private static double times(String covUnit, String covTimes, Map<String, Object> line) {
        boolean conv = covUnit != null && !covUnit.isEmpty() && !covUnit.equals(line.get("unit_name")) && num(covTimes) > 0;
        return conv ? num(covTimes) : 1;
    }

    private static void supplier(Store s, Map<String, Object> p, Object id) {
        Map<String, Object> sup = person(s, (int) Store.asLong(id));
        p.put("supplier_id", sup.get("id"));
        p.put("supplier_name", sup.get("name"));
        p.put("supplier_contact", sup.get("contact"));
        p.put("supplier_phone", sup.get("phone"));
        p.put("supplier_city", sup.get("city"));
    }

    private static Map<String, Object> person(Store s, int id) {
        Map<String, Object> p = s.find("suppliers", id);
        if (p == null) throw new Backend.Fail("请选择供应商/采购员");
        return p;
    }

    private static Map<String, Object> stash(Store s, int id) {
        Map<String, Object> st = s.find("stashes", id);
        if (st == null) throw new Backend.Fail("请选择仓库");
        return st;
    }

    private static Map<String, Object> purchase(Store s, String id) {
        Map<String, Object> p = s.find(BUY, id);
        if (p == null) throw new Backend.Fail("采购单不存在");
        return p;
    }

    /** Keeps a purchase order's counts and sums in step with its lines. */
    private static void totals(Map<String, Object> p) {
        List<Map<String, Object>> ds = details(p);
        p.put("goods_num", ds.size());
        p.put("spec_count", ds.size());
        p.put("num", sum(ds, "num"));
        p.put("delivery_num", sum(ds, "delivery_num"));
        p.put("delivery_money", sum(ds, "delivery_money"));
        p.put("no_delivery_num", tidy(Math.max(0, num(p.get("num")) - num(p.get("delivery_num")))));
    }

    private static List<Map<String, Object>> details(Map<String, Object> p) {
        if (!(p.get("details") instanceof List)) p.put("details", new ArrayList<>());
        return (List<Map<String, Object>>) p.get("details");
    }

    private static Object purchaseNum(List<Map<String, Object>> lines, int isLoss) {
        double n = 0;
        for (Map<String, Object> r : lines) n += Math.max(0, num(r.get("purchase_num")) - (isLoss == 1 ? 0 : num(r.get("loss_num"))));
        return tidy(n);
    }

    private static Object sum(List<Map<String, Object>> rows, String key) {
        double n = 0;
        for (Map<String, Object> r : rows) n += num(r.get(key));
        return tidy(n);
    }

    private static List<Object> specs(List<Map<String, Object>> lines) {
        Set<Object> out = new LinkedHashSet<>();
        for (Map<String, Object> r : lines) if (r.get("spec_name") != null) out.add(r.get("spec_name"));
        return new ArrayList<>(out);
    }

    private static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        for (String p : raw.split("[,|]")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static List<Map<String, Object>> json(String raw) {
        List<Map<String, Object>> out = new Gson().fromJson(raw, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        return out == null ? new ArrayList<>() : out;
    }

    private static double num(Object v) {
        try {
            return v == null || "".equals(v) ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("数量格式错误: " + v);
        }
    }

    /** A whole number stays whole, others keep two decimals: 5.0 gives 5, 2.456 gives 2.46. */
    private static Object tidy(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? (Object) (long) r : (Object) r;
    }

    private static String str(Object v) {
        return v == null ? null : v.toString();
    }

    private static int asInt(Map<String, Object> r, String key) {
        return (int) Store.asLong(r.get(key));
    }


}
