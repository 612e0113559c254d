// Stand-in for the registrar's REST API server: small JSON helpers (building objects and arrays,
// reading request fields, dates) and the error bodies in the shape the app's ApiError reads:
// {"error": "<message>"} or {"error": "<message>", "errors": {"<field>": ["<message>"]}}.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class J {
    private J() {
    }

    /** An object from key, value pairs; values go through {@link #v}. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), v(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(v(item));
        return a;
    }

    static JsonArray list(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(v(item));
        return a;
    }

    static JsonElement v(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Character) return new JsonPrimitive((Character) value);
        if (value instanceof Collection) return list((Collection<?>) value);
        if (value instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) o.add(String.valueOf(e.getKey()), v(e.getValue()));
            return o;
        }
        if (value instanceof Json) return ((Json) value).json();
        return ApiServer.GSON.toJsonTree(value);
    }

    /** Things that know their own JSON shape. */
    interface Json {
        JsonElement json();
    }

    // ------------------------------------------------------------ reading

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static Long num(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return null;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long num(JsonObject o, String key, long def) {
        Long n = num(o, key);
        return n == null ? def : n;
    }

    /** Booleans as the app's Gson writes or reads them: true/false, 1/0, "1". */
    static Boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        String s = p.getAsString();
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        Boolean b = bool(o, key);
        return b == null ? def : b;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ------------------------------------------------------------ dates

    private static SimpleDateFormat fmt(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    /** The app's date format (yyyy-MM-dd'T'HH:mm:ss with a numeric zone). */
    static String date(long millis) {
        return fmt("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis)) + "+00:00";
    }

    /** The registered domain details' dates, as the details screen parses them (MMM dd yyyy hh:mm, English). */
    static String detailDate(long millis) {
        return fmt("MMM dd yyyy hh:mm").format(new Date(millis));
    }

    static String day(long millis) {
        return fmt("yyyy-MM-dd").format(new Date(millis));
    }

    static final long DAY = 24L * 3600 * 1000;

    /** The same instant n years later. */
    static long addYears(long millis, int years) {
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(millis);
        c.add(java.util.Calendar.YEAR, years);
        return c.getTimeInMillis();
    }

    // ------------------------------------------------------------ paging

    /**
     * One page of a list in the app's paginated shape: [header, [items]], where the header holds
     * q, sort_by, page, per_page, order, total_pages and total_entries. Items are filtered by q
     * (any field containing it) and sorted by sort_by (asc or desc).
     */
    static com.google.gson.JsonArray page(java.util.List<JsonObject> all, String q, String sortBy, String order,
                                          int page, int perPage) {
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject o : all) {
            if (blank(q) || o.toString().toLowerCase(Locale.US).contains(q.toLowerCase(Locale.US))) items.add(o);
        }
        if (!blank(sortBy)) {
            final boolean desc = "desc".equalsIgnoreCase(order);
            items.sort((a, b) -> {
                int c = compare(a.get(sortBy), b.get(sortBy));
                return desc ? -c : c;
            });
        }
        if (perPage <= 0) perPage = 25;
        if (page <= 0) page = 1;
        int total = items.size();
        int pages = Math.max(1, (total + perPage - 1) / perPage);
        int from = Math.min(total, (page - 1) * perPage);
        int to = Math.min(total, from + perPage);
        JsonObject header = o("q", q, "sort_by", sortBy, "page", page, "per_page", perPage, "order", order,
                "total_pages", pages, "total_entries", total);
        return a(header, list(items.subList(from, to)));
    }

    static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) return an == bn ? 0 : (an ? 1 : -1);
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        String sa = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String sb = b.isJsonPrimitive() ? b.getAsString() : b.toString();
        return sa.compareToIgnoreCase(sb);
    }

    // ------------------------------------------------------------ errors

    static JsonObject errBody(String message, JsonObject fields) {
        JsonObject body = o("error", message);
        if (fields != null) body.add("errors", fields);
        return body;
    }

    static ApiServer.ApiException error(int status, String message) {
        return new ApiServer.ApiException(status, errBody(message, null));
    }

    /** An error with per-field messages in a list, e.g. fieldError(400, "email", "is already in use"). */
    static ApiServer.ApiException fieldError(int status, String field, String message) {
        return new ApiServer.ApiException(status, errBody(message, o(field, a(message))));
    }

    /**
     * The same error with each field message in a list, {"errors": {"<field>": ["<message>"]}}, as
     * the app's checkout and renewal screens read them (fieldError's are listed already).
     */
    static ApiServer.ApiException listed(ApiServer.ApiException e) {
        JsonObject fields = e.body != null && e.body.isJsonObject() ? obj(e.body.getAsJsonObject(), "errors") : null;
        if (fields == null) return e;
        JsonObject body = e.body.getAsJsonObject().deepCopy();
        JsonObject listed = new JsonObject();
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) listed.add(f.getKey(), f.getValue().isJsonArray() ? f.getValue() : a(f.getValue()));
        body.add("errors", listed);
        return new ApiServer.ApiException(e.status, body, e.raw);
    }

    /** The same handler with its field errors listed, as {@link #listed(ApiServer.ApiException)} lists them. */
    static ApiServer.Handler listed(ApiServer.Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (ApiServer.ApiException e) {
                throw listed(e);
            }
        };
    }

    static ApiServer.ApiException notFound(String what) {
        return error(404, what + " not found");
    }

    static String require(JsonObject o, String key) throws ApiServer.ApiException {
        String s = str(o, key);
        if (blank(s)) throw fieldError(400, key, key + " is required");
        return s.trim();
    }
}
