// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrafen.standin.Exchange;
import com.pelrafen.standin.ServerTime;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The dashboard endpoints of the stand-in cloud: api/v1/ad-backend (userInfo, the user's
 * dashboards, the store, one dashboard), api/v1/ad-dictionary (field translations, time periods)
 * and api/v2/ad-query (query, field values). The query endpoint computes its rows from the data's
 * "events" (flat rows with a "time"): it keeps the rows in the filter's period and clauses, groups
 * them by groupBy (or the plain fields) when a field has an aggregationFunc (count,
 * count_distinct, sum, avg, min, max), then applies having, orderBy, offset and limit. Fields
 * "time.hour", "time.weekday", "time.day", "time.month" and "time.year" are computed from "time".
 * Joins, subqueries and expressions are not evaluated.
 */
final class CloudDashboards {

    private static final long HOUR = 3_600_000L, DAY = 86_400_000L;

    private final CloudServer server;
    private final List<JsonObject> events = new ArrayList<>();

    CloudDashboards(CloudServer server, long loadTime) {
        this.server = server;
        for (JsonElement e : CloudServer.array(server.data, "events")) {
            events.add(ServerTime.resolve(e, loadTime, t -> Instant.ofEpochMilli(t).toString()).getAsJsonObject());
        }
    }

    private static boolean starts(List<String> s, String... prefix) {
        if (s.size() < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) if (!s.get(i).equals(prefix[i])) return false;
        return true;
    }

