/*
 * Part of the backend stand-in (see Backend): the backend's records, loaded from a seed JSON
 * object whose keys name tables (users, messages, stashes, suppliers, ...) and whose values are
 * lists of records. Numbers stay whole where they are whole.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables;

    public Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    public static Store load(Path seed) throws IOException {
        return parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
    }

    public static Store parse(String json) {
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        Map<String, List<Map<String, Object>>> t = gson.fromJson(json,
                new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {
                }.getType());
        return new Store(t == null ? new LinkedHashMap<>() : t);
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> where(String name, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(name)) {
            if (test.test(r)) out.add(r);
        }
        return out;
    }

    public synchronized Map<String, Object> find(String name, Object id) {
        for (Map<String, Object> r : table(name)) {
            if (same(r.get("id"), id)) return r;
        }
        return null;
    }

    /** Adds the record with the next free id and answers it. */
    public synchronized Map<String, Object> insert(String name, Map<String, Object> record) {
        long max = 0;
        for (Map<String, Object> r : table(name)) max = Math.max(max, asLong(r.get("id")));
        record.put("id", max + 1);
        table(name).add(record);
        return record;
    }

    /** One page (1-based) of count rows. */
    public static <T> List<T> page(List<T> rows, int page, int count) {
        int from = Math.max(0, (page - 1) * count);
        if (count <= 0 || from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + count)));
    }

    /** The time now, as the records keep it. */
    /** How many of rows pass p. */
    public static int count(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        int n = 0;
        for (Map<String, Object> r : rows) {
            if (p.test(r)) n++;
        }
        return n;
    }

    /** How many of rows hold value (as a number) under key. */
    public static int count(List<Map<String, Object>> rows, String key, long value) {
        return count(rows, r -> asLong(r.get(key)) == value);
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A record of the given keys and values. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static Object id(Map<String, Object> r) {
        return r.get("id");
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && norm(a).equals(norm(b));
    }

    public static long asLong(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String norm(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) {
            return String.valueOf(((Number) v).longValue());
        }
        return v.toString();
    }
}
