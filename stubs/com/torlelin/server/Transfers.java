// Stand-in for the registrar's REST API server: domain transfers. Transfers in from other
// registrars (pricing from the price table, auth-code and lock checks; the job's domains stand
// ready until the request_transfer action pays for them, then processing completes a few seconds
// later and registers the domain here), their actions (request, update auth code, rescan, resend
// FOA, cancel, delete), lists by criteria, details and processing counts; transfers between accounts (create with the owner's password, the receiving account
// accepts or rejects, the sender cancels), the resolution center, and the combined lists.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.torlelin.server.ApiServer.Access.CSRF;

final class Transfers {
    private Transfers() {
    }

    /** How long an accepted transfer in takes to complete. */
    static final long PROCESSING_MS = 3000;

    static final class Transfer {
        int id;
        int accountId;
        String jobName;
        /** "in" (from another registrar) or "account" (between accounts here) */
        String kind;
        long created;
        long updated;
        /** when request_transfer last paid for domains of this transfer */
        long requested;
        int fromAccountId;
        int toAccountId;
        String toEmail;
        String status = "pending";
        boolean lockOptOut;
        final Map<String, JsonObject> domains = new LinkedHashMap<>();
    }

    static Map<Integer, Transfer> of(State st) {
        return st.transfers;
    }

    static void register(ApiServer s) {
        s.route("POST", "transfers/pricing", CSRF, Transfers::pricing);
        // field errors go out listed ({"field": ["message"]}), the shape the transfer screens show
        s.route("POST", "transfers", CSRF, J.listed(Transfers::createOrAction));
        s.route("GET", "transfers/job_name_suggest", CSRF, r -> {
            int n = 1;
            for (Transfer t : of(r.state).values()) if (t.accountId == r.account().id) n++;
            return J.o("job_name", "Transfer " + n + " - " + J.day(System.currentTimeMillis()));
        });
        s.route("GET", "transfers/active/domains/list", CSRF, r -> list(r, null, "in"));
        s.route("GET", "transfers/{id}/domains/list", CSRF, r -> list(r, mine(r, r.intParam("id")), "in"));
        s.route("GET", "transfers/active/processing_domains", CSRF, r -> processing(r, null));
        s.route("GET", "transfers/{id}/processing_domains", CSRF, r -> processing(r, mine(r, r.intParam("id"))));
        s.route("GET", "transfers/{id}", CSRF, r -> jobJson(r.state, mine(r, r.intParam("id")), r.account().id));
        s.route("GET", "transfers/{id}/detail", CSRF, r -> criteria(r, J.a(mine(r, r.intParam("id")).id)));
        s.route("GET", "transfers/{id}/domains", CSRF, r -> domainsPage(r, J.list(mine(r, r.intParam("id")).domains.values())));
        s.route("POST", "all_transfers/domains", CSRF, r -> {
            JsonArray all = new JsonArray();
            for (Transfer t : visible(r)) for (JsonObject d : t.domains.values()) all.add(d);
            return domainsPage(r, all);
        });
        s.route("GET", "all_transfers", CSRF, r -> {
            JsonArray jobs = new JsonArray();
            for (Transfer t : visible(r)) jobs.add(jobJson(r.state, t, r.account().id));
            return J.o("jobs", jobs);
        });
        s.route("GET", "all_transfers/detail", CSRF, r -> criteria(r, null));
        s.route("POST", "account_transfers", CSRF, J.listed(Transfers::createAccountTransfer));
        s.route("GET", "account_transfers/active/domains/list", CSRF, r -> list(r, null, "account"));
        s.route("GET", "account_transfers/{id}", CSRF, r -> jobJson(r.state, visibleOne(r), r.account().id));
        s.route("GET", "account_transfers/{id}/domains", CSRF, r -> {
            Transfer t = visibleOne(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : t.domains.values()) {
                JsonObject x = d.deepCopy();
                x.add("job_status", jobJson(r.state, t, r.account().id).get("status"));
                x.addProperty("job_type", "account_transfer");
                x.addProperty("job_name", t.jobName);
                x.addProperty("gaining_user_email", t.toEmail);
                x.addProperty("losing_user_email", r.state.users.get(r.state.accounts.get(t.fromAccountId).ownerId).login());
                items.add(x);
            }
            return J.o("transfer_domains", J.page(items, null, r.query("sort_by"), r.query("order"),
                    r.queryInt("page", 1), r.queryInt("per_page", 25)));
        });
        s.route("PATCH", "account_transfers/{id}", CSRF, r -> patch(r, J.a(visibleOne(r))));
        s.route("PATCH", "account_transfers/active", CSRF, r -> {
            // the pending transfers with the account named by "entity" (the other side's login)
            String entity = J.str(r.body(), "entity");
            JsonArray active = new JsonArray();
            for (Transfer t : visible(r)) {
                if (!t.kind.equals("account") || !t.status.equals("pending")) continue;
                String other = t.toAccountId == r.account().id
                        ? r.state.users.get(r.state.accounts.get(t.fromAccountId).ownerId).login() : t.toEmail;
                if (J.blank(entity) || entity.equalsIgnoreCase(other)) active.add(J.o("id", t.id));
            }
            return patch(r, active);
        });
    }

