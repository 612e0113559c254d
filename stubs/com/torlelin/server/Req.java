// Stand-in for the registrar's REST API server: one request as a handler sees it (path values,
// query, headers, cookies, JSON or form body, the caller's session) and the reply headers.
package com.torlelin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final ApiServer server;
    final State state;
    final String method;
    final String path;
    final Map<String, String> params;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final byte[] raw;
    final String contentType;
    private final HttpExchange ex;
    private JsonElement json;
    State.Session session;
    final Map<String, String> replyHeaders = new LinkedHashMap<>();

    Req(ApiServer server, HttpExchange ex, String method, String path, Map<String, String> params, byte[] raw) {
        this.server = server;
        this.state = server.state;
        this.ex = ex;
        this.method = method;
        this.path = path;
        this.params = params;
        this.raw = raw;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct.toLowerCase();
        decodeInto(ex.getRequestURI().getRawQuery(), query);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeInto(new String(raw, StandardCharsets.UTF_8), form);
        }
    }

    private static void decodeInto(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String cookie(String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
            }
        }
        return null;
    }

    String param(String name) {
        return params.get(name);
    }

    int intParam(String name) throws ApiServer.ApiException {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw J.error(404, "Not found: " + params.get(name));
        }
    }

    String query(String name) {
        return query.get(name);
    }

    int queryInt(String name, int def) {
        try {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The body parsed as JSON (JsonNull when empty or not JSON). */
    JsonElement json() {
        if (json == null) {
            try {
                json = contentType.startsWith("multipart/") || contentType.startsWith("application/x-www-form-urlencoded")
                        ? JsonNull.INSTANCE
                        : ApiServer.parse(new String(raw, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The body as a JSON object (empty when it is not one). */
    JsonObject body() {
        return ApiServer.obj(json());
    }

    /** The logged-in user; handlers on SESSION/CSRF routes always have one. */
    State.User user() {
        return state.users.get(session.userId);
    }

    State.Account account() {
        return state.account(user());
    }

    void setCookie(String value, boolean clear) {
        replyHeaders.put("Set-Cookie", ApiServer.SESSION_COOKIE + "=" + value + "; Path=/; HttpOnly"
                + (clear ? "; Max-Age=0" : ""));
    }
}
