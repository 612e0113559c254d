// Stand-in for the registrar's REST API server: addresses, payment methods, checkout and orders.
// Checkout prices every item from the price table, checks the client's prices and total, and
// pays from the account balance (which starts at nothing and is checked) or through the billing
// gateway (which answers unpaid). A paid order registers or renews the domains, records an
// invoice and a job with one task per domain; the app polls the job. Also renewal pricing, order
// and job history, tasks, and contact validation.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.torlelin.server.ApiServer.Access.CSRF;
import static com.torlelin.server.ApiServer.Access.PUBLIC;
import static com.torlelin.server.ApiServer.Access.SESSION;

final class Cart {
    private Cart() {
    }

    static void register(ApiServer s) {
        s.route("GET", "addresses", SESSION, r -> J.o("addresses", addresses(r.state, r.account())));
        s.route("POST", "addresses", CSRF, r -> saveAddress(r, null));
        s.route("PUT", "addresses/{id}", CSRF, r -> saveAddress(r, r.intParam("id")));
        s.route("DELETE", "addresses/{id}", CSRF, Cart::deleteAddress);
        s.route("POST", "addresses/{id}/send_verification_email", SESSION, Cart::sendAddressVerification);
        s.route("POST", "validate_reg_contact", CSRF, r -> {
            // the app sends {form key: {fields..., contacts: {type: {address_id}}}} and reads the
            // problems as {errors: {form key: {contacts: {type: message}}}}; a flat address is checked as it is
            JsonObject b = r.body();
            if (b.has("name") || b.has("street1")) {
                checkAddress(b);
                return J.o("success", true);
            }
            for (Map.Entry<String, JsonElement> f : b.entrySet()) {
                JsonObject contacts = J.obj(ApiServer.obj(f.getValue()), "contacts");
                if (contacts == null) continue;
                JsonObject problems = new JsonObject();
                for (Map.Entry<String, JsonElement> c : contacts.entrySet()) {
                    JsonObject ad = r.account().addresses.get((int) J.num(ApiServer.obj(c.getValue()), "address_id", -1));
                    try {
                        if (ad == null) throw J.error(400, "Choose an address for the " + c.getKey() + " contact");
                        checkAddress(ad);
                    } catch (ApiServer.ApiException e) {
                        problems.addProperty(c.getKey(), J.str(e.body.getAsJsonObject(), "error"));
                    }
                }
                if (problems.size() > 0) {
                    throw new ApiServer.ApiException(400, J.errBody("The contact information is not complete", J.o(f.getKey(), J.o("contacts", problems))));
                }
            }
            return J.o("success", true);
        });
        s.route("GET", "payment_profiles", SESSION, Cart::paymentProfiles);
        s.route("POST", "payment_profiles/{id}", CSRF, Cart::updatePaymentProfile);
        s.route("POST", "credit_cards", CSRF, Cart::addCard);
        s.route("POST", "paypals", CSRF, Cart::addPayPal);
        s.route("GET", "billing/paypal/{token}", PUBLIC, r -> ApiServer.Reply.text(200,
                "<html><body><h1>Test billing gateway</h1><p>PayPal approval is not available here; "
                        + "payments through this profile are never confirmed.</p></body></html>", "text/html; charset=utf-8"));
        s.route("POST", "cart/checkout", CSRF, J.listed(Cart::checkout));
        s.route("POST", "renew/domains/price", CSRF, Cart::renewPricing);
        s.route("POST", "renew/domains", CSRF, J.listed(Cart::renewCheckout));
        s.route("GET", "invoices/{id}", CSRF, r -> invoiceJson(r.state, invoice(r)));
        s.route("GET", "paginated_invoices", CSRF, Cart::invoices);
        s.route("GET", "paginated_jobs", CSRF, Cart::jobs);
        s.route("GET", "jobs/{id}", CSRF, Cart::poll);
        s.route("GET", "product_jobs/{id}", CSRF, Cart::poll);
        s.route("GET", "jobs/{id}/tasks", CSRF, Cart::poll);
        s.route("POST", "jobs/{id}/paginated_tasks", CSRF, Cart::tasks);
        s.route("POST", "cnnic/upload", SESSION, r -> J.o("success", true, "file_id", r.state.nextId(), "size", r.raw.length));
    }

    // ------------------------------------------------------------------ addresses

