// Stand-in for the registrar's REST API server: the account's domains. The global domain list
// (registered and tracked domains) with the app's advanced filters, sorting and paging; domain
// details; bulk changes (auto-renew, transfer lock, WHOIS privacy, contacts, name servers, DNS
// records, forwarding, auth codes, portfolio moves); common attributes; portfolios; DNS record
// validation; filter values; CSV export; the domain tracker.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import static com.torlelin.server.ApiServer.Access.CSRF;
import static com.torlelin.server.ApiServer.Access.SESSION;

final class Domains {
    private Domains() {
    }

    static final String[] CONTACT_TYPES = {"registrant", "admin", "tech", "billing"};

    static void register(ApiServer s) {
        s.route("POST", "paginated_global_domains", CSRF, Domains::globalDomains);
        s.route("GET", "reg_domains/{id}", CSRF, r -> details(r.state, owned(r, r.intParam("id"))));
        s.route("POST", "global_domain_filter_values", SESSION, Domains::filterValues);
        s.route("GET", "global_domain_filter_values", SESSION, Domains::filterValues);
        s.route("POST", "bulk_reg_domains", CSRF, Domains::bulk);
        s.route("POST", "reg_domain_common_attributes", CSRF, Domains::commonAttributes);
        s.route("GET", "portfolios", CSRF, Domains::portfolios);
        s.route("POST", "portfolios", CSRF, Domains::createPortfolio);
        s.route("POST", "validate_dns", CSRF, Domains::validateDns);
        s.route("POST", "global_domains_export", SESSION, Domains::export);
        s.route("GET", "global_domains_export", SESSION, Domains::export);
        s.route("POST", "external_domains/add", CSRF, Domains::trackerAdd);
        s.route("POST", "external_domains/delete", CSRF, Domains::trackerRemove);
        s.route("PUT", "product/dns_resolve_issues/{product}/{domain}", CSRF, Domains::fixDnsIssues);
    }

    // ------------------------------------------------------------------ life cycle (used by Cart, Transfers)

    static State.RegDomain register(State st, State.Account a, String name, int years) {
        return register(st, a, name, years, null);
    }

    /** Each role's contact is the address {@code contacts} ({role: {address_id}}) names, else the preferred or first one. */
    static State.RegDomain register(State st, State.Account a, String name, int years, JsonObject contacts) {
        long now = System.currentTimeMillis();
        State.RegDomain d = new State.RegDomain();
        d.id = st.nextId();
        d.name = name.toLowerCase(Locale.US);
        String[] p = Catalog.split(d.name);
        d.sld = p[0];
        d.tld = p[1];
        d.accountId = a.id;
        d.created = now;
        d.updated = now;
        d.expiry = J.addYears(now, years);
        JsonObject def = Accounts.defaults(st, a);
        d.autorenew = J.bool(def, "autorenew", true);
        d.transferLocked = J.bool(def, "transfer_locked", true);
        Catalog.TldPrice tp = Catalog.PRICES.get(d.tld);
        d.whoisPrivacy = tp != null && tp.privacy && J.bool(def, "whois_privacy", true);
        d.whoisDisplayType = d.whoisPrivacy ? "privacy" : "full";
        for (JsonElement ns : J.arr(def, "nameservers")) d.nameservers.add(ns.getAsString());
        if (d.nameservers.isEmpty()) d.nameservers.addAll(Catalog.SYSTEM_NAMESERVERS);
        Integer contact = a.addresses.isEmpty() ? null : a.addresses.keySet().iterator().next();
        for (JsonObject ad : a.addresses.values()) if (J.bool(ad, "preferred", false)) contact = (int) J.num(ad, "id", 0);
        for (String t : CONTACT_TYPES) {
            int named = (int) J.num(J.obj(contacts, t), "address_id", -1);
            if (a.addresses.containsKey(named)) d.contacts.put(t, named);
            else if (contact != null) d.contacts.put(t, contact);
        }
        d.authcode = st.token(6).toUpperCase(Locale.US) + "-" + st.digits(4);
        st.domains.put(d.name, d);
        st.elsewhere.remove(d.name);
        return d;
    }

    static State.RegDomain renew(State st, String name, int years) {
        State.RegDomain d = st.domain(name);
        long base = Math.max(d.expiry, System.currentTimeMillis());
        d.expiry = J.addYears(d.expiry < System.currentTimeMillis() ? base : d.expiry, years);
        d.updated = System.currentTimeMillis();
        return d;
    }

    static State.RegDomain owned(Req r, int id) throws ApiServer.ApiException {
        State.RegDomain d = r.state.domainById(id);
        if (d == null || d.accountId != r.account().id) throw J.notFound("Domain");
        return d;
    }