    /** Answers a dashboard call; false when the path is none of them. */
    boolean handle(Exchange ex, CloudServer.Account a, List<String> s) throws IOException {
        JsonObject data = server.data;
        if (starts(s, "api", "v1", "ad-backend", "userInfo") && s.size() == 4) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", a.userId());
            o.addProperty("email", a.email());
            o.addProperty("name", a.name());
            ex.json(o);
        } else if (starts(s, "api", "v1", "ad-backend", "users") && s.size() == 6 && s.get(5).equals("dashboards")) {
            if (!s.get(4).equals(a.userId())) {
                ex.text(403, "dashboards of another user");
                return true;
            }
            JsonArray list = new JsonArray();
            for (JsonElement d : CloudServer.array(data, "dashboards")) {
                JsonArray users = CloudServer.array(d.getAsJsonObject(), "users");
                if (users.isEmpty() || users.contains(new com.google.gson.JsonPrimitive(a.userId()))) list.add(d);
            }
            ex.json(list);
        } else if (starts(s, "api", "v1", "ad-backend", "dashboards") && s.size() == 4) {
            String q = ex.query("q", "").toLowerCase(Locale.ROOT);
            int page = ex.queryInt("page", 0), rows = ex.queryInt("rowsPerPage", 0);
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement p : CloudServer.array(data, "store")) {
                if (CloudServer.str(p.getAsJsonObject(), "title", "").toLowerCase(Locale.ROOT).contains(q)) found.add(p);
            }
            JsonArray out = new JsonArray();
            for (int i = rows > 0 ? page * rows : 0; i < found.size() && (rows <= 0 || out.size() < rows); i++) out.add(found.get(i));
            ex.json(out);
        } else if (starts(s, "api", "v1", "ad-backend", "dashboards") && s.size() == 5) {
            for (JsonElement d : CloudServer.array(data, "dashboards")) {
                if (CloudServer.str(d.getAsJsonObject(), "id", "").equals(s.get(4))) {
                    ex.json(d);
                    return true;
                }
            }
            ex.text(404, "no such dashboard");
        } else if (starts(s, "api", "v1", "ad-dictionary", "events", "fields") && s.size() == 5) {
            ex.json(CloudServer.array(data, "translations"));
        } else if (starts(s, "api", "v1", "ad-dictionary", "timeperiods") && s.size() == 4) {
            ex.json(CloudServer.array(data, "timeperiods"));
        } else if (starts(s, "api", "v2", "ad-query", "query") && s.size() == 4) {
            JsonElement body = ex.bodyJson();
            if (!body.isJsonObject()) {
                ex.text(400, "no query");
                return true;
            }
            server.commands.record("cloud.query", Map.of("body", ex.bodyText()));
            ex.json(result(query(body.getAsJsonObject(), System.currentTimeMillis())));
        } else if (starts(s, "api", "v2", "ad-query", "field") && s.size() == 6) {
            ex.json(result(field(s.get(4), s.get(5))));
        } else {
            return false;
        }
        return true;
    }

    private static JsonObject result(List<Map<String, String>> rows) {
        JsonObject o = new JsonObject();
        o.add("result", Exchange.GSON.toJsonTree(rows));
        return o;
    }

    /** "dictionary": the data's dictionaries[name]; "set": the distinct values of the field in the events. */
    private List<Map<String, String>> field(String type, String name) {
        List<Map<String, String>> out = new ArrayList<>();
        if (type.equals("dictionary")) {
            JsonObject all = server.data.has("dictionaries") ? server.data.getAsJsonObject("dictionaries") : new JsonObject();
            for (JsonElement e : CloudServer.array(all, name)) {
                Map<String, String> row = new LinkedHashMap<>();
                e.getAsJsonObject().entrySet().forEach(en -> row.put(en.getKey(), en.getValue().getAsString()));
                out.add(row);
            }
            return out;
        }
        TreeSet<String> values = new TreeSet<>();
        for (JsonObject e : events) {
            String v = value(e, name);
            if (!v.isEmpty()) values.add(v);
        }
        for (String v : values) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("key", v);
            row.put("value", "");
            row.put("translation", "");
            out.add(row);
        }
        return out;
    }

    // ---- query ----

    /** A row's value of the field: its own, or computed from "time" for time.*; "" when absent. */
    private static String value(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e != null && e.isJsonPrimitive()) return e.getAsString();
        if (!field.startsWith("time.") || !row.has("time")) return "";
        ZonedDateTime t = Instant.parse(row.get("time").getAsString()).atZone(ZoneOffset.UTC);
        return switch (field) {
            case "time.hour" -> String.valueOf(t.getHour());
            case "time.weekday" -> String.valueOf(t.getDayOfWeek().getValue());
            case "time.day" -> t.toLocalDate().toString();
            case "time.month" -> String.valueOf(t.getMonthValue());
            case "time.year" -> String.valueOf(t.getYear());
            default -> "";
        };
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        else if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Whether the value passes op (eq, ne, like, gt, ge, lt, le; unknown: eq) with the clause's values. */
    private static boolean matches(String v, String op, List<String> values) {
        String first = values.get(0);
        return switch (op) {
            case "ne", "neq", "not", "notin", "not_in" -> !values.contains(v);
            case "like", "contains" -> values.stream().anyMatch(x -> v.toLowerCase(Locale.ROOT).contains(x.toLowerCase(Locale.ROOT)));
            case "gt" -> compare(v, first) > 0;
            case "ge", "gte" -> compare(v, first) >= 0;
            case "lt" -> compare(v, first) < 0;
            case "le", "lte" -> compare(v, first) <= 0;
            default -> values.contains(v);
        };
    }

    /** The period's [from, to]: its own from and to when set, else by its type; null for no bound. */
    static long[] period(JsonObject p, long now) {
        String from = CloudServer.str(p, "from", ""), to = CloudServer.str(p, "to", "");
        if (!from.isEmpty() || !to.isEmpty()) {
            return new long[]{from.isEmpty() ? Long.MIN_VALUE : Instant.parse(from).toEpochMilli(), to.isEmpty() ? Long.MAX_VALUE : Instant.parse(to).toEpochMilli()};
        }
        long day = Math.floorDiv(now, DAY) * DAY;
        return switch (CloudServer.str(p, "type", "")) {
            case "last_hour" -> new long[]{now - HOUR, now};
            case "last_24_hours" -> new long[]{now - DAY, now};
            case "today" -> new long[]{day, now};
            case "yesterday" -> new long[]{day - DAY, day - 1};
            case "last_7_days" -> new long[]{now - 7 * DAY, now};
            case "last_30_days" -> new long[]{now - 30 * DAY, now};
            default -> null;
        };
    }

    private List<JsonObject> filter(JsonObject filter, long now) {
        long[] range = filter != null && filter.has("period") && filter.get("period").isJsonObject() ? period(filter.getAsJsonObject("period"), now) : null;
        List<JsonObject> out = new ArrayList<>();
        rows:
        for (JsonObject e : events) {
            if (range != null) {
                long t = e.has("time") ? Instant.parse(e.get("time").getAsString()).toEpochMilli() : 0;
                if (t < range[0] || t > range[1]) continue;
            }
            for (JsonElement c : CloudServer.array(filter, "clauses")) {
                JsonObject clause = c.getAsJsonObject();
                List<String> values = strings(clause.has("value") ? clause.get("value") : clause.get("value_ignore"));
                String field = CloudServer.str(clause, "field", "");
                if (values.isEmpty() || field.isEmpty()) continue;
                if (!matches(value(e, field), CloudServer.str(clause, "op", "eq"), values)) continue rows;
            }
            out.add(e);
        }
        return out;
    }

    private static String name(JsonObject f) {
        String alias = CloudServer.str(f, "alias", ""), agg = CloudServer.str(f, "aggregationFunc", "");
        return !alias.isEmpty() ? alias : agg.isEmpty() ? CloudServer.str(f, "field", "") : agg;
    }

    private static String number(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String aggregate(String func, String field, List<JsonObject> rows) {
        boolean all = field.isEmpty() || field.equals("*");
        List<String> values = new ArrayList<>();
        for (JsonObject r : rows) {
            String v = all ? "*" : value(r, field);
            if (!v.isEmpty()) values.add(v);
        }
        switch (func.toLowerCase(Locale.ROOT)) {
            case "count":
                return String.valueOf(values.size());
            case "count_distinct", "countdistinct", "uniq":
                return String.valueOf(new LinkedHashSet<>(values).size());
            default:
                double[] nums = values.stream().mapToDouble(v -> {
                    try {
                        return Double.parseDouble(v);
                    } catch (NumberFormatException e) {
                        return Double.NaN;
                    }
                }).filter(d -> !Double.isNaN(d)).toArray();
                if (nums.length == 0) return "";
                return switch (func.toLowerCase(Locale.ROOT)) {
                    case "sum" -> number(java.util.Arrays.stream(nums).sum());
                    case "avg" -> number(java.util.Arrays.stream(nums).average().orElse(0));
                    case "min" -> number(java.util.Arrays.stream(nums).min().orElse(0));
                    case "max" -> number(java.util.Arrays.stream(nums).max().orElse(0));
                    default -> throw new IllegalArgumentException("unknown aggregationFunc " + func);
                };
        }
    }

    List<Map<String, String>> query(JsonObject q, long now) {
        JsonObject filter = q.has("filter") && q.get("filter").isJsonObject() ? q.getAsJsonObject("filter") : null;
        List<JsonObject> rows = filter(filter, now);
        List<JsonObject> fields = new ArrayList<>();
        CloudServer.array(q, "fields").forEach(f -> fields.add(f.getAsJsonObject()));
        if (fields.isEmpty()) {
            JsonObject count = new JsonObject();
            count.addProperty("aggregationFunc", "count");
            count.addProperty("alias", "count");
            fields.add(count);
        }
        boolean aggregated = fields.stream().anyMatch(f -> !CloudServer.str(f, "aggregationFunc", "").isEmpty());
        List<Map<String, String>> out = new ArrayList<>();
        if (aggregated) {
            List<String> keys = strings(q.get("groupBy"));
            if (keys.isEmpty()) {
                for (JsonObject f : fields) if (CloudServer.str(f, "aggregationFunc", "").isEmpty()) keys.add(CloudServer.str(f, "field", ""));
            }
            Map<List<String>, List<JsonObject>> groups = new LinkedHashMap<>();
            if (keys.isEmpty()) groups.put(List.of(), rows);
            for (JsonObject r : keys.isEmpty() ? List.<JsonObject>of() : rows) {
                groups.computeIfAbsent(keys.stream().map(k -> value(r, k)).toList(), k -> new ArrayList<>()).add(r);
            }
            groups.forEach((key, group) -> {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < keys.size(); i++) row.put(keys.get(i), key.get(i));
                for (JsonObject f : fields) {
                    String agg = CloudServer.str(f, "aggregationFunc", ""), field = CloudServer.str(f, "field", "");
                    row.put(name(f), agg.isEmpty() ? (group.isEmpty() ? "" : value(group.get(0), field)) : aggregate(agg, field, group));
                }
                out.add(row);
            });
        } else {
            Set<Map<String, String>> distinct = new LinkedHashSet<>();
            for (JsonObject r : rows) {
                Map<String, String> row = new LinkedHashMap<>();
                for (JsonObject f : fields) row.put(name(f), value(r, CloudServer.str(f, "field", "")));
                if (!q.has("distinct") || !q.get("distinct").getAsBoolean() || distinct.add(row)) out.add(row);
            }
        }
        if (q.has("having") && q.get("having").isJsonObject()) {
            JsonObject having = q.getAsJsonObject("having");
            String key = name(having.has("field") && having.get("field").isJsonObject() ? having.getAsJsonObject("field") : new JsonObject());
            String value = CloudServer.str(having, "value", "");
            if (!key.isEmpty() && !value.isEmpty()) out.removeIf(r -> !matches(r.getOrDefault(key, ""), CloudServer.str(having, "op", "eq"), List.of(value)));
        }
        Comparator<Map<String, String>> order = null;
        for (JsonElement o : CloudServer.array(q, "orderBy")) {
            String field = CloudServer.str(o.getAsJsonObject(), "field", "");
            Comparator<Map<String, String>> c = (x, y) -> compare(x.getOrDefault(field, ""), y.getOrDefault(field, ""));
            if (o.getAsJsonObject().has("desc") && o.getAsJsonObject().get("desc").getAsBoolean()) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) out.sort(order);
        int offset = q.has("offset") && !q.get("offset").isJsonNull() ? q.get("offset").getAsInt() : 0;
        int limit = q.has("limit") && !q.get("limit").isJsonNull() ? q.get("limit").getAsInt() : 0;
        List<Map<String, String>> page = new ArrayList<>();
        for (int i = Math.max(0, offset); i < out.size() && (limit <= 0 || page.size() < limit); i++) page.add(out.get(i));
        return page;
    }
}