    static JsonArray addresses(State st, State.Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : a.addresses.values()) out.add(withCount(st, ad));
        return out;
    }

    private static JsonObject withCount(State st, JsonObject ad) {
        int id = (int) J.num(ad, "id", 0);
        int n = 0;
        for (State.RegDomain d : st.domains.values()) if (d.contacts.containsValue(id)) n++;
        JsonObject copy = ad.deepCopy();
        copy.addProperty("reg_domains_count", n);
        return copy;
    }

    static void checkAddress(JsonObject b) throws ApiServer.ApiException {
        for (String k : new String[]{"name", "street1", "city", "cc", "voice", "email"}) {
            if (J.blank(J.str(b, k))) throw J.fieldError(400, k, k + " is required");
        }
        String cc = J.str(b, "cc");
        if (!cc.matches("^[A-Za-z]{2}$")) throw J.fieldError(400, "cc", "Use a two-letter country code");
        if (!J.str(b, "email").matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw J.fieldError(400, "email", "Enter a valid e-mail address");
        if (!J.str(b, "voice").replaceAll("[^0-9]", "").matches("^[0-9]{6,15}$")) throw J.fieldError(400, "voice", "Enter a valid phone number");
    }

    private static final String[] ADDRESS_FIELDS = {"org", "cc", "pc", "city", "name", "street1", "street2", "street3", "sp",
            "voice", "voice_calling_code", "voice_ext", "fax", "fax_calling_code", "fax_ext", "email", "preferred",
            "extensions", "verified_name", "verified_name_id", "country_id"};

    private static Object saveAddress(Req r, Integer id) throws ApiServer.ApiException {
        State.Account a = r.account();
        JsonObject b = r.body();
        JsonObject ad;
        if (id == null) {
            ad = J.o("id", r.state.nextId(), "account_id", a.id, "created_date", J.date(System.currentTimeMillis()),
                    "verified", false, "disabled", false, "locked", false);
        } else {
            ad = a.addresses.get(id);
            if (ad == null) throw J.notFound("Address");
            if (J.bool(ad, "locked", false)) throw J.error(400, "This address is locked and cannot be changed");
            ad = ad.deepCopy();
        }
        String oldEmail = J.str(ad, "email");
        for (String k : ADDRESS_FIELDS) if (b.has(k)) ad.add(k, b.get(k));
        if (J.str(ad, "cc") != null) ad.addProperty("cc", J.str(ad, "cc").toUpperCase(Locale.US));
        checkAddress(ad);
        boolean newEmail = oldEmail == null || !oldEmail.equalsIgnoreCase(J.str(ad, "email"));
        if (oldEmail != null && newEmail) ad.addProperty("verified", false);
        if (J.bool(ad, "preferred", false)) {
            for (JsonObject o : a.addresses.values()) o.addProperty("preferred", false);
        }
        a.addresses.put((int) J.num(ad, "id", 0), ad);
        // a new address, or a new e-mail on one, is mailed its verification link as an account's e-mail is
        if (newEmail) mailVerification(r, ad);
        return withCount(r.state, ad);
    }

    private static Object deleteAddress(Req r) throws ApiServer.ApiException {
        State.Account a = r.account();
        int id = r.intParam("id");
        if (!a.addresses.containsKey(id)) throw J.notFound("Address");
        for (State.RegDomain d : r.state.domains.values()) {
            if (d.contacts.containsValue(id)) throw J.error(400, "The address is a contact of " + d.name + "; change the contact first");
        }
        a.addresses.remove(id);
        return J.o("success", true);
    }

    private static Object sendAddressVerification(Req r) throws ApiServer.ApiException {
        JsonObject ad = r.account().addresses.get(r.intParam("id"));
        if (ad == null) throw J.notFound("Address");
        mailVerification(r, ad);
        return withCount(r.state, ad);
    }

    /** The link takes the path of an account's verify link, which the app's ActivityVerifyLink opens. */
    private static void mailVerification(Req r, JsonObject ad) {
        String token = r.state.token(16);
        r.state.emailTokens.put("address:" + token, (int) J.num(ad, "id", 0));
        r.state.send(J.str(ad, "email"), "address_verification", "Confirm this contact address: "
                + r.server.apiUrl() + "users/verify_email/" + token, token);
    }

    static Object verifyAddress(Req r) throws ApiServer.ApiException {
        Integer id = r.state.emailTokens.remove("address:" + r.param("token"));
        if (id == null) throw J.error(404, "The verification link is not valid or was already used");
        for (State.Account a : r.state.accounts.values()) {
            JsonObject ad = a.addresses.get(id);
            if (ad != null) ad.addProperty("verified", true);
        }
        return J.o("success", true, "verified", true);
    }

    // ------------------------------------------------------------------ payment methods

    static JsonObject balanceProfile(State st, State.Account a) {
        State.User owner = st.users.get(a.ownerId);
        // the app shows these as dollars ("$" + balance_available), so they go out as "50.00", not cents
        String dollars = String.format(Locale.US, "%.2f", a.balance / 100.0);
        JsonObject p = J.o("account_id", a.id, "account_name", owner.firstName + " " + owner.lastName, "balance", dollars,
                "balance_available", dollars, "balance_hold", "0.00", "balance_nonpayable", "0.00", "balance_payable", dollars,
                "erp_customer_id", "C" + a.id, "id", a.balanceProfileId, "min_balance", 0, "risk_category_name", "standard",
                "status", "active");
        boolean primary = true;
        for (JsonObject pp : a.paymentProfiles.values()) if (J.bool(pp, "is_primary", false)) primary = false;
        return J.o("id", a.balanceProfileId, "type", "account_balance", "profile", p, "is_chargeable", a.balance > 0,
                "is_primary", primary, "is_payable", true);
    }

    private static Object paymentProfiles(Req r) {
        State.Account a = r.account();
        List<JsonObject> all = new ArrayList<>();
        all.add(balanceProfile(r.state, a));
        for (JsonObject p : a.paymentProfiles.values()) all.add(p.deepCopy());
        return J.o("payment_profile", J.page(all, null, null, null, 1, 100));
    }

    private static Object updatePaymentProfile(Req r) throws ApiServer.ApiException {
        State.Account a = r.account();
        int id = r.intParam("id");
        JsonObject b = r.body();
        if (id == a.balanceProfileId) {
            if (J.bool(b, "delete", false)) throw J.error(400, "The account balance cannot be removed");
            if (J.bool(b, "is_primary", false)) for (JsonObject p : a.paymentProfiles.values()) p.addProperty("is_primary", false);
            return J.o("success", true);
        }
        JsonObject p = a.paymentProfiles.get(id);
        if (p == null) throw J.notFound("Payment method");
        if (J.bool(b, "delete", false)) {
            a.paymentProfiles.remove(id);
        } else if (J.bool(b, "is_primary", false)) {
            for (JsonObject o : a.paymentProfiles.values()) o.addProperty("is_primary", false);
            p.addProperty("is_primary", true);
        } else {
            throw J.error(400, "Nothing to change");
        }
        return J.o("success", true);
    }

    private static Object addCard(Req r) throws ApiServer.ApiException {
        State.Account a = r.account();
        JsonObject b = r.body();
        Long addressId = J.num(b, "address_id");
        if (addressId == null || !a.addresses.containsKey(addressId.intValue())) {
            throw J.fieldError(400, "address_id", "Choose a billing address");
        }
        String masked = J.str(b, "card_number_masked");
        if (J.blank(masked) || !masked.matches(".*[0-9]{4}$")) throw J.fieldError(400, "card_number_masked", "The card number is not valid");
        String session = J.str(b, "tns_session_id");
        if (J.blank(session)) throw J.fieldError(400, "tns_session_id", "The card was not registered with the payment gateway");
        int id = r.state.nextId();
        JsonObject card = J.o("id", id, "account_id", a.id, "address_id", addressId, "address", a.addresses.get(addressId.intValue()),
                "card_brand", J.str(b, "card_brand", "NO_CARD"), "card_exp_month", J.str(b, "card_exp_month"),
                "card_exp_year", J.str(b, "card_exp_year"), "card_number_masked", masked,
                "created_date", J.date(System.currentTimeMillis()), "disabled", false, "preferred", J.bool(b, "preferred", false),
                "gateway_token", BillingGateway.tokenizeCard(r.state, session));
        a.paymentProfiles.put(id, J.o("id", id, "type", "creditcard", "profile", card, "is_chargeable", true,
                "is_primary", J.bool(b, "preferred", false), "is_payable", true));
        JsonObject reply = card.deepCopy();
        reply.remove("gateway_token");
        reply.remove("address");
        return reply;
    }

    private static Object addPayPal(Req r) {
        State.Account a = r.account();
        State.User u = r.user();
        int id = r.state.nextId();
        String token = r.state.token(8);
        a.paymentProfiles.put(id, J.o("id", id, "type", "paypal", "profile", J.o("id", id, "email", u.email,
                "payerstatus", "unverified"), "is_chargeable", true, "is_primary", false, "is_payable", true));
        return J.o("id", id, "redirect_url", r.server.apiUrl() + "billing/paypal/" + token,
                "return_url", J.str(r.body(), "return_url"));
    }

    // ------------------------------------------------------------------ checkout

    /** One priced line of an order. */
    static final class Line {
        String name;
        String operation;
        int term;
        long price;
        long list;
        /** The contacts the item's information names: {role: {address_id}}. */
        JsonObject contacts;
    }

    private static int term(JsonObject item) throws ApiServer.ApiException {
        long term = J.num(item, "term_qty", 1);
        if (term < 1 || term > Catalog.MAX_TERM) throw J.fieldError(400, "term_qty", "The term must be 1 to " + Catalog.MAX_TERM + " years");
        return (int) term;
    }

    /** Prices one item from the table and checks it can be ordered by this account. */
    static Line price(Req r, JsonObject item) throws ApiServer.ApiException {
        Line l = new Line();
        l.name = J.str(item, "id", J.str(item, "name"));
        if (J.blank(l.name)) throw J.fieldError(400, "cart_items", "An item has no domain name");
        l.name = l.name.trim().toLowerCase(Locale.US);
        l.term = term(item);
        String op = J.str(item, "operation", "domain_create");
        l.operation = op.contains("renew") ? "domain_renew" : op.contains("restore") ? "domain_restore" : "domain_create";
        String[] p = Catalog.split(l.name);
        Catalog.TldPrice tp = Catalog.PRICES.get(p[1]);
        if (tp == null || !Catalog.validSld(p[0])) throw J.fieldError(400, "cart_items", l.name + " is not a name this registrar sells");
        if (l.operation.equals("domain_create")) {
            if (r.state.isRegistered(l.name)) throw J.fieldError(409, "cart_items", l.name + " is no longer available");
            l.price = Catalog.createPrice(p[0], tp, l.term);
            l.list = (Catalog.premium(p[0]) ? tp.create * 40 : tp.create) + (long) (l.term - 1) * tp.renew;
        } else {
            State.RegDomain d = r.state.domain(l.name);
            if (d == null || d.accountId != r.account().id) throw J.fieldError(400, "reg_domains", l.name + " is not in this account");
            if (J.addYears(d.expiry, l.term) > J.addYears(System.currentTimeMillis(), 10)) {
                throw J.fieldError(400, "term_qty", l.name + " cannot be renewed beyond ten years");
            }
            l.price = (long) l.term * tp.renew + (expired(d) ? tp.restore : 0);
            l.list = l.price;
            if (expired(d)) l.operation = "domain_restore";
        }
        // the app sends information as {group: {form key: {fields..., contacts}}}, each form as validate_reg_contact reads it
        for (Map.Entry<String, JsonElement> g : ApiServer.obj(item.get("information")).entrySet()) {
            for (Map.Entry<String, JsonElement> f : ApiServer.obj(g.getValue()).entrySet()) {
                JsonObject contacts = J.obj(ApiServer.obj(f.getValue()), "contacts");
                if (contacts != null) l.contacts = contacts;
            }
        }
        Long sent = J.num(item, "price");
        if (sent != null && sent != 0 && sent != l.price) {
            throw J.fieldError(409, "price", "The price of " + l.name + " changed; it is now " + l.price);
        }
        return l;
    }

    static boolean expired(State.RegDomain d) {
        return d.expiry < System.currentTimeMillis();
    }

    private static Object checkout(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        JsonArray items = J.arr(b, "cart_items");
        if (items.size() == 0) items = J.arr(b, "reg_domains");
        return order(r, b, items);
    }

    /** Prices, pays and carries out an order; answers {invoice_id, jobs}. */
    static JsonObject order(Req r, JsonObject b, JsonArray items) throws ApiServer.ApiException {
        if (!J.bool(b, "registrant_agreement", false)) {
            throw J.fieldError(400, "registrant_agreement", "You must accept the registration agreement");
        }
        if (items.size() == 0) throw J.fieldError(400, "cart_items", "The cart is empty");
        List<Line> lines = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        long total = 0;
        for (JsonElement e : items) {
            Line l = price(r, ApiServer.obj(e));
            if (seen.contains(l.name)) throw J.fieldError(400, "cart_items", l.name + " is in the cart twice");
            seen.add(l.name);
            lines.add(l);
            total += l.price;
        }
        Long sentTotal = J.num(b, "total_price");
        if (sentTotal != null && sentTotal > 0 && sentTotal != total) {
            throw J.fieldError(409, "total_price", "The order total changed; it is now " + total);
        }
        State.Account a = r.account();
        JsonObject profile = pay(r, a, (int) J.num(b, "payment_profile_id", -1), total, lines);
        return fulfil(r, a, lines, total, profile);
    }

    /** Takes the payment or throws 402; returns the profile that paid. */
    static JsonObject pay(Req r, State.Account a, int profileId, long total, List<Line> lines) throws ApiServer.ApiException {
        if (profileId == a.balanceProfileId) {
            if (a.balance < total) {
                // the app shows each string of errors.<field>[] as it comes: the sentence goes there
                String sentence = String.format(Locale.US, "Your account balance ($%.2f) does not cover the order total ($%.2f).",
                        a.balance / 100.0, total / 100.0);
                throw new ApiServer.ApiException(402, J.errBody(sentence, J.o("payment_profile_id", sentence)));
            }
            a.balance -= total;
            return balanceProfile(r.state, a);
        }
        JsonObject profile = a.paymentProfiles.get(profileId);
        if (profile == null) throw J.fieldError(400, "payment_profile_id", "Choose a payment method");
        BillingGateway.Result result = BillingGateway.charge(r.state, profile, total, "USD");
        if (!result.paid) {
            State.Invoice inv = invoice(r.state, a, lines, total, profile, "unpaid");
            throw new ApiServer.ApiException(402, J.o("error", result.message, "errors", J.o("payment", result.message),
                    "invoice_id", inv.id, "reference", result.reference));
        }
        return profile;
    }

    static State.Invoice invoice(State st, State.Account a, List<Line> lines, long total, JsonObject profile, String status) {
        State.Invoice inv = new State.Invoice();
        inv.id = st.nextId();
        inv.accountId = a.id;
        inv.amount = total;
        inv.status = status;
        inv.created = System.currentTimeMillis();
        inv.completed = inv.created;
        inv.paymentProfile = profile;
        for (Line l : lines) {
            inv.items.add(J.o("id", st.nextId(), "qty", l.term, "discount", l.list - l.price, "purchase_price", l.price,
                    "list_price", l.list, "paid_total_price", "paid".equals(status) ? l.price : 0, "status", status,
                    "name", l.operation, "description", describe(l), "domain_name", l.name,
                    "refunds_invoice", null, "refunded_by_invoice", null));
        }
        st.invoices.put(inv.id, inv);
        a.invoiceIds.add(inv.id);
        return inv;
    }

    static String describe(Line l) {
        if (l.operation.equals("email_create")) return "Mailbox " + l.name;
        String what = l.operation.equals("domain_create") ? "Registration" : l.operation.equals("domain_restore") ? "Restore and renewal" : "Renewal";
        return what + " of " + l.name + " for " + l.term + (l.term == 1 ? " year" : " years");
    }

    /** Records the paid invoice and runs the job that registers or renews each domain. */
    static JsonObject fulfil(Req r, State.Account a, List<Line> lines, long total, JsonObject profile) {
        State st = r.state;
        State.Invoice inv = invoice(st, a, lines, total, profile, "paid");
        boolean create = lines.get(0).operation.equals("domain_create");
        State.Job job = newJob(st, a, create ? "domain_create" : "domain_renew");
        job.invoiceId = inv.id;
        for (Line l : lines) {
            State.RegDomain d = l.operation.equals("domain_create") ? Domains.register(st, a, l.name, l.term, l.contacts) : Domains.renew(st, l.name, l.term);
            addTask(st, job, l.operation, d.id, "completed", 1000, describe(l) + " done");
        }
        finish(job, "Order " + inv.id + " completed");
        return J.o("invoice_id", inv.id, "jobs", J.a(jobJson(job)));
    }

    static State.Job newJob(State st, State.Account a, String type) {
        State.Job job = new State.Job();
        job.id = st.nextId();
        job.accountId = a.id;
        job.type = type;
        job.status = "processing";
        job.created = System.currentTimeMillis();
        job.started = job.created;
        job.pendingPolls = st.holdPolls;
        st.jobs.put(job.id, job);
        a.jobIds.add(job.id);
        return job;
    }

    static void addTask(State st, State.Job job, String type, Object objectId, String status, int code, String msg) {
        long now = System.currentTimeMillis();
        job.tasks.add(J.o("id", st.nextId(), "job_id", job.id, "object_id", objectId, "type", type, "status", status,
                "result_code", code, "result_msg", msg, "created_date", J.date(now), "started_date", J.date(now),
                "completed_date", "completed".equals(status) || "failed".equals(status) ? J.date(now) : null));
    }

    /** Sets the job's final status from its tasks. */
    static void finish(State.Job job, String details) {
        int failed = 0;
        for (JsonObject t : job.tasks) if ("failed".equals(J.str(t, "status"))) failed++;
        job.status = failed == 0 ? "completed" : "failed";
        job.completed = System.currentTimeMillis();
        job.details = details;
        if (failed > 0) job.error = failed + " of " + job.tasks.size() + " tasks failed";
    }

    static JsonObject jobJson(State.Job j) {
        int done = 0, failed = 0;
        for (JsonObject t : j.tasks) {
            String s = J.str(t, "status");
            if ("completed".equals(s)) done++;
            if ("failed".equals(s)) failed++;
        }
        boolean held = j.pendingPolls > 0;
        return J.o("id", j.id, "type", j.type, "status", held ? "processing" : j.status, "created_date", J.date(j.created),
                "started_date", j.started == null ? null : J.date(j.started),
                "completed_date", held || j.completed == null ? null : J.date(j.completed), "init_progress", null,
                "response", J.o("details", j.details, "error", j.error, "invoice_id", j.invoiceId == null ? 0 : j.invoiceId,
                        "errors", j.error == null ? null : J.o("job", j.error)),
                "task_complete", done, "task_failed", failed, "task_total", j.tasks.size(), "tasks", J.list(j.tasks));
    }

    // ------------------------------------------------------------------ renewals

    private static List<State.RegDomain> ownedByName(Req r, JsonArray names) throws ApiServer.ApiException {
        List<State.RegDomain> out = new ArrayList<>();
        for (JsonElement e : names) {
            String n = e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "id");
            State.RegDomain d = r.state.domain(n);
            if (d == null) {
                try {
                    d = r.state.domainById(Integer.parseInt(n));
                } catch (NumberFormatException ignored) {
                    // a name, not an id
                }
            }
            if (d == null || d.accountId != r.account().id) throw J.fieldError(400, "reg_domains", n + " is not in this account");
            out.add(d);
        }
        return out;
    }

    private static Object renewPricing(Req r) throws ApiServer.ApiException {
        Catalog.Currency c = Catalog.displayCurrency(r);
        JsonArray out = new JsonArray();
        for (State.RegDomain d : ownedByName(r, J.arr(r.body(), "reg_domains"))) {
            Catalog.TldPrice tp = Catalog.PRICES.get(d.tld);
            boolean restore = expired(d);
            JsonArray renew = new JsonArray();
            long now = System.currentTimeMillis();
            for (int term = 1; term <= Catalog.MAX_TERM; term++) {
                if (J.addYears(Math.max(d.expiry, now), term) > J.addYears(now, 10)) break;
                long price = term * tp.renew + (restore ? tp.restore : 0);
                renew.add(J.o("term_qty", term, "price", price, "list_price", price, "renew_price", tp.renew,
                        "display_price", c.fromUsd(price), "display_list_price", c.fromUsd(price),
                        "display_renew_price", c.fromUsd(tp.renew), "display_code", c.code, "display_symbol", c.symbol,
                        "min_renew_term_qty", 1, "eap_fee", 0, "display_eap_fee", 0, "topcoin_discount", 0, "topcoin_pctacquire", "0"));
            }
            out.add(J.o("id", d.id, "name", d.name, "pricing", J.o("renew", renew,
                    "restore", J.o("price", tp.restore, "term_qty", 1, "topcoin_discount", 0, "topcoin_pctacquire", "0")),
                    "restore_required", restore, "restore_renew_required", restore));
        }
        return J.o("reg_domain", out);
    }

    private static Object renewCheckout(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        JsonArray items = new JsonArray();
        for (JsonElement e : J.arr(b, "reg_domains")) {
            JsonObject item = ApiServer.obj(e).deepCopy();
            if (!item.has("operation")) item.addProperty("operation", "domain_renew");
            items.add(item);
        }
        JsonObject result;
        try {
            result = order(r, b, items);
        } catch (ApiServer.ApiException e) {
            if (e.status != 402) throw e;
            // the app reads a refused renewal from its failed job, as the job's errors
            State.Job job = newJob(r.state, r.account(), "domain_renew");
            job.status = "failed";
            job.completed = System.currentTimeMillis();
            job.error = J.str(e.body.getAsJsonObject(), "error");
            return J.o("jobs", J.a(jobJson(job)));
        }
        return J.o("jobs", result.get("jobs"), "invoice_id", result.get("invoice_id"));
    }

    // ------------------------------------------------------------------ history

    private static State.Invoice invoice(Req r) throws ApiServer.ApiException {
        State.Invoice inv = r.state.invoices.get(r.intParam("id"));
        if (inv == null || inv.accountId != r.account().id) throw J.notFound("Invoice");
        return inv;
    }

    /** A status poll: a held job answers "processing" and counts the poll down (ApiServer.holdJobs). */
    private static Object poll(Req r) throws ApiServer.ApiException {
        State.Job job = job(r);
        JsonObject json = jobJson(job);
        if (job.pendingPolls > 0) job.pendingPolls--;
        return json;
    }

    private static State.Job job(Req r) throws ApiServer.ApiException {
        State.Job job = r.state.jobs.get(r.intParam("id"));
        if (job == null || job.accountId != r.account().id) throw J.notFound("Job");
        return job;
    }

    static JsonObject invoiceJson(State st, State.Invoice inv) {
        JsonArray names = new JsonArray();
        JsonArray itemNames = new JsonArray();
        for (JsonObject i : inv.items) {
            names.add(J.str(i, "domain_name"));
            itemNames.add(J.str(i, "description"));
        }
        JsonObject profile = inv.paymentProfile == null ? null : J.o("payment_type", J.str(inv.paymentProfile, "type"),
                "token", J.obj(inv.paymentProfile, "profile"), "billing_address", J.obj(J.obj(inv.paymentProfile, "profile"), "address"));
        return J.o("id", inv.id, "account_id", inv.accountId, "status", inv.status, "final_amount", inv.amount,
                "created_date", J.date(inv.created),
                "completed_date", inv.completed == null ? null : J.date(inv.completed),
                "completed_short_date", inv.completed == null ? null : J.day(inv.completed),
                "domain_names", names, "item_names", itemNames, "items", J.list(inv.items), "items_count", inv.items.size(),
                "payment_profile", profile, "topcoin", null);
    }

    private static Object invoices(Req r) {
        List<JsonObject> all = new ArrayList<>();
        State.Account a = r.account();
        for (int i = a.invoiceIds.size() - 1; i >= 0; i--) all.add(invoiceJson(r.state, r.state.invoices.get(a.invoiceIds.get(i))));
        return J.o("invoices", J.page(all, r.query("q"), r.query("sort_by"), r.query("order"),
                r.queryInt("page", 1), r.queryInt("per_page", 25)));
    }

    private static Object jobs(Req r) {
        List<JsonObject> all = new ArrayList<>();
        State.Account a = r.account();
        for (int i = a.jobIds.size() - 1; i >= 0; i--) all.add(jobJson(r.state.jobs.get(a.jobIds.get(i))));
        return J.o("jobs", J.page(all, r.query("q"), r.query("sort_by"), r.query("order"),
                r.queryInt("page", 1), r.queryInt("per_page", 25)));
    }

    private static Object tasks(Req r) throws ApiServer.ApiException {
        State.Job job = job(r);
        JsonObject b = r.body();
        return J.o("data", J.page(job.tasks, J.str(b, "q"), J.str(b, "sort_by"), J.str(b, "order"),
                (int) J.num(b, "page", 1), (int) J.num(b, "per_page", 25)));
    }
}