    // ------------------------------------------------------------------ transfers in

    /** Why a name cannot be transferred in, or null. */
    private static String problem(Req r, String name) {
        String[] p = Catalog.split(name);
        if (p[1].isEmpty() || !Catalog.validSld(p[0])) return "This is not a domain name";
        if (!Catalog.PRICES.containsKey(p[1])) return "." + p[1] + " transfers are not supported";
        State.RegDomain here = r.state.domain(name);
        if (here != null) return here.accountId == r.account().id ? "The domain is already in your account" : "The domain is already at this registrar";
        if (!r.state.elsewhere.containsKey(name)) return "The domain is not registered";
        for (Transfer t : of(r.state).values()) {
            JsonObject d = t.domains.get(name);
            if (d != null && open(d)) return "A transfer of this domain is in progress";
        }
        return null;
    }

    /** A transfer in of this domain is still under way (ready to pay, pending or processing). */
    static boolean open(JsonObject d) {
        String st = J.str(d, "status");
        return "transfer_ready".equals(st) || "pending".equals(st) || "processing".equals(st);
    }

    /** The losing registrar takes this auth code (it holds none, or this one). */
    private static boolean codeHeld(State st, String name, String code) {
        String held = st.elsewhereAuthCodes.get(name);
        return held == null || held.equals(code);
    }

    private static boolean readyHere(Req r, String name) {
        for (Transfer t : of(r.state).values()) {
            JsonObject d = t.domains.get(name);
            if (t.accountId == r.account().id && d != null && "transfer_ready".equals(J.str(d, "status"))) return true;
        }
        return false;
    }

    private static Object pricing(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        String op = J.str(b, "operation", "transfer");
        JsonArray out = new JsonArray();
        for (JsonElement e : J.arr(b, "domains")) {
            String name = e.getAsString().trim().toLowerCase(Locale.US);
            if (op.contains("account")) {
                State.RegDomain d = r.state.domain(name);
                String err = d == null || d.accountId != r.account().id ? "The domain is not in this account" : null;
                out.add(J.o("domain", name, "error", err, "price", 0, "topcoin_discount", 0, "topcoin_pctacquire", "0"));
                continue;
            }
            // a name standing ready in one of this account's transfers is priced for request_transfer
            String err = readyHere(r, name) ? null : problem(r, name);
            Catalog.TldPrice tp = Catalog.tldOf(name);
            out.add(J.o("domain", name, "error", err, "price", tp == null ? 0 : tp.transfer, "topcoin_discount", 0, "topcoin_pctacquire", "0"));
        }
        if (out.size() == 0) throw J.fieldError(400, "domains", "Enter at least one domain");
        return J.o("domains", out, "information", J.o("domain_names", new JsonObject(), "items", new JsonArray()));
    }

