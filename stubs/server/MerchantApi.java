/*
 * Part of the backend stand-in (see Backend): the screens that nothing in the app starts (wallet, pay password, bank cards, merchant SKUs, sales detail, address list, market trends), each answered from the Store.
 *
 * Wallet: the user's balance, pay_password, bankno / pay_bank / bank_account; the table "balances"
 * (user_id, desc, amount, create_time) holds the balance history, "withdrawals" (serial_number,
 * user_id, amount, withdrawal) the withdrawals on the pay host: 1 while the bank works on one, 2
 * once it is paid (the bank finishes it when it is next asked), and "banks" (prefix, name) the
 * card numbers the bank takes. SKUs: "sku_cates" (cate_name), "sku_tpls" (cate_id, sku_name,
 * sku_img) and the merchant's "skus" (user_id, tpl_id, sku_name, sku_no, sku_price). Sales are
 * the orders as StatsApi reads them (day distr_date, lines under "detail" with spec_id, price,
 * quantity, sorter_num, purchase_price); an order with status or true_status 6 is cancelled.
 */
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class MerchantApi {
    private MerchantApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        // Wallet and pay password.
        b.on("GET", "merchant/user/balanceList", c -> {
            String month = c.str("month", "");
            Map<String, Object> d = CommonApi.list(c, s.where("balances",
                    r -> Store.same(r.get("user_id"), Store.id(c.user)) && String.valueOf(r.get("create_time")).startsWith(month)));
            d.put("balance", money(num(c.user.get("balance"))));
            return d;
        });
        b.on("POST", "merchant/user/putBalance", c -> {
            payOut(s, c.user, withdrawable(c));
            return null;
        });
        b.on("POST", "index/bank/pay", c -> {
            double amount = withdrawable(c);
            if (c.user.get("bankno") == null) throw new Backend.Fail("请先绑定银行卡");
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("serial_number", UUID.randomUUID().toString().replace("-", ""));
            w.put("user_id", Store.id(c.user));
            w.put("amount", money(amount));
            w.put("withdrawal", 1);
            return CommonApi.pick(s.insert("withdrawals", w), "serial_number");
        });
        b.on("POST", "index/bank/query", c -> {
            String serial = c.need("serial_number");
            List<Map<String, Object>> found = s.where("withdrawals",
                    w -> serial.equals(w.get("serial_number")) && Store.same(w.get("user_id"), Store.id(c.user)));
            if (found.isEmpty()) throw new Backend.Fail("提现记录不存在");
            Map<String, Object> w = found.get(0);
            if (Store.asLong(w.get("withdrawal")) == 1) {
                payOut(s, c.user, num(w.get("amount")));
                w.put("withdrawal", 2);
            }
            Map<String, Object> d = CommonApi.pick(w, "serial_number", "withdrawal");
            d.put("msg", Store.asLong(w.get("withdrawal")) == 2 ? "提现成功" : "处理中");
            return d;
        });
        b.on("POST", "merchant/user/checkPayPassword", c -> {
            checkPayPassword(c.user, c.need("old_pay_password"));
            c.user.put("reset_code", UUID.randomUUID().toString().replace("-", ""));
            return CommonApi.pick(c.user, "reset_code");
        });
        b.on("POST", "merchant/user/changePayPassword", c -> {
            if (!c.need("reset_code").equals(c.user.remove("reset_code"))) throw new Backend.Fail("请先验证原支付密码");
            c.user.put("pay_password", payPassword(c.need("pay_password")));
            return null;
        });
        b.on("POST", "merchant/user/setPayPassword", c -> {
            if (c.user.get("pay_password") != null) throw new Backend.Fail("已设置支付密码");
            String pwd = payPassword(c.need("pay_password"));
            if (!pwd.equals(c.need("check_pay_password"))) throw new Backend.Fail("两次密码不一致");
            c.user.put("pay_password", pwd);
            return null;
        });
        b.on("POST", "merchant/user/resetPayPassword", c -> {
            c.user.remove("pay_password");
            return null;
        });
        // Bank card.
        b.on("POST", "merchant/user/addBank", c -> {
            String no = c.need("bankno");
            List<Map<String, Object>> bank = s.where("banks", r -> no.startsWith(String.valueOf(r.get("prefix"))));
            if (!no.matches("\\d{12,19}") || bank.isEmpty()) throw new Backend.Fail("银行卡号有误");
            c.user.put("bankno", no);
            c.user.put("bank_account", c.need("bank_account"));
            c.user.put("pay_bank", bank.get(0).get("name"));
            return null;
        });
        b.on("GET", "merchant/user/resetBank", c -> {
            if (c.user.remove("bankno") == null) throw new Backend.Fail("未绑定银行卡");
            c.user.remove("bank_account");
            c.user.remove("pay_bank");
            return null;
        });
        // Merchant SKUs; the app sends the chosen template as cate_id.
        b.on("GET", "merchant/sku/skuTpl_list", c -> {
            String keyword = c.str("keyword", "");
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Map<String, Object> cate : s.table("sku_cates")) {
                List<Map<String, Object>> tpls = new ArrayList<>();
                for (Map<String, Object> t : s.where("sku_tpls", t -> Store.same(t.get("cate_id"), Store.id(cate))
                        && String.valueOf(t.get("sku_name")).contains(keyword))) {
                    Map<String, Object> tpl = CommonApi.pick(t, "id", "sku_name");
                    tpl.put("sku_img", CommonApi.pick(t, "all_path"));
                    tpls.add(tpl);
                }
                Map<String, Object> row = CommonApi.pick(cate, "id", "cate_name");
                row.put("sku_list", tpls);
                if (!tpls.isEmpty()) cates.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", Store.page(cates, c.num("page", 1), c.num("count", 200)));
            d.put("total", cates.size());
            return d;
        });
        b.on("GET", "merchant/sku/info", c -> {
            Map<String, Object> sku = mySku(s, c);
            Map<String, Object> d = CommonApi.pick(sku, "tpl_id", "sku_name", "sku_no", "sku_price");
            d.put("tpl_name", tpl(s, sku.get("tpl_id")).get("sku_name"));
            return d;
        });
        b.on("POST", "merchant/sku/add", c -> {
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("user_id", Store.id(c.user));
            s.insert("skus", fillSku(s, c, sku));
            return null;
        });
        b.on("POST", "merchant/sku/edit", c -> {
            fillSku(s, c, mySku(s, c));
            return null;
        });
        // Sales of the orders delivered in a date range.
        b.on("GET", "manage/index/sellStat", c -> {
            LocalDate[] range = range(c);
            Map<Object, Map<String, Object>> specs = new LinkedHashMap<>();
            Map<Object, Set<Object>> stores = new LinkedHashMap<>();
            double total = 0;
            for (Map<String, Object> o : orders(s, c, range)) {
                for (Map<String, Object> l : lines(o)) {
                    Object spec = Store.asLong(l.get("spec_id"));
                    Map<String, Object> r = specs.computeIfAbsent(spec, k -> goods(l));
                    double amount = num(l.get("price")) * num(l.get("quantity"));
                    r.put("total_quantity", qty(num(r.get("total_quantity")) + num(l.get("quantity"))));
                    r.put("total_amount", money(num(r.get("total_amount")) + amount));
                    stores.computeIfAbsent(spec, k -> new HashSet<>()).add(Store.asLong(o.get("address_id")));
                    total += amount;
                }
            }
            List<Map<String, Object>> list = new ArrayList<>(specs.values());
            for (Map<String, Object> r : list) {
                double q = num(r.get("total_quantity"));
                r.put("avg_amount", money(q == 0 ? 0 : num(r.get("total_amount")) / q));
                r.put("address_count", String.valueOf(stores.get(r.get("spec_id")).size()));
            }
            String field = new String[]{"total_quantity", "total_amount", "avg_amount"}[Math.max(1, Math.min(3, c.num("order", 1))) - 1];
            Comparator<Map<String, Object>> by = Comparator.comparingDouble(r -> num(r.get(field)));
            list.sort(c.num("desc", 2) == 2 ? by.reversed() : by);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total_amount", money(total));
            d.put("list", list);
            return d;
        });
        b.on("GET", "manage/index/order", c -> {
            String address = c.need("address_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : orders(s, c, range(c))) {
                if (!Store.same(o.get("address_id"), address)) continue;
                double quantity = 0, amount = 0, sorted = 0, out = 0, cost = 0;
                for (Map<String, Object> l : lines(o)) {
                    quantity += num(l.get("quantity"));
                    amount += num(l.get("price")) * num(l.get("quantity"));
                    sorted += num(l.get("sorter_num"));
                    out += num(l.get("price")) * num(l.get("sorter_num"));
                    cost += num(l.get("purchase_price")) * num(l.get("sorter_num"));
                }
                Map<String, Object> r = CommonApi.pick(o, "id", "order_no", "status");
                r.put("goods_count", lines(o).size());
                r.put("quantity", qty(quantity));
                r.put("amount", money(amount));
                r.put("sorter_num", qty(sorted));
                r.put("out_amount", money(out));
                r.put("profit", money(out - cost));
                r.put("profit_rate", money(out == 0 ? 0 : (out - cost) / out * 100));
                list.add(r);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
    }

    /** The amount asked for, after checking the pay password and the balance. */
    private static double withdrawable(Backend.Call c) {
        checkPayPassword(c.user, c.need("pay_password"));
        double amount = num(c.need("amount"));
        if (amount <= 0) throw new Backend.Fail("金额需大于0元");
        if (amount > num(c.user.get("balance"))) throw new Backend.Fail("余额不足");
        return amount;
    }

    /** Takes the amount off the balance and records it in the history. */
    private static void payOut(Store s, Map<String, Object> user, double amount) {
        user.put("balance", money(num(user.get("balance")) - amount));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", Store.id(user));
        r.put("desc", "提现");
        r.put("amount", "-" + money(amount));
        r.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        s.insert("balances", r);
    }

    private static void checkPayPassword(Map<String, Object> user, String pwd) {
        if (user.get("pay_password") == null) throw new Backend.Fail("请先设置支付密码");
        if (!pwd.equals(String.valueOf(user.get("pay_password")))) throw new Backend.Fail("支付密码错误");
    }

    private static String payPassword(String pwd) {
        if (!pwd.matches("\\d{6}")) throw new Backend.Fail("支付密码为6位数字");
        return pwd;
    }

    private static Map<String, Object> mySku(Store s, Backend.Call c) {
        Map<String, Object> sku = s.find("skus", c.need("id"));
        if (sku == null || !Store.same(sku.get("user_id"), Store.id(c.user))) throw new Backend.Fail("商品不存在");
        return sku;
    }

    private static Map<String, Object> tpl(Store s, Object id) {
        Map<String, Object> t = s.find("sku_tpls", id);
        if (t == null) throw new Backend.Fail("商品类别不存在");
        return t;
    }

    /** Sets the SKU's template, name, code and price from the call; a code is the merchant's only once. */
    private static Map<String, Object> fillSku(Store s, Backend.Call c, Map<String, Object> sku) {
        tpl(s, c.need("cate_id"));
        String no = c.need("sku_no");
        if (!s.where("skus", r -> r != sku && no.equals(r.get("sku_no")) && Store.same(r.get("user_id"), sku.get("user_id"))).isEmpty()) {
            throw new Backend.Fail("商品编码已存在");
        }
        sku.put("tpl_id", Store.asLong(c.need("cate_id")));
        sku.put("sku_name", c.need("sku_name"));
        sku.put("sku_no", no);
        sku.put("sku_price", money(num(c.need("sku_price"))));
        return sku;
    }

    /** The call's start and end days; without them, type 1 is today and type 2 this week. */
    private static LocalDate[] range(Backend.Call c) {
        LocalDate today = LocalDate.now();
        if (c.str("start", "").isEmpty() || c.str("end", "").isEmpty()) {
            if (c.num("type", 1) == 2) return new LocalDate[]{today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY)};
            return new LocalDate[]{today, today};
        }
        try {
            return new LocalDate[]{LocalDate.parse(c.need("start")), LocalDate.parse(c.need("end"))};
        } catch (java.time.format.DateTimeParseException e) {
            throw new Backend.Fail("日期格式错误");
        }
    }

    /** The orders of the caller's subject delivered within the range, cancelled ones left out. */
    private static List<Map<String, Object>> orders(Store s, Backend.Call c, LocalDate[] range) {
        List<Map<String, Object>> out = records(s, c, "orders", "distr_date", range);
        out.removeIf(o -> Store.asLong(o.get("status")) == 6 || Store.asLong(o.get("true_status")) == 6);
        return out;
    }

    /** The records of the caller's subject whose day (the day field's first 10 characters) is within the range. */
    private static List<Map<String, Object>> records(Store s, Backend.Call c, String table, String dayKey, LocalDate[] range) {
        Object subject = c.user.get("subject_id");
        return s.where(table, o -> {
            String day = String.valueOf(o.get(dayKey));
            return day.length() >= 10 && !(o.containsKey("subject_id") && !Store.same(o.get("subject_id"), subject))
                    && day.substring(0, 10).compareTo(range[0].toString()) >= 0 && day.substring(0, 10).compareTo(range[1].toString()) <= 0;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> order) {
        return lines(order, "detail");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> r, String key) {
        return r.get(key) instanceof List ? (List<Map<String, Object>>) r.get(key) : new ArrayList<>();
    }

    /** A sales row naming the line's goods, spec and unit. */
    private static Map<String, Object> goods(Map<String, Object> l) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("spec_id", Store.asLong(l.get("spec_id")));
        r.put("goods_name", l.containsKey("goods_name") ? l.get("goods_name") : l.get("good_name"));
        r.put("unit_name", l.containsKey("unit_name") ? l.get("unit_name") : l.get("spec_unit_name"));
        r.put("spec_name", l.get("spec_name"));
        return r;
    }

    private static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v + 0.0);
    }

    private static String qty(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : money(v);
    }
}
