/*
 * Part of the backend stand-in (see Backend): the statistics: dashboard, sales, purchase-cost and profit analyses, rankings, one store's data, market prices, each answered from the Store.
 *
 * Sales are the orders (table "orders", day distr_date, amount, lines under "detail" with good_id,
 * spec_id, price and quantity); an order with status or true_status 6 is cancelled and not counted.
 * Costs are the purchase lines (table "purchases", day delivery_date, lines under "details" with
 * goods_id, spec_id, delivery_num and delivery_money, and the merchant_id / address_id they were
 * bought for); a purchase with status 2 is cancelled, status 3 or 4 is received (stocked in).
 * Gross profit is sales less costs. A line's category is its goods' order_cate_id (tables "goods",
 * "categories"); merchants and their stores are the tables "merchants" and "stores" (merchant_id);
 * records with a subject_id count only for the caller's subject. Market quotes are the table "market_prices" (source, name,
 * goods_id, date, price); our own price for a goods on a day is its purchase lines' money / number.
 * Amounts are strings with 2 decimals, rates percentages with 2 decimals.
 */
package server;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

final class StatsApi {
    /** Market sources by the app's platform type, with the list field each fills for type 5. */
    private static final Object[][] SOURCES = {{1, "sp_price"}, {2, "xfd_price"}, {4, "snp_price"}, {6, "wbgj_price"}, {7, "sjz_price"}};