    private static Object createOrAction(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        if (b.has("action")) return action(r, J.str(b, "action"), J.obj(b, "params"));
        State.Account a = r.account();
        JsonArray domains = J.arr(b, "domains");
        if (domains.size() == 0) throw J.fieldError(400, "domains", "Enter at least one domain");
        Transfer t = new Transfer();
        for (JsonElement e : domains) {
            JsonObject in = ApiServer.obj(e);
            String name = J.require(in, "domain").toLowerCase(Locale.US);
            String err = problem(r, name);
            if (err != null) throw J.fieldError(400, "domains", name + ": " + err);
            String code = J.str(in, "password");
            if (J.blank(code) || code.length() < 6) throw J.fieldError(400, "password", name + ": enter the auth code from the current registrar");
            long price = Catalog.tldOf(name).transfer;
            Long sent = J.num(in, "price");
            if (sent != null && sent != 0 && sent != price) throw J.fieldError(409, "price", "The transfer price of " + name + " changed; it is now " + price);
            t.domains.put(name, J.o("id", r.state.nextId(), "name", name, "domain", name, "status", "transfer_ready", "foa_status", "sent",
                    "transfer_locked", false, "reason", null, "password", code, "password_valid", codeHeld(r.state, name, code),
                    "earliest_transfer_date", null, "reg_create_date", null, "of_age", true, "admin_email", null,
                    "registrar_name", r.state.elsewhere.get(name), "price", price));
        }
        t.id = r.state.nextId();
        t.accountId = a.id;
        t.toAccountId = a.id;
        t.kind = "in";
        t.jobName = J.str(b, "job_name", "Transfer " + t.id);
        t.created = t.updated = System.currentTimeMillis();
        of(r.state).put(t.id, t);
        return jobJson(r.state, t, a.id);
    }

    /** Completes transfers in whose processing time has passed: the domain moves here. */
    static void advance(State st) {
        long now = System.currentTimeMillis();
        for (Transfer t : of(st).values()) {
            if (!t.kind.equals("in") || !t.status.equals("processing") || now - t.requested < PROCESSING_MS) continue;
            State.Account a = st.accounts.get(t.accountId);
            for (JsonObject d : t.domains.values()) {
                if (!"processing".equals(J.str(d, "status"))) continue;
                String name = J.str(d, "name");
                if (st.domain(name) != null) {
                    d.addProperty("status", "error");
                    d.addProperty("reason", "The domain is already at this registrar");
                    continue;
                }
                State.RegDomain reg = Domains.register(st, a, name, 1);
                reg.transferJobId = t.id;
                d.addProperty("status", "completed");
            }
            boolean ready = false;
            for (JsonObject d : t.domains.values()) ready |= "transfer_ready".equals(J.str(d, "status"));
            t.status = ready ? "pending" : "completed";
            t.updated = now;
        }
    }

