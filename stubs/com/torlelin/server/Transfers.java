// Stand-in for the registrar's REST API server: domain transfers. Transfers in from other
// registrars (pricing from the price table, auth-code and lock checks, payment from the account
// balance, then processing that completes a few seconds later and registers the domain here),
// their actions (update auth code, cancel, delete), lists by criteria, details and processing
// counts; transfers between accounts (create with the owner's password, the receiving account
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
        s.route("POST", "transfers", CSRF, Transfers::createOrAction);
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
        s.route("POST", "account_transfers", CSRF, Transfers::createAccountTransfer);
        s.route("GET", "account_transfers/active/domains/list", CSRF, r -> list(r, null, "account"));
        s.route("GET", "account_transfers/{id}", CSRF, r -> jobJson(r.state, visibleOne(r), r.account().id));
        s.route("GET", "account_transfers/{id}/domains", CSRF, r -> {
            Transfer t = visibleOne(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : t.domains.values()) {
                JsonObject x = d.deepCopy();
                x.addProperty("job_status", t.status);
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
            JsonArray active = new JsonArray();
            for (Transfer t : visible(r)) if (t.kind.equals("account") && t.status.equals("pending")) active.add(J.o("id", t.id));
            return patch(r, active);
        });
    }

    // ------------------------------------------------------------------ transfers in

    /** Why a name cannot be transferred in, or null. */
    private static String problem(Req r, String name) {
        String[] p = Catalog.split(name);
        if (!Catalog.PRICES.containsKey(p[1]) || !Catalog.validSld(p[0])) return "." + p[1] + " transfers are not supported";
        State.RegDomain here = r.state.domain(name);
        if (here != null) return here.accountId == r.account().id ? "The domain is already in your account" : "The domain is already at this registrar";
        if (!r.state.elsewhere.containsKey(name)) return "The domain is not registered";
        for (Transfer t : of(r.state).values()) {
            JsonObject d = t.domains.get(name);
            if (d != null && ("pending".equals(J.str(d, "status")) || "processing".equals(J.str(d, "status")))) return "A transfer of this domain is in progress";
        }
        return null;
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
            String err = problem(r, name);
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
        long total = 0;
        List<Cart.Line> lines = new ArrayList<>();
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
            total += price;
            Cart.Line l = new Cart.Line();
            l.name = name;
            l.operation = "domain_transfer";
            l.term = 1;
            l.price = price;
            l.list = price;
            lines.add(l);
            t.domains.put(name, J.o("id", r.state.nextId(), "name", name, "domain", name, "status", "pending", "foa_status", "sent",
                    "transfer_locked", false, "reason", null, "password", code, "password_valid", true,
                    "earliest_transfer_date", null, "reg_create_date", null, "of_age", true, "admin_email", null,
                    "registrar_name", r.state.elsewhere.get(name), "price", price));
        }
        if (a.balance < total) {
            throw new ApiServer.ApiException(402, J.errBody("Your account balance (" + a.balance + ") does not cover the transfer total ("
                    + total + ").", J.o("payment_profile_id", "insufficient_balance")));
        }
        a.balance -= total;
        Cart.invoice(r.state, a, lines, total, Cart.balanceProfile(r.state, a), "paid");
        t.id = r.state.nextId();
        t.accountId = a.id;
        t.toAccountId = a.id;
        t.kind = "in";
        t.jobName = J.str(b, "job_name", "Transfer " + t.id);
        t.created = t.updated = System.currentTimeMillis();
        t.status = "processing";
        for (JsonObject d : t.domains.values()) d.addProperty("status", "processing");
        of(r.state).put(t.id, t);
        return jobJson(r.state, t, a.id);
    }

    /** Completes transfers in whose processing time has passed: the domain moves here. */
    static void advance(State st) {
        long now = System.currentTimeMillis();
        for (Transfer t : of(st).values()) {
            if (!t.kind.equals("in") || !t.status.equals("processing") || now - t.created < PROCESSING_MS) continue;
            State.Account a = st.accounts.get(t.accountId);
            for (JsonObject d : t.domains.values()) {
                if (!"processing".equals(J.str(d, "status"))) continue;
                String name = J.str(d, "name");
                if (st.domain(name) != null) {
                    d.addProperty("status", "failed");
                    d.addProperty("reason", "The domain is already at this registrar");
                    continue;
                }
                State.RegDomain reg = Domains.register(st, a, name, 1);
                reg.transferJobId = t.id;
                d.addProperty("status", "completed");
            }
            t.status = "completed";
            t.updated = now;
        }
    }

    private static Object action(Req r, String action, JsonObject params) throws ApiServer.ApiException {
        advance(r.state);
        if (params == null) params = new JsonObject();
        JsonObject result = new JsonObject();
        JsonArray done = new JsonArray();
        JsonArray failed = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement e : J.arr(params, "domains")) names.add(e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "domain", J.str(e.getAsJsonObject(), "name")));
        for (JsonElement e : J.arr(params, "transfers")) names.add(e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "domain", J.str(e.getAsJsonObject(), "name")));
        Long transferId = J.num(params, "id");
        for (Transfer t : of(r.state).values()) {
            if (t.accountId != r.account().id || !t.kind.equals("in")) continue;
            if (transferId != null && t.id != transferId) continue;
            for (JsonObject d : new ArrayList<>(t.domains.values())) {
                String name = J.str(d, "name");
                if (!names.isEmpty() && !names.contains(name) && !names.contains(J.str(d, "id"))) continue;
                String st = J.str(d, "status");
                boolean open = "pending".equals(st) || "processing".equals(st);
                switch (action) {
                    case "update_auth":
                        String code = J.str(params, "password", J.str(params, "auth_code"));
                        if (!open || J.blank(code) || code.length() < 6) {
                            failed.add(J.o("domain", name, "error", open ? "The auth code is not valid" : "The transfer is finished"));
                            continue;
                        }
                        d.addProperty("password", code);
                        d.addProperty("password_valid", true);
                        break;
                    case "cancel_transfer":
                        if (!open) {
                            failed.add(J.o("domain", name, "error", "The transfer is finished"));
                            continue;
                        }
                        d.addProperty("status", "cancelled");
                        State.Account a = r.account();
                        a.balance += J.num(d, "price", 0);
                        break;
                    case "delete_transfer_domains":
                        if (open) {
                            failed.add(J.o("domain", name, "error", "Cancel the transfer first"));
                            continue;
                        }
                        t.domains.remove(name);
                        break;
                    default:
                        throw J.fieldError(400, "action", "Unknown transfer action " + action);
                }
                done.add(J.o("domain", name, "status", J.str(d, "status")));
            }
            boolean open = false;
            for (JsonObject d : t.domains.values()) open |= "pending".equals(J.str(d, "status")) || "processing".equals(J.str(d, "status"));
            if (!open && !t.status.equals("completed")) t.status = t.domains.isEmpty() ? "cancelled" : "completed";
            t.updated = System.currentTimeMillis();
        }
        if (done.size() == 0 && failed.size() == 0) throw J.notFound("Transfer");
        result.addProperty("success", failed.size() == 0);
        result.add("transfers", done);
        if (failed.size() > 0) result.add("errors", failed);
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
            t.domains.put(d.name, J.o("id", d.id, "name", d.name, "domain", d.name, "status", "pending"));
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

    /** Applies {status: approved|rejected|cancelled, password, registrant_agreement} to transfers. */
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
            switch (status) {
                case "approved":
                case "accepted":
                    if (!incoming) throw J.error(403, "Only the receiving account can accept the transfer");
                    if (!J.bool(b, "registrant_agreement", true)) throw J.fieldError(400, "registrant_agreement", "You must accept the registration agreement");
                    if (b.has("password") && !r.user().checkPassword(J.str(b, "password"))) throw J.fieldError(401, "password", "The password is not correct");
                    for (JsonObject d : t.domains.values()) {
                        State.RegDomain reg = r.state.domain(J.str(d, "name"));
                        if (reg != null && reg.accountId == t.fromAccountId) {
                            reg.accountId = t.toAccountId;
                            reg.portfolioId = null;
                            reg.contacts.clear();
                            State.Account to = r.state.accounts.get(t.toAccountId);
                            if (!to.addresses.isEmpty()) for (String type : Domains.CONTACT_TYPES) reg.contacts.put(type, to.addresses.keySet().iterator().next());
                            if (!t.lockOptOut) reg.transferLocked = true;
                            d.addProperty("status", "completed");
                        } else {
                            d.addProperty("status", "failed");
                        }
                    }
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
            jobs.add(jobJson(r.state, t, me.id));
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
        int processing = 0, complete = 0, pending = 0;
        List<String> registrars = new ArrayList<>();
        for (JsonObject d : t.domains.values()) {
            String s = J.str(d, "status");
            if ("processing".equals(s)) processing++;
            else if ("completed".equals(s)) complete++;
            else if ("pending".equals(s)) pending++;
            String reg = J.str(d, "registrar_name");
            if (reg != null && !registrars.contains(reg)) registrars.add(reg);
        }
        String direction = t.kind.equals("in") || t.toAccountId == viewer ? "inbound" : "outbound";
        return J.o("id", t.id, "transfer_id", t.id, "account_transfer_id", t.kind.equals("account") ? t.id : null,
                "type", t.kind.equals("in") ? "transfer" : "account_transfer", "status", t.status, "direction", direction,
                "job_name", t.jobName, "email", t.toEmail, "sample_domain", t.domains.isEmpty() ? null : t.domains.keySet().iterator().next(),
                "total_domains", t.domains.size(), "processing_domains", processing, "complete_domains", complete,
                "pending_domains", pending, "ready_domains", pending, "from_registrars", J.list(registrars),
                "registrant_transfer_lock_opt_out", t.lockOptOut,
                "created_date", J.date(t.created), "updated_date", J.date(t.updated));
    }

    private static Object list(Req r, Transfer only, String kind) {
        String criteria = r.query("criteria");
        String direction = r.query("direction");
        JsonArray names = new JsonArray();
        int me = r.account().id;
        for (Transfer t : only == null ? visible(r) : java.util.Collections.singletonList(only)) {
            if (!t.kind.equals(kind)) continue;
            String dir = t.kind.equals("in") || t.toAccountId == me ? "inbound" : "outbound";
            if (!J.blank(direction) && !direction.equalsIgnoreCase(dir)) continue;
            for (JsonObject d : t.domains.values()) {
                if (!J.blank(criteria) && !criteria.equalsIgnoreCase(J.str(d, "status"))
                        && !("action_required".equalsIgnoreCase(criteria) && "pending".equals(J.str(d, "status")))) continue;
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

    /** Counts of domains per criteria (status), over all transfers or the given ones. */
    private static Object criteria(Req r, JsonArray ids) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String c : new String[]{"action_required", "pending", "processing", "completed", "failed", "cancelled", "rejected"}) counts.put(c, 0);
        for (Transfer t : visible(r)) {
            if (ids != null && !ids.contains(new com.google.gson.JsonPrimitive(t.id))) continue;
            for (JsonObject d : t.domains.values()) {
                String s = J.str(d, "status");
                counts.merge(s, 1, Integer::sum);
                if ("pending".equals(s)) counts.merge("action_required", 1, Integer::sum);
            }
        }
        JsonArray details = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            details.add(J.o("criteria", e.getKey(), "label", e.getKey().replace('_', ' '), "count", e.getValue(), "entity", "domain"));
        }
        return J.o("criteria_details", details, "details", details);
    }

    private static Object domainsPage(Req r, JsonArray domains) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : domains) items.add(e.getAsJsonObject());
        return J.o("transfer_domains", J.page(items, r.query("q"), r.query("sort_by"), r.query("order"),
                r.queryInt("page", 1), r.queryInt("per_page", 25)));
    }
}
