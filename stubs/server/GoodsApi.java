/*
 * Part of the backend stand-in (see Backend): goods: list and search, shelf on/off, create and edit, customer-group prices, quick stock-in, each answered from the Store.
 * Also the Qiniu form upload that the app's UploadManager is pointed at (POST /, fields key, token,
 * file): it keeps the file under its key (served under files/) and answers Qiniu's own JSON.
 * Tables: goods (or a goods' nested spec list), specs (good_id; group: the customer-group prices), categories (order categories
 * with child and cate), goods_cates, customer_groups, stock_ins, upload_tokens.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Registers handlers on the Backend that answer the app's goods calls from records in the shared
 * Store. Reads filter records by the caller's subject through mine() and by optional query
 * parameters; replies go out through CommonApi.list or, for the goods list, as one page plus
 * counts of shelved and unshelved items. Create and edit first parse and check the JSON
 * bodyString, then, while holding the Store's lock, copy the listed fields and rebuild the goods'
 * spec rows, dropping any spec of that goods the body no longer names. Customer-group prices are
 * kept as a list on each spec, with group_ids holding their ids comma-joined, and each list row
 * shows per spec the lowest group price and the price for the requested group. The upload route
 * accepts a file only when a stored token for that same key has not passed its deadline and the
 * key starts with files/, and it checks an optional crc32 before keeping the file.
 */
final class GoodsApi {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** The fields of a goods item that create and edit take from the body as they are. */
    private static final String[] FIELDS = {"good_name", "cate_id", "order_cate_id", "order_cate_tow", "norm_id", "after_sale",
            "suttle", "suttle_price", "rough_weight", "rough_weight_price", "sort", "place", "quality_days", "loss", "bind_ids",
            "video", "pics", "is_neat", "neat_loss", "status"};