    /**
     * POST transfers {action, params}. The answer's "result" has the shape the app's
     * TransferActionResponse reads: {"domains": [{domain, success, reason}]} for cancel_transfer,
     * reset_transfer, update_auth and resend_foa; {"success": bool} for delete_transfer_domains;
     * {"domains": {name: {success, reason}}} for request_transfer.
     */
    private static Object action(Req r, String action, JsonObject params) throws ApiServer.ApiException {
        advance(r.state);
        if (params == null) params = new JsonObject();
        State.Account a = r.account();
        // the named domains, each with the auth code sent for it (update_auth)
        Map<String, String> codes = new LinkedHashMap<>();
        for (JsonElement e : J.arr(params, "domains")) {
            if (e.isJsonPrimitive()) codes.put(e.getAsString().toLowerCase(Locale.US), J.str(params, "password"));
            else codes.put(J.str(e.getAsJsonObject(), "domain", "").toLowerCase(Locale.US), J.str(e.getAsJsonObject(), "password"));
        }
        List<String> adminEmails = new ArrayList<>();
        for (JsonElement e : J.arr(params, "admin_emails")) if (e.isJsonPrimitive()) adminEmails.add(e.getAsString());
        List<Object[]> found = new ArrayList<>();
        for (Transfer t : of(r.state).values()) {
            if (t.accountId != a.id || !t.kind.equals("in")) continue;
            for (JsonObject d : t.domains.values()) {
                boolean named = codes.containsKey(J.str(d, "name"))
                        || (!adminEmails.isEmpty() && adminEmails.contains(J.str(d, "admin_email", J.str(d, "registrar_name"))));
                if (named) found.add(new Object[]{t, d});
            }
        }
        JsonArray results = new JsonArray();
        JsonObject byName = new JsonObject();
        List<Cart.Line> lines = new ArrayList<>();
        long total = 0;
        for (Object[] f : found) {
            Transfer t = (Transfer) f[0];
            JsonObject d = (JsonObject) f[1];
            String name = J.str(d, "name");
            String st = J.str(d, "status");
            String reason = null;
            switch (action) {
                case "request_transfer":
                    if (!"transfer_ready".equals(st)) reason = "The domain is not ready to transfer";
                    else {
                        Cart.Line l = new Cart.Line();
                        l.name = name;
                        l.operation = "domain_transfer";
                        l.term = 1;
                        l.price = l.list = J.num(d, "price", 0);
                        lines.add(l);
                        total += l.price;
                    }
                    break;
                case "update_auth":
                    String code = codes.get(name);
                    if (!open(d)) reason = "The transfer is finished";
                    else if (J.blank(code) || code.length() < 6) reason = "The auth code is not valid";
                    else {
                        d.addProperty("password", code);
                        d.addProperty("password_valid", codeHeld(r.state, name, code));
                    }
                    break;
                case "reset_transfer":
                    if (!"error".equals(st)) reason = "Only failed transfers can be rescanned";
                    else {
                        t.domains.remove(name);
                        reason = problem(r, name);
                        t.domains.put(name, d);
                        if (reason == null) {
                            d.addProperty("status", "transfer_ready");
                            d.add("reason", null);
                            if (!t.status.equals("processing")) t.status = "pending";
                        }
                    }
                    break;
                case "resend_foa":
                    if (!open(d)) reason = "The transfer is finished";
                    else {
                        d.addProperty("foa_status", "sent");
                        String to = J.str(d, "admin_email", J.str(d, "registrar_name"));
                        r.state.send(to, "foa", "Confirm the transfer of " + name, String.valueOf(t.id));
                    }
                    break;
                case "cancel_transfer":
                    if (!open(d)) reason = "The transfer is finished";
                    else {
                        // a paid (processing) transfer is refunded to the account balance
                        if ("processing".equals(st)) a.balance += J.num(d, "price", 0);
                        d.addProperty("status", "cancelled");
                    }
                    break;
                case "delete_transfer_domains":
                    if (open(d)) reason = "Cancel the transfer first";
                    else t.domains.remove(name);
                    break;
                default:
                    throw J.fieldError(400, "action", "Unknown transfer action " + action);
            }
            results.add(J.o("domain", name, "success", reason == null, "reason", reason));
            byName.add(name, J.o("success", reason == null, "reason", reason));
        }
        if (found.isEmpty()) throw J.notFound("Transfer");
        long now = System.currentTimeMillis();
        if (!lines.isEmpty()) {
            JsonObject profile = Cart.pay(r, a, (int) J.num(params, "payment_profile_id", -1), total, lines);
            Cart.invoice(r.state, a, lines, total, profile, "paid");
            for (Object[] f : found) {
                JsonObject d = (JsonObject) f[1];
                if (!"transfer_ready".equals(J.str(d, "status"))) continue;
                d.addProperty("status", "processing");
                ((Transfer) f[0]).status = "processing";
                ((Transfer) f[0]).requested = now;
            }
        }
        for (Object[] f : found) {
            Transfer t = (Transfer) f[0];
            boolean open = false;
            for (JsonObject d : t.domains.values()) open |= open(d);
            if (!open && !t.status.equals("completed")) t.status = t.domains.isEmpty() ? "cancelled" : "completed";
            t.updated = now;
        }
        JsonObject result = new JsonObject();
        if (action.equals("delete_transfer_domains")) {
            boolean ok = true;
            for (JsonElement e : results) ok &= e.getAsJsonObject().get("success").getAsBoolean();
            result.addProperty("success", ok);
        } else {
            result.add("domains", action.equals("request_transfer") ? byName : results);
        }
        return J.o("action", action, "result", result);
    }

    // ------------------------------------------------------------------ transfers between accounts

