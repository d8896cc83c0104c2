/*
 * Part of the backend stand-in (see Backend): the calls of both roles that the app makes on login
 * and on the main screens' start (account, personal centre, messages, update check, the common
 * constant lists, areas) and the uploads, each answered from the Store.
 */
package server;

import static server.Store.count;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommonApi {
    private CommonApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.onOpen("POST", "manage/account/login", c -> {
            String account = c.need("account");
            String password = c.need("password");
            List<Map<String, Object>> users = s.where("users", u -> account.equals(u.get("account")));
            if (users.isEmpty()) throw new Backend.Fail("账号不存在");
            Map<String, Object> u = users.get(0);
            if (!password.equals(u.get("password"))) throw new Backend.Fail("密码错误");
            if (Store.asLong(u.get("status")) == 2) throw new Backend.Fail("账号已注销");
            Map<String, Object> d = pick(u, "name", "role", "open_pick", "subject_id", "role_name", "id", "city", "is_sys");
            d.put("token", b.login(u));
            return d;
        });
        b.on("GET", "manage/center/index", c -> {
            Map<String, Object> d = pick(c.user, "name", "account", "use_car_no", "is_approval", "open_id", "warn_goods", "bankno", "pay_bank");
            d.put("subject", subjects(s, c.user));
            d.put("approval_count", ManageApi.waiting(s, c.user));
            d.put("wait_order", String.valueOf(s.where("orders", o -> Store.asLong(o.get("status")) == 1).size()));
            d.put("delivery_order", String.valueOf(s.where("orders", o -> Store.asLong(o.get("status")) == 3).size()));
            d.put("sell_order", s.where("orders", o -> Store.asLong(o.get("refund_status")) == 1).size());
            return d;
        });
        b.on("GET", "manage/center/home", c -> {
            Map<String, Object> d = pick(c.user, "name", "account", "use_car_no", "company_name");
            d.put("subject", subjects(s, c.user));
            // date_type 1 today, 2 yesterday, 3 tomorrow: the rider's orders of that delivery day.
            int type = c.num("date_type", 1);
            String day = LocalDate.now().plusDays(type == 2 ? -1 : type == 3 ? 1 : 0).toString();
            List<Map<String, Object>> mine = s.where("orders", o -> Store.same(o.get("rider_id"), Store.id(c.user)) && day.equals(o.get("distr_date")));
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("wait", count(mine, "status", 1));
            plan.put("delivery", count(mine, "status", 2));
            plan.put("yet", count(mine, "status", 3));
            d.put("plan", plan);
            d.put("today_num", mine.size());
            d.put("num1", count(mine, "status", 1) + count(mine, "status", 2));
            d.put("wait_sale_order", String.valueOf(DeliveryApi.afterSales(mine, false)));
            d.put("yet_sale_order", String.valueOf(DeliveryApi.afterSales(mine, true)));
            return d;
        });
        b.on("POST", "manage/center/change", c -> {
            int subjectId = c.num("subject_id", 0);
            if (s.find("subjects", subjectId) == null) throw new Backend.Fail("主体不存在");
            c.user.put("subject_id", subjectId);
            return null;
        });
        b.on("POST", "manage/center/updatePassword", c -> {
            String pwd = c.need("password");
            if (!pwd.equals(c.need("check_password"))) throw new Backend.Fail("两次密码不一致");
            c.user.put("password", pwd);
            return null;
        });
        b.on("*", "manage/center/logoff", c -> {
            c.user.put("status", 2);
            b.logout(c.headers.get("token"));
            return null;
        });
        b.on("GET", "manage/message/list", c -> list(c, s.where("messages",
                m -> Store.asLong(m.get("is_read")) == 0 && (m.get("user_id") == null || Store.same(m.get("user_id"), Store.id(c.user))))));
        b.on("GET", "manage/message/read", c -> {
            Map<String, Object> m = s.find("messages", c.need("id"));
            if (m == null) throw new Backend.Fail("消息不存在");
            m.put("is_read", 1);
            return null;
        });
        b.on("GET", "common/constant/appUpdate", c -> {
            List<Map<String, Object>> v = s.where("versions", r -> Store.same(r.get("type"), c.str("type", "1")));
            if (v.isEmpty()) return new LinkedHashMap<>();
            Map<String, Object> d = new LinkedHashMap<>(v.get(v.size() - 1));
            // The package is served here unless the record names an address of its own.
            if (!String.valueOf(d.get("app_url")).startsWith("http")) {
                d.put("app_url", b.baseUrl() + "common/constant/apk?type=" + d.get("type") + "&version=" + d.get("version"));
            }
            return d;
        });
        b.onOpen("GET", "common/constant/apk", c -> {
            List<Map<String, Object>> v = s.where("versions", r -> Store.same(r.get("type"), c.need("type")) && Store.same(r.get("version"), c.need("version")));
            if (v.isEmpty()) throw new Backend.Fail(404, "版本不存在");
            return new Backend.Raw("application/vnd.android.package-archive", apk(v.get(0)));
        });
        b.on("GET", "common/constant/address", c -> {
            // The ids of the merchants whose totals keep 3 decimals (Constants.isSpec compares merchant ids).
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> a : s.where("merchants", r -> Store.asLong(r.get("special")) == 1)) ids.add(String.valueOf(Store.id(a)));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("merchant", ids);
            return d;
        });
        b.on("GET", "common/constant/storeList", c -> list(c, s.where("stores", r -> matches(c, r, "subject_id", "merchant_id"))));
        b.on("GET", "common/constant/storeAdmin", c -> list(c, s.where("stores", r -> matches(c, r, "subject_id", "merchant_id", "city"))));
        b.on("GET", "common/constant/supplier", c -> list(c, s.where("suppliers", r -> matches(c, r, "subject_id") && Store.asLong(r.get("type")) != 2)));
        b.on("GET", "common/constant/unit", c -> list(c, s.where("units", r -> matches(c, r))));
        b.on("GET", "common/constant/stash", c -> list(c, s.where("stashes", r -> matches(c, r, "subject_id", "status"))));
        b.on("GET", "common/constant/sorterList", c -> list(c, s.where("sorters", r -> matches(c, r, "subject_id"))));
        b.on("GET", "common/constant/contactList", c -> list(c, s.where("contacts", r -> matches(c, r, "address_id"))));
        b.on("GET", "common/constant/orderCate", c -> {
            // With an order_id, only the categories of that order's goods.
            Map<String, Object> o = s.find("orders", c.str("order_id", "0"));
            return list(c, s.where("categories", r -> matches(c, r, "subject_id", "merchant_id") && (o == null
                    || ((List<Map<String, Object>>) o.get("detail")).stream().anyMatch(l -> Store.same(StoreOrderApi.categorized(s, l).get("order_cate_id"), Store.id(r))))));
        });
        b.on("GET", "common/constant/norm", c -> list(c, s.where("norms", r -> matches(c, r, "subject_id"))));
        b.on("GET", "common/constant/order", c -> list(c, OrderEntryApi.todayOrders(s, c.need("address_id"))));
        b.on("GET", "common/district/area", c -> list(c, s.where("areas", r -> matches(c, r, "subject_id"))));
        b.on("POST", "common/district/all", c -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", s.table("areas"));
            return d;
        });
        b.onOpen("POST", "common/qiniu/upload_multiple", c -> {
            List<Map<String, Object>> pics = new ArrayList<>();
            for (String stored : c.files.values()) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("path", "files/" + stored);
                p.put("all_path_url", b.baseUrl() + "files/" + stored);
                pics.add(p);
            }
            if (pics.isEmpty()) throw new Backend.Fail("没有上传文件");
            return pics;
        });
        // A token shaped as Qiniu's (access key:sign:policy) for one key; GoodsApi's form upload takes it.
        b.onOpen("POST", "common/qiniu/getVideoToken", c -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("key", "files/video/" + System.nanoTime() + "." + c.str("ext", "mp4"));
            t.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            String policy = "{\"scope\":\"standin:" + t.get("key") + "\",\"deadline\":" + t.get("deadline") + "}";
            // The middle part here is a random UUID, while a real Qiniu upload token carries the
            // URL-safe Base64 HMAC-SHA1 of the encoded put policy in that place, so Qiniu itself
            // would refuse this token.
            t.put("token", "standin:" + java.util.UUID.randomUUID() + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            s.insert("upload_tokens", t);
            return pick(t, "key", "token");
        });
    }

    /** The update package of a version record: a zip (as an APK is) naming its version and notes. */
    private static byte[] apk(Map<String, Object> v) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A real APK also holds a manifest, compiled code and a signature, which Android's package
        // installer requires; this archive has only a version.txt entry, so it would not install.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(("versionCode=" + v.get("version") + "\n" + v.get("content") + "\n").getBytes("UTF-8"));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A page of rows as the app's list results take it: data.list and data.total. */
    static Map<String, Object> list(Backend.Call c, List<Map<String, Object>> rows) {
        String keyword = c.str("keyword", c.str("name", ""));
        if (!keyword.isEmpty()) {
            List<Map<String, Object>> hit = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                if (String.valueOf(r.get("name")).contains(keyword)) hit.add(r);
            }
            rows = hit;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", Store.page(rows, c.num("page", 1), c.num("count", 1000)));
        d.put("total", rows.size());
        return d;
    }

    /** True when each named parameter that the call sends (and isn't 0 or empty) equals the record's value. */
    static boolean matches(Backend.Call c, Map<String, Object> r, String... keys) {
        for (String k : keys) {
            String v = c.str(k, "0");
            if (!"0".equals(v) && r.containsKey(k) && !Store.same(r.get(k), v)) return false;
        }
        return true;
    }

    static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            if (r.containsKey(k)) out.put(k, r.get(k));
        }
        return out;
    }

    private static List<Map<String, Object>> subjects(Store s, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> ids = user.get("subject_ids") instanceof List ? (List<Object>) user.get("subject_ids") : Arrays.asList(user.get("subject_id"));
        for (Object id : ids) {
            Map<String, Object> sub = s.find("subjects", id);
            if (sub == null) continue;
            Map<String, Object> m = pick(sub, "city", "open_pick", "is_sys");
            m.put("id", Store.id(user));
            m.put("subject_id", sub.get("id"));
            m.put("subject_name", sub.get("name"));
            m.put("is_check", Store.same(id, user.get("subject_id")) ? 1 : 0);
            out.add(m);
        }
        return out;
    }
}