    private GoodsApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("GET", "manage/goods/miniList", c -> {
            // Top categories with their sub-categories: nested under "child", or records naming it as parent_id.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.where("categories", r -> mine(c, r) && Store.asLong(r.get("parent_id")) == 0)) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                if (!(r.get("child") instanceof List)) row.put("child", s.where("categories", k -> Store.same(k.get("parent_id"), Store.id(r))));
                rows.add(row);
            }
            return CommonApi.list(c, rows);
        });
        b.on("GET", "manage/goods/cate_list", c -> CommonApi.list(c, s.where("goods_cates", r -> mine(c, r))));
        b.on("GET", "manage/goods/groupList", c -> CommonApi.list(c, s.where("customer_groups", r -> mine(c, r))));
        b.on("GET", "common/constant/getDiscount", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : s.where("customer_groups", r -> mine(c, r) && CommonApi.matches(c, r, "city"))) {
                rows.add(groupPrice(g, null));
            }
            return CommonApi.list(c, rows);
        });
        b.on("GET", "manage/goods/list", c -> {
            if (c.params.containsKey("merchant_id") || c.params.containsKey("address_id")) return OrderEntryApi.pickerGoods(c, s);
            int type = c.num("type", 0);
            String keyword = c.str("keyword", "");
            int groupId = c.num("group_id", 0);
            List<Map<String, Object>> hit = new ArrayList<>();
            int on = 0, all = 0;
            for (Map<String, Object> g : s.where("goods", r -> mine(c, r) && String.valueOf(r.get("good_name")).contains(keyword)
                    && same(c, "order_cate_id", r.get("order_cate_id")) && same(c, "cate_id", r.get("order_cate_id"))
                    && same(c, "order_cate_tow", r.get("order_cate_tow")))) {
                boolean shelf = Store.asLong(g.get("status")) == 1;
                if (shelf) on++;
                all++;
                if (type == 0 || (type == 3) != shelf) hit.add(row(s, g, groupId));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", Store.page(hit, c.num("page", 1), c.num("count", 1000)));
            d.put("total", hit.size());
            d.put("num1", on);
            d.put("num2", all - on);
            return d;
        });
        b.on("GET", "manage/goods/spec_list", c -> {
            if (c.params.containsKey("address_id")) return DeliveryApi.specList(c, s);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sp : s.where("specs", r -> Store.same(r.get("good_id"), c.need("good_id")))) {
                Map<String, Object> m = CommonApi.pick(sp, "id", "good_id", "name", "unit_name", "is_basic", "basic_scale", "group_ids");
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map<String, Object> g : s.where("customer_groups", r -> mine(c, r) && CommonApi.matches(c, r, "city"))) {
                    groups.add(groupPrice(g, entry(sp, g.get("id"))));
                }
                m.put("group", groups);
                rows.add(m);
            }
            return CommonApi.list(c, rows);
        });
        b.on("POST", "manage/goods/batch", c -> {
            int status = c.num("status", 0);
            if (status != 1 && status != 2) throw new Backend.Fail("状态错误");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String id : c.need("ids").split("\\|")) {
                Map<String, Object> g = s.find("goods", id);
                if (g == null) throw new Backend.Fail("商品不存在");
                goods.add(g);
            }
            synchronized (s) {
                for (Map<String, Object> g : goods) g.put("status", (long) status);
            }
            return null;
        });
        b.on("POST", "manage/goods/create", c -> {
            Map<String, Object> body = body(c);
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("subject_id", c.user.get("subject_id"));
            g.put("status", 1L);
            g.put("sale_num", 0);
            synchronized (s) {
                save(s, s.insert("goods", g), body);
            }
            return null;
        });
        b.on("POST", "manage/goods/edit", c -> {
            Map<String, Object> g = s.find("goods", c.need("id"));
            if (g == null) throw new Backend.Fail("商品不存在");
            Map<String, Object> body = body(c);
            synchronized (s) {
                save(s, g, body);
            }
            return null;
        });
        b.on("POST", "manage/goods/detail", c -> {
            Map<String, Object> g = s.find("goods", c.need("id"));
            if (g == null) throw new Backend.Fail("商品不存在");
            Map<String, Object> d = new LinkedHashMap<>(g);
            d.put("cate_name", name(s.find("goods_cates", g.get("cate_id"))));
            d.put("norm_name", name(s.find("norms", g.get("norm_id"))));
            List<Map<String, Object>> binds = new ArrayList<>();
            for (String id : String.valueOf(g.getOrDefault("bind_ids", "")).split(",")) {
                Map<String, Object> sup = s.find("suppliers", id);
                if (sup != null) binds.add(CommonApi.pick(sup, "id", "name"));
            }
            d.put("bind_ids_arr", binds);
            d.put("spec", s.where("specs", r -> Store.same(r.get("good_id"), g.get("id"))));
            return d;
        });
        b.on("POST", "manage/goods/setGroup", c -> {
            Map<String, Object> sp = s.find("specs", c.need("spec_id"));
            if (sp == null) throw new Backend.Fail("规格不存在");
            List<Map<String, Object>> group = GSON.fromJson(c.need("group"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            for (Map<String, Object> e : group) {
                if (s.find("customer_groups", e.get("group_id")) == null) throw new Backend.Fail("客户分组不存在");
            }
            synchronized (s) {
                setGroup(sp, group);
            }
            return null;
        });
        b.on("POST", "manage/inventory/entry", c -> {
            Map<String, Object> sp = s.find("specs", c.need("spec_id"));
            if (sp == null || !Store.same(sp.get("good_id"), c.need("good_id"))) throw new Backend.Fail("规格不存在");
            double quantity = Double.parseDouble(c.need("quantity"));
            if (quantity <= 0) throw new Backend.Fail("入库数量必须大于0");
            Map<String, Object> in = new LinkedHashMap<>();
            in.put("cate_id", Store.asLong(c.str("cate_id")));
            in.put("good_id", sp.get("good_id"));
            in.put("good_name", s.find("goods", sp.get("good_id")).get("good_name"));
            in.put("spec_id", sp.get("id"));
            in.put("spec_name", sp.get("name"));
            in.put("unit_name", sp.get("unit_name"));
            in.put("production_time", c.need("production_time"));
            in.put("quantity", quantity);
            in.put("status", 1);
            in.put("user_id", Store.id(c.user));
            in.put("subject_id", c.user.get("subject_id"));
            s.insert("stock_ins", in);
            return null;
        });
        // Qiniu's form upload: the token must be one the stand-in issued for this key.
        b.onOpen("POST", "", c -> {
            String key = c.need("key");
            List<Map<String, Object>> t = s.where("upload_tokens", r -> r.get("token").equals(c.need("token")));
            if (t.isEmpty() || !key.equals(t.get(0).get("key")) || Store.asLong(t.get(0).get("deadline")) < System.currentTimeMillis() / 1000) {
                throw new Backend.Fail(401, "bad token");
            }
            if (c.files.isEmpty() || !key.startsWith("files/")) throw new Backend.Fail(400, "file or key invalid");
            byte[] data = b.file(c.files.values().iterator().next());
            CRC32 crc = new CRC32();
            crc.update(data);
            if (c.str("crc32") != null && Long.parseLong(c.str("crc32")) != crc.getValue()) throw new Backend.Fail(406, "crc32 not match");
            b.keepAs(key.substring("files/".length()), data);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("key", key);
            out.put("hash", etag(data));
            return new Backend.Raw("application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * A goods item as the lists show it, with the customer remarks (desc) it keeps: its specs (the
     * specs table's or its nested spec list) with the customer-group prices (of group_id, when
     * asked; else a nested spec's own price).
     */
    private static Map<String, Object> row(Store s, Map<String, Object> g, int groupId) {
        Map<String, Object> m = CommonApi.pick(g, "id", "good_name", "quality_days", "sale_num", "status", "order_cate_id", "order_cate_tow",
                "sold_out", "desc");
        m.put("name", g.get("good_name"));
        m.put("pics", OrderEntryApi.picture(g));
        m.put("order_cate_name", name(s.find("categories", g.get("order_cate_id"))));
        List<Map<String, Object>> specs = new ArrayList<>();
        List<String> groupIds = new ArrayList<>();
        for (Map<String, Object> sp : OrderEntryApi.specs(s, g)) {
            Map<String, Object> m2 = CommonApi.pick(sp, "id", "good_id", "name", "unit_name", "group_ids", "sold_out", "open_unit", "times_unit");
            m2.put("good_name", g.get("good_name"));
            List<Map<String, Object>> prices = sp.get("group") instanceof List ? (List<Map<String, Object>>) sp.get("group") : new ArrayList<>();
            String min = null;
            for (Map<String, Object> e : prices) {
                String sell = sell(e);
                if (min == null || Double.parseDouble(sell) < Double.parseDouble(min)) min = sell;
                String id = String.valueOf(Store.asLong(e.get("group_id")));
                if (e.get("group_id") != null && !groupIds.contains(id)) groupIds.add(id);
            }
            m2.put("group_price", min);
            m2.put("group_price_count", prices.size());
            Map<String, Object> mine = entry(sp, groupId);
            m2.put("price", mine == null ? sp.get("price") : sell(mine));
            m2.put("refer_price", mine == null ? null : mine.get("price"));
            specs.add(m2);
        }
        m.put("uint", specs.isEmpty() ? "" : specs.get(0).get("unit_name"));
        m.put("spec", specs);
        m.put("group_ids", String.join(",", groupIds));
        return m;
    }

    /** Writes a create or edit body into the goods record and replaces its specs by the body's. */
    private static void save(Store s, Map<String, Object> g, Map<String, Object> body) {
        for (String f : FIELDS) {
            if (body.containsKey(f)) g.put(f, body.get(f));
        }
        List<Object> keep = new ArrayList<>();
        List<Map<String, Object>> specs = body.get("spec") instanceof List ? (List<Map<String, Object>>) body.get("spec") : new ArrayList<>();
        for (Map<String, Object> in : specs) {
            Map<String, Object> sp = Store.asLong(in.get("id")) == 0 ? null : s.find("specs", in.get("id"));
            if (sp == null) sp = s.insert("specs", new LinkedHashMap<>());
            sp.put("good_id", g.get("id"));
            for (String f : new String[]{"name", "unit_name", "is_basic", "basic_scale", "cate_id"}) sp.put(f, in.get(f));
            if (in.get("group") instanceof List) setGroup(sp, (List<Map<String, Object>>) in.get("group"));
            keep.add(sp.get("id"));
        }
        s.table("specs").removeIf(r -> Store.same(r.get("good_id"), g.get("id")) && !keep.contains(r.get("id")));
    }

    private static void setGroup(Map<String, Object> sp, List<Map<String, Object>> group) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> e : group) {
            e.put("group_id", Store.asLong(e.get("group_id")));
            ids.add(String.valueOf(e.get("group_id")));
        }
        sp.put("group", group);
        sp.put("group_ids", String.join(",", ids));
    }

    /** A customer group as a price row (SelGroupResult.SubListBean), with the spec's price for it when set. */
    private static Map<String, Object> groupPrice(Map<String, Object> g, Map<String, Object> set) {
        Map<String, Object> m = CommonApi.pick(g, "discount_type", "point", "point_rule", "rate", "refer_name", "merchant_id", "name");
        m.put("group_id", g.get("id"));
        m.put("group_name", g.get("name"));
        m.put("object", g.get("refer_name"));
        m.put("is_show", 0);
        if (set != null) m.putAll(CommonApi.pick(set, "price", "sell_price", "rate", "object", "is_show"));
        return m;
    }

    /** The price a group pays: the sell price, or the reference price where no rate gives one. */
    private static String sell(Map<String, Object> e) {
        Object v = e.get("sell_price") == null || e.get("sell_price").toString().isEmpty() ? e.get("price") : e.get("sell_price");
        return v == null || v.toString().isEmpty() ? "0" : v.toString();
    }

    private static Map<String, Object> entry(Map<String, Object> sp, Object groupId) {
        if (sp.get("group") instanceof List) {
            for (Map<String, Object> e : (List<Map<String, Object>>) sp.get("group")) {
                if (Store.same(e.get("group_id"), groupId)) return e;
            }
        }
        return null;
    }

    private static Map<String, Object> body(Backend.Call c) {
        Map<String, Object> body = GSON.fromJson(c.need("bodyString"), new TypeToken<Map<String, Object>>() {
        }.getType());
        if (body.get("good_name") == null || String.valueOf(body.get("good_name")).trim().isEmpty()) throw new Backend.Fail("请输入商品名称");
        if (Store.asLong(body.get("cate_id")) == 0) throw new Backend.Fail("请选择商品分类");
        return body;
    }

    /** True when the record is of the user's subject (or of none). */
    private static boolean mine(Backend.Call c, Map<String, Object> r) {
        return r.get("subject_id") == null || Store.same(r.get("subject_id"), c.user.get("subject_id"));
    }

    /** True when the call doesn't filter by the parameter (absent or 0) or the value equals it. */
    private static boolean same(Backend.Call c, String key, Object value) {
        return c.num(key, 0) == 0 || Store.same(value, c.str(key));
    }

    private static Object name(Map<String, Object> r) {
        return r == null ? "" : r.get("name");
    }

    /** Qiniu's hash of a file (its etag): SHA-1 of the file, or of its 4 MB blocks' SHA-1s. */
    private static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        byte[] out = new byte[21];
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        if (data.length <= block) {
            out[0] = 0x16;
            all.update(data);
        } else {
            out[0] = (byte) 0x96;
            for (int i = 0; i < data.length; i += block) {
                all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
            }
        }
        System.arraycopy(all.digest(), 0, out, 1, 20);
        return Base64.getUrlEncoder().encodeToString(out);
    }
}