    private static Object createAccountTransfer(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        State.User u = r.user();
        State.Account a = r.account();
        if (!u.checkPassword(J.str(b, "password"))) throw J.fieldError(401, "password", "The password is not correct");
        if (!Accounts.verified(u)) throw J.error(403, "Verify your e-mail address before transferring domains");
        State.User to = r.state.userByLogin(J.require(b, "login"));
        if (to == null) throw J.fieldError(404, "login", "No account uses this login");
        if (to == u) throw J.fieldError(400, "login", "The domains are already in this account");
        JsonArray names = J.arr(b, "domain_names");
        if (names.size() == 0) throw J.fieldError(400, "domain_names", "Choose at least one domain");
        Transfer t = new Transfer();
        t.id = r.state.nextId();
        for (JsonElement e : names) {
            State.RegDomain d = r.state.domain(e.getAsString());
            if (d == null || d.accountId != a.id) throw J.fieldError(400, "domain_names", e.getAsString() + " is not in this account");
            if (d.accountTransferJobId != null) throw J.fieldError(400, "domain_names", d.name + " is already being transferred");
            t.domains.put(d.name, J.o("id", d.id, "name", d.name, "domain", d.name, "status", "submitted"));
        }
        for (String n : t.domains.keySet()) {
            State.RegDomain d = r.state.domain(n);
            d.accountTransferJobId = t.id;
            d.accountTransferTo = to.login();
        }
        t.kind = "account";
        t.accountId = a.id;
        t.fromAccountId = a.id;
        t.toAccountId = to.accountId;
        t.toEmail = to.login();
        t.lockOptOut = J.bool(b, "registrant_transfer_lock_opt_out", false);
        t.jobName = "Account transfer to " + to.login();
        t.created = t.updated = System.currentTimeMillis();
        of(r.state).put(t.id, t);
        if (to.email != null) r.state.send(to.email, "account_transfer", u.login() + " wants to transfer "
                + t.domains.size() + " domain(s) to your account", String.valueOf(t.id));
        return J.o("account_transfer_job_id", t.id);
    }

    /** Applies {status: approved|rejected|cancelled|resend_email, password, registrant_agreement} to transfers. */
    private static Object patch(Req r, JsonArray ids) throws ApiServer.ApiException {
        JsonObject b = r.body();
        String status = J.require(b, "status").toLowerCase(Locale.US);
        State.Account me = r.account();
        JsonArray jobs = new JsonArray();
        for (JsonElement e : ids) {
            Transfer t = e.isJsonObject() ? of(r.state).get((int) J.num(e.getAsJsonObject(), "id", 0)) : null;
            if (t == null || !t.kind.equals("account")) continue;
            if (!t.status.equals("pending")) throw J.error(400, "This transfer is already " + t.status);
            boolean incoming = t.toAccountId == me.id;
            State.Job job = null;
            switch (status) {
                case "approved":
                case "accepted":
                    if (!incoming) throw J.error(403, "Only the receiving account can accept the transfer");
                    if (!J.bool(b, "registrant_agreement", true)) throw J.fieldError(400, "registrant_agreement", "You must accept the registration agreement");
                    if (b.has("password") && !r.user().checkPassword(J.str(b, "password"))) throw J.fieldError(401, "password", "The password is not correct");
                    // the move runs as a job of the receiving account, which the app then polls
                    job = Cart.newJob(r.state, me, "account_transfer");
                    for (JsonObject d : t.domains.values()) {
                        State.RegDomain reg = r.state.domain(J.str(d, "name"));
                        if (reg != null && reg.accountId == t.fromAccountId) {
                            reg.accountId = t.toAccountId;
                            reg.portfolioId = null;
                            State.Account to = r.state.accounts.get(t.toAccountId);
                            // a receiver with no address takes the registrant's along (a name always has a registrant)
                            JsonObject registrant = r.state.accounts.get(t.fromAccountId).addresses.get(reg.contacts.get("registrant"));
                            if (to.addresses.isEmpty() && registrant != null) {
                                JsonObject moved = registrant.deepCopy();
                                moved.addProperty("id", r.state.nextId());
                                to.addresses.put((int) J.num(moved, "id", 0), moved);
                            }
                            reg.contacts.clear();
                            if (!to.addresses.isEmpty()) for (String type : Domains.CONTACT_TYPES) reg.contacts.put(type, to.addresses.keySet().iterator().next());
                            if (!t.lockOptOut) reg.transferLocked = true;
                            d.addProperty("status", "completed");
                            Cart.addTask(r.state, job, "account_transfer", reg.id, "completed", 1000, "Moved " + reg.name);
                        } else {
                            d.addProperty("status", "error");
                            Cart.addTask(r.state, job, "account_transfer", J.num(d, "id", 0), "failed", 2303, J.str(d, "name") + " is no longer in the sending account");
                        }
                    }
                    Cart.finish(job, "Account transfer " + t.id);
                    t.status = "completed";
                    break;
                case "rejected":
                case "declined":
                    if (!incoming) throw J.error(403, "Only the receiving account can reject the transfer");
                    t.status = "rejected";
                    break;
                case "cancelled":
                case "canceled":
                    if (incoming) throw J.error(403, "Only the sending account can cancel the transfer");
                    t.status = "cancelled";
                    break;
                case "resend_email":
                    if (incoming) throw J.error(403, "Only the sending account can resend the request");
                    State.User to = r.state.userByLogin(t.toEmail);
                    if (to != null && to.email != null) r.state.send(to.email, "account_transfer", r.user().login() + " wants to transfer "
                            + t.domains.size() + " domain(s) to your account", String.valueOf(t.id));
                    jobs.add(jobJson(r.state, t, me.id));
                    continue;
                default:
                    throw J.fieldError(400, "status", "Unknown status " + status);
            }
            for (JsonObject d : t.domains.values()) {
                State.RegDomain reg = r.state.domain(J.str(d, "name"));
                if (reg != null) {
                    reg.accountTransferJobId = null;
                    reg.accountTransferTo = null;
                }
                if (!t.status.equals("completed")) d.addProperty("status", t.status);
            }
            t.updated = System.currentTimeMillis();
            jobs.add(job != null ? Cart.jobJson(job) : jobJson(r.state, t, me.id));
        }
        if (jobs.size() == 0) throw J.notFound("Account transfer");
        JsonObject out = jobs.size() == 1 ? jobs.get(0).getAsJsonObject().deepCopy() : new JsonObject();
        out.add("jobs", jobs);
        return out;
    }

