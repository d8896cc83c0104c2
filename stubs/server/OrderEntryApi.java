/*
 * Part of the backend stand-in (see Backend): vehicles (list, use records, route, take, return) and
 * store-order entry (stores to order for, goods, today's-order check, create, replenish, recognise
 * lines, order detail, modify), each answered from the Store.
 *
 * Photo text recognition (manage/order/recognize) is a plain stand-in: no served package reads text
 * from a photo, so the uploaded file is read as UTF-8 text and its lines are recognised like pasted
 * text (manage/order/textRecognize).
 *
 * Records: cars {id, number, brand, color, insulation_level, image, insurance_end_day, show_status
 * 1 free / 2 banned / 3 in use, car_status 1 normal / 2 broken, stash_id, store_ids}; car_uses {id,
 * car_id, rider_id, rider_name, start_day, end_day, use, status 0 out / 1 normal / 2 broken,
 * return_img, breakdown_unit, breakdown_reason, return_time, check_name}; merchants {id, name,
 * order_type, point, point_rule, special}; stores {id, name, address, merchant_id,
 * merchant_account_id, lng, lat}; goods {id, good_name, pics, order_cate_id, order_cate_tow, status
 * 1 on sale / 2 off, sold_out, spec [{id, name, price, unit_name, open_unit, times_unit, sold_out}]
 * (or else the specs table's records with its good_id), desc [{address_id, spec_id, desc}]}; orders {the keys of OrderHomeListResult and
 * OrderNewDetailResult.info; status 0 to sort / 1 to deliver / 2 delivering / 3 delivered / 4
 * cancelled; detail [lines with the keys of OrderNewDetailResult.detail]}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OrderEntryApi {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Pattern LINE = Pattern.compile("^(.*?)[\\s:：]*(\\d+(?:\\.\\d+)?)\\s*(\\S*)$");

    private OrderEntryApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("GET", "manage/cars/list", c -> {
            String held = "";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> car : s.where("cars", r -> mine(c, r))) {
                Map<String, Object> m = new LinkedHashMap<>(car);
                Map<String, Object> use = openUse(s, car.get("id"));
                m.put("is_self", use != null && Store.same(use.get("rider_id"), Store.id(c.user)) ? 1 : 0);
                m.put("car_get_id", use == null ? 0 : use.get("id"));
                if ((int) m.get("is_self") == 1) held = String.valueOf(car.get("number"));
                List<Map<String, Object>> back = s.where("car_uses", u -> Store.same(u.get("car_id"), car.get("id")) && Store.asLong(u.get("status")) > 0);
                if (Store.asLong(car.get("car_status")) == 2 && !back.isEmpty()) {
                    m.put("breakdown_info", CommonApi.pick(back.get(back.size() - 1), "check_name", "return_time", "breakdown_unit", "breakdown_reason", "return_img"));
                }
                out.add(m);
            }
            Map<String, Object> d = CommonApi.list(c, out);
            d.put("use_car_no", held);
            return d;
        });
        b.on("GET", "manage/cars/getList", c -> {
            Map<String, Object> car = need(s, "cars", c.need("car_id"), "车辆不存在");
            String key = c.str("keyword", "");
            List<Map<String, Object>> uses = s.where("car_uses", u -> Store.same(u.get("car_id"), car.get("id"))
                    && String.valueOf(u.get("rider_name")).contains(key));
            java.util.Collections.reverse(uses);
            Map<String, Object> info = CommonApi.pick(car, "image", "number", "brand", "color", "insulation_level");
            long show = Store.asLong(car.get("show_status"));
            info.put("use_status", show == 3 ? 2 : show == 2 ? 3 : 1);
            info.put("status", car.get("car_status"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("car", info);
            d.put("total", uses.size());
            d.put("list", Store.page(uses, c.num("page", 1), c.num("count", 20)));
            return d;
        });
        b.on("GET", "manage/cars/storeList", c -> {
            Map<String, Object> car = need(s, "cars", c.need("id"), "车辆不存在");
            Map<String, Object> stash = s.find("stashes", car.get("stash_id"));
            Map<String, Object> d = stash == null ? new LinkedHashMap<>() : CommonApi.pick(stash, "lng", "lat", "name");
            List<Map<String, Object>> stores = new ArrayList<>();
            for (Object id : list(car.get("store_ids"))) {
                Map<String, Object> st = s.find("stores", id);
                if (st == null) continue;
                Map<String, Object> m = CommonApi.pick(st, "name");
                m.put("distance", stash == null ? "" : String.format(Locale.US, "%.1f", km(stash, st)));
                stores.add(m);
            }
            if (stash != null) stores.sort((x, y) -> Double.compare(num(x.get("distance")), num(y.get("distance"))));
            d.put("stores", stores);
            return d;
        });
        b.on("POST", "manage/cars/get", c -> {
            Map<String, Object> car = need(s, "cars", c.need("car_id"), "车辆不存在");
            if (Store.asLong(car.get("show_status")) != 1) throw new Backend.Fail("该车辆当前不可领用");
            Map<String, Object> rider = need(s, "users", c.need("rider_id"), "使用人不存在");
            List<Map<String, Object>> held = s.where("car_uses", u -> Store.asLong(u.get("status")) == 0 && Store.same(u.get("rider_id"), rider.get("id")));
            if (!held.isEmpty()) throw new Backend.Fail("该使用人已领用" + s.find("cars", held.get(0).get("car_id")).get("number") + "，请先还车");
            String start = c.need("start_day"), end = c.need("end_day");
            if (end.compareTo(start) < 0) throw new Backend.Fail("结束日期不能早于开始日期");
            Map<String, Object> use = new LinkedHashMap<>();
            use.put("car_id", car.get("id"));
            use.put("rider_id", rider.get("id"));
            use.put("rider_name", rider.get("name"));
            use.put("start_day", start);
            use.put("end_day", end);
            use.put("use", c.need("use"));
            use.put("status", 0);
            use.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
            use.put("user_id", Store.id(c.user));
            s.insert("car_uses", use);
            car.put("show_status", 3);
            car.put("lastly_rider_name", rider.get("name"));
            car.put("use_time_start", start);
            car.put("use_time_end", end + " 23:59:59");
            rider.put("use_car_no", car.get("number"));
            return null;
        });
        b.on("GET", "manage/cars/returnCar", c -> {
            Map<String, Object> use = s.find("car_uses", c.need("id"));
            if (use == null || Store.asLong(use.get("status")) != 0) throw new Backend.Fail("该用车记录不存在或已归还");
            int status = c.num("status", 1);
            if (status == 2 && (c.str("breakdown_unit", "").isEmpty() || c.str("breakdown_reason", "").isEmpty())) {
                throw new Backend.Fail("请填写损坏的部位和原因");
            }
            use.put("status", status);
            use.put("return_img", Arrays.asList(c.need("return_img").split(",")));
            use.put("breakdown_unit", c.str("breakdown_unit", ""));
            use.put("breakdown_reason", c.str("breakdown_reason", ""));
            use.put("return_time", now("yyyy-MM-dd HH:mm:ss"));
            use.put("check_name", c.user.get("name"));
            Map<String, Object> car = s.find("cars", use.get("car_id"));
            car.put("show_status", 1);
            car.put("car_status", status);
            Map<String, Object> rider = s.find("users", use.get("rider_id"));
            if (rider != null) rider.put("use_car_no", "");
            return null;
        });

        b.on("POST", "manage/purchase/store", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where("merchants", r -> mine(c, r) && CommonApi.matches(c, r, "status"))) {
                Map<String, Object> o = CommonApi.pick(m, "id", "name", "order_type", "point", "point_rule");
                List<Map<String, Object>> stores = new ArrayList<>();
                for (Map<String, Object> st : s.where("stores", r -> Store.same(r.get("merchant_id"), m.get("id")))) {
                    stores.add(CommonApi.pick(st, "id", "name", "merchant_account_id"));
                }
                o.put("store_list", stores);
                o.put("store", stores);
                out.add(o);
            }
            return CommonApi.list(c, out);
        });
        b.on("GET", "manage/goods/specDesc", c -> {
            List<String> ids = Arrays.asList(c.str("spec_ids", "").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.table("goods")) {
                for (Map<String, Object> d : maps(g.get("desc"))) {
                    if (ids.contains(String.valueOf(Store.asLong(d.get("spec_id")))) && Store.same(d.get("address_id"), c.str("address_id", ""))) {
                        out.add(CommonApi.pick(d, "spec_id", "desc"));
                    }
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", out);
            return d;
        });
        b.on("POST", "common/subject/todayOrder", c -> {
            List<Object> want = new ArrayList<>();
            for (Map<String, Object> r : maps(GSON.fromJson(c.str("spec", "[]"), List.class))) want.add(Store.asLong(r.get("spec_id")));
            Map<String, Object> d = new LinkedHashMap<>();
            List<Map<String, Object>> diff = new ArrayList<>();
            d.put("is_diff", 0);
            d.put("order_no", "");
            for (Map<String, Object> o : todayOrders(s, c.need("address_id"))) {
                for (Map<String, Object> line : maps(o.get("detail"))) {
                    if (want.remove((Object) Store.asLong(line.get("spec_id")))) {
                        d.put("is_diff", 1);
                        d.put("order_no", o.get("order_no"));
                        diff.add(CommonApi.pick(line, "good_name"));
                    }
                }
            }
            d.put("diff_spec", diff);
            return d;
        });
        b.on("POST", "manage/purchase/add", c -> {
            Map<String, Object> store = need(s, "stores", c.need("address_id"), "门店不存在");
            Map<String, Object> merchant = s.find("merchants", store.get("merchant_id"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("merchant_id", store.get("merchant_id"));
            o.put("merchant_name", merchant == null ? "" : merchant.get("name"));
            place(o, store);
            o.put("merchant_account_id", c.num("merchant_account_id", 0));
            o.put("contact_id", c.str("contact_id", ""));
            contact(o, c.need("contact_name"), c.need("contact_phone"));
            o.put("distr_date", c.need("distr_date"));
            o.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
            o.put("status", 0);
            o.put("is_check", 2);
            o.put("order_type", 0);
            o.put("subject_id", c.user.get("subject_id"));
            o.put("city", store.containsKey("city") ? store.get("city") : c.user.get("city"));
            o.put("user_id", Store.id(c.user));
            o.put("detail", lines(s, new ArrayList<>(), specs(c), true));
            total(o);
            s.insert("orders", o);
            o.put("order_no", "DD" + now("yyyyMMdd") + String.format("%04d", Store.asLong(o.get("id"))));
            return CommonApi.pick(o, "id", "order_no");
        });
        b.on("POST", "manage/order/replenish", c -> {
            Map<String, Object> o = order(s, c.need("id"));
            o.put("detail", lines(s, maps(o.get("detail")), specs(c), true));
            total(o);
            return null;
        });
        b.on("POST", "manage/delivery/updateSpec", c -> {
            Map<String, Object> o = order(s, c.need("order_id"));
            List<Map<String, Object>> want = specs(c);
            List<Map<String, Object>> kept = new ArrayList<>();
            for (Map<String, Object> l : maps(o.get("detail"))) {
                if (want.stream().anyMatch(w -> Store.same(w.get("spec_id"), l.get("spec_id")))) kept.add(new LinkedHashMap<>(l));
            }
            o.put("detail", lines(s, kept, want, false));
            o.put("is_update", 1);
            total(o);
            return null;
        });
        b.on("POST", "manage/order/updateStore", c -> {
            Map<String, Object> o = order(s, c.need("order_id"));
            if (Store.asLong(o.get("status")) >= 3) throw new Backend.Fail("订单已完成或已取消");
            Map<String, Object> store = need(s, "stores", c.need("address_id"), "门店不存在");
            o.put("merchant_account_id", c.num("merchant_account_id", 0));
            place(o, store);
            o.put("merchant_id", store.get("merchant_id"));
            contact(o, c.need("contact_name"), c.need("contact_phone"));
            o.put("update_store", 1);
            return null;
        });
        b.on("GET", "manage/delivery/info", c -> StoreOrderApi.detail(s, c));
        b.on("POST", "manage/order/textRecognize", c -> recognize(c.need("text")));
        b.on("POST", "manage/order/recognize", c -> {
            if (c.files.isEmpty()) throw new Backend.Fail("请上传图片");
            return recognize(new String(b.file(c.files.values().iterator().next()), StandardCharsets.UTF_8));
        });
        b.on("POST", "manage/order/importRecognize", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<String> errors = new ArrayList<>();
            List<Object> taken = new ArrayList<>();
            for (Map<String, Object> row : maps(GSON.fromJson(c.str("spec", "[]"), List.class))) {
                rows.add(match(s, row, taken, errors));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", rows);
            d.put("errors", errors);
            return d;
        });
    }

    /** Lines of pasted (or read) text as rows: goods name, quantity and unit; a line without a quantity is an error. */
    private static Map<String, Object> recognize(String text) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        for (String line : text.split("[\\r\\n,，;；]+")) {
            line = line.trim();
            if (line.isEmpty()) continue;
            Matcher m = LINE.matcher(line);
            if (!m.matches() || m.group(1).trim().isEmpty()) {
                errors.add("无法识别：" + line);
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goods_name", m.group(1).trim());
            r.put("num", m.group(2));
            r.put("unit", m.group(3));
            rows.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", rows);
        d.put("errors", errors);
        return d;
    }

    /**
     * One recognised row matched to the goods on sale: error 1 no such goods, 4 no spec in that
     * unit, 6 every such spec sold out, 3 the spec is already in an earlier row.
     */
    private static Map<String, Object> match(Store s, Map<String, Object> row, List<Object> taken, List<String> errors) {
        String name = String.valueOf(row.get("goods_name"));
        String unit = row.get("unit") == null ? "" : String.valueOf(row.get("unit"));
        Map<String, Object> out = CommonApi.pick(row, "goods_name", "num", "unit");
        out.put("error", 1);
        List<Map<String, Object>> goods = s.where("goods", g -> name.equals(g.get("good_name")) && Store.asLong(g.get("status")) != 2);
        if (goods.isEmpty()) {
            errors.add(name + "：商品名称不存在");
            return out;
        }
        Map<String, Object> g = goods.get(0);
        out.put("goods_id", g.get("id"));
        out.put("images", picture(g));
        List<Map<String, Object>> specs = new ArrayList<>();
        boolean any = false;
        for (Map<String, Object> sp : specs(s, g)) {
            if (!unit.isEmpty() && !unit.equals(sp.get("unit_name"))) continue;
            if (Store.asLong(row.get("spec_id")) != 0 && !Store.same(row.get("spec_id"), sp.get("id"))) continue;
            any = true;
            if (Store.asLong(sp.get("sold_out")) == 1) continue;
            Map<String, Object> m = new LinkedHashMap<>(sp);
            m.put("good_id", g.get("id"));
            m.put("good_name", g.get("good_name"));
            specs.add(m);
        }
        int error = !any ? 4 : specs.isEmpty() ? 6 : specs.size() == 1 && taken.contains(specs.get(0).get("id")) ? 3 : 0;
        out.put("error", error);
        out.put("spec", specs);
        if (specs.size() == 1) {
            out.put("spec_id", specs.get(0).get("id"));
            out.put("price", specs.get(0).get("price"));
            taken.add(specs.get(0).get("id"));
        }
        if (error != 0) errors.add(name + (error == 4 ? "：单位不存在" : error == 6 ? "：已售罄" : "：规格重复"));
        return out;
    }

    /** The spec JSON list (AddOrderBean) that the call sends; an empty one is refused. */
    private static List<Map<String, Object>> specs(Backend.Call c) {
        List<Map<String, Object>> want = maps(GSON.fromJson(c.str("spec", "[]"), List.class));
        if (want.isEmpty()) throw new Backend.Fail("请选择商品");
        return want;
    }

    /**
     * Lines changed to what the specs ask for: a spec already in lines adds its quantity to that
     * line (add) or sets it, which may not grow a sold-out spec; any other spec becomes a new line
     * built from its goods spec.
     */
    private static List<Map<String, Object>> lines(Store s, List<Map<String, Object>> lines, List<Map<String, Object>> want, boolean add) {
        long next = 0;
        for (Map<String, Object> o : s.table("orders")) {
            for (Map<String, Object> l : maps(o.get("detail"))) next = Math.max(next, Store.asLong(l.get("id")));
        }
        for (Map<String, Object> w : want) {
            double qty = num(w.get("num"));
            if (qty <= 0) throw new Backend.Fail("商品数量必须大于0");
            Map<String, Object> line = null;
            for (Map<String, Object> l : lines) {
                if (Store.same(l.get("spec_id"), w.get("spec_id"))) line = l;
            }
            if (line == null) {
                line = specLine(s, w.get("spec_id"));
                if (Store.asLong(line.get("sold_out")) == 1) throw new Backend.Fail(line.get("good_name") + "已售罄");
                line.put("id", ++next);
                lines.add(line);
            } else if (add) {
                qty += num(line.get("quantity"));
            } else if (qty > num(line.get("quantity")) && Store.asLong(specLine(s, w.get("spec_id")).get("sold_out")) == 1) {
                throw new Backend.Fail(line.get("good_name") + "已售罄，不能增加数量");
            }
            line.put("quantity", qty);
            line.put("remark", w.get("remark") == null ? "" : w.get("remark"));
            for (String k : new String[]{"times_unit", "unit_num", "open_unit", "purchaseType"}) {
                if (w.get(k) != null) line.put(k, w.get(k));
            }
            Map<String, Object> sup = s.find("suppliers", w.get("bind_id"));
            if (sup != null || !line.containsKey("sorter_supplier_id")) {
                line.put("sorter_supplier_id", sup == null ? 0 : sup.get("id"));
                line.put("supplier_name", sup == null ? "" : sup.get("name"));
            }
        }
        return lines;
    }

    /**
     * A new order line for the spec: its goods' name, picture and categories, the spec's name,
     * unit, price and sold-out mark.
     */
    private static Map<String, Object> specLine(Store s, Object specId) {
        for (Map<String, Object> g : s.table("goods")) {
            for (Map<String, Object> sp : specs(s, g)) {
                if (!Store.same(sp.get("id"), specId)) continue;
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("good_id", g.get("id"));
                l.put("spec_id", sp.get("id"));
                l.put("good_name", g.get("good_name"));
                l.put("good_picture", picture(g));
                l.put("order_cate_id", g.get("order_cate_id"));
                l.put("order_cate_tow", g.get("order_cate_tow"));
                l.put("spec_name", sp.get("name"));
                l.put("spec_unit_name", sp.get("unit_name"));
                l.put("price", sp.get("price"));
                l.put("times_unit", sp.get("times_unit"));
                l.put("open_unit", sp.get("open_unit"));
                l.put("sold_out", sp.get("sold_out"));
                l.put("status", 0);
                l.put("is_sorter", 0);
                l.put("sorter_num", 0);
                return l;
            }
        }
        throw new Backend.Fail("商品规格不存在");
    }

    /** The order's sums over its lines: amount (price × quantity), goods count and line count. */
    private static void total(Map<String, Object> o) {
        double amount = 0;
        List<Object> goods = new ArrayList<>();
        List<Map<String, Object>> lines = maps(o.get("detail"));
        for (Map<String, Object> l : lines) {
            amount += num(l.get("price")) * num(l.get("quantity"));
            if (!goods.contains(l.get("good_id"))) goods.add(l.get("good_id"));
        }
        o.put("amount", String.format(Locale.US, "%.2f", amount));
        o.put("good_num", goods.size());
        o.put("spec_count", lines.size());
    }

    private static void place(Map<String, Object> o, Map<String, Object> store) {
        o.put("address_id", store.get("id"));
        o.put("address_name", store.get("name"));
        o.put("store", store.get("name"));
        o.put("address", store.get("address"));
    }

    private static void contact(Map<String, Object> o, String name, String phone) {
        o.put("name", name);
        o.put("contact_name", name);
        o.put("phone", phone);
        o.put("merchant_account", phone);
    }

    /** The store's orders made today that aren't cancelled. */
    static List<Map<String, Object>> todayOrders(Store s, String addressId) {
        String today = now("yyyy-MM-dd");
        return s.where("orders", o -> Store.same(o.get("address_id"), addressId) && Store.asLong(o.get("status")) != 4
                && String.valueOf(o.get("create_time")).startsWith(today));
    }

    /** An order that can still change: not delivered, not cancelled. */
    private static Map<String, Object> order(Store s, String id) {
        Map<String, Object> o = need(s, "orders", id, "订单不存在");
        if (Store.asLong(o.get("status")) >= 3) throw new Backend.Fail(Store.asLong(o.get("status")) == 4 ? "订单已取消" : "订单已送达");
        return o;
    }

    private static Map<String, Object> openUse(Store s, Object carId) {
        List<Map<String, Object>> u = s.where("car_uses", r -> Store.same(r.get("car_id"), carId) && Store.asLong(r.get("status")) == 0);
        return u.isEmpty() ? null : u.get(0);
    }

    private static Map<String, Object> need(Store s, String table, Object id, String msg) {
        Map<String, Object> r = s.find(table, id);
        if (r == null) throw new Backend.Fail(msg);
        return r;
    }

    /** True when the record has no subject or the user's. */
    private static boolean mine(Backend.Call c, Map<String, Object> r) {
        return !r.containsKey("subject_id") || Store.same(r.get("subject_id"), c.user.get("subject_id"));
    }

    /** True when the filter is 0 (none) or equals the value. */
    private static boolean same0(String filter, Object value) {
        return "0".equals(filter) || Store.same(filter, value);
    }

    private static double km(Map<String, Object> a, Map<String, Object> b) {
        double la1 = Math.toRadians(num(a.get("lat"))), la2 = Math.toRadians(num(b.get("lat")));
        double dla = la2 - la1, dlo = Math.toRadians(num(b.get("lng")) - num(a.get("lng")));
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("数量错误: " + v);
        }
    }

    /** The goods' specs: its "spec" list, or else the "specs" table's records of the goods. */
    static List<Map<String, Object>> specs(Store s, Map<String, Object> g) {
        return g.get("spec") instanceof List ? maps(g.get("spec")) : s.where("specs", r -> Store.same(r.get("good_id"), g.get("id")));
    }

    /** The goods' picture: pics itself, or the first of a pics list. */
    static Object picture(Map<String, Object> g) {
        List<Object> pics = list(g.get("pics"));
        return g.get("pics") instanceof List ? (pics.isEmpty() ? "" : pics.get(0)) : g.get("pics");
    }

    private static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    private static List<Map<String, Object>> maps(Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(v)) {
            if (o instanceof Map) out.add((Map<String, Object>) o);
        }
        return out;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * manage/goods/list as the order picker asks for it (with the store's merchant_id or
     * address_id; GoodsApi hands those calls here): the goods with their specs nested, and the
     * counts on and off the shelf.
     */
    static Map<String, Object> pickerGoods(Backend.Call c, Store s) {
        String key = c.str("keyword", "");
        String type = c.str("type", "1");
        List<Map<String, Object>> hit = s.where("goods", g -> mine(c, g) && String.valueOf(g.get("good_name")).contains(key)
                && same0(c.str("order_cate_id", c.str("cate_id", "0")), g.get("order_cate_id"))
                && same0(c.str("order_cate_tow", "0"), g.get("order_cate_tow"))
                && ("0".equals(c.str("group_id", "0")) || list(g.get("group_ids")).stream().anyMatch(x -> Store.same(x, c.str("group_id")))));
        List<Map<String, Object>> rows = new ArrayList<>();
        int off = 0;
        for (Map<String, Object> g : hit) {
            boolean down = Store.asLong(g.get("status")) == 2;
            if (down) off++;
            if ("1".equals(type) && !down || "2".equals(type) && down || !"1".equals(type) && !"2".equals(type)) {
                Map<String, Object> m = new LinkedHashMap<>(g);
                m.put("spec", specs(s, g));
                m.put("pics", picture(g));
                rows.add(m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", Store.page(rows, c.num("page", 1), c.num("count", 20)));
        d.put("total", rows.size());
        d.put("num1", hit.size() - off);
        d.put("num2", off);
        return d;
    }

}
