/*
 * Part of the backend stand-in (see Backend): approvals, warnings, stock per warehouse, outbound, stock-in applications, after-sales, each answered from the Store.
 *
 * Tables: merchant_bills and supplier_bills (invoicing and payment requests, each with its approval
 * steps "approve": [{id (the approver's user id), name, role, status 1 waiting / 2 agreed / 3
 * refused, time, reason}], the first step being the applicant), supplier_invoices (supplier_id,
 * month, invoice_no, amount), settlements (bill_id, delivery_date, total_delivery_money,
 * yet_amount, amount), warnings (type 1 purchase price / 2 sell price / 3 daily loss, is_read,
 * is_deal, ...), stashes (warehouses), stock (one row per warehouse, spec and supplier: stash_id,
 * goods_id, spec_id, norm_name, name, spec_names, cate_name, unit_name, supplier_id, supplier_name,
 * quantity (taken in), surplus_quantity (left), images, inventory_time), stock_ins (stock-in
 * applications, status 1 pending / 2 entered / 3 refused, with their "details"), stock_outs
 * (out_type 1 shipped to a canteen / 2 written off with a voucher photo). Goods come from goods
 * (id, name, norm_name, cate_name, order_cate_id, order_cate_tow, pics, spec: [{id, name,
 * unit_name}]).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ManageApi {
    private ManageApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        // Invoicing requests (开票): the list's status is the request's (2 in approval, 1 passed, 3 refused).
        b.on("GET", "manage/merchant_bill/list", c -> bills(c, s, "merchant_bills", "supplier_bills", 2));
        b.on("GET", "manage/merchant_bill/invoiceInfo", c -> urls(b, bill(s, "merchant_bills", c.need("invoice_id"))));
        b.on("POST", "manage/merchant_bill/check", c -> check(c, bill(s, "merchant_bills", c.need("id")), 2, 1, "check_time", c.str("remark")));
        b.on("POST", "manage/merchant_bill/back", c -> {
            Map<String, Object> bill = bill(s, "merchant_bills", c.need("id"));
            List<Map<String, Object>> steps = steps(bill);
            Map<String, Object> last = steps.get(steps.size() - 1);
            if (!Store.same(steps.get(0).get("id"), Store.id(c.user)) || Store.asLong(last.get("status")) != 2) {
                throw new Backend.Fail("当前状态不可退回");
            }
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("create_name", c.user.get("name"));
            refund.put("create_time", Store.now());
            refund.put("desc", c.need("desc"));
            refund.put("back_name", last.get("name"));
            refund.put("back_time", last.get("time"));
            refund.put("file", last.get("image"));
            rows(bill, "refund").add(refund);
            // Sent back to the cashier: the last step waits again and the request is in approval.
            last.put("status", 1);
            bill.put("status", 2);
            return null;
        });
        // Supplier payment requests (付款): 1 in approval, 2 passed, 3 refused.
        b.on("GET", "manage/supplier_bill/list", c -> bills(c, s, "supplier_bills", "merchant_bills", 1));
        b.on("GET", "manage/supplier_bill/info", c -> {
            Map<String, Object> d = (Map<String, Object>) urls(b, bill(s, "supplier_bills", c.need("id")));
            BigDecimal invoiced = sum(invoices(s, d.get("supplier_id"), String.valueOf(d.get("month"))), "amount");
            d.put("yet_invoice_amount", money(invoiced));
            d.put("await_invoice_amount", money(dec(d.get("bill_amount")).subtract(invoiced)));
            return d;
        });
        b.on("GET", "manage/supplier_bill/invoiceInfo", c -> CommonApi.list(c, invoices(s, c.need("supplier_id"), c.str("date", ""))));
        b.on("GET", "manage/supplier_bill/settleBill", c -> {
            bill(s, "supplier_bills", c.need("id"));
            return CommonApi.list(c, s.where("settlements", r -> Store.same(r.get("bill_id"), c.str("id"))));
        });
        b.on("POST", "manage/supplier_bill/check", c -> check(c, bill(s, "supplier_bills", c.need("id")), 1, 2, "pass_time", c.str("reason")));

        // Warnings: lists per type with the unread count of each type.
        b.on("GET", "manage/warn/list", c -> {
            List<Map<String, Object>> rows = warnings(c, s);
            if (c.num("no_read", 0) == 1) rows.removeIf(r -> Store.asLong(r.get("is_read")) != 0);
            int deal = c.num("is_deal", 0);
            if (deal != 0) rows.removeIf(r -> (Store.asLong(r.get("is_deal")) == 1) != (deal == 1));
            String key = new String[]{"create_time", "create_time", "total_amount", "profit", "profit_rate"}[Math.min(4, Math.max(0, c.num("order", 0)))];
            Comparator<Map<String, Object>> by = "create_time".equals(key)
                    ? Comparator.comparing(r -> String.valueOf(r.get(key))) : Comparator.comparing(r -> dec(r.get(key)));
            int desc = c.num("desc", 2);
            if (desc != 0) rows.sort(desc == 1 ? by : by.reversed());
            Map<String, Object> d = page(c, rows);
            for (int t = 1; t <= 3; t++) {
                final long type = t;
                d.put("total_" + t, s.where("warnings", r -> Store.asLong(r.get("type")) == type && Store.asLong(r.get("is_read")) == 0).size());
            }
            return d;
        });
        b.on("POST", "manage/warn/allRead", c -> {
            String ids = c.str("id", "");
            List<Map<String, Object>> rows = ids.isEmpty() ? warnings(c, s) : new ArrayList<>();
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty() && s.find("warnings", id.trim()) != null) rows.add(s.find("warnings", id.trim()));
            }
            if (rows.isEmpty()) throw new Backend.Fail("预警不存在");
            for (Map<String, Object> r : rows) r.put("is_read", 1);
            return null;
        });

        // Warehouses and the stock in them.
        b.on("GET", "manage/inventory/stashList", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.where("stashes", st -> CommonApi.matches(c, st, "status"))) {
                // The warehouse's city by name, from the areas where the record has none.
                Map<String, Object> row = new LinkedHashMap<>(r);
                List<Map<String, Object>> area = s.where("areas", a -> Store.same(a.get("value"), r.get("city")));
                row.putIfAbsent("city_str", area.isEmpty() ? "" : area.get(0).get("label"));
                row.putIfAbsent("province_str", "");
                rows.add(row);
            }
            return CommonApi.list(c, rows);
        });
        b.on("GET", "manage/inventory/list", c -> {
            String key = c.str("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : current(c, s)) {
                if (!(String.valueOf(r.get("norm_name")) + r.get("name")).contains(key)) continue;
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.put("ids", String.valueOf(Store.id(r)));
                rows.add(row);
            }
            return totals(c, s, page(c, rows));
        });
        b.on("GET", "manage/inventory/invList", c -> {
            String key = c.str("keyword", "");
            if (c.num("type", 1) == 1) {
                List<Map<String, Object>> apps = s.where("stock_ins", r -> CommonApi.matches(c, r, "stash_id")
                        && (String.valueOf(r.get("inventory_no")) + r.get("supplier_name")).contains(key));
                Map<String, Object> d = page(c, filter(apps, "status", c.str("status", "0")));
                for (int st = 1; st <= 3; st++) d.put("status_" + st, filter(apps, "status", String.valueOf(st)).size());
                return totals(c, s, d);
            }
            List<Map<String, Object>> outs = s.where("stock_outs", r -> CommonApi.matches(c, r, "stash_id")
                    && (String.valueOf(r.get("norm_name")) + r.get("spec_name")).contains(key));
            Map<String, Object> d = page(c, filter(outs, "out_type", c.str("out_type", "0")));
            d.put("out_num", filter(outs, "out_type", "1").size());
            d.put("env_num", filter(outs, "out_type", "2").size());
            return totals(c, s, d);
        });
        b.on("POST", "manage/inventory/updateInventory", c -> {
            int type = c.num("type", 0);
            if (type != 1 && type != 2) throw new Backend.Fail("参数错误: type");
            BigDecimal want = dec(c.need("quantity"));
            if (want.signum() <= 0) throw new Backend.Fail("请输入数量");
            Map<String, Object> store = type == 1 ? s.find("stores", c.str("address_id", "0")) : null;
            if (type == 1 && store == null) throw new Backend.Fail("请选择商品出至的食堂");
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal left = BigDecimal.ZERO;
            for (String id : c.str("ids", c.str("id", "")).split(",")) {
                Map<String, Object> r = s.find("stock", id.trim());
                if (r == null) continue;
                rows.add(r);
                left = left.add(dec(r.get("surplus_quantity")));
            }
            if (rows.isEmpty()) throw new Backend.Fail("库存不存在");
            if (want.compareTo(left) > 0) throw new Backend.Fail("库存不足");
            BigDecimal rest = want;
            for (Map<String, Object> r : rows) {
                BigDecimal take = rest.min(dec(r.get("surplus_quantity")));
                r.put("surplus_quantity", money(dec(r.get("surplus_quantity")).subtract(take)));
                r.put("inventory_time", Store.now());
                rest = rest.subtract(take);
            }
            Map<String, Object> first = rows.get(0);
            Map<String, Object> out = CommonApi.pick(first, "stash_id", "goods_id", "spec_id", "norm_name", "unit_name", "supplier_id", "supplier_name", "images");
            out.put("spec_name", first.get("name"));
            out.put("out_type", type);
            out.put("quantity", money(want));
            out.put("refund_quantity", "0");
            out.put("address_id", store == null ? 0 : Store.id(store));
            out.put("store_name", store == null ? "" : store.get("name"));
            out.put("voucher", c.str("voucher", ""));
            out.put("create_time", Store.now());
            s.insert("stock_outs", out);
            return null;
        });
        b.on("GET", "manage/inventory/info", c -> {
            Map<String, Object> app = app(s, c.need("id"));
            Map<String, Object> info = new LinkedHashMap<>(app);
            info.remove("details");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("info", info);
            d.put("details", app.get("details"));
            return d;
        });
        b.on("POST", "manage/inventory/operation", c -> {
            Map<String, Object> app = app(s, c.need("id"));
            if (Store.asLong(app.get("status")) != 1) throw new Backend.Fail("该入库单已处理");
            int status = c.num("status", 0);
            if (status == 2) {
                app.put("reason", c.need("reason"));
                app.put("status", 3);
            } else if (status == 1) {
                for (Map<String, Object> line : rows(app, "details")) enter(s, app, line);
                app.put("status", 2);
            } else {
                throw new Backend.Fail("参数错误: status");
            }
            app.put("check_time", Store.now());
            return null;
        });
        // Entering goods into a warehouse makes a stock-in application that waits for review.
        b.on("POST", "manage/inventory/add", c -> {
            Map<String, Object> stash = s.find("stashes", c.need("stash_id"));
            if (stash == null) throw new Backend.Fail("请选择所在仓库");
            List<Map<String, Object>> lines = new Gson().fromJson(c.need("spec"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            if (lines == null || lines.isEmpty()) throw new Backend.Fail("请选择商品");
            List<Map<String, Object>> details = new ArrayList<>();
            BigDecimal qty = BigDecimal.ZERO;
            BigDecimal amount = BigDecimal.ZERO;
            for (Map<String, Object> line : lines) {
                Object[] gs = spec(s, line.get("spec_id"));
                BigDecimal q = dec(line.get("quantity"));
                if (q.signum() <= 0) throw new Backend.Fail("请输入入库数量");
                Map<String, Object> g = (Map<String, Object>) gs[0];
                Map<String, Object> sp = (Map<String, Object>) gs[1];
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("goods_id", Store.id(g));
                d.put("spec_id", Store.id(sp));
                d.put("good_name", g.get("name"));
                d.put("spec_name", sp.get("name"));
                d.put("unit_name", sp.get("unit_name"));
                d.put("goods_image", g.get("pics"));
                d.put("code", "");
                d.put("price", money(dec(line.get("price"))));
                d.put("quantity", money(q));
                d.put("give_date", line.get("give_date"));
                details.add(d);
                qty = qty.add(q);
                amount = amount.add(q.multiply(dec(line.get("price"))));
            }
            Map<String, Object> app = new LinkedHashMap<>();
            app.put("stash_id", Store.id(stash));
            app.put("stash_name", stash.get("name"));
            app.put("inventory_no", "RK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (s.table("stock_ins").size() + 1));
            app.put("supplier_name", "");
            app.put("order_no", "");
            app.put("status", 1);
            app.put("goods_num", String.valueOf(details.size()));
            app.put("quantity", money(qty));
            app.put("amount", amount.setScale(0, java.math.RoundingMode.HALF_UP).longValue());
            app.put("account_name", c.user.get("name"));
            app.put("create_time", Store.now());
            app.put("details", details);
            s.insert("stock_ins", app);
            return null;
        });
        b.on("GET", "manage/inventory/goodsList", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String key = c.str("keyword", "");
            for (Map<String, Object> g : s.where("goods", r -> CommonApi.matches(c, r, "order_cate_id", "order_cate_tow"))) {
                if (!String.valueOf(g.get("name")).contains(key)) continue;
                Map<String, Object> row = CommonApi.pick(g, "id", "pics", "unit_name", "spec");
                row.put("good_name", g.get("name"));
                rows.add(row);
            }
            return page(c, rows);
        });
    }

    /**
     * The requests of one flow on one tab of the user's: waiting for the user's decision (the
     * flow's "in approval" status), agreed or refused (3) by the user; and how many requests of
     * the other flow wait for the user.
     */
    private static Map<String, Object> bills(Backend.Call c, Store s, String table, String other, int waiting) {
        int status = c.num("status", 0);
        int tab = status == waiting ? 0 : status == 3 ? 3 : 2;
        List<Map<String, Object>> rows = s.where(table, r -> mine(r, c.user, tab));
        rows.sort(Comparator.comparing(r -> String.valueOf(r.get("create_time")), Comparator.reverseOrder()));
        Map<String, Object> d = page(c, rows);
        d.put("other_count", s.where(other, r -> mine(r, c.user, 0)).size());
        return d;
    }

    /** How many requests of both flows wait for the user's decision (the "me" tab's badge). */
    static int waiting(Store s, Map<String, Object> user) {
        return s.where("merchant_bills", r -> mine(r, user, 0)).size() + s.where("supplier_bills", r -> mine(r, user, 0)).size();
    }

    /** Whether it is the user's turn on the request (0), or the user has agreed (2) or refused (3) it. */
    private static boolean mine(Map<String, Object> bill, Map<String, Object> user, int tab) {
        List<Map<String, Object>> steps = rows(bill, "approve");
        if (tab == 0) return turn(steps) >= 0 && Store.same(steps.get(turn(steps)).get("id"), Store.id(user));
        for (Map<String, Object> step : steps) {
            if (Store.same(step.get("id"), Store.id(user)) && Store.asLong(step.get("status")) == tab) return true;
        }
        return false;
    }

    /** The step whose turn it is: the first waiting one after an agreed one; -1 when none. */
    private static int turn(List<Map<String, Object>> steps) {
        for (int i = 0; i < steps.size(); i++) {
            if (Store.asLong(steps.get(i).get("status")) == 1) return i == 0 || Store.asLong(steps.get(i - 1).get("status")) == 2 ? i : -1;
        }
        return -1;
    }

    private static Map<String, Object> bill(Store s, String table, String id) {
        Map<String, Object> bill = s.find(table, id);
        if (bill == null) throw new Backend.Fail("申请不存在");
        return bill;
    }

    /**
     * The approver whose turn it is agrees (status 1) or refuses (status 2, with a reason). The
     * turn is the first waiting step after an agreed one; when the last step agrees the request
     * passes.
     */
    private static Object check(Backend.Call c, Map<String, Object> bill, int waiting, int passed, String timeKey, String reason) {
        List<Map<String, Object>> steps = steps(bill);
        if (Store.asLong(bill.get("status")) != waiting) throw new Backend.Fail("该申请已审批");
        int turn = turn(steps);
        if (turn < 0 || !Store.same(steps.get(turn).get("id"), Store.id(c.user))) throw new Backend.Fail("当前不是您的审批节点");
        Map<String, Object> step = steps.get(turn);
        int status = c.num("status", 0);
        if (status == 1) {
            step.put("status", 2);
            bill.put(timeKey, Store.now());
            if (turn == steps.size() - 1) bill.put("status", passed);
        } else if (status == 2) {
            if (reason == null || reason.trim().isEmpty()) throw new Backend.Fail("请输入驳回理由");
            step.put("status", 3);
            step.put("reason", reason);
            bill.put("status", 3);
            bill.put("refuse_time", Store.now());
        } else {
            throw new Backend.Fail("参数错误: status");
        }
        step.put("time", Store.now());
        return null;
    }

    /** A copy in which the addresses of stored files ("url": "files/...") are whole URLs. */
    private static Object urls(Backend b, Object v) {
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) out.add(urls(b, o));
            return out;
        }
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
            boolean stored = "url".equals(e.getKey()) && String.valueOf(e.getValue()).startsWith("files/");
            out.put(e.getKey(), stored ? b.baseUrl() + e.getValue() : urls(b, e.getValue()));
        }
        return out;
    }

    private static List<Map<String, Object>> steps(Map<String, Object> bill) {
        List<Map<String, Object>> steps = rows(bill, "approve");
        if (steps.isEmpty()) throw new Backend.Fail("审批流程不存在");
        return steps;
    }

    private static List<Map<String, Object>> invoices(Store s, Object supplierId, String month) {
        return s.where("supplier_invoices", r -> Store.same(r.get("supplier_id"), supplierId)
                && (month.isEmpty() || String.valueOf(r.get("month")).equals(month)));
    }

    /** Warnings of the call's type, keyword, customer and date, newest first. */
    private static List<Map<String, Object>> warnings(Backend.Call c, Store s) {
        String key = c.str("keyword", "");
        String date = c.str("date", "");
        List<Map<String, Object>> rows = s.where("warnings", r -> CommonApi.matches(c, r, "type", "merchant_id")
                && (String.valueOf(r.get("goods_name")) + r.get("merchant_name") + r.get("supplier_name")).contains(key)
                && String.valueOf(r.get("create_time")).startsWith(date));
        rows.sort(Comparator.comparing(r -> String.valueOf(r.get("create_time")), Comparator.reverseOrder()));
        return rows;
    }

    /** Stock rows of the call's warehouse (all warehouses for 0) that still hold something. */
    private static List<Map<String, Object>> current(Backend.Call c, Store s) {
        return s.where("stock", r -> CommonApi.matches(c, r, "stash_id") && dec(r.get("surplus_quantity")).signum() > 0);
    }

    /** The three counts of the inventory screen's tabs: stock rows, applications waiting, outbound records. */
    private static Map<String, Object> totals(Backend.Call c, Store s, Map<String, Object> d) {
        d.put("total_1", current(c, s).size());
        d.put("total_2", s.where("stock_ins", r -> CommonApi.matches(c, r, "stash_id") && Store.asLong(r.get("status")) == 1).size());
        d.put("total_3", s.where("stock_outs", r -> CommonApi.matches(c, r, "stash_id")).size());
        return d;
    }

    private static Map<String, Object> app(Store s, String id) {
        Map<String, Object> app = s.find("stock_ins", id);
        if (app == null) throw new Backend.Fail("入库单不存在");
        return app;
    }

    /** Adds one entered line to the warehouse's stock row of that spec and supplier, or starts one. */
    private static void enter(Store s, Map<String, Object> app, Map<String, Object> line) {
        List<Map<String, Object>> same = s.where("stock", r -> Store.same(r.get("stash_id"), app.get("stash_id"))
                && Store.same(r.get("spec_id"), line.get("spec_id")) && String.valueOf(r.get("supplier_name")).equals(String.valueOf(app.get("supplier_name"))));
        Map<String, Object> row = same.isEmpty() ? null : same.get(0);
        if (row == null) {
            Object[] gs = spec(s, line.get("spec_id"));
            Map<String, Object> g = (Map<String, Object>) gs[0];
            row = new LinkedHashMap<>();
            row.put("stash_id", app.get("stash_id"));
            row.put("goods_id", Store.id(g));
            row.put("spec_id", line.get("spec_id"));
            row.put("norm_name", g.get("norm_name") == null ? g.get("name") : g.get("norm_name"));
            row.put("name", line.get("spec_name"));
            row.put("spec_names", Arrays.asList(line.get("spec_name")));
            row.put("cate_name", g.get("cate_name"));
            row.put("unit_name", line.get("unit_name"));
            row.put("supplier_id", app.get("supplier_id"));
            row.put("supplier_name", app.get("supplier_name"));
            row.put("images", g.get("pics"));
            row.put("quantity", "0");
            row.put("surplus_quantity", "0");
            s.insert("stock", row);
        }
        row.put("quantity", money(dec(row.get("quantity")).add(dec(line.get("quantity")))));
        row.put("surplus_quantity", money(dec(row.get("surplus_quantity")).add(dec(line.get("quantity")))));
        row.put("inventory_time", Store.now());
    }

    /** The goods and the spec of a spec id. */
    private static Object[] spec(Store s, Object specId) {
        for (Map<String, Object> g : s.table("goods")) {
            for (Map<String, Object> sp : rows(g, "spec")) {
                if (Store.same(sp.get("id"), specId)) return new Object[]{g, sp};
            }
        }
        throw new Backend.Fail("商品规格不存在");
    }

    private static Map<String, Object> page(Backend.Call c, List<Map<String, Object>> rows) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", Store.page(rows, c.num("page", 1), c.num("count", 1000)));
        d.put("total", rows.size());
        return d;
    }

    /** The rows whose key equals the value; "0" or empty keeps all. */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (value.isEmpty() || "0".equals(value) || Store.same(r.get(key), value)) out.add(r);
        }
        return out;
    }

    private static List<Map<String, Object>> rows(Map<String, Object> r, String key) {
        if (!(r.get(key) instanceof List)) r.put(key, new ArrayList<>());
        return (List<Map<String, Object>>) r.get(key);
    }

    private static BigDecimal sum(List<Map<String, Object>> rows, String key) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> r : rows) t = t.add(dec(r.get(key)));
        return t;
    }

    private static BigDecimal dec(Object v) {
        try {
            return v == null || v.toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.toString());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("数量格式错误");
        }
    }

    /** A quantity or amount as the app shows it: 12, 3.5, 0.25. */
    private static String money(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

}