    // ------------------------------------------------------------------ lists

    private static Transfer mine(Req r, int id) throws ApiServer.ApiException {
        advance(r.state);
        Transfer t = of(r.state).get(id);
        if (t == null || (t.fromAccountId != r.account().id && t.toAccountId != r.account().id && t.accountId != r.account().id)) throw J.notFound("Transfer");
        return t;
    }

    private static Transfer visibleOne(Req r) throws ApiServer.ApiException {
        return mine(r, r.intParam("id"));
    }

    private static List<Transfer> visible(Req r) {
        advance(r.state);
        int me = r.account().id;
        List<Transfer> out = new ArrayList<>();
        for (Transfer t : of(r.state).values()) if (t.accountId == me || t.toAccountId == me || t.fromAccountId == me) out.add(t);
        return out;
    }

    static JsonObject jobJson(State st, Transfer t, int viewer) {
        int processing = 0, complete = 0, pending = 0, ready = 0;
        List<String> registrars = new ArrayList<>();
        for (JsonObject d : t.domains.values()) {
            String s = J.str(d, "status");
            if ("processing".equals(s)) processing++;
            else if ("completed".equals(s)) complete++;
            else if ("pending".equals(s)) pending++;
            else if ("transfer_ready".equals(s) && J.bool(d, "password_valid", true)) ready++;
            String reg = J.str(d, "registrar_name");
            if (reg != null && !registrars.contains(reg)) registrars.add(reg);
        }
        String direction = t.kind.equals("in") || t.toAccountId == viewer ? "in" : "out";
        // the app's job statuses: submitted (or has_issues) while under way, then completed,
        // cancelled or rejected
        boolean issues = false;
        for (JsonObject d : t.domains.values()) issues |= "error".equals(J.str(d, "status"))
                || "transfer_ready".equals(J.str(d, "status")) && !J.bool(d, "password_valid", true);
        String status = t.status.equals("pending") || t.status.equals("processing") ? (issues ? "has_issues" : "submitted") : t.status;
        // the other side of a transfer between accounts: the receiver sees the sender's login
        String email = t.kind.equals("account") && t.toAccountId == viewer ? st.users.get(st.accounts.get(t.fromAccountId).ownerId).login() : t.toEmail;
        return J.o("id", t.id, "transfer_id", t.id, "account_transfer_id", t.kind.equals("account") ? t.id : null,
                "type", t.kind.equals("in") ? "transfer" : "account_transfer", "status", status, "direction", direction,
                "job_name", t.jobName, "email", email, "sample_domain", t.domains.isEmpty() ? null : t.domains.keySet().iterator().next(),
                "total_domains", t.domains.size(), "processing_domains", processing, "complete_domains", complete,
                // the app counts as issues the names neither complete nor pending, so names under
                // way or ready to pay for (a valid code) are pending too
                "pending_domains", pending + processing + ready, "ready_domains", ready, "from_registrars", J.list(registrars),
                "registrant_transfer_lock_opt_out", t.lockOptOut,
                "created_date", J.date(t.created), "updated_date", J.date(t.updated));
    }

