// Stand-in for the registrar's REST API server: products on domains. E-mail plans and pricing
// (with a first-time trial), mail server settings, creating mailboxes (paid from the account
// balance or through the billing gateway, which answers unpaid), mailbox details, quota, plan and
// password changes, cancelling, address suggestions, the DNS records a product needs (and their
// fix), contracts (subscriptions), and the site builder ("postboard"): its token and the
// builder's own endpoints (pages, themes, previews, image upload and search) served here.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.torlelin.server.ApiServer.Access.CSRF;
import static com.torlelin.server.ApiServer.Access.PUBLIC;

final class Products {
    private Products() {
    }

    static final String MAIL_HOST = "mail.registrar.invalid";
    static final int TRIAL_DAYS = 30;

    /** E-mail plans: id, name, account type, monthly and yearly price (currency units), storage GB. */
    private static final Object[][] PLANS = {
            {1, "Lite", "lite", 1.99, 19.99, 10},
            {2, "Professional", "professional", 3.99, 39.99, 50},
            {3, "Premium", "premium", 6.99, 69.99, 100}};

    static void register(ApiServer s) {
        s.route("GET", "public/product/settings/email", PUBLIC, r -> J.o(
                "smtp", J.a(J.o("outgoing_server", "smtp." + MAIL_HOST, "outgoing_server_port", 587, "tls", true)),
                "imap", J.a(J.o("incoming_server", "imap." + MAIL_HOST, "incoming_server_port", 993, "tls", true)),
                "pop3", J.a(J.o("incoming_server", "pop." + MAIL_HOST, "incoming_server_port", 995, "tls", true)),
                "dns", J.list(requiredRecords("email", "@"))));
        s.route("GET", "public/product/email/plans", PUBLIC, r -> J.o("product_plans", grouped(plans(0))));
        s.route("GET", "product/email/plans/{domain}", CSRF, r -> J.o("product_plans", grouped(plans(trialDays(r, r.param("domain"))))));
        s.route("GET", "public/product/email/pricing", PUBLIC, r -> plans(0));
        // the app asks with the mailbox's full address ({email}), or with a domain
        s.route("GET", "product/email/pricing/{email}", CSRF, r -> plans(trialDays(r, r.param("email").substring(r.param("email").indexOf('@') + 1))));
        s.route("GET", "product/email", CSRF, r -> services(r, "email", null));
        s.route("GET", "product/postboard", CSRF, r -> services(r, "postboard", null));
        s.route("GET", "product/email/{domain}", CSRF, r -> status(r, "email", r.param("domain")));
        s.route("GET", "product/{product_type}/{domain}", CSRF, r -> status(r, r.param("product_type"), r.param("domain")));
        s.route("GET", "product/email/{domain}/{lhs}", CSRF, r -> mailbox(r, r.param("domain"), r.param("lhs")));
        s.route("GET", "product/email/{domain}/{lhs}/quota", CSRF, Products::quota);
        s.route("POST", "product/email/{domain}", CSRF, J.listed(r -> createEmail(r, r.param("domain"), false)));
        s.route("POST", "product/email/{domain}/registration", CSRF, J.listed(r -> createEmail(r, r.param("domain"), true)));
        s.route("PUT", "product/email/{domain}", CSRF, J.listed(Products::changeEmail));
        s.route("POST", "suggest/product/domain", CSRF, Products::suggestDomains);
        s.route("POST", "suggest/product/email/{domain}", CSRF, Products::suggestAddresses);
        s.route("GET", "product/contracts", CSRF, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.state.contracts.values()) if (J.num(c, "account_id", -1) == r.account().id) out.add(contractStatus(r.state, c));
            return out;
        });
        s.route("GET", "product/contracts/{id}", CSRF, r -> contract(r, r.intParam("id")));
        s.route("POST", "product_bundle/{email_contract_id}/{product_type}", CSRF, Products::enableBundle);
        s.route("GET", "product_token/postboard", CSRF, Products::postboardToken);
        s.route("GET", "postboard/api/page", PUBLIC, r -> {
            State.Account a = builderAccount(r);
            JsonArray out = new JsonArray();
            for (JsonObject p : r.state.market("postboard_pages").values()) if (J.num(p, "account_id", -1) == a.id) out.add(p);
            return out;
        });
        s.route("GET", "postboard/api/page/{domain}", PUBLIC, r -> page(r, builderAccount(r), r.param("domain")));
        s.route("PUT", "postboard/api/page/{domain}", PUBLIC, Products::savePage);
        s.route("GET", "postboard/api/theme", PUBLIC, r -> {
            builderAccount(r);
            return themes(r);
        });
        s.route("GET", "postboard/theme/{name}/{version}/preview.png", PUBLIC, r -> ApiServer.Reply.bytes(200,
                themePicture(r.param("name"), "dark".equals(r.param("version"))), "image/png"));
        s.route("POST", "postboard/preview/{domain}", PUBLIC, Products::preview);
        s.route("POST", "postboard/image/upload", PUBLIC, Products::upload);
        s.route("GET", "postboard/image/{id}", PUBLIC, r -> {
            JsonObject img = r.state.market("postboard_images").get(r.intParam("id"));
            if (img == null) throw J.notFound("Image");
            return ApiServer.Reply.text(200, J.str(img, "data", ""), J.str(img, "content_type", "application/octet-stream"));
        });
        s.route("POST", "postboard/search/unsplash", PUBLIC, Products::searchImages);
        s.route("GET", "postboard/site/{domain}", PUBLIC, r -> {
            JsonObject p = r.state.market("postboard_pages").get(pageKey(r.param("domain")));
            if (p == null || !J.bool(p, "enabled", false)) throw J.notFound("Site");
            return ApiServer.Reply.text(200, render(p, null), "text/html; charset=utf-8");
        });
    }

    // ------------------------------------------------------------------ e-mail

    private static JsonArray plans(int trialDays) {
        JsonArray out = new JsonArray();
        for (Object[] p : PLANS) {
            for (String term : new String[]{"monthly", "yearly"}) {
                out.add(J.o("plan_id", p[0], "plan_name", p[1], "account_type", p[2], "term", term,
                        "price", term.equals("monthly") ? p[3] : p[4], "plan_descr", p[5] + " GB mailbox",
                        "feature", J.a(J.o("name", "storage", "descr", "Storage", "allowed", p[5], "unit", "gb", "unit_excess_cost", 0)),
                        "bundles", J.a(J.o("name", "postboard", "product_type", "postboard", "plan_name", "Site builder", "price", 0)),
                        "grace_days", 15, "trial_days", trialDays, "available_for_purchase", true));
            }
        }
        return out;
    }

    /** The plans grouped by plan, as the app's GroupedPlans reads them: {type, plans: [monthly, yearly]}. */
    private static JsonArray grouped(JsonArray plans) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : plans) {
            String type = J.str(e.getAsJsonObject(), "account_type");
            groups.computeIfAbsent(type, k -> J.o("type", k, "plans", new JsonArray())).getAsJsonArray("plans").add(e);
        }
        return J.list(groups.values());
    }

    private static Object[] plan(String name) {
        for (Object[] p : PLANS) if (String.valueOf(p[1]).equalsIgnoreCase(name) || String.valueOf(p[2]).equalsIgnoreCase(name)) return p;
        return null;
    }

    /** A first mailbox on a domain gets a trial; later ones share what is left of its contract's trial. */
    private static int trialDays(Req r, String domain) {
        for (JsonObject c : r.state.contracts.values()) {
            if (J.num(c, "account_id", -1) == r.account().id && domain.equalsIgnoreCase(J.str(c, "domain_name"))
                    && "email".equals(J.str(c, "product_type"))) {
                return (int) Math.max(0, (J.num(c, "trial_end", 0) - System.currentTimeMillis() + J.DAY - 1) / J.DAY);
            }
        }
        return TRIAL_DAYS;
    }

    /** The DNS records a product needs on a domain. */
    static List<JsonObject> requiredRecords(String product, String domain) {
        List<JsonObject> out = new ArrayList<>();
        if ("email".equals(product)) {
            out.add(J.o("type", "MX", "name", "@", "data", "mx1." + MAIL_HOST, "priority", 10, "ttl", 3600));
            out.add(J.o("type", "MX", "name", "@", "data", "mx2." + MAIL_HOST, "priority", 20, "ttl", 3600));
            out.add(J.o("type", "TXT", "name", "@", "data", "v=spf1 include:spf." + MAIL_HOST + " ~all", "ttl", 3600));
            out.add(J.o("type", "CNAME", "name", "webmail", "data", "webmail." + MAIL_HOST, "ttl", 3600));
        } else if ("postboard".equals(product)) {
            out.add(J.o("type", "A", "name", "@", "data", "127.0.0.1", "ttl", 3600));
            out.add(J.o("type", "CNAME", "name", "www", "data", domain, "ttl", 3600));
        }
        return out;
    }

    /** The required records the domain's DNS does not hold yet. */
    private static List<JsonObject> missingRecords(State.RegDomain d, String product) {
        List<JsonObject> missing = new ArrayList<>();
        for (JsonObject want : requiredRecords(product, d.name)) {
            boolean found = false;
            for (JsonObject have : d.dnsRecords) {
                found |= J.str(have, "type", "").equalsIgnoreCase(J.str(want, "type"))
                        && J.str(have, "name", "@").equalsIgnoreCase(J.str(want, "name"))
                        && J.str(have, "data", "").equalsIgnoreCase(J.str(want, "data"));
            }
            if (!found) missing.add(want);
        }
        return missing;
    }

    private static State.RegDomain ownDomain(Req r, String domain) throws ApiServer.ApiException {
        State.RegDomain d = r.state.domain(domain);
        if (d == null || d.accountId != r.account().id) throw J.fieldError(404, "domain", domain + " is not in this account");
        return d;
    }

    private static JsonArray services(Req r, String type, String domain) {
        JsonArray out = new JsonArray();
        for (JsonObject svc : r.state.services.values()) {
            if (J.num(svc, "account_id", -1) != r.account().id || !type.equals(J.str(svc, "product_type_name"))) continue;
            if (domain != null && !domain.equalsIgnoreCase(J.str(svc, "domain_name"))) continue;
            out.add(svc);
        }
        return out;
    }

    private static JsonObject contractFor(State st, int accountId, String domain, String type) {
        for (JsonObject c : st.contracts.values()) {
            if (J.num(c, "account_id", -1) == accountId && domain.equalsIgnoreCase(J.str(c, "domain_name")) && type.equals(J.str(c, "product_type"))) return c;
        }
        return null;
    }

    private static Object status(Req r, String type, String domain) throws ApiServer.ApiException {
        State.RegDomain d = ownDomain(r, domain);
        List<JsonObject> missing = missingRecords(d, type);
        boolean nsChange = !d.nameservers.equals(Catalog.SYSTEM_NAMESERVERS);
        JsonObject c = contractFor(r.state, r.account().id, d.name, type);
        return J.o("services", services(r, type, d.name), "dns_changes", J.o("changes_required", !missing.isEmpty(),
                        "settings", J.o("dns_records", J.list(missing))), "status", c == null ? null : contractStatus(r.state, c),
                "ns_changes_required", nsChange, "dns_conflicts", J.list(conflicts(d, missing)), "reg_domain_id", d.id);
    }

    private static List<JsonObject> conflicts(State.RegDomain d, List<JsonObject> missing) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject have : d.dnsRecords) {
            for (JsonObject want : missing) {
                if (J.str(have, "type", "").equalsIgnoreCase(J.str(want, "type")) && J.str(have, "name", "@").equalsIgnoreCase(J.str(want, "name"))) out.add(have);
            }
        }
        return out;
    }

    private static JsonObject mailbox(Req r, String domain, String lhs) throws ApiServer.ApiException {
        JsonObject svc = r.state.services.get(domain.toLowerCase(Locale.US) + "/" + lhs.toLowerCase(Locale.US));
        if (svc == null || J.num(svc, "account_id", -1) != r.account().id) throw J.notFound("Mailbox");
        return svc;
    }

    private static Object quota(Req r) throws ApiServer.ApiException {
        JsonObject svc = mailbox(r, r.param("domain"), r.param("lhs"));
        Object[] p = plan(J.str(svc, "plan_name"));
        long limit = p == null ? 10 : ((Number) p[5]).longValue();
        long used = J.num(svc, "storage_used", 0);
        return J.o("storage", used, "storage_limit", J.o("unit", "gb", "descr", "Storage", "allowed", limit),
                "message", J.num(svc, "messages", 0), "message_limit", J.o("unit", "message", "descr", "Messages per day", "allowed", 10000));
    }

    private static Object createEmail(Req r, String domain, boolean registerDomain) throws ApiServer.ApiException {
        JsonObject b = r.body();
        domain = domain.toLowerCase(Locale.US);
        State.Account a = r.account();
        JsonArray boxes = J.arr(b, "mailboxes");
        if (boxes.size() == 0) throw J.fieldError(400, "mailboxes", "Add at least one mailbox");
        String term = J.str(b, "term", "monthly");
        int trial = trialDays(r, domain);
        long total = 0;
        List<Cart.Line> lines = new ArrayList<>();
        List<JsonObject> checked = new ArrayList<>();
        for (JsonElement e : boxes) {
            JsonObject mb = ApiServer.obj(e);
            String lhs = J.require(mb, "lhs").toLowerCase(Locale.US);
            if (!lhs.matches("^[a-z0-9]([a-z0-9._-]{0,62}[a-z0-9])?$")) throw J.fieldError(400, "lhs", lhs + " is not a valid mailbox name");
            if (r.state.services.containsKey(domain + "/" + lhs)) throw J.fieldError(400, "lhs", lhs + "@" + domain + " exists already");
            Object[] p = plan(J.str(mb, "plan", "Lite"));
            if (p == null) throw J.fieldError(400, "plan", "Unknown plan " + J.str(mb, "plan"));
            String pw = J.str(mb, "password");
            Accounts.checkPasswordRules(pw, "password");
            String t = J.str(mb, "term_name", term);
            long cents = Math.round(((Number) (t.equals("yearly") ? p[4] : p[3])).doubleValue() * 100);
            Cart.Line l = new Cart.Line();
            l.name = lhs + "@" + domain;
            l.operation = "email_create";
            l.term = 1;
            l.list = cents;
            l.price = trial > 0 ? 0 : cents;
            total += l.price;
            lines.add(l);
            checked.add(J.o("lhs", lhs, "password", pw, "plan_name", String.valueOf(p[1]), "term", t, "auto_renew", J.bool(mb, "auto_renew", true), "attributes", J.obj(mb, "attributes")));
        }
        if (registerDomain) {
            // the new domain is charged with the mailboxes: one payment, one invoice, one receipt
            Cart.Line reg = Cart.price(r, J.o("id", domain, "term_qty", 1));
            lines.add(0, reg);
            total += reg.price;
        } else {
            ownDomain(r, domain);
        }
        JsonObject profile = total == 0 ? Cart.balanceProfile(r.state, a)
                : Cart.pay(r, a, (int) J.num(b, "payment_profile_id", a.balanceProfileId), total, lines);
        State.Invoice inv = Cart.invoice(r.state, a, lines, total, profile, "paid");
        State.Job job = null;
        if (registerDomain) {
            job = Cart.newJob(r.state, a, "domain_create");
            job.invoiceId = inv.id;
            Cart.addTask(r.state, job, "domain_create", Domains.register(r.state, a, domain, 1).id, "completed", 1000, Cart.describe(lines.get(0)) + " done");
            Cart.finish(job, "Order " + inv.id + " completed");
        }
        JsonObject c = contractFor(r.state, a.id, domain, "email");
        long now = System.currentTimeMillis();
        if (c == null) {
            int id = r.state.nextId();
            c = J.o("id", id, "contract_id", id, "account_id", a.id, "domain_name", domain, "product_type", "email",
                    "product_term", term, "payment_profile_id", J.num(b, "payment_profile_id", a.balanceProfileId),
                    "provisioned_date", J.date(now), "invoicing_start_date", J.date(now + trial * J.DAY),
                    "trial_end", now + trial * J.DAY, "created_date", J.date(now));
            r.state.contracts.put(id, c);
        }
        c.addProperty("last_invoice", inv.id);
        State.User u = r.user();
        for (JsonObject mb : checked) {
            String lhs = J.str(mb, "lhs");
            Object[] plan = plan(J.str(mb, "plan_name"));
            JsonObject attrs = J.obj(mb, "attributes");
            JsonObject svc = J.o("lhs", lhs, "domain_name", domain, "product_address", lhs + "@" + domain, "account_id", a.id,
                    "account_name", u.firstName + " " + u.lastName, "contract_id", J.num(c, "id", 0),
                    "domain_id", r.state.domain(domain).id, "domain_expiry_date", J.date(r.state.domain(domain).expiry),
                    "plan_name", plan[1], "term_name", J.str(mb, "term"), "product_type_name", "email",
                    "product_account_type", plan[2], "provision_status", "provisioned", "auto_renew", J.bool(mb, "auto_renew", true),
                    "start_date", J.date(now), "contract_provisioned_date", J.date(now), "product_account_provisioned_date", J.date(now),
                    "canceled_date", null, "pending_plan_update", null,
                    "primary_user_first_name", attrs == null ? u.firstName : J.str(attrs, "first_name", u.firstName),
                    "primary_user_last_name", attrs == null ? u.lastName : J.str(attrs, "last_name", u.lastName),
                    "pricing", planJson(plan, J.str(mb, "term"), trial), "attributes", new JsonArray());
            r.state.services.put(domain + "/" + lhs, svc);
            r.state.mailPasswords.put(domain + "/" + lhs, State.hash(domain + "/" + lhs, J.str(mb, "password")));
        }
        if (J.bool(b, "make_dns_changes", false)) {
            State.RegDomain d = r.state.domain(domain);
            Domains.applyRecords(r.state, d, J.list(missingRecords(d, "email")));
        }
        JsonObject info = (JsonObject) status(r, "email", domain);
        if (registerDomain) {
            return J.o("invoice_id", inv.id, "job_id", job.id, "info", info);
        }
        return J.o("info", info, "invoice_id", inv.id);
    }

    private static JsonObject planJson(Object[] p, String term, int trial) {
        return J.o("plan_id", p[0], "plan_name", p[1], "account_type", p[2], "term", term,
                "price", "yearly".equals(term) ? p[4] : p[3], "trial_days", trial, "grace_days", 15, "available_for_purchase", true);
    }

    /** PUT product/email/{domain}: payment source, plan, password or cancellation, by the body. */
    private static Object changeEmail(Req r) throws ApiServer.ApiException {
        String domain = r.param("domain").toLowerCase(Locale.US);
        JsonObject b = r.body();
        State.Account a = r.account();
        JsonObject c = contractFor(r.state, a.id, domain, "email");
        if (c == null) throw J.notFound("E-mail contract for " + domain);
        if (b.has("payment_profile_id") && !b.has("mailboxes")) {
            int pid = (int) J.num(b, "payment_profile_id", -1);
            if (pid != a.balanceProfileId && !a.paymentProfiles.containsKey(pid)) throw J.fieldError(400, "payment_profile_id", "Choose a payment method");
            c.addProperty("payment_profile_id", pid);
            return J.o("success", true, "payment_profile_id", pid);
        }
        JsonArray changed = new JsonArray();
        for (JsonElement e : J.arr(b, "mailboxes")) {
            JsonObject mb = ApiServer.obj(e);
            String lhs = J.require(mb, "lhs").toLowerCase(Locale.US);
            JsonObject svc = mailbox(r, domain, lhs);
            if (!J.blank(J.str(mb, "password"))) {
                Accounts.checkPasswordRules(J.str(mb, "password"), "password");
                r.state.mailPasswords.put(domain + "/" + lhs, State.hash(domain + "/" + lhs, J.str(mb, "password")));
            } else if (!J.blank(J.str(mb, "plan"))) {
                Object[] p = plan(J.str(mb, "plan"));
                if (p == null) throw J.fieldError(400, "plan", "Unknown plan " + J.str(mb, "plan"));
                String term = J.str(mb, "term_name", J.str(b, "term", J.str(svc, "term_name")));
                svc.addProperty("plan_name", String.valueOf(p[1]));
                svc.addProperty("product_account_type", String.valueOf(p[2]));
                svc.addProperty("term_name", term);
                svc.add("pricing", planJson(p, term, 0));
            } else if (J.bool(mb, "auto_renew", false)) {
                // the detail screen's undo of a cancellation
                svc.addProperty("auto_renew", true);
                svc.add("canceled_date", null);
                svc.addProperty("provision_status", "provisioned");
            } else {
                svc.addProperty("auto_renew", false);
                svc.addProperty("canceled_date", J.date(System.currentTimeMillis()));
                svc.addProperty("provision_status", "canceled");
            }
            changed.add(svc);
        }
        if (changed.size() == 0) throw J.fieldError(400, "mailboxes", "Nothing to change");
        return J.o("success", true, "mailboxes", changed);
    }

    private static Object suggestDomains(Req r) {
        JsonObject b = r.body();
        List<String> words = new ArrayList<>();
        for (String k : new String[]{"keywords", "labels", "domains"}) for (JsonElement e : J.arr(b, k)) words.add(e.getAsString().toLowerCase(Locale.US));
        List<String> tlds = new ArrayList<>();
        for (JsonElement e : J.arr(b, "tlds")) tlds.add(e.getAsString().replace(".", "").toLowerCase(Locale.US));
        if (tlds.isEmpty()) tlds.addAll(java.util.Arrays.asList("com", "net", "xyz", "online"));
        State.User u = r.user();
        if (words.isEmpty()) words.add((u.firstName + u.lastName).toLowerCase(Locale.US));
        JsonArray domains = new JsonArray();
        JsonArray lhs = J.list(addressNames(b));
        for (String w : words) {
            String sld = w.contains(".") ? Catalog.split(w)[0] : w.replaceAll("[^a-z0-9-]", "");
            if (!Catalog.validSld(sld)) continue;
            for (String n : Catalog.suggestions(sld, new String[]{sld}, tlds)) {
                String cand = n;
                if (r.state.isRegistered(cand) || !tlds.contains(Catalog.split(cand)[1])) continue;
                String[] p = Catalog.split(cand);
                Catalog.TldPrice tp = Catalog.PRICES.get(p[1]);
                JsonArray emails = new JsonArray();
                for (JsonElement l : lhs) emails.add(l.getAsString() + "@" + cand);
                domains.add(J.o("domain", cand, "uname", cand, "is_premium", Catalog.premium(p[0]), "is_idn", false,
                        "price", Catalog.createPrice(p[0], tp) / 100.0, "emails", emails));
                if (domains.size() >= 10) break;
            }
        }
        return J.o("domains", domains, "lhs", lhs);
    }

    private static Object suggestAddresses(Req r) throws ApiServer.ApiException {
        String domain = r.param("domain").toLowerCase(Locale.US);
        JsonArray out = new JsonArray();
        for (String c : addressNames(r.body())) if (!r.state.services.containsKey(domain + "/" + c)) out.add(c + "@" + domain);
        return J.o("emails", out);
    }

    /** The names form's first name, last name and keyword sent as "keywords": each alone, then each two joined, then info, contact, hello. */
    private static java.util.Set<String> addressNames(JsonObject body) {
        List<String> words = new ArrayList<>();
        for (JsonElement e : J.arr(body, "keywords")) words.add(e.getAsString().toLowerCase(Locale.US).replaceAll("[^a-z0-9]", ""));
        words.removeIf(String::isEmpty);
        java.util.Set<String> cands = new java.util.LinkedHashSet<>(words);
        for (int i = 0; i < words.size(); i++) for (int j = i + 1; j < words.size(); j++) cands.add(words.get(i) + "." + words.get(j));
        cands.addAll(java.util.Arrays.asList("info", "contact", "hello"));
        return cands;
    }

    // ------------------------------------------------------------------ contracts

    static JsonObject contractStatus(State st, JsonObject c) {
        int active = 0;
        long total = 0;
        for (JsonObject svc : st.services.values()) {
            if (J.num(svc, "contract_id", -1) != J.num(c, "id", -2) || J.str(svc, "canceled_date") != null) continue;
            active++;
            JsonObject pricing = J.obj(svc, "pricing");
            total += pricing == null ? 0 : Math.round(pricing.get("price").getAsDouble() * 100);
        }
        Long inv = J.num(c, "last_invoice");
        return J.o("contract_id", J.num(c, "id", 0), "account_id", J.num(c, "account_id", 0),
                "account_name", st.users.get(st.accounts.get((int) J.num(c, "account_id", 0)).ownerId).login(),
                "domain_name", J.str(c, "domain_name"), "product_type", J.str(c, "product_type"), "product_term", J.str(c, "product_term"),
                "active_accounts", active, "total_price", total / 100.0, "payment_profile_id", J.num(c, "payment_profile_id", 0),
                "provisioned", true, "provisioned_date", c.get("provisioned_date"), "invoicing_start_date", c.get("invoicing_start_date"),
                "next_invoice_date", c.get("invoicing_start_date"), "last_invoice", inv == null ? null : Cart.invoiceJson(st, st.invoices.get(inv.intValue())),
                "last_job_status", "completed", "last_job_detail_status", 0, "last_job_detail_msg", "",
                "last_job_completed_date", c.get("provisioned_date"), "updated_date", c.get("created_date"),
                "bundles_available", J.a("postboard"));
    }

    private static Object contract(Req r, int id) throws ApiServer.ApiException {
        JsonObject c = r.state.contracts.get(id);
        if (c == null || J.num(c, "account_id", -1) != r.account().id) throw J.notFound("Contract");
        JsonObject out = contractStatus(r.state, c);
        JsonArray accounts = new JsonArray();
        for (JsonObject svc : r.state.services.values()) {
            if (J.num(svc, "contract_id", -1) != id) continue;
            accounts.add(J.o("canceled_date", svc.get("canceled_date"), "plan_name", svc.get("plan_name"),
                    "address", svc.get("product_address"), "provision_status", svc.get("provision_status"),
                    "created_date", svc.get("start_date"), "attributes", svc.get("attributes"), "type", svc.get("product_type_name"),
                    "pending_plan_update", null, "auto_renew", svc.get("auto_renew"), "contract_id", id));
        }
        out.add("accounts", accounts);
        JsonArray invoices = new JsonArray();
        for (State.Invoice inv : r.state.invoices.values()) {
            boolean holds = false;
            for (JsonObject it : inv.items) holds |= "email_create".equals(J.str(it, "name")) && J.str(it, "domain_name").endsWith("@" + J.str(c, "domain_name"));
            if (inv.accountId != r.account().id || !holds) continue;
            invoices.add(J.o("invoice_id", inv.id, "invoice_status", inv.status, "paid_amount", "paid".equals(inv.status) ? inv.amount / 100.0 : 0,
                    "final_amount", inv.amount / 100.0, "reason", "E-mail " + J.str(c, "product_term"), "created_date", J.date(inv.created),
                    "completed_date", inv.completed == null ? null : J.date(inv.completed)));
        }
        out.add("invoices", invoices);
        State.Account a = r.account();
        int pid = (int) J.num(c, "payment_profile_id", 0);
        out.add("payment_profile", pid == a.balanceProfileId ? Cart.balanceProfile(r.state, a) : a.paymentProfiles.get(pid));
        return out;
    }

    private static Object enableBundle(Req r) throws ApiServer.ApiException {
        JsonObject email = r.state.contracts.get(r.intParam("email_contract_id"));
        if (email == null || J.num(email, "account_id", -1) != r.account().id) throw J.notFound("Contract");
        String type = r.param("product_type");
        if (!"postboard".equals(type)) throw J.fieldError(400, "product_type", type + " cannot be bundled");
        if (!J.bool(r.body(), "proceed_contract", false)) throw J.fieldError(400, "proceed_contract", "Confirm the contract to enable the bundle");
        String domain = J.str(email, "domain_name");
        if (contractFor(r.state, r.account().id, domain, type) != null) throw J.error(400, "The site builder is already enabled on " + domain);
        int id = r.state.nextId();
        long now = System.currentTimeMillis();
        r.state.contracts.put(id, J.o("id", id, "contract_id", id, "account_id", r.account().id, "domain_name", domain,
                "product_type", type, "product_term", J.str(email, "product_term"), "payment_profile_id", email.get("payment_profile_id"),
                "provisioned_date", J.date(now), "invoicing_start_date", J.date(now), "created_date", J.date(now), "bundled_with", J.num(email, "id", 0)));
        State.RegDomain d = r.state.domain(domain);
        r.state.services.put("postboard/" + domain, J.o("lhs", null, "domain_name", domain, "product_address", domain,
                "account_id", r.account().id, "contract_id", id, "domain_id", d == null ? null : d.id, "product_type_name", "postboard",
                "plan_name", "Site builder", "provision_status", "provisioned", "auto_renew", true, "start_date", J.date(now), "contract_provisioned_date", J.date(now),
                "attributes", new JsonArray()));
        return J.o("success", true, "contract_id", id);
    }

    // ------------------------------------------------------------------ site builder

    private static Object postboardToken(Req r) {
        State.Account a = r.account();
        String token = null;
        for (java.util.Map.Entry<Integer, JsonObject> e : r.state.market("postboard_tokens").entrySet()) {
            if (J.num(e.getValue(), "account_id", -1) == a.id) token = J.str(e.getValue(), "token");
        }
        if (token == null) {
            token = "pb_" + r.state.token(16);
            r.state.market("postboard_tokens").put(r.state.nextId(), J.o("account_id", a.id, "token", token));
        }
        return J.o("authorization", token, "url", r.server.apiUrl() + "postboard");
    }

    private static State.Account builderAccount(Req r) throws ApiServer.ApiException {
        String auth = r.header("authorization");
        if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
        for (JsonObject t : r.state.market("postboard_tokens").values()) {
            if (J.str(t, "token").equals(auth)) return r.state.accounts.get((int) J.num(t, "account_id", 0));
        }
        throw J.error(401, "The site builder token is missing or not valid");
    }

    private static int pageKey(String domain) {
        return domain.toLowerCase(Locale.US).hashCode();
    }

    private static JsonObject page(Req r, State.Account a, String domain) throws ApiServer.ApiException {
        JsonObject p = r.state.market("postboard_pages").get(pageKey(domain));
        if (p == null || J.num(p, "account_id", -1) != a.id) throw J.notFound("Page for " + domain);
        return p;
    }

    private static final String[][] THEMES = {{"classic", "A clean single page"}, {"bold", "Large type and a full-width image"},
            {"card", "A centred business card"}};

    private static JsonArray themes(Req r) {
        JsonArray out = new JsonArray();
        for (String[] x : THEMES) {
            String base = r.server.apiUrl() + "postboard/theme/" + x[0];
            // the light and dark versions the app's theme customization reads
            JsonObject light = J.o("name", "light", "preview_url", base + "/light/preview.png", "is_default", true);
            JsonObject dark = J.o("name", "dark", "preview_url", base + "/dark/preview.png", "is_default", false);
            out.add(J.o("name", x[0], "descr", x[1], "version", light, "versions", J.a(light, dark),
                    "images", J.a(J.o("path", "/theme/" + x[0] + "/background", "url", base + "/background", "type", "background"))));
        }
        return out;
    }

    /** A theme version's preview: its name on a background of the theme's own colour, light or dark. */
    private static byte[] themePicture(String name, boolean dark) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        float hue = (name.hashCode() & 0xff) / 256f;
        g.setColor(java.awt.Color.getHSBColor(hue, dark ? 0.6f : 0.25f, dark ? 0.25f : 0.95f));
        g.fillRect(0, 0, 320, 180);
        g.setColor(dark ? java.awt.Color.WHITE : java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 32));
        g.drawString(name, 24, 100);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static Object savePage(Req r) throws ApiServer.ApiException {
        State.Account a = builderAccount(r);
        String domain = r.param("domain").toLowerCase(Locale.US);
        State.RegDomain d = r.state.domain(domain);
        if (d == null || d.accountId != a.id) throw J.fieldError(404, "domain_name", domain + " is not in this account");
        JsonObject b = r.body();
        String theme = J.str(b, "theme_name", "classic");
        boolean known = false;
        for (JsonElement t : themes(r)) known |= theme.equals(J.str(t.getAsJsonObject(), "name"));
        if (!known) throw J.fieldError(400, "theme_name", "Unknown theme " + theme);
        JsonObject old = r.state.market("postboard_pages").get(pageKey(domain));
        long now = System.currentTimeMillis();
        JsonObject p = old == null ? J.o("id", r.state.nextId(), "created_date", J.date(now), "created_by", r.state.users.get(a.ownerId).login()) : old;
        for (String k : new String[]{"name", "descr", "sub_title", "image", "button_text", "button_link", "links", "theme_id", "theme_version", "enabled", "is_active"}) {
            if (b.has(k)) p.add(k, b.get(k));
        }
        // a page always holds an image object, where the app writes its background and avatar
        if (!(p.get("image") instanceof JsonObject)) p.add("image", J.o("background", null, "avatar", null));
        p.addProperty("theme_name", theme);
        p.addProperty("domain_name", domain);
        p.addProperty("account_id", a.id);
        p.addProperty("updated_date", J.date(now));
        p.addProperty("updated_by", r.state.users.get(a.ownerId).login());
        r.state.market("postboard_pages").put(pageKey(domain), p);
        return J.o("success", true);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String render(JsonObject p, String theme) {
        String t = theme == null ? J.str(p, "theme_name", "classic") : theme;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(J.str(p, "name")) + "</title></head>"
                + "<body class=\"theme-" + esc(t) + "\"><h1>" + esc(J.str(p, "name")) + "</h1><h2>" + esc(J.str(p, "sub_title")) + "</h2>"
                + (J.blank(imageUrl(p)) ? "" : "<img src=\"" + esc(imageUrl(p)) + "\">")
                + "<p>" + esc(J.str(p, "descr")) + "</p>"
                + (J.blank(J.str(p, "button_link")) ? "" : "<a href=\"" + esc(J.str(p, "button_link")) + "\">" + esc(J.str(p, "button_text")) + "</a>")
                + "</body></html>";
    }

    private static String imageUrl(JsonObject p) {
        JsonObject image = J.obj(p, "image");
        if (image == null) return J.str(p, "image");
        JsonObject bg = J.obj(image, "background");
        return bg == null ? null : J.str(bg, "url");
    }

    private static Object preview(Req r) throws ApiServer.ApiException {
        builderAccount(r);
        String theme = r.query("theme_preview");
        JsonObject b = r.body();
        b.addProperty("domain_name", r.param("domain"));
        String name = null;
        if (theme != null) {
            int i = 0;
            for (JsonElement t : themes(r)) if (String.valueOf(++i).equals(theme) || theme.equals(J.str(t.getAsJsonObject(), "name"))) name = J.str(t.getAsJsonObject(), "name");
        }
        return ApiServer.Reply.text(200, render(b, name), "text/html; charset=utf-8");
    }

    private static Object upload(Req r) throws ApiServer.ApiException {
        State.Account a = builderAccount(r);
        if (r.raw.length == 0) throw J.fieldError(400, "file", "No file was sent");
        if (r.raw.length > 10 * 1024 * 1024) throw J.fieldError(413, "file", "The file is larger than 10 MB");
        String ct = "application/octet-stream";
        String head = new String(r.raw, 0, Math.min(r.raw.length, 2048), StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(head);
        if (m.find()) ct = m.group(1).trim();
        int id = r.state.nextId();
        String url = r.server.apiUrl() + "postboard/image/" + id;
        JsonObject img = J.o("id", String.valueOf(id), "url", url, "urls", J.o("raw", url, "full", url, "regular", url, "small", url, "thumb", url),
                "width", 0, "height", 0, "description", "Uploaded image " + id, "background", null, "avatar", null,
                "links", J.o("html", url), "user", J.o("id", a.id), "account_id", a.id, "content_type", ct, "size", r.raw.length);
        r.state.market("postboard_images").put(id, img);
        JsonObject out = img.deepCopy();
        out.remove("account_id");
        return out;
    }

    private static Object searchImages(Req r) throws ApiServer.ApiException {
        State.Account a = builderAccount(r);
        JsonObject b = r.body();
        String q = J.str(b, "query", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject img : r.state.market("postboard_images").values()) {
            if (J.num(img, "account_id", -1) == a.id && J.str(img, "description", "").toLowerCase(Locale.US).contains(q.toLowerCase(Locale.US))) hits.add(img);
        }
        int perPage = (int) J.num(b, "per_page", 20), page = (int) J.num(b, "page", 1);
        JsonArray paged = J.page(hits, null, null, null, page, perPage);
        JsonObject header = paged.get(0).getAsJsonObject();
        return J.o("results", paged.get(1), "total", header.get("total_entries"), "total_pages", header.get("total_pages"));
    }
}