    private StatsApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("GET", "manage/index/index", c -> {
            LocalDate a = date(c.need("start")), z = date(c.need("end"));
            long n = z.toEpochDay() - a.toEpochDay() + 1;
            Sum cur = all(s, c, a, z), prev = all(s, c, a.minusDays(n), a.minusDays(1));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sell_amount", money(cur.sale));
            d.put("sell_last", money(prev.sale));
            d.put("sell_profit", growth(cur.sale, prev.sale));
            d.put("purchase_today", money(cur.cost));
            d.put("purchase_last", money(prev.cost));
            d.put("purchase_profit", growth(cur.cost, prev.cost));
            d.put("profit_today", money(cur.profit()));
            d.put("profit_last", money(prev.profit()));
            d.put("increment_profit", growth(cur.profit(), prev.profit()));
            d.put("profit_today_rate", cur.rate());
            d.put("profit_last_rate", prev.rate());
            d.put("increment_profit_rate", money(Double.parseDouble(cur.rate()) - Double.parseDouble(prev.rate())));
            return d;
        });
        b.on("GET", "manage/index/sale", c -> {
            LocalDate a = date(c.need("start")), z = date(c.need("end"));
            List<Map<String, Object>> costs = costs(s, c, a, z);
            List<Map<String, Object>> merchants = new ArrayList<>();
            double total = 0;
            for (Sum m : sums(sales(s, c, a, z, false), costs, r -> r.get("merchant_id")).values()) {
                Map<String, Object> r = amounts(m, "order_amount", "out_amount");
                r.put("merchant_id", Store.asLong(m.any.get("merchant_id")));
                r.put("merchant_name", merchantName(s, m.any));
                r.put("store_num", m.stores.size());
                merchants.add(r);
                total += m.sale;
            }
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Map.Entry<Object, Sum> e : sums(sales(s, c, a, z, true), costs, r -> cate(s, r)).entrySet()) {
                Map<String, Object> r = amounts(e.getValue(), "order_amount", "out_amount");
                Map<String, Object> cate = s.find("categories", e.getKey());
                r.put("cate_id", Store.asLong(e.getKey()));
                r.put("cate_name", cate == null ? "未分类" : cate.get("name"));
                cates.add(r);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", sort(merchants, c.num("order", 3), c.num("desc", 2), "merchant_name", "store_num", "order_amount", "profit_rate"));
            d.put("order_cate", cates);
            d.put("total_amount", money(total));
            return d;
        });
        b.on("GET", "manage/index/line", c -> {
            LocalDate z = LocalDate.now(), a = z.minusDays(c.num("type", 1) == 2 ? 29 : 6);
            List<Map<String, Object>> sales = sales(s, c, a, z, false), costs = costs(s, c, a, z);
            Map<Object, Sum> days = sums(sales, costs, r -> r.get("day"));
            Sum all = sums(sales, costs, r -> "all").getOrDefault("all", new Sum());
            List<Map<String, Object>> order = new ArrayList<>(), purchase = new ArrayList<>(), profit = new ArrayList<>();
            for (LocalDate day = a; !day.isAfter(z); day = day.plusDays(1)) {
                Sum m = days.getOrDefault(day.toString(), new Sum());
                order.add(point(day, m.sale));
                purchase.add(point(day, m.cost));
                profit.add(point(day, m.profit()));
            }
            Map<String, Object> o = new LinkedHashMap<>(), p = new LinkedHashMap<>(), g = new LinkedHashMap<>(), d = new LinkedHashMap<>();
            o.put("store_num", all.stores.size());
            o.put("order_num", all.orders.size());
            o.put("amount", money(all.sale));
            o.put("line", order);
            p.put("supplier_num", all.suppliers.size());
            p.put("amount", money(all.cost));
            p.put("entry_amount", money(all.entry));
            p.put("line", purchase);
            g.put("amount", money(all.profit()));
            g.put("rate", all.rate());
            g.put("line", profit);
            d.put("order", o);
            d.put("purchase", p);
            d.put("profit", g);
            return d;
        });
        b.on("GET", "manage/index/cateRank", c -> {
            LocalDate a = date(c.need("start")), z = date(c.need("end"));
            String cateId = c.str("cate_id", "0");
            Function<Map<String, Object>, Object> spec = r -> "0".equals(cateId) || Store.same(cate(s, r), cateId) ? r.get("spec_id") : null;
            List<Map<String, Object>> list = new ArrayList<>();
            Sum all = new Sum();
            for (Sum m : sums(sales(s, c, a, z, true), costs(s, c, a, z), spec).values()) {
                Map<String, Object> r = amounts(m, "amount", "purchase_amount");
                goods(r, m);
                r.put("quantity", num(m.qty));
                r.put("avg_amount", money(div(m.sale, m.qty)));
                r.put("avg_purchase", money(div(m.cost, m.costQty)));
                r.put("avg_profit", money(div(m.profit(), m.qty)));
                r.put("avg_profit_rate", r.remove("profit_rate"));
                r.put("address_count", String.valueOf(m.stores.size()));
                list.add(r);
                all.sale += m.sale;
                all.cost += m.cost;
            }
            Map<String, Object> d = amounts(all, "order_amount", "purchase_amount");
            d.put("count", String.valueOf(list.size()));
            d.put("list", sort(list, c.num("order", 5), c.num("desc", 1), "quantity", "amount", "purchase_amount", "profit", "avg_profit_rate"));
            return d;
        });
        b.on("GET", "manage/index/sellStatStore", c -> {
            LocalDate a = date(c.need("start")), z = date(c.need("end"));
            String specId = c.need("spec_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Sum m : sums(sales(s, c, a, z, true), new ArrayList<>(), r -> Store.same(r.get("spec_id"), specId) ? r.get("address_id") : null).values()) {
                Map<String, Object> r = new LinkedHashMap<>();
                Map<String, Object> store = s.find("stores", m.any.get("address_id"));
                r.put("store_name", store != null ? store.get("name") : m.any.get("store"));
                r.put("total_quantity", num(m.qty));
                r.put("total_amount", money(m.sale));
                r.put("avg_amount", money(div(m.sale, m.qty)));
                list.add(r);
            }
            return data("list", sort(list, 1, 2, "total_amount"));
        });
        b.on("GET", "manage/index/purchaseStat", c -> {
            LocalDate a = date(c.need("start")), z = date(c.need("end"));
            List<Map<String, Object>> list = new ArrayList<>();
            double total = 0;
            for (Sum m : sums(new ArrayList<>(), costs(s, c, a, z), r -> r.get("spec_id")).values()) {
                Map<String, Object> r = new LinkedHashMap<>();
                goods(r, m);
                r.put("total_delivery_num", num(m.costQty));
                r.put("total_delivery_money", money(m.cost));
                r.put("avg_amount", money(div(m.cost, m.costQty)));
                r.put("supplier_name", String.join("、", m.suppliers.values()));
                list.add(r);
                total += m.cost;
            }
            Map<String, Object> d = data("list", sort(list, c.num("order", 1), c.num("desc", 2), "total_delivery_num", "total_delivery_money", "avg_amount"));
            d.put("total_delivery_money", money(total));
            return d;
        });
        b.on("GET", "manage/index/profitStat", c -> {
            LocalDate a = date(c.need("start")), z = date(c.need("end"));
            List<Map<String, Object>> list = new ArrayList<>();
            Sum all = new Sum();
            for (Sum m : sums(sales(s, c, a, z, true), costs(s, c, a, z), r -> r.get("spec_id")).values()) {
                Map<String, Object> r = amounts(m, "total_amount", "total_delivery_money");
                goods(r, m);
                list.add(r);
                all.sale += m.sale;
                all.cost += m.cost;
            }
            Map<String, Object> d = amounts(all, "total_amount", "total_delivery_money");
            d.put("list", sort(list, c.num("order", 1), c.num("desc", 2), "total_amount", "total_delivery_money", "profit", "profit_rate"));
            return d;
        });
        b.on("GET", "manage/index/saleData", c -> days(s, c, (m, r) -> {
            r.put("amount", money(m.sale));
            r.put("store_num", m.stores.size());
            r.put("order_num", m.orders.size());
        }, 0, "amount"));
        b.on("GET", "manage/index/purchaseData", c -> days(s, c, (m, r) -> {
            r.put("amount", money(m.cost));
            r.put("entry_amount", money(m.entry));
            r.put("supplier_num", m.suppliers.size());
        }, 0, "amount"));
        b.on("GET", "manage/index/profitData", c -> days(s, c, (m, r) -> {
            r.putAll(amounts(m, "order_amount", "purchase_amount"));
        }, c.num("order", 0), "profit_rate", "profit"));
        b.on("GET", "manage/index/store", c -> {
            LocalDate a = date(c.need("start")), z = date(c.need("end"));
            String merchantId = c.need("merchant_id");
            Map<String, Object> merchant = s.find("merchants", merchantId);
            if (merchant == null) throw new Backend.Fail("商户不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            Sum all = new Sum();
            Function<Map<String, Object>, Object> store = r -> Store.same(r.get("merchant_id"), merchantId) ? r.get("address_id") : null;
            for (Sum m : sums(sales(s, c, a, z, false), costs(s, c, a, z), store).values()) {
                Map<String, Object> r = amounts(m, "order_amount", "out_amount");
                Map<String, Object> st = s.find("stores", m.any.get("address_id"));
                r.put("address_id", Store.asLong(m.any.get("address_id")));
                r.put("store_name", st != null ? st.get("name") : m.any.get("store"));
                r.put("order_count", String.valueOf(m.orders.size()));
                list.add(r);
                all.sale += m.sale;
                all.cost += m.cost;
                all.stores.addAll(m.stores);
            }
            Map<String, Object> d = amounts(all, "order_amount", "out_amount");
            d.put("merchant_name", merchant.get("name"));
            d.put("total_store", s.where("stores", r -> Store.same(r.get("merchant_id"), merchantId)).size());
            d.put("order_store", all.stores.size());
            d.put("list", sort(list, 1, 2, "order_amount"));
            return d;
        });
        b.on("GET", "manage/market/list", c -> {
            String day = date(c.need("date")).toString(), name = c.str("goods_name", "");
            int type = c.num("type", 5);
            List<Map<String, Object>> costs = costs(s, c, date(day), date(day)), rows = new ArrayList<>();
            Map<Object, Map<String, Object>> byGoods = new LinkedHashMap<>();
            for (Map<String, Object> q : s.where("market_prices", q -> day.equals(q.get("date")) && String.valueOf(q.get("name")).contains(name))) {
                long goodsId = Store.asLong(q.get("goods_id"));
                String ours = goodsId > 0 ? ourPrice(costs, goodsId, day) : "";
                if (type != 5 && Store.same(q.get("source"), type)) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("goods_id", goodsId);
                    r.put("goods_name", q.get("name"));
                    r.put("price", money(num(q, "price")));
                    r.put("sys_price", ours);
                    r.put("rate", ours.isEmpty() ? "" : money(div(Double.parseDouble(ours) - num(q, "price"), num(q, "price")) * 100));
                    rows.add(r);
                } else if (type == 5 && goodsId > 0) {
                    Map<String, Object> r = byGoods.computeIfAbsent(goodsId, k -> {
                        Map<String, Object> g = new LinkedHashMap<>();
                        Map<String, Object> goods = s.find("goods", k);
                        g.put("goods_id", k);
                        g.put("goods_name", goods != null ? goods.get("good_name") : q.get("name"));
                        g.put("is_mall", 1);
                        g.put("purchase_price", ours);
                        for (Object[] src : SOURCES) g.put((String) src[1], "");
                        rows.add(g);
                        return g;
                    });
                    for (Object[] src : SOURCES) {
                        if (Store.same(q.get("source"), src[0])) r.put((String) src[1], money(num(q, "price")));
                    }
                }
            }
            for (Map<String, Object> r : byGoods.values()) {
                double low = Double.MAX_VALUE;
                for (Object[] src : SOURCES) {
                    String v = (String) r.get(src[1]);
                    if (!v.isEmpty()) low = Math.min(low, Double.parseDouble(v));
                }
                String ours = (String) r.get("purchase_price");
                r.put("rate", ours.isEmpty() || low == Double.MAX_VALUE ? "" : money(div(Double.parseDouble(ours) - low, low) * 100));
            }
            Map<String, Object> d = data("list", Store.page(rows, c.num("page", 1), c.num("count", 20)));
            d.put("total", rows.size());
            return d;
        });
        b.on("GET", "manage/market/info", c -> {
            long goodsId = Store.asLong(c.need("goods_id"));
            int source = c.num("source", 5);
            LocalDate z = LocalDate.now(), a = z.minusDays(c.num("type", 1) == 2 ? 29 : 6);
            List<Map<String, Object>> costs = costs(s, c, a, z), ours = new ArrayList<>();
            Map<String, Object> d = new LinkedHashMap<>();
            for (LocalDate day = a; !day.isAfter(z); day = day.plusDays(1)) {
                String v = ourPrice(costs, goodsId, day.toString());
                if (!v.isEmpty()) ours.add(timeValue(day.toString(), v));
            }
            for (Object[] src : SOURCES) {
                if (source != 5 && !Store.same(src[0], source)) continue;
                List<Map<String, Object>> line = new ArrayList<>();
                for (Map<String, Object> q : s.where("market_prices", q -> Store.same(q.get("source"), src[0]) && Store.asLong(q.get("goods_id")) == goodsId
                        && !date(String.valueOf(q.get("date"))).isBefore(a) && !date(String.valueOf(q.get("date"))).isAfter(z))) {
                    line.add(timeValue(String.valueOf(q.get("date")), money(num(q, "price"))));
                }
                line.sort(Comparator.comparing(m -> String.valueOf(m.get("time"))));
                d.put(source == 5 ? (String) src[1] : "price_json", line);
            }
            d.put(source == 5 ? "local_price" : "sys_price_json", ours);
            return d;
        });
    }

    /** Sales and costs summed under one key: the amounts, numbers and who took part. */
    private static final class Sum {
        double sale, cost, qty, costQty, entry;
        final Set<Object> stores = new HashSet<>(), orders = new HashSet<>();
        final Map<Object, String> suppliers = new LinkedHashMap<>();
        Map<String, Object> any;

        double profit() {
            return sale - cost;
        }

        String rate() {
            return money(div(profit(), sale) * 100);
        }
    }

    /** Fills one row per day of the 7 (type 1) or 30 (type 2) days up to today, and the totals. */
    private static Map<String, Object> days(Store s, Backend.Call c, BiConsumer<Sum, Map<String, Object>> fill, int order, String... orderFields) {
        LocalDate z = LocalDate.now(), a = z.minusDays(c.num("type", 1) == 2 ? 29 : 6);
        List<Map<String, Object>> sales = sales(s, c, a, z, false), costs = costs(s, c, a, z), list = new ArrayList<>();
        Map<Object, Sum> days = sums(sales, costs, r -> r.get("day"));
        for (LocalDate day = a; !day.isAfter(z); day = day.plusDays(1)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("date", day.toString());
            fill.accept(days.getOrDefault(day.toString(), new Sum()), r);
            list.add(r);
        }
        int desc = c.num("desc", 0);
        Map<String, Object> d = new LinkedHashMap<>();
        fill.accept(sums(sales, costs, r -> "all").getOrDefault("all", new Sum()), d);
        d.put("list", desc == 0 ? list : sort(list, Math.max(order, 1), desc, orderFields));
        return d;
    }

    /** The order (or, with lines, order line) rows of the caller's subject whose day is in [a, z]. */
    private static List<Map<String, Object>> sales(Store s, Backend.Call c, LocalDate a, LocalDate z, boolean lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : rows(s, c, "orders", "distr_date", a, z)) {
            if (Store.asLong(o.get("status")) == 6 || Store.asLong(o.get("true_status")) == 6) continue;
            double amount = 0;
            for (Map<String, Object> l : lines(o, "detail")) {
                l.put("sale", num(l, "price") * num(l, "quantity"));
                amount += (double) l.get("sale");
                if (lines) out.add(l);
            }
            o.put("sale", o.containsKey("amount") ? num(o, "amount") : amount);
            o.put("order_key", Store.id(o));
            if (!lines) out.add(o);
        }
        return out;
    }

    /** The purchase line rows of the caller's subject whose purchase day is in [a, z]. */
    private static List<Map<String, Object>> costs(Store s, Backend.Call c, LocalDate a, LocalDate z) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows(s, c, "purchases", "delivery_date", a, z)) {
            long status = Store.asLong(p.get("status"));
            if (status == 2) continue;
            for (Map<String, Object> l : lines(p, "details")) {
                l.put("received", status == 3 || status == 4);
                out.add(l);
            }
        }
        return out;
    }

    /** Copies of the records of a table in [a, z] by their day field (or create_time), each with its "day". */
    private static List<Map<String, Object>> rows(Store s, Backend.Call c, String table, String dayKey, LocalDate a, LocalDate z) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object subject = c.user.get("subject_id");
        for (Map<String, Object> r : s.table(table)) {
            String day = String.valueOf(r.containsKey(dayKey) ? r.get(dayKey) : r.get("create_time"));
            if (day.length() < 10 || (subject != null && r.containsKey("subject_id") && !Store.same(subject, r.get("subject_id")))) continue;
            LocalDate d;
            try {
                d = LocalDate.parse(day.substring(0, 10));
            } catch (DateTimeParseException e) {
                continue;
            }
            if (d.isBefore(a) || d.isAfter(z)) continue;
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.put("day", d.toString());
            out.add(m);
        }
        return out;
    }

    /** The lines of a record, each with the record's day, id, merchant, store and supplier where it names none. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> r, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!(r.get(key) instanceof List)) return out;
        for (Object o : (List<Object>) r.get(key)) {
            Map<String, Object> l = new LinkedHashMap<>((Map<String, Object>) o);
            for (String k : new String[]{"day", "merchant_id", "merchant_name", "address_id", "store", "supplier_id", "supplier_name"}) {
                if (!l.containsKey(k) && r.containsKey(k)) l.put(k, r.get(k));
            }
            l.put("order_key", Store.id(r));
            out.add(l);
        }
        return out;
    }

    /** Sums the sale rows and cost rows under key(row); a row whose key is null is left out. */
    private static Map<Object, Sum> sums(List<Map<String, Object>> sales, List<Map<String, Object>> costs, Function<Map<String, Object>, Object> key) {
        Map<Object, Sum> out = new LinkedHashMap<>();
        for (List<Map<String, Object>> rows : Arrays.asList(sales, costs)) {
            for (Map<String, Object> r : rows) {
                Object k = key.apply(r);
                if (k == null) continue;
                Sum m = out.computeIfAbsent(k instanceof Number ? String.valueOf(Store.asLong(k)) : k, x -> new Sum());
                if (m.any == null) m.any = r;
                if (rows == sales) {
                    m.sale += num(r, "sale");
                    m.qty += num(r, "quantity");
                    m.orders.add(r.get("order_key"));
                    if (r.get("address_id") != null) m.stores.add(String.valueOf(Store.asLong(r.get("address_id"))));
                } else {
                    m.cost += num(r, "delivery_money");
                    m.costQty += num(r, "delivery_num");
                    if (Boolean.TRUE.equals(r.get("received"))) m.entry += num(r, "delivery_money");
                    if (r.get("supplier_id") != null) m.suppliers.put(Store.asLong(r.get("supplier_id")), String.valueOf(r.get("supplier_name")));
                }
            }
        }
        return out;
    }

    /** A row with the sales, costs, profit and profit rate of the sum under the given names. */
    private static Map<String, Object> amounts(Sum m, String sale, String cost) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(sale, money(m.sale));
        r.put(cost, money(m.cost));
        r.put("profit", money(m.profit()));
        r.put("profit_rate", m.rate());
        return r;
    }

    /** The goods, spec and unit names of a sum's first line (order and purchase lines name them differently). */
    private static void goods(Map<String, Object> r, Sum m) {
        r.put("spec_id", Store.asLong(m.any.get("spec_id")));
        r.put("goods_name", m.any.containsKey("goods_name") ? m.any.get("goods_name") : m.any.get("good_name"));
        r.put("spec_name", m.any.get("spec_name"));
        r.put("unit_name", m.any.containsKey("unit_name") ? m.any.get("unit_name") : m.any.get("spec_unit_name"));
    }

    /** The order category of a line: its own order_cate_id, or its goods' one. */
    private static Object cate(Store s, Map<String, Object> line) {
        if (line.get("order_cate_id") != null) return line.get("order_cate_id");
        Map<String, Object> g = s.find("goods", line.containsKey("goods_id") ? line.get("goods_id") : line.get("good_id"));
        return g == null || g.get("order_cate_id") == null ? 0 : g.get("order_cate_id");
    }

    private static Object merchantName(Store s, Map<String, Object> r) {
        Map<String, Object> m = s.find("merchants", r.get("merchant_id"));
        return m != null ? m.get("name") : r.get("merchant_name");
    }

    /** Our purchase price of a goods on a day: its purchase lines' money / number, or "" without any. */
    private static String ourPrice(List<Map<String, Object>> costs, long goodsId, String day) {
        double money = 0, n = 0;
        for (Map<String, Object> l : costs) {
            if (Store.asLong(l.get("goods_id")) == goodsId && day.equals(l.get("day"))) {
                money += num(l, "delivery_money");
                n += num(l, "delivery_num");
            }
        }
        return n == 0 ? "" : money(money / n);
    }

    /** Sorts by the field numbered order (1-based) of fields: desc 2 largest first, otherwise smallest first. */
    private static List<Map<String, Object>> sort(List<Map<String, Object>> rows, int order, int desc, String... fields) {
        String f = fields[Math.min(Math.max(order, 1), fields.length) - 1];
        Comparator<Map<String, Object>> cmp = (x, y) -> {
            String u = String.valueOf(x.get(f)), v = String.valueOf(y.get(f));
            try {
                return Double.compare(Double.parseDouble(u), Double.parseDouble(v));
            } catch (NumberFormatException e) {
                return u.compareTo(v);
            }
        };
        rows.sort(desc == 2 ? cmp.reversed() : cmp);
        return rows;
    }

    private static LocalDate date(String v) {
        try {
            return LocalDate.parse(v.trim());
        } catch (DateTimeParseException e) {
            throw new Backend.Fail("日期格式错误: " + v);
        }
    }

    private static Map<String, Object> point(LocalDate day, double amount) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("date", day.toString());
        p.put("amount", money(amount));
        return p;
    }

    private static Map<String, Object> timeValue(String time, String value) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("time", time);
        p.put("value", value);
        return p;
    }

    private static Map<String, Object> data(String key, Object value) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(key, value);
        return d;
    }

    private static Sum all(Store s, Backend.Call c, LocalDate a, LocalDate z) {
        return sums(sales(s, c, a, z, false), costs(s, c, a, z), r -> "all").getOrDefault("all", new Sum());
    }

    private static double num(Map<String, Object> r, String key) {
        Object v = r.get(key);
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double div(double a, double b) {
        return b == 0 ? 0 : a / b;
    }

    /** Growth from prev to cur in percent; "" when there is nothing to compare with. */
    private static String growth(double cur, double prev) {
        return prev == 0 ? "" : money((cur - prev) / Math.abs(prev) * 100);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v + 0.0);
    }

    /** A quantity: whole numbers without decimals. */
    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : money(v);
    }
}