    private static State.RegDomain ownedByIdOrName(Req r, String idOrName) throws ApiServer.ApiException {
        State.RegDomain d = r.state.domain(idOrName);
        if (d == null) {
            try {
                d = r.state.domainById(Integer.parseInt(idOrName.trim()));
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        if (d == null || d.accountId != r.account().id) throw J.fieldError(404, "reg_domain_ids", idOrName + " is not in this account");
        return d;
    }

    // ------------------------------------------------------------------ JSON

    static JsonObject listItem(State st, State.RegDomain d) {
        State.Account a = st.accounts.get(d.accountId);
        JsonObject registrant = contactAddress(a, d, "registrant");
        JsonObject admin = contactAddress(a, d, "admin");
        JsonObject p = d.portfolioId == null ? null : a.portfolios.get(d.portfolioId);
        return J.o("id", d.name, "reg_domain_id", d.id, "resource_type", "reg_domain", "name", d.name,
                "nameserver_hostnames", String.join(" ", d.nameservers),
                "expiry_date", J.date(d.expiry), "reg_create_date", J.date(d.created), "reg_transfer_date", null,
                "registrar_name", "Torlelin Registrar", "registrant_email", registrant == null ? null : J.str(registrant, "email"),
                "autorenew", d.autorenew, "domain_transfer_job_id", d.transferJobId == null ? null : String.valueOf(d.transferJobId),
                "created_date", J.date(d.created), "updated_date", J.date(d.updated), "reg_update_date", J.date(d.updated),
                "account_transfer_to_email", d.accountTransferTo,
                "account_transfer_job_id", d.accountTransferJobId == null ? null : String.valueOf(d.accountTransferJobId),
                "admin_email", admin == null ? null : J.str(admin, "email"), "transfer_locked", d.transferLocked,
                "whois_privacy", d.whoisPrivacy, "registrant_name_verified", registrant != null && J.bool(registrant, "verified", false),
                "external_domain_status", "at_registrar", "name_suffix", d.tld, "external_domain_id", null,
                "market_listed", d.marketListed, "flags", J.o("cnnic_registrant_verification_required", false),
                "name_prefix_length", d.sld.length(), "portfolio_id", d.portfolioId,
                "portfolio_label", p == null ? null : J.str(p, "label"));
    }

    static JsonObject trackedItem(JsonObject ext) {
        String name = J.str(ext, "name");
        String[] p = Catalog.split(name);
        return J.o("id", name, "reg_domain_id", null, "resource_type", "external_domain", "name", name,
                "nameserver_hostnames", J.str(ext, "nameserver_hostnames"), "expiry_date", ext.get("expiry_date"),
                "reg_create_date", ext.get("reg_create_date"), "registrar_name", J.str(ext, "registrar_name"),
                "autorenew", null, "created_date", ext.get("created_date"), "updated_date", ext.get("created_date"),
                "transfer_locked", null, "whois_privacy", null, "external_domain_status", J.str(ext, "status"),
                "name_suffix", p[1], "external_domain_id", ext.get("id"), "market_listed", false,
                "name_prefix_length", p[0].length(), "portfolio_id", ext.get("portfolio_id"));
    }

    private static JsonObject contactAddress(State.Account a, State.RegDomain d, String type) {
        Integer id = d.contacts.get(type);
        return id == null ? null : a.addresses.get(id);
    }

    static JsonObject contacts(State st, State.RegDomain d) {
        State.Account a = st.accounts.get(d.accountId);
        JsonObject out = new JsonObject();
        for (String t : CONTACT_TYPES) {
            JsonObject ad = contactAddress(a, d, t);
            if (ad == null) {
                out.add(t, null);
                continue;
            }
            out.add(t, J.o("id", d.id * 10 + t.length(), "contact_id", "C" + d.id + t.charAt(0), "address_id", J.num(ad, "id", 0),
                    "account_id", a.id, "email", J.str(ad, "email"), "voice", J.str(ad, "voice"), "fax", J.str(ad, "fax"),
                    "registry_id", 1, "reg_create_date", J.date(d.created), "reg_update_date", J.date(d.updated),
                    "reg_transfer_date", null, "address", ad));
        }
        return out;
    }

    static JsonObject details(State st, State.RegDomain d) {
        State.Account a = st.accounts.get(d.accountId);
        Catalog.TldPrice tp = Catalog.PRICES.get(d.tld);
        JsonObject p = d.portfolioId == null ? null : a.portfolios.get(d.portfolioId);
        boolean system = d.nameservers.equals(Catalog.SYSTEM_NAMESERVERS);
        return J.o("id", String.valueOf(d.id), "account_id", a.id, "name", d.name, "name_prefix_length", d.sld.length(),
                "authcode_supported", true, "authcode_update_type", "registrar", "autorenew", d.autorenew,
                "contacts", contacts(st, d), "dns_records", J.list(d.dnsRecords), "expiry_date", J.detailDate(d.expiry),
                "extensions", J.o("secdns", J.o("ds_data", d.dsData)), "file_upload_count", 0, "new_file_upload_count", 0,
                "google_apps_subscription_id", null, "google_apps_subscription_status", null,
                "nameservers", J.list(d.nameservers), "password", d.authcode, "portfolio_id", d.portfolioId,
                "portfolio_label", p == null ? null : J.str(p, "label"), "reg_create_date", J.detailDate(d.created),
                "registrant_id", d.contacts.containsKey("registrant") ? d.contacts.get("registrant") : 0,
                "registry_id", 1, "rgp_status", Cart.expired(d) ? "redemptionPeriod" : null, "roid", "D" + d.id + "-REG",
                "system_nameservers", system, "transfer_lock_support", true, "transfer_locked", d.transferLocked,
                "transfer_type", "registrar", "update_pending", false, "updated_date", J.detailDate(d.updated),
                "whois_display_type", d.whoisDisplayType, "whois_privacy", d.whoisPrivacy,
                "whois_privacy_address", d.whoisPrivacy ? J.o("name", "Privacy service", "org", "Torlelin Privacy",
                        "street1", "1 Privacy Way", "city", "Springfield", "sp", "IL", "cc", "US", "email", "privacy@registrar.invalid") : null,
                "whois_privacy_supported", tp != null && tp.privacy, "forwarding", d.forwarding);
    }

    // ------------------------------------------------------------------ list with filters

    static List<JsonObject> allItems(State st, State.Account a) {
        List<JsonObject> items = new ArrayList<>();
        for (State.RegDomain d : st.domains.values()) if (d.accountId == a.id) items.add(listItem(st, d));
        for (JsonObject ext : a.external.values()) items.add(trackedItem(ext));
        return items;
    }

    private static Object globalDomains(Req r) {
        JsonObject b = r.body();
        State.Account a = r.account();
        List<JsonObject> items = new ArrayList<>();
        JsonObject filters = J.obj(J.obj(b, "advanced_filters"), "global_domain");
        if (filters == null) filters = J.obj(J.obj(b, "advanced_filters"), "global_domains");
        String q = J.str(b, "q");
        for (JsonObject item : allItems(r.state, a)) {
            if (!passes(item, filters)) continue;
            if (!J.blank(q) && !J.str(item, "name").contains(q.trim().toLowerCase(Locale.US))) continue;
            items.add(item);
        }
        String sortBy = J.str(b, "sort_by", "name");
        JsonArray page = J.page(items, null, sortBy, J.str(b, "order", "asc"),
                (int) J.num(b, "page", 1), (int) J.num(b, "per_page", 50));
        return J.o("global_domains", page);
    }

    /** Applies {"key": [{"comparison": ..., "values": [...]}, ...]}: every entry must hold. */
    static boolean passes(JsonObject item, JsonObject filters) {
        if (filters == null) return true;
        for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
            if (!f.getValue().isJsonArray()) continue;
            for (JsonElement fv : f.getValue().getAsJsonArray()) {
                JsonObject v = ApiServer.obj(fv);
                if (!matches(item.get(f.getKey()), J.str(v, "comparison", "equal"), J.arr(v, "values"))) return false;
            }
        }
        return true;
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean matches(JsonElement field, String comparison, JsonArray values) {
        String actual = text(field);
        switch (comparison) {
            case "between": {
                if (values.size() < 2 || actual == null) return false;
                String lo = text(values.get(0)), hi = text(values.get(1));
                return (lo == null || cmp(actual, lo) >= 0) && (hi == null || cmp(actual, hi) <= 0);
            }
            case "not_equal":
                for (JsonElement v : values) if (eq(actual, text(v))) return false;
                return true;
            default:
                break;
        }
        for (JsonElement v : values) {
            String want = text(v);
            switch (comparison) {
                case "greater_than":
                    if (actual != null && want != null && cmp(actual, want) > 0) return true;
                    break;
                case "less_than":
                    if (actual != null && want != null && cmp(actual, want) < 0) return true;
                    break;
                case "ilike":
                    if (actual != null && want != null && like(actual, want)) return true;
                    break;
                case "regex":
                    try {
                        if (actual != null && want != null && Pattern.compile(want.replace("\\\\", "\\"), Pattern.CASE_INSENSITIVE).matcher(actual).find()) return true;
                    } catch (PatternSyntaxException ignored) {
                        // an invalid pattern matches nothing
                    }
                    break;
                default:
                    if (eq(actual, want)) return true;
            }
        }
        return false;
    }

    private static boolean eq(String a, String b) {
        if (a == null || b == null) return a == null && b == null;
        // a flag the app sends as true or false is kept as 1 or 0, as the server's database keeps it
        return a.equalsIgnoreCase(b) || "false".equalsIgnoreCase(a) && "0".equals(b) || "true".equalsIgnoreCase(a) && "1".equals(b);
    }

    private static int cmp(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static boolean like(String actual, String pattern) {
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') re.append(".*");
            else if (c == '_') re.append('.');
            else re.append(Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(actual).matches();
    }

    private static Object filterValues(Req r) {
        Set<String> ns = new LinkedHashSet<>(), registrars = new LinkedHashSet<>(), tlds = new LinkedHashSet<>();
        for (JsonObject item : allItems(r.state, r.account())) {
            for (String n : J.str(item, "nameserver_hostnames", "").split(" ")) if (!n.isEmpty()) ns.add(n);
            if (J.str(item, "registrar_name") != null) registrars.add(J.str(item, "registrar_name"));
            tlds.add(J.str(item, "name_suffix"));
        }
        return J.o("nameserver_hostnames", J.list(ns), "registrar_names", J.list(registrars), "tlds", J.list(tlds));
    }

    // ------------------------------------------------------------------ bulk changes

    private static Object bulk(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        JsonObject changes = J.obj(b, "changes");
        if (changes == null) changes = new JsonObject();
        List<State.RegDomain> list = new ArrayList<>();
        for (JsonElement e : J.arr(b, "reg_domain_ids")) list.add(ownedByIdOrName(r, e.getAsString()));
        if (list.isEmpty()) throw J.fieldError(400, "reg_domain_ids", "Choose at least one domain");
        State.Account a = r.account();
        // portfolio moves answer the id of the portfolio that took the domains (0 for none)
        if (changes.has("portfolio_id") && changes.size() == 1) {
            Integer pid = changes.get("portfolio_id").isJsonNull() ? null : (int) J.num(changes, "portfolio_id", 0);
            if (pid != null && pid != 0 && !a.portfolios.containsKey(pid)) throw J.notFound("Portfolio");
            for (State.RegDomain d : list) d.portfolioId = pid == null || pid == 0 ? null : pid;
            return pid == null ? 0 : pid;
        }
        validateChanges(r, a, changes);
        registrantChange(r, list, changes);
        State.Job job = Cart.newJob(r.state, a, "domain_update");
        for (State.RegDomain d : list) {
            String result = apply(r, a, d, changes);
            Cart.addTask(r.state, job, "domain_update", d.id, result == null ? "completed" : "failed",
                    result == null ? 1000 : 2306, result == null ? "Updated " + d.name : result);
        }
        Cart.finish(job, "Updated " + list.size() + (list.size() == 1 ? " domain" : " domains"));
        return J.o("jobs", J.a(Cart.jobJson(job)));
    }

    private static void validateChanges(Req r, State.Account a, JsonObject c) throws ApiServer.ApiException {
        if (c.has("nameservers")) {
            JsonArray ns = J.arr(c, "nameservers");
            if (ns.size() > 0 && ns.size() < 2) throw J.fieldError(400, "nameservers", "At least two name servers are needed");
            if (ns.size() > 13) throw J.fieldError(400, "nameservers", "At most thirteen name servers are allowed");
            for (JsonElement e : ns) {
                String h = hostOf(e);
                if (h == null || !h.matches("^([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,}$")) {
                    throw J.fieldError(400, "nameservers", "\"" + h + "\" is not a valid host name");
                }
            }
        }
        JsonObject contacts = J.obj(c, "contacts");
        if (contacts != null) {
            for (String t : contacts.keySet()) {
                Long id = J.num(J.obj(contacts, t), "address_id");
                if (id == null || !a.addresses.containsKey(id.intValue())) throw J.fieldError(400, "contacts", "Choose an address for the " + t + " contact");
            }
        }
        if (c.has("password")) {
            String pw = J.str(c, "password");
            if (pw == null || pw.length() < 6 || pw.length() > 32) throw J.fieldError(400, "password", "The auth code must have 6 to 32 characters");
        }
        for (JsonElement rec : J.arr(c, "dns_records")) {
            String err = recordError(ApiServer.obj(rec));
            // the app reads a record change's problems under errors.changes.dns_records
            if (err != null) throw new ApiServer.ApiException(400, J.errBody(err, J.o("changes", J.o("dns_records", J.a(err)))));
        }
    }

    /**
     * A new registrant must be accepted: the app asks its user (terms, the 60-day transfer lock
     * opt-out, the account password) when the answer names registrant_transfer_lock_opt_out.
     */
    private static void registrantChange(Req r, List<State.RegDomain> list, JsonObject c) throws ApiServer.ApiException {
        Long registrant = J.num(J.obj(J.obj(c, "contacts"), "registrant"), "address_id");
        if (registrant == null) return;
        boolean changed = false;
        for (State.RegDomain d : list) {
            Integer now = d.contacts.get("registrant");
            changed |= now == null || now != registrant.intValue();
        }
        if (!changed) return;
        if (!c.has("registrant_transfer_lock_opt_out")) {
            String message = "A change of registrant must be accepted";
            throw new ApiServer.ApiException(400, J.errBody(message, J.o("changes", J.o("registrant_transfer_lock_opt_out", J.a(message)))));
        }
        if (!r.user().checkPassword(J.str(c, "registrant_transfer_password", ""))) {
            throw J.fieldError(401, "registrant_transfer_password", "The password is not correct");
        }
    }

    private static String hostOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        String h = e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "hostname", J.str(e.getAsJsonObject(), "name"));
        return h == null ? null : h.trim().toLowerCase(Locale.US).replaceAll("\\.$", "");
    }

    /** Applies one change set to one domain; returns an error text, or null. */
    private static String apply(Req r, State.Account a, State.RegDomain d, JsonObject c) {
        if (c.has("autorenew")) d.autorenew = J.bool(c, "autorenew", d.autorenew);
        if (c.has("transfer_locked")) d.transferLocked = J.bool(c, "transfer_locked", d.transferLocked);
        if (c.has("whois_privacy")) {
            Catalog.TldPrice tp = Catalog.PRICES.get(d.tld);
            boolean want = J.bool(c, "whois_privacy", d.whoisPrivacy);
            if (want && (tp == null || !tp.privacy)) return "." + d.tld + " does not offer WHOIS privacy";
            d.whoisPrivacy = want;
            d.whoisDisplayType = J.str(c, "whois_display_type", want ? "privacy" : "full");
        } else if (c.has("whois_display_type")) {
            d.whoisDisplayType = J.str(c, "whois_display_type");
        }
        if (c.has("nameservers")) {
            List<String> ns = new ArrayList<>();
            for (JsonElement e : J.arr(c, "nameservers")) ns.add(hostOf(e));
            d.nameservers = ns.isEmpty() ? new ArrayList<>(Catalog.SYSTEM_NAMESERVERS) : ns;
        }
        if (J.bool(c, "dns_records_delete_all", false)) d.dnsRecords.clear();
        if (c.has("dns_records")) {
            JsonArray records = J.arr(c, "dns_records");
            // the DNS screen sends the domain's whole record set, no record naming an operation:
            // a stored record left out of it was deleted
            Set<Long> listed = new HashSet<>();
            boolean wholeSet = true;
            for (JsonElement e : records) {
                JsonObject rec = ApiServer.obj(e);
                wholeSet &= !rec.has("operation") && !rec.has("update_policy");
                listed.add(J.num(rec, "id", 0));
            }
            if (wholeSet) d.dnsRecords.removeIf(x -> !listed.contains(J.num(x, "id", 0)));
            applyRecords(r.state, d, records);
        }
        JsonObject contacts = J.obj(c, "contacts");
        if (contacts != null) {
            for (String t : contacts.keySet()) d.contacts.put(t.toLowerCase(Locale.US), (int) J.num(J.obj(contacts, t), "address_id", 0));
        }
        if (c.has("password")) d.authcode = J.str(c, "password");
        if (c.has("portfolio_id")) {
            long pid = J.num(c, "portfolio_id", 0);
            d.portfolioId = pid == 0 || !a.portfolios.containsKey((int) pid) ? null : (int) pid;
        }
        if (c.has("forwarding")) d.forwarding = J.obj(c, "forwarding");
        d.updated = System.currentTimeMillis();
        return null;
    }

    /**
     * Record changes: each record may carry an "operation" (add, replace, delete); a record with an
     * id replaces the stored one of that id; forwarding records (a forward type such as PERMANENT
     * or TEMPORARY) set the domain's forwarding.
     */
    static void applyRecords(State st, State.RegDomain d, JsonArray records) {
        for (JsonElement e : records) {
            JsonObject rec = ApiServer.obj(e).deepCopy();
            String op = J.str(rec, "operation", J.str(rec, "update_policy", "add")).toLowerCase(Locale.US);
            Long given = J.num(rec, "id");
            // the app sends a new record with id 0: it gets an id of its own
            Long id = given == null || given == 0 ? null : given;
            if (op.equals("delete") || op.equals("remove")) {
                d.dnsRecords.removeIf(x -> id != null ? J.num(x, "id", -1) == id : sameRecord(x, rec));
                continue;
            }
            String type = J.str(rec, "type", "").toUpperCase(Locale.US);
            if (type.equals("PERMANENT") || type.equals("TEMPORARY") || type.equals("FRAME") || type.equals("URL")) {
                d.forwarding = J.o("target", J.str(rec, "target", J.str(rec, "data")), "type", type);
            }
            if (op.equals("replace")) {
                d.dnsRecords.removeIf(x -> id != null ? J.num(x, "id", -1) == id
                        : J.str(x, "type", "").equalsIgnoreCase(type) && J.str(x, "name", "@").equalsIgnoreCase(J.str(rec, "name", "@")));
            } else if (id != null) {
                d.dnsRecords.removeIf(x -> J.num(x, "id", -1) == id);
            }
            if (id == null) rec.addProperty("id", st.nextId());
            rec.remove("operation");
            if (!rec.has("ttl")) rec.addProperty("ttl", 3600);
            d.dnsRecords.add(rec);
        }
    }

    private static boolean sameRecord(JsonObject a, JsonObject b) {
        return J.str(a, "type", "").equalsIgnoreCase(J.str(b, "type", "")) && J.str(a, "name", "").equalsIgnoreCase(J.str(b, "name", ""))
                && J.str(a, "data", "").equals(J.str(b, "data", ""));
    }

    /** Checks one DNS record; returns the problem, or null. */
    static String recordError(JsonObject rec) {
        String type = J.str(rec, "type", "").toUpperCase(Locale.US);
        String data = J.str(rec, "data", J.str(rec, "target"));
        String name = J.str(rec, "name", "@");
        if (J.str(rec, "operation", J.str(rec, "update_policy", "")).equalsIgnoreCase("delete")) return null;
        // a name left blank (the record editor and the templates send "") is the domain itself
        if (!name.isEmpty() && !name.equals("@") && !name.equals("*") && !name.matches("^(\\*\\.)?([a-zA-Z0-9_]([a-zA-Z0-9_-]*[a-zA-Z0-9])?\\.?)+$")) {
            return "\"" + name + "\" is not a valid record name";
        }
        long ttl = J.num(rec, "ttl", 3600);
        if (ttl < 60 || ttl > 604800) return "The TTL must be between 60 and 604800 seconds";
        if (J.blank(data)) return "The record needs a value";
        switch (type) {
            case "A":
                return data.matches("^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)$") ? null : "\"" + data + "\" is not an IPv4 address";
            case "AAAA":
                return data.matches("^[0-9a-fA-F:]+$") && data.contains(":") ? null : "\"" + data + "\" is not an IPv6 address";
            case "CNAME":
            case "NS":
            case "MX":
            case "SRV":
                if (!data.matches("^([a-zA-Z0-9_]([a-zA-Z0-9_-]*[a-zA-Z0-9])?\\.)*[a-zA-Z0-9-]+\\.?$")) return "\"" + data + "\" is not a host name";
                if ((type.equals("MX") || type.equals("SRV")) && J.num(rec, "priority") == null) return type + " records need a priority";
                if (type.equals("SRV") && (J.num(rec, "port") == null || J.num(rec, "weight") == null)) return "SRV records need a port and a weight";
                return null;
            case "TXT":
            case "CAA":
                return data.length() > 4000 ? "The value is too long" : null;
            case "PERMANENT":
            case "TEMPORARY":
            case "FRAME":
            case "URL":
                return data.matches("^https?://\\S+$") || data.matches("^[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(/\\S*)?$") ? null : "\"" + data + "\" is not a web address";
            default:
                return "\"" + type + "\" is not a record type this registrar serves";
        }
    }

    /** A problem of the checked record, as the app reads it: errors.dns_records[0].{field: [message]}. */
    private static ApiServer.ApiException recordFault(String field, String message) {
        return new ApiServer.ApiException(400, J.errBody(message, J.o("dns_records", J.a(J.o(field, J.a(message))))));
    }

    private static Object validateDns(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        List<JsonObject> existing = new ArrayList<>();
        JsonObject fresh = null;
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) existing.add(x.getAsJsonObject());
            } else if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("type")) {
                fresh = e.getValue().getAsJsonObject();
            }
        }
        String domain = J.str(b, "domain", J.str(b, "domain_name"));
        if (domain != null) {
            State.RegDomain d = r.state.domain(domain);
            if (d != null && d.accountId != r.account().id) throw J.notFound("Domain");
        }
        if (fresh == null) {
            if (existing.isEmpty()) throw J.fieldError(400, "record", "No record to check");
            fresh = existing.remove(existing.size() - 1);
        }
        String err = recordError(fresh);
        if (err != null) throw recordFault("data", err);
        String type = J.str(fresh, "type", "").toUpperCase(Locale.US);
        String name = J.str(fresh, "name", "@");
        for (JsonObject x : existing) {
            if (J.num(x, "id", -1) == J.num(fresh, "id", -2)) continue;
            boolean sameName = J.str(x, "name", "@").equalsIgnoreCase(name);
            String xt = J.str(x, "type", "").toUpperCase(Locale.US);
            if (sameName && (type.equals("CNAME") || xt.equals("CNAME"))) {
                throw recordFault("name", "A CNAME record cannot share its name with other records");
            }
            if (sameName && xt.equals(type) && J.str(x, "data", "").equals(J.str(fresh, "data", ""))) {
                throw recordFault("data", "This record already exists");
            }
        }
        return J.o("success", true);
    }

    private static Object commonAttributes(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        List<State.RegDomain> list = new ArrayList<>();
        State.Account a = r.account();
        if (J.bool(J.obj(b, "changes"), "all_reg_domains", false)) {
            for (State.RegDomain d : r.state.domains.values()) if (d.accountId == a.id) list.add(d);
        } else {
            for (JsonElement e : J.arr(b, "reg_domain_ids")) list.add(ownedByIdOrName(r, e.getAsString()));
        }
        Boolean auto = null, lock = null, privacy = null;
        boolean first = true, autoSame = true, lockSame = true, privSame = true, contactsSame = true;
        JsonObject contacts = null;
        for (State.RegDomain d : list) {
            JsonObject c = contacts(r.state, d);
            if (first) {
                auto = d.autorenew;
                lock = d.transferLocked;
                privacy = d.whoisPrivacy;
                contacts = c;
                first = false;
            } else {
                autoSame &= auto == d.autorenew;
                lockSame &= lock == d.transferLocked;
                privSame &= privacy == d.whoisPrivacy;
                contactsSame &= contacts.toString().equals(c.toString());
            }
        }
        return J.o("total_reg_domains", list.size(), "common_attributes", J.o("autorenew", autoSame ? auto : null,
                "transfer_locked", lockSame ? lock : null, "whois_privacy", privSame ? privacy : null,
                "transfer_type", "registrar", "contacts", contactsSame ? contacts : null));
    }

    // ------------------------------------------------------------------ portfolios

    private static JsonObject portfolioJson(State st, State.Account a, JsonObject p) {
        int id = (int) J.num(p, "id", 0);
        int reg = 0, ext = 0;
        for (State.RegDomain d : st.domains.values()) if (d.accountId == a.id && d.portfolioId != null && d.portfolioId == id) reg++;
        for (JsonObject e : a.external.values()) if (J.num(e, "portfolio_id", -1) == id) ext++;
        JsonArray children = new JsonArray();
        for (JsonObject c : a.portfolios.values()) if (J.num(c, "parent_id", -1) == id) children.add(portfolioJson(st, a, c));
        JsonObject out = p.deepCopy();
        out.addProperty("reg_domain_count", reg);
        out.addProperty("external_domain_count", ext);
        out.addProperty("global_domain_count", reg + ext);
        out.addProperty("total_reg_domain_count", reg);
        out.addProperty("total_external_domain_count", ext);
        out.addProperty("total_global_domain_count", reg + ext);
        out.add("children", children);
        return out;
    }

    private static Object portfolios(Req r) {
        State.Account a = r.account();
        JsonArray list = new JsonArray();
        for (JsonObject p : a.portfolios.values()) if (J.num(p, "parent_id", 0) == 0) list.add(portfolioJson(r.state, a, p));
        int reg = 0, regOut = 0, ext = a.external.size(), extOut = 0;
        for (State.RegDomain d : r.state.domains.values()) {
            if (d.accountId != a.id) continue;
            reg++;
            if (d.portfolioId == null) regOut++;
        }
        for (JsonObject e : a.external.values()) if (e.get("portfolio_id") == null || e.get("portfolio_id").isJsonNull()) extOut++;
        return J.o("portfolios", list, "total_reg_domains", reg, "total_reg_domains_not_in_portfolios", regOut,
                "total_external_domains", ext, "total_external_domains_not_in_portfolios", extOut,
                "total_global_domains", reg + ext, "total_global_domains_not_in_portfolios", regOut + extOut);
    }

    private static Object createPortfolio(Req r) throws ApiServer.ApiException {
        State.Account a = r.account();
        String label = J.require(r.body(), "label");
        Long parent = J.num(r.body(), "parent_id");
        if (parent != null && parent != 0 && !a.portfolios.containsKey(parent.intValue())) throw J.notFound("Parent portfolio");
        for (JsonObject p : a.portfolios.values()) {
            if (label.equalsIgnoreCase(J.str(p, "label"))) throw J.fieldError(400, "label", "A portfolio with this name exists");
        }
        int id = r.state.nextId();
        JsonObject p = J.o("id", id, "account_id", a.id, "label", label, "parent_id", parent == null || parent == 0 ? null : parent);
        a.portfolios.put(id, p);
        return portfolioJson(r.state, a, p);
    }

    // ------------------------------------------------------------------ export, tracker, DNS issues

    private static Object export(Req r) throws ApiServer.ApiException {
        State.User u = r.user();
        // the app sends the chosen names in q (comma separated) and, for a list with auth codes,
        // the account password
        String password = r.form.containsKey("password") ? r.form.get("password") : r.query("password");
        boolean withCodes = !J.blank(password);
        if (withCodes && !u.checkPassword(password)) throw J.fieldError(401, "password", "The password is not correct");
        JsonObject filters = null;
        String af = r.form.containsKey("advanced_filters") ? r.form.get("advanced_filters") : r.query("advanced_filters");
        if (!J.blank(af)) {
            try {
                JsonObject o = ApiServer.obj(ApiServer.parse(af));
                filters = J.obj(o, "global_domain") != null ? J.obj(o, "global_domain") : o;
            } catch (RuntimeException e) {
                throw J.fieldError(400, "advanced_filters", "The filters are not valid JSON");
            }
        }
        String q = r.form.containsKey("q") ? r.form.get("q") : r.query("q");
        List<String> names = new ArrayList<>();
        if (!J.blank(q)) for (String n : q.toLowerCase(Locale.US).split("[,\\s]+")) if (!n.isEmpty()) names.add(n);
        StringBuilder csv = new StringBuilder("name,expiry_date,autorenew,transfer_locked,whois_privacy,nameservers,registrar"
                + (withCodes ? ",auth_code" : "") + "\n");
        for (JsonObject item : allItems(r.state, r.account())) {
            if (!passes(item, filters)) continue;
            String name = J.str(item, "name");
            if (names.size() > 1 ? !names.contains(name) : names.size() == 1 && !name.contains(names.get(0))) continue;
            csv.append(J.str(item, "name")).append(',').append(J.str(item, "expiry_date", "")).append(',')
                    .append(J.str(item, "autorenew", "")).append(',').append(J.str(item, "transfer_locked", "")).append(',')
                    .append(J.str(item, "whois_privacy", "")).append(',').append(J.str(item, "nameserver_hostnames", ""))
                    .append(',').append(J.str(item, "registrar_name", ""));
            if (withCodes) {
                State.RegDomain d = r.state.domain(name);
                csv.append(',').append(d == null || d.authcode == null ? "" : d.authcode);
            }
            csv.append('\n');
        }
        ApiServer.Reply reply = ApiServer.Reply.text(200, csv.toString(), "text/csv; charset=utf-8");
        reply.headers.put("Content-Disposition", "attachment; filename=\"domains.csv\"");
        return reply;
    }

    private static Object trackerAdd(Req r) throws ApiServer.ApiException {
        State.Account a = r.account();
        JsonObject b = r.body();
        JsonArray names = J.arr(b, "domains");
        if (names.size() == 0) names = J.arr(b, "domain_names");
        if (names.size() == 0) names = J.arr(b, "names");
        if (names.size() == 0) throw J.fieldError(400, "domains", "Enter at least one domain");
        int added = 0;
        JsonObject warnings = new JsonObject();
        if (J.bool(b, "replace", false)) a.external.clear();
        Long portfolio = J.num(b, "portfolio_id");
        for (JsonElement e : names) {
            String n = (e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "name", "")).trim().toLowerCase(Locale.US);
            String[] p = Catalog.split(n);
            boolean known = false;
            for (JsonObject x : a.external.values()) known |= n.equals(J.str(x, "name"));
            State.RegDomain here = r.state.domain(n);
            // lines that name no domain, names already tracked, or registered in this account (they stand in Manage), are not added
            String warning = p[1].isEmpty() || !Catalog.validSld(p[0]) ? "invalid"
                    : known ? "in_tracker" : here != null && here.accountId == a.id ? "unireg" : null;
            if (warning != null) {
                if (!warnings.has(warning)) warnings.add(warning, new JsonArray());
                warnings.getAsJsonArray(warning).add(n);
                continue;
            }
            String status;
            String registrar = r.state.elsewhere.get(n);
            if (here != null) {
                status = "at_registrar";
                registrar = "Torlelin Registrar";
            } else if (registrar != null) {
                status = "active";
            } else if (!Catalog.PRICES.containsKey(p[1])) {
                status = "tld_not_supported";
            } else {
                status = "unregistered";
            }
            int id = r.state.nextId();
            JsonObject ext = J.o("id", id, "name", n, "status", status, "registrar_name", registrar,
                    "created_date", J.date(System.currentTimeMillis()),
                    "expiry_date", here == null ? null : J.date(here.expiry), "reg_create_date", here == null ? null : J.date(here.created),
                    "nameserver_hostnames", here == null ? null : String.join(" ", here.nameservers),
                    "portfolio_id", portfolio != null && a.portfolios.containsKey(portfolio.intValue()) ? portfolio : null);
            a.external.put(id, ext);
            added++;
        }
        if (added == 0 && warnings.size() > 0) throw new ApiServer.ApiException(409, J.o("success", false, "warnings", warnings));
        JsonObject reply = J.o("added", added, "success", added > 0);
        // the app shows any warnings it is sent, so none are sent when there are none
        if (warnings.size() > 0) reply.add("warnings", warnings);
        return reply;
    }

    private static Object trackerRemove(Req r) throws ApiServer.ApiException {
        State.Account a = r.account();
        JsonObject b = r.body();
        JsonArray ids = J.arr(b, "ids");
        if (ids.size() == 0) ids = J.arr(b, "external_domain_ids");
        if (ids.size() == 0) ids = J.arr(b, "domains");
        int removed = 0;
        for (JsonElement e : ids) {
            String v = e.getAsString();
            removed += a.external.values().removeIf(x -> v.equals(J.str(x, "id")) || v.equalsIgnoreCase(J.str(x, "name"))) ? 1 : 0;
        }
        if (removed == 0) throw J.notFound("Tracked domain");
        return J.o("success", true, "removed", removed);
    }

    private static Object fixDnsIssues(Req r) throws ApiServer.ApiException {
        State.RegDomain d = r.state.domain(r.param("domain"));
        if (d == null || d.accountId != r.account().id) throw J.notFound("Domain");
        List<JsonObject> wanted = Products.requiredRecords(r.param("product"), d.name);
        if (wanted.isEmpty()) throw J.notFound("Product " + r.param("product"));
        d.nameservers = new ArrayList<>(Catalog.SYSTEM_NAMESERVERS);
        // the conflicting records go first, so that two wanted records of one type and name (MX) both stay
        d.dnsRecords.removeIf(x -> wanted.stream().anyMatch(rec -> J.str(x, "type", "").equalsIgnoreCase(J.str(rec, "type")) && J.str(x, "name", "@").equalsIgnoreCase(J.str(rec, "name"))));
        for (JsonObject rec : wanted) {
            JsonObject copy = rec.deepCopy();
            copy.addProperty("id", r.state.nextId());
            d.dnsRecords.add(copy);
        }
        d.updated = System.currentTimeMillis();
        return J.o("success", true, "dns_records", J.list(d.dnsRecords), "nameservers", J.list(d.nameservers));
    }
}
