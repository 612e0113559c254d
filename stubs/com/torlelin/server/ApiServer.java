// Stand-in for the registrar's REST API server (the one TorlelinApi.EndpointInterface talks to).
// It runs in-process on a loopback port, keeps all its state in memory and never calls out of
// the machine. Point the app at it with the "host" preference (SharedPreferences "torlelin") set
// to baseUrl(); the app appends "api/" itself. This file holds the HTTP side: start/stop, routing,
// sessions (cookie + X-CSRF-Token) and the error bodies; the areas register their routes below.
package com.torlelin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Name of the session cookie set by a login. */
    public static final String SESSION_COOKIE = "torlelin_session";
    /** Path prefix of the API; the app's base URL is host + "api/". */
    static final String API = "/api/";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Who may call a route. */
    enum Access {
        /** anyone */
        PUBLIC,
        /** a logged-in session cookie; an X-CSRF-Token header, when sent, must match */
        SESSION,
        /** a logged-in session cookie and its X-CSRF-Token header */
        CSRF
    }

    interface Handler {
        Object handle(Req req) throws ApiException;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Access access;
        final Handler handler;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.access = access;
            this.handler = handler;
        }

        /** Matches the path segments; returns the {name} values, or null. */
        Map<String, String> match(String method, String[] segments) {
            if (!this.method.equals(method) || segments.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), segments[i]);
                } else if (!p.equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final State state = new State();

    private ApiServer(HttpServer http) {
        this.http = http;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "torlelin-api-server");
            t.setDaemon(true);
            return t;
        });
        Accounts.register(this);
        Catalog.register(this);
        Cart.register(this);
        Domains.register(this);
        Transfers.register(this);
        Products.register(this);
        Market.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http);
        http.start();
        return server;
    }

    /** Runs the stand-in on its own: {@code java ... com.torlelin.server.ApiServer [port]} (default 8080). */
    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Registrar API stand-in at " + server.apiUrl() + " (host preference: " + server.baseUrl() + ")");
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's "host" preference, e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The API root the app's Retrofit uses (baseUrl() + "api/"). */
    public String apiUrl() {
        return baseUrl() + "api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The messages the server "sent" (SMS passcodes, e-mail links, two-step codes), newest last.
     * Nothing leaves the machine; tests read the codes from here.
     */
    public List<State.Message> outbox() {
        synchronized (state) {
            return Collections.unmodifiableList(new ArrayList<>(state.outbox));
        }
    }

    /** The newest message sent to the given phone number or e-mail address, or null. */
    public State.Message lastMessageTo(String recipient) {
        return lastMessageTo(recipient, null);
    }

    /** The newest message of this kind (any kind: null) sent to the given address, or null. */
    public State.Message lastMessageTo(String recipient, String kind) {
        synchronized (state) {
            for (int i = state.outbox.size() - 1; i >= 0; i--) {
                State.Message m = state.outbox.get(i);
                if (m.to.equalsIgnoreCase(recipient) && (kind == null || kind.equals(m.kind))) return m;
            }
            return null;
        }
    }

    /** Adds funds (in cents) to the balance of the account of the user with this login. */
    public void creditBalance(String login, long cents) {
        synchronized (state) {
            State.User user = state.userByLogin(login);
            if (user == null) throw new IllegalArgumentException("no user " + login);
            state.account(user).balance += cents;
        }
    }

    /** Records a day's visits to a parked listing, its ads' clicks and their revenue (cents): its parking statistics report them. */
    public void parkVisits(String domain, long visitors, long clicks, long revenueCents) {
        synchronized (state) {
            state.market("parking_visits").put(state.nextId(), J.o("domain", domain, "visitors", visitors, "clicks", clicks, "revenue", revenueCents));
        }
    }

    /** Keeps each job made from now on pending ("processing") for this many status polls; 0, the default, for none. */
    public void holdJobs(int polls) {
        synchronized (state) {
            state.holdPolls = polls;
        }
    }

    /** The code an authenticator app shows now for a two-step secret (from authentication/2step_setup). */
    public static String totp(String base32Secret) {
        return Accounts.totpNow(base32Secret);
    }

    /** Records a name as registered at another registrar (taken in searches; transferable in). */
    public void registerElsewhere(String domain, String registrar) {
        synchronized (state) {
            state.elsewhere.put(domain.toLowerCase(java.util.Locale.US), registrar);
        }
    }

    /** The same, with the auth code the other registrar holds for it: a transfer in with another code is refused there. */
    public void registerElsewhere(String domain, String registrar, String authCode) {
        synchronized (state) {
            state.elsewhere.put(domain.toLowerCase(java.util.Locale.US), registrar);
            state.elsewhereAuthCodes.put(domain.toLowerCase(java.util.Locale.US), authCode);
        }
    }

    void route(String method, String pattern, Access access, Handler handler) {
        routes.add(new Route(method, pattern, access, handler));
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Reply reply;
            try {
                reply = dispatch(ex);
            } catch (ApiException e) {
                reply = new Reply(e.status, e.body, e.raw);
            } catch (RuntimeException e) {
                reply = new Reply(500, J.errBody("Internal error: " + e, null), false);
            }
            byte[] bytes;
            if (reply.body == null) {
                bytes = new byte[0];
            } else if (reply.raw) {
                bytes = reply.data != null ? reply.data : reply.body.getAsString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", reply.contentType);
            } else {
                bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException, ApiException {
        String path = ex.getRequestURI().getRawPath();
        String rel;
        if (path.startsWith(API)) {
            rel = path.substring(API.length());
        } else if (path.equals("/send_password_reset")) {
            // GET("/send_password_reset") resolves against the host, outside api/
            rel = "send_password_reset";
        } else if (path.startsWith("/static/")) {
            // the site's static files (the security questions' list), kept beside this class
            try (InputStream file = ApiServer.class.getResourceAsStream(path.substring(1))) {
                if (file == null) throw new ApiException(404, J.errBody("Not found: " + path, null));
                return Reply.text(200, new String(readAll(file), StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } else {
            throw new ApiException(404, J.errBody("Not found: " + path, null));
        }
        while (rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
        String[] segments = rel.split("/");
        for (int i = 0; i < segments.length; i++) {
            segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), "UTF-8");
        }
        String method = ex.getRequestMethod().toUpperCase();
        boolean pathKnown = false;
        // the most specific route wins: fewest {name} segments (so "transfers/pricing" beats
        // "transfers/{id}")
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route route : routes) {
            Map<String, String> params = route.match(method, segments);
            if (params == null) {
                if (route.match(route.method, segments) != null) pathKnown = true;
                continue;
            }
            if (best == null || params.size() < bestParams.size()) {
                best = route;
                bestParams = params;
            }
        }
        if (best != null) {
            Route route = best;
            Req req = new Req(this, ex, method, rel, bestParams, readAll(ex.getRequestBody()));
            synchronized (state) {
                req.session = state.sessions.get(req.cookie(SESSION_COOKIE));
                checkAccess(route.access, req);
                Object result;
                try {
                    result = route.handler.handle(req);
                } catch (IllegalStateException | UnsupportedOperationException | ClassCastException | NumberFormatException e) {
                    // a body of the wrong shape (an object where a string belongs, and so on)
                    throw new ApiException(400, J.errBody("Malformed request: " + e.getMessage(), null));
                }
                Reply reply = result instanceof Reply ? (Reply) result : new Reply(200, toJson(result), false);
                reply.headers.putAll(req.replyHeaders);
                return reply;
            }
        }
        if (pathKnown) throw new ApiException(405, J.errBody("Method " + method + " not allowed", null));
        throw new ApiException(404, J.errBody("Not found: " + rel, null));
    }

    /** 401 without a logged-in session, 403 when the X-CSRF-Token does not belong to it. */
    private static void checkAccess(Access access, Req req) throws ApiException {
        if (access == Access.PUBLIC) return;
        State.Session s = req.session;
        if (s == null || !s.authenticated) {
            throw new ApiException(401, J.errBody("You are not logged in.", null));
        }
        String token = req.header("X-CSRF-Token");
        boolean sent = token != null && !token.isEmpty();
        if ((access == Access.CSRF || sent) && !s.csrfToken.equals(token)) {
            throw new ApiException(403, J.errBody("Invalid CSRF token.", null));
        }
    }

    static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- replies and errors

    /** A reply with a status other than 200, extra headers or a non-JSON body. */
    static final class Reply {
        final int status;
        final JsonElement body;
        final boolean raw;
        String contentType = "text/plain; charset=utf-8";
        byte[] data;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement body, boolean raw) {
            this.status = status;
            this.body = body;
            this.raw = raw;
        }

        static Reply text(int status, String text, String contentType) {
            Reply r = new Reply(status, new com.google.gson.JsonPrimitive(text), true);
            r.contentType = contentType;
            return r;
        }

        /** Bytes as they are, e.g. a picture. */
        static Reply bytes(int status, byte[] data, String contentType) {
            Reply r = text(status, "", contentType);
            r.data = data;
            return r;
        }

        static Reply empty(int status) {
            return new Reply(status, null, false);
        }
    }

    /** Thrown by handlers to answer with an error status and body. */
    static final class ApiException extends Exception {
        final int status;
        final JsonElement body;
        final boolean raw;

        ApiException(int status, JsonElement body) {
            this(status, body, false);
        }

        ApiException(int status, JsonElement body, boolean raw) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
            this.raw = raw;
        }
    }

    /** Parses a JSON text, or gives JsonNull for an empty one. */
    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) return JsonNull.INSTANCE;
        return JsonParser.parseString(text);
    }

    static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