    /**
     * The criterion a domain of a transfer is in, as the app's CriteriaDetail reads it:
     * {category, criteria, direction, entity}. Transfers in: pending_transfer while open (info),
     * completed, cancelled, or the failure (critical), with the losing registrar as entity.
     * Between accounts: submitted while pending (actionable), with the other account's login.
     */
    static String[] criterion(State st, Transfer t, JsonObject d, int viewer) {
        String s = J.str(d, "status", "");
        if (t.kind.equals("in")) {
            String entity = J.str(d, "registrar_name");
            // the losing registrar refuses a wrong auth code until the right one is entered (update_auth)
            if (s.equals("transfer_ready") && !J.bool(d, "password_valid", true)) return new String[]{"critical", "invalid_auth", "in", entity};
            if (s.equals("transfer_ready")) return new String[]{"ready", "transfer_ready", "in", entity};
            if (s.equals("pending") || s.equals("processing")) return new String[]{"info", "pending_transfer", "in", entity};
            if (s.equals("error")) {
                String reason = J.str(d, "reason", "");
                return new String[]{"critical", reason.contains("already") ? "domain_exists" : "registrar_rejected", "in", entity};
            }
            return new String[]{"info", s, "in", entity};
        }
        boolean incoming = t.toAccountId == viewer;
        String entity = incoming ? st.users.get(st.accounts.get(t.fromAccountId).ownerId).login() : t.toEmail;
        String code = s.equals("submitted") ? "submitted" : s.equals("completed") ? "completed" : "cancelled";
        return new String[]{s.equals("submitted") ? "actionable" : "info", code, incoming ? "in" : "out", entity};
    }

    private static Object list(Req r, Transfer only, String kind) {
        String criteria = r.query("criteria");
        String direction = r.query("direction");
        String entity = r.query("entity");
        JsonArray names = new JsonArray();
        int me = r.account().id;
        for (Transfer t : only == null ? visible(r) : java.util.Collections.singletonList(only)) {
            if (!t.kind.equals(kind)) continue;
            for (JsonObject d : t.domains.values()) {
                String[] c = criterion(r.state, t, d, me);
                if (!J.blank(criteria) && !criteria.equalsIgnoreCase(c[1])) continue;
                if (!J.blank(direction) && !direction.equalsIgnoreCase(c[2])) continue;
                if (!J.blank(entity) && !entity.equalsIgnoreCase(c[3])) continue;
                names.add(J.str(d, "name"));
            }
        }
        return J.o("transfer_domains", names);
    }

    private static Object processing(Req r, Transfer only) {
        int processing = 0, total = 0;
        for (Transfer t : only == null ? visible(r) : java.util.Collections.singletonList(only)) {
            if (!t.kind.equals("in")) continue;
            for (JsonObject d : t.domains.values()) {
                total++;
                if ("processing".equals(J.str(d, "status")) || "pending".equals(J.str(d, "status"))) processing++;
            }
        }
        return J.o("processing", processing, "total", total);
    }

    /** How many domains stand in each criterion, per transfer, over all transfers or the given ones; finished ones in none. */
    private static Object criteria(Req r, JsonArray ids) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        int me = r.account().id;
        for (Transfer t : visible(r)) {
            if (ids != null && !ids.contains(new com.google.gson.JsonPrimitive(t.id))) continue;
            for (JsonObject d : t.domains.values()) {
                String[] c = criterion(r.state, t, d, me);
                // a name whose transfer has finished stands in no criterion: nothing is left to resolve
                if (c[1].equals("completed") || c[1].equals("cancelled")) continue;
                String key = t.id + "/" + String.join("/", String.valueOf(c[1]), String.valueOf(c[2]), String.valueOf(c[3]));
                JsonObject row = rows.get(key);
                if (row == null) {
                    row = J.o("category", c[0], "criteria", c[1], "direction", c[2], "entity", c[3], "qty", 0, "transfer_job_id", t.id,
                            "type", t.kind.equals("in") ? "transfer" : "account_transfer", "registrant_transfer_lock_opt_out", t.lockOptOut);
                    rows.put(key, row);
                }
                row.addProperty("qty", row.get("qty").getAsInt() + 1);
            }
        }
        return J.o("criteria_details", J.list(rows.values()));
    }

    private static Object domainsPage(Req r, JsonArray domains) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : domains) items.add(e.getAsJsonObject());
        return J.o("transfer_domains", J.page(items, r.query("q"), r.query("sort_by"), r.query("order"),
                r.queryInt("page", 1), r.queryInt("per_page", 25)));
    }
}
