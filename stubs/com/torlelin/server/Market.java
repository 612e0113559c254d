// Stand-in for the registrar's REST API server: the marketplace. Listings (the account's domains
// put up for sale, with prices, price history and settings), inquiries from buyers with their
// conversation, offers, notes, reminders and status, e-mail templates, the generic collection
// queries (market/generic/{collection}), the command endpoint (market/dns/endpoint/{cmd}),
// appraisals, and sales transactions (job/create, sse/...): an accepted offer becomes a
// transaction whose checkout the buyer pays from the account balance (cards and PayPal go to the
// billing gateway, which answers unpaid); a paid transaction moves the domain to the buyer.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.torlelin.server.ApiServer.Access.CSRF;
import static com.torlelin.server.ApiServer.Access.PUBLIC;
import static com.torlelin.server.ApiServer.Access.SESSION;

final class Market {
    private Market() {
    }

    static final String LISTINGS = "listings";
    static final String INQUIRIES = "inquiries";
    static final String TRANSACTIONS = "transactions";
    /** the commission the fees answer names (SseFees), as a fraction of the price and its minimum in cents; no screen shows it and no payout takes it */
    static final double COMMISSION_RATE = 0.10;
    static final long COMMISSION_MIN = 5000;

    static void register(ApiServer s) {
        s.route("POST", "market/generic/{collection}", SESSION, Market::generic);
        s.route("POST", "market/dns/endpoint/{cmd}", SESSION, Market::command);
        s.route("GET", "market/dns/user", CSRF, r -> J.o("dns_user", r.user().marketLinked ? marketUser(r) : null));
        s.route("POST", "market/account/set", CSRF, r -> {
            State.User u = r.user();
            u.marketLinked = true;
            JsonObject set = settings(r);
            for (String k : r.body().keySet()) set.add(k, r.body().get(k));
            return J.o("success", true, "user", marketUser(r), "settings", set);
        });
        s.route("POST", "market/add_domains", CSRF, Market::addDomains);
        s.route("POST", "market/domain/count", CSRF, Market::domainCount);
        s.route("POST", "market/inquiry/count", CSRF, Market::inquiryCount);
        s.route("GET", "market/sell/inquiry/{hash}", CSRF, r -> inquiryDetail(r, inquiry(r, r.param("hash"))));
        s.route("POST", "estibot/query", CSRF, Market::appraise);
        s.route("POST", "job/{action}", CSRF, Market::job);
        s.route("GET", "sse/checkout/{hash}", CSRF, r -> checkout(r, transaction(r, r.param("hash"))));
        s.route("GET", "sse/ticket/{hash}", CSRF, r -> transactionJson(r.state, transaction(r, r.param("hash"))));
        s.route("GET", "sse/fee/seller/{hash}", CSRF, r -> {
            // the seller asks the fees for the inquiry before its transaction exists
            inquiry(r, r.param("hash"));
            return fees();
        });
        s.route("POST", "sse/event_trigger/{id}", CSRF, Market::eventTrigger);
        s.route("GET", "market/dns/user/avatar/{file}", PUBLIC, r -> ApiServer.Reply.empty(404));
    }

    /** The buy-it-now price (USD cents, as text) of a listed name, or null. */
    static String binPrice(State st, String name) {
        for (JsonObject l : st.market(LISTINGS).values()) {
            if (name.equalsIgnoreCase(J.str(l, "domain")) && forSale(l) && J.num(l, "list_price", 0) > 0) {
                return String.valueOf(J.num(l, "list_price", 0));
            }
        }
        return null;
    }

    /** for_sale as the app writes it: a sale method (NFS, OFFER_ONLY, BIN_ONLY, OFFER_AND_BIN) or a flag. */
    static boolean forSale(JsonObject l) {
        String m = J.str(l, "for_sale");
        return m != null && (m.equals("OFFER_ONLY") || m.equals("BIN_ONLY") || m.equals("OFFER_AND_BIN")) || J.bool(l, "for_sale", false);
    }

    // ------------------------------------------------------------------ users and settings

    static JsonObject marketUser(Req r) {
        State.User u = r.user();
        JsonObject own = r.state.market("market_users").get(u.id);
        return J.o("id", u.id, "firstname", J.str(own, "firstname", u.firstName), "lastname", J.str(own, "lastname", u.lastName), "email", u.email, "hash", State.hash("mu", String.valueOf(u.id)).substring(0, 16),
                "type", "seller", "partner", r.account().id, "partner_id", r.account().id, "disabled", u.marketLinked ? 0 : 1, "superuser", 0,
                "created", J.date(u.created), "updated", J.date(u.created), "updated_ts", u.created / 1000, "last_autoassigned", null);
    }

    static JsonObject settings(Req r) {
        Map<Integer, JsonObject> all = r.state.market("settings");
        return all.computeIfAbsent(r.account().id, k -> J.o("partner_id", k, "min_offer", 0, "landing_page_type", "sales_only",
                "for_sale", "OFFER_ONLY", "skip_negotiation", false, "show_on_dns", true, "syndicate_to_others", false,
                "market_default", true, "emailconfirm", true, "autoresponse", true, "lcontact_style", "form",
                "contact_phone", null, "sales_banner_text", null, "sales_banner_link", null, "for_sale_banner", true,
                // the sales preferences' pickers, as the app sends them: "" (disabled) or days; -1 (forever) or days
                "enable_abandoned_ticket_assignment_days", "", "prices_valid_for", -1));
    }

    private static List<JsonObject> listings(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : r.state.market(LISTINGS).values()) {
            State.RegDomain d = r.state.domain(J.str(l, "domain"));
            // a listing follows its domain: if the domain left the account, the listing is gone
            if (d == null || d.accountId != J.num(l, "partner_id", -1)) continue;
            if (J.num(l, "partner_id", -1) == r.account().id) out.add(l);
        }
        return out;
    }

    private static JsonObject listing(Req r, String domain) throws ApiServer.ApiException {
        for (JsonObject l : listings(r)) if (J.str(l, "domain").equalsIgnoreCase(domain) || J.str(l, "id").equals(domain)) return l;
        throw J.notFound("Listing " + domain);
    }

    static JsonObject newListing(Req r, State.RegDomain d) {
        long now = System.currentTimeMillis();
        int id = r.state.nextId();
        JsonObject s = settings(r);
        JsonObject l = J.o("id", id, "public_domain_id", id, "domain", d.name, "display_domain", d.name, "tld_name", d.tld,
                "tld_name_length", d.tld.length(), "label_length", d.sld.length(), "source", "registrar", "registrar", "Torlelin Registrar",
                "registrar_name", "Torlelin Registrar", "status", "available", "category", null, "sub_category", null,
                "created", J.date(now), "created_date", J.date(now), "created_ts", now / 1000, "updated", J.date(now), "updated_ts", now / 1000,
                "expiry_date", J.date(d.expiry), "registered_date", J.date(d.created), "partner", r.account().id, "partner_id", r.account().id,
                "portfolio", null, "portfolio_id", null, "portfolio_name", null, "transfer_locked", d.transferLocked, "is_local", true,
                "show_on_dns", J.bool(s, "show_on_dns", true), "brandable", false, "is_brokered", false, "nameservers", String.join(" ", d.nameservers),
                "for_sale", s.get("for_sale"), "forsale", forSale(s) ? 1 : 0, "market_for_sale", 1,
                "list_price", 0, "floor_price", 0, "min_offer", J.num(s, "min_offer", 0), "purchase_price", null, "purchase_date", null,
                "market_list_price", 0, "total_offers", 0, "total_inquiries", 0, "landing_page_type", J.str(s, "landing_page_type", "sale"),
                "redirect_url", null, "notes", null, "keywords", null, "number_words", 1, "is_current_owner", 1,
                "estibot_appraised_value", appraisal(d.name), "bin_valid_until", null, "flags", new JsonArray(), "settings", new JsonObject(),
                "quotes", new JsonObject(), "attributes", new JsonObject());
        r.state.market(LISTINGS).put(id, l);
        d.marketListed = true;
        return l;
    }

    // ------------------------------------------------------------------ generic collections

    /** market/generic/{collection}: body {collection: {search, params, search_opts, all}}. */
    private static Object generic(Req r) throws ApiServer.ApiException {
        String endpoint = r.param("collection");
        JsonObject b = r.body();
        JsonObject out = new JsonObject();
        out.add("user", marketUser(r));
        if (endpoint.equals("default")) {
            if (!r.user().marketLinked) throw J.error(404, "No marketplace account yet");
            out.add("settings", J.o("data", J.list(settingRows(settings(r)))));
            out.add("partner", partner(r));
            out.add("user_attrs", J.o("data", J.list(settingRows(userAttrs(r)))));
            return out;
        }
        if (b.size() == 0) b.add(endpoint, new JsonObject());
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String collection = e.getKey().isEmpty() ? endpoint : e.getKey();
            // the app reads the partner as one record (MarketSettingsPresenter)
            out.add(collection, collection.equals("partner") ? partner(r) : query(r, collection, ApiServer.obj(e.getValue())));
        }
        if (!out.has(endpoint) && b.size() == 1) out.add(endpoint, out.get(b.keySet().iterator().next()));
        return out;
    }

    /** The partner record with the sales defaults the app reads from it (Partner). */
    private static JsonObject partner(Req r) {
        JsonObject s = settings(r);
        return J.o("id", r.account().id, "name", r.user().firstName + " " + r.user().lastName, "contact_name", r.user().firstName + " " + r.user().lastName,
                "email", r.user().email, "for_sale", s.get("for_sale"), "landing_page_type", s.get("landing_page_type"),
                "syndicate_to_others", J.bool(s, "syndicate_to_others", false) ? 1 : 0, "emailconfirm", J.bool(s, "emailconfirm", true) ? 1 : 0);
    }

    /** Settings and user attributes as the app reads them: rows of {item, value}. */
    private static List<JsonObject> settingRows(JsonObject values) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            JsonElement v = e.getValue();
            // a setting row holds text, and a flag as "1" or "0" (ReminderSettingsPresenter)
            String text = v.isJsonNull() ? null : !v.isJsonPrimitive() ? v.toString() : v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? "1" : "0") : v.getAsString();
            rows.add(J.o("id", rows.size() + 1, "item", e.getKey(), "value", text));
        }
        return rows;
    }

    private static JsonObject userAttrs(Req r) {
        return r.state.market("user_attrs").computeIfAbsent(r.user().id, k -> J.o("user_id", k, "market_folder_sort", "name"));
    }

    /** The listing's states that its details show as coloured tags (Flag: name, descr, color): pending, not for sale, brokered. */
    private static JsonArray flags(JsonObject l) {
        JsonArray out = new JsonArray();
        if ("pending".equals(J.str(l, "status"))) out.add(J.o("name", "pending", "descr", "Pending", "color", "yellow"));
        else if (!forSale(l)) out.add(J.o("name", "not_for_sale", "descr", "Not for sale", "color", "orange"));
        if (J.bool(l, "is_brokered", false)) out.add(J.o("name", "brokered", "descr", "Brokered", "color", "purple"));
        return out;
    }

    /** Runs one collection query: rows filtered by search, ordered by search_opts, paged by params. */
    private static JsonObject query(Req r, String collection, JsonObject q) {
        List<JsonObject> rows = new ArrayList<>();
        switch (collection) {
            case "domains":
            case "market_domains":
            case "pending_domains":
                for (JsonObject l : listings(r)) {
                    if (collection.equals("pending_domains") && !"pending".equals(J.str(l, "status"))) continue;
                    l = l.deepCopy();
                    l.add("flags", flags(l));
                    // a recursive query carries the partner's record in place of its id, and the landing page's flags as booleans (MarketDomainInfo)
                    if (J.num(q, "recurse", 0) > 0) {
                        l.add("partner", partner(r));
                        for (String k : new String[]{"for_sale_banner", "parking_disable", "keyword_lock", "uap_advertise"}) {
                            if (l.has(k)) l.addProperty(k, J.num(l, k, 0) != 0);
                        }
                    }
                    rows.add(l);
                }
                break;
            case "inquiries":
            case "tickets":
            case "buyer_inquiries":
                for (JsonObject i : r.state.market(INQUIRIES).values()) {
                    boolean seller = J.num(i, "partner_id", -1) == r.account().id;
                    boolean buyer = J.num(i, "buyer_user_id", -1) == r.user().id;
                    String folder = J.str(J.obj(q, "params"), "folder");
                    if (!(collection.equals("buyer_inquiries") ? buyer : seller) || folder != null && !(collection.equals("buyer_inquiries") ? inBuyerFolder(i, folder) : inFolder(i, folder))) continue;
                    // a name's past inquiries (tickets: InquiryNoRecursive) name, as the buyer's rows, who answers each; and their flag and lawyer request, which the folder's rows (inquiries) carry in the same attributes
                    JsonObject row = withBroker(r, i);
                    if (collection.equals("inquiries")) {
                        row.remove("broker");
                        row.remove("sse");
                    }
                    if (!collection.equals("buyer_inquiries")) {
                        row.getAsJsonObject("attributes").addProperty("flagged", J.bool(i, "flagged", false));
                        row.getAsJsonObject("attributes").addProperty("ask_lawyer_request", J.bool(i, "ask_lawyer_request", false));
                    }
                    rows.add(row);
                }
                break;
            case "settings":
            case "partner_settings":
                rows.addAll(settingRows(settings(r)));
                break;
            case "partner_settings_user_attrs":
            case "user_attrs":
                // the seller's profile is kept with the settings
                rows.addAll(settingRows(userAttrs(r)));
                rows.addAll(settingRows(settings(r)));
                break;
            case "partner":
                rows.add(J.o("id", r.account().id, "name", r.user().firstName + " " + r.user().lastName));
                break;
            case "domain_price_history_v2s":
                for (JsonObject h : r.state.market("price_history").values()) if (J.num(h, "partner_id", -1) == r.account().id) rows.add(h);
                break;
            case "parking_stats_day":
            case "parking_stats_week":
            case "parking_stats_month":
                // visits to parked listings: none reach a stand-in but those a run records (ApiServer.parkVisits), so every listing's sample of the
                // last whole day (the app searches by name and sample date) counts those or zero; the rates and revenue in dollars, as the real server's
                long lastDay = System.currentTimeMillis() / 86400000L * 86400000L - 86400000L;
                for (JsonObject l : listings(r)) {
                    JsonObject v = J.o("visitors", 0, "clicks", 0, "revenue", 0);
                    for (JsonObject x : r.state.market("parking_visits").values()) if (J.str(x, "domain").equalsIgnoreCase(J.str(l, "domain"))) v = x;
                    long visitors = J.num(v, "visitors", 0), clicks = J.num(v, "clicks", 0), cents = J.num(v, "revenue", 0);
                    rows.add(J.o("name", J.str(l, "domain"), "sample_date", J.date(lastDay), "period", collection.substring(14), "visitors", visitors, "clicks", clicks,
                            "revenue", cents / 100.0, "searches", 0, "ctr", visitors == 0 ? 0 : clicks * 100.0 / visitors,
                            "rpm", visitors == 0 ? 0 : cents * 10.0 / visitors, "cpc", clicks == 0 ? 0 : cents / 100.0 / clicks));
                }
                break;
            case "folders":
            case "inquiry_folders":
                for (Map.Entry<String, JsonElement> f : folderCounts(r).entrySet()) {
                    JsonObject row = f.getValue().getAsJsonObject().deepCopy();
                    row.addProperty("name", f.getKey());
                    rows.add(row);
                }
                break;
            default:
                for (JsonObject x : r.state.market(collection).values()) if (J.num(x, "partner_id", r.account().id) == r.account().id) rows.add(x);
        }
        JsonObject search = J.obj(q, "search");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) if (matches(row, search)) hits.add(row);
        String orderBy = null, order = "asc";
        JsonObject opts = J.obj(q, "search_opts");
        if (opts != null) {
            JsonElement ob = opts.get("order_by");
            // the app sends [{"-desc": ["me.created"]}]: the direction, then the columns of the query's alias
            if (ob != null && ob.isJsonArray() && ob.getAsJsonArray().size() > 0 && ob.getAsJsonArray().get(0).isJsonObject()) ob = ob.getAsJsonArray().get(0);
            if (ob != null && ob.isJsonObject() && ob.getAsJsonObject().size() > 0) {
                Map.Entry<String, JsonElement> first = ob.getAsJsonObject().entrySet().iterator().next();
                order = first.getKey().replace("-", "");
                ob = first.getValue();
            }
            String o = ob == null || ob.isJsonNull() ? null : ob.isJsonArray() ? (ob.getAsJsonArray().size() > 0 ? ob.getAsJsonArray().get(0).getAsString() : null) : ob.getAsString();
            if (o != null && o.contains(".")) o = o.substring(o.indexOf('.') + 1);
            if (o != null) {
                o = o.trim();
                if (o.startsWith("-")) {
                    order = "desc";
                    o = o.substring(1);
                } else if (o.toLowerCase(Locale.US).endsWith(" desc")) {
                    order = "desc";
                    o = o.substring(0, o.length() - 5).trim();
                } else if (o.toLowerCase(Locale.US).endsWith(" asc")) {
                    o = o.substring(0, o.length() - 4).trim();
                }
                orderBy = o;
            }
        }
        JsonArray select = J.arr(opts, "select");
        if (select.size() > 0 && select.get(0).isJsonObject() && select.get(0).getAsJsonObject().has("count")) {
            // a count query: one row holding the count under the name the query gives it
            JsonArray as = J.arr(opts, "as");
            return J.o("data", J.a(J.o(as.size() > 0 ? as.get(0).getAsString() : "count", hits.size())));
        }
        if (J.num(opts, "distinct", 0) > 0 && select.size() > 0 && select.get(0).isJsonPrimitive()) {
            // distinct values of the selected columns, a row each
            Map<String, JsonObject> distinct = new LinkedHashMap<>();
            for (JsonObject row : hits) {
                JsonObject picked = new JsonObject();
                for (JsonElement column : select) picked.add(column.getAsString(), row.get(column.getAsString()));
                distinct.putIfAbsent(picked.toString(), picked);
            }
            hits = new ArrayList<>(distinct.values());
        }
        JsonObject params = J.obj(q, "params");
        boolean all = J.bool(q, "all", false);
        int page = (int) J.num(params, "page", J.num(opts, "page", 1));
        int perPage = all ? Math.max(1, hits.size()) : (int) J.num(params, "per_page", J.num(params, "rows", J.num(opts, "rows", 25)));
        JsonArray paged = J.page(hits, null, orderBy, order, page, perPage);
        JsonObject header = paged.get(0).getAsJsonObject();
        int pg = header.get("page").getAsInt(), last = header.get("total_pages").getAsInt(), total = header.get("total_entries").getAsInt();
        int shown = paged.get(1).getAsJsonArray().size();
        return J.o("data", paged.get(1), "pager", J.o("current_page", pg, "entries_per_page", header.get("per_page"),
                "total_entries", total, "entries_on_this_page", shown, "first_page", 1, "last_page", last,
                "previous_page", pg > 1 ? pg - 1 : 0, "next_page", pg < last ? pg + 1 : 0, "has_more_pages", pg < last,
                "first", shown == 0 ? 0 : (pg - 1) * header.get("per_page").getAsInt() + 1,
                "last", shown == 0 ? 0 : (pg - 1) * header.get("per_page").getAsInt() + shown));
    }

    /** search: {field: value} or {field: {comparison, values}} or {field: [values]}. */
    private static boolean matches(JsonObject row, JsonObject search) {
        if (search == null) return true;
        for (Map.Entry<String, JsonElement> e : search.entrySet()) {
            JsonElement want = e.getValue();
            if (e.getKey().equals("-and") || e.getKey().equals("-or")) {
                // groups of conditions: all of them, or any
                boolean any = false, all = true;
                for (JsonElement g : want.isJsonArray() ? want.getAsJsonArray() : J.a(want)) {
                    boolean m = g.isJsonObject() && matches(row, g.getAsJsonObject());
                    any |= m;
                    all &= m;
                }
                if (e.getKey().equals("-and") ? !all : !any) return false;
                continue;
            }
            // the app names columns by the query's alias: me.status
            JsonElement have = row.get(e.getKey().substring(e.getKey().lastIndexOf('.') + 1));
            if (want.isJsonObject() && !want.getAsJsonObject().has("values") && !want.getAsJsonObject().has("value")) {
                // operators as the app writes them: {"=": [..]}, {"like": [..]}, {"!=": [..]}, {">": [..]}, {"REGEXP": [..]}
                for (Map.Entry<String, JsonElement> op : want.getAsJsonObject().entrySet()) {
                    JsonArray values = op.getValue().isJsonArray() ? op.getValue().getAsJsonArray() : J.a(op.getValue());
                    String o = op.getKey().replace("-", "").toLowerCase(Locale.US);
                    String comparison = o.equals("!=") || o.equals("<>") || o.equals("not_in") ? "not_equal" : o.contains("like") ? "ilike"
                            : o.startsWith(">") ? "greater_than" : o.startsWith("<") ? "less_than" : o.equals("between") ? "between" : o.equals("regexp") ? "regex" : "equal";
                    if (!Domains.matches(have, comparison, values)) return false;
                }
            } else if (want.isJsonObject()) {
                JsonObject w = want.getAsJsonObject();
                JsonArray values = w.has("values") ? J.arr(w, "values") : J.a(w.get("value"));
                if (!Domains.matches(have, J.str(w, "comparison", J.str(w, "op", "equal")), values)) return false;
            } else if (want.isJsonArray()) {
                if (!Domains.matches(have, "equal", want.getAsJsonArray())) return false;
            } else if (!want.isJsonNull()) {
                String h = have == null || have.isJsonNull() ? null : have.isJsonPrimitive() ? have.getAsString() : have.toString();
                String w = want.getAsString();
                if (h == null) return false;
                if (w.contains("%") ? !h.toLowerCase(Locale.US).contains(w.replace("%", "").toLowerCase(Locale.US)) : !h.equalsIgnoreCase(w)) return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ commands

    private static Object command(Req r) throws ApiServer.ApiException {
        String cmd = r.param("cmd");
        JsonObject b = r.body();
        JsonObject p = J.obj(b, "payload");
        if (p == null) p = b;
        switch (cmd) {
            case "settings_create_account": {
                State.User u = r.user();
                u.marketLinked = true;
                // the market's account keeps its own name; the registrar account keeps the user's
                r.state.market("market_users").put(u.id, J.o("firstname", J.str(p, "first_name", u.firstName), "lastname", J.str(p, "last_name", u.lastName)));
                return data(J.o("user", marketUser(r), "settings", settings(r)));
            }
            case "settings_update": {
                JsonObject s = settings(r);
                JsonObject upd = J.obj(p, "update") != null ? J.obj(p, "update") : p;
                for (String k : upd.keySet()) {
                    // the app sends its settings grouped (public_seller_profile, domain_defaults, ...) and reads them back one by one
                    if (upd.get(k).isJsonObject() && !k.equals("avatar")) for (String g : J.obj(upd, k).keySet()) s.add(g, J.obj(upd, k).get(g));
                    else if (!k.equals("partner_id")) s.add(k, upd.get(k));
                }
                // the app sends the minimum offer in dollars and reads it back as a whole number (SalesSettingsPresenter)
                if (s.get("min_offer").isJsonPrimitive()) s.addProperty("min_offer", Math.round(s.get("min_offer").getAsDouble()));
                // the app reads the answer's data as a success flag
                return data(new JsonPrimitive(true));
            }
            case "validate_domains":
                return data((JsonElement) validateDomains(r, p));
            case "domain_update":
                return data(updateListing(r, p));
            case "domain_delete": {
                JsonArray removed = new JsonArray();
                List<String> names = new ArrayList<>();
                for (JsonElement e : J.arr(p, "domains")) names.add(e.getAsString());
                if (J.str(p, "domain") != null) names.add(J.str(p, "domain"));
                for (String n : names) {
                    JsonObject l = listing(r, n);
                    r.state.market(LISTINGS).remove((int) J.num(l, "id", 0));
                    State.RegDomain d = r.state.domain(J.str(l, "domain"));
                    if (d != null) d.marketListed = false;
                    removed.add(J.str(l, "domain"));
                }
                // the app reads the answer as a success flag (DomainActionsPresenter, DomainDetailPresenter)
                return data(new JsonPrimitive(removed.size() > 0));
            }
            case "email_template_get_all": {
                JsonObject out = new JsonObject();
                for (JsonObject t : templates(r)) out.add(J.str(t, "email_template"), J.o("email_template", J.str(t, "email_template"), "name", J.str(t, "name"), "title", J.str(t, "title"),
                        "section", J.str(t, "section"), "email_subject", J.str(t, "subject"), "email_body", J.str(t, "body"), "is_replyable", true));
                // the app reads the company's templates and the seller's own as objects keyed by template (EmailTemplatesResponse)
                return data(J.o("company", out, "personal", new JsonObject()));
            }
            case "partner_get_all_assignment_targets": {
                // the targets as the app reads them (AssignmentTarget): the marketplace's brokerage (partner 2), and the seller's own account with its user
                String name = r.user().firstName + " " + r.user().lastName;
                return data(J.a(J.o("id", 2, "partner_id", "2", "partner_name", "broker.example", "target_users", new JsonArray()),
                        J.o("id", r.account().id, "partner_id", String.valueOf(r.account().id), "partner_name", name,
                                "target_users", J.a(J.o("user_id", String.valueOf(r.user().id), "name", name)))));
            }
            case "inquiry_create":
                // the app opens the new inquiry by the hash it answers
                return data(new JsonPrimitive(J.str(createInquiry(r, p), "hash")));
            case "inquiry_timeline":
                return data(timeline(r, inquiry(r, J.require(p, "ticket_hash"))));
            default:
                if (cmd.startsWith("inquiry_")) {
                    JsonObject i = inquiryCommand(r, cmd, p);
                    // the app reads the answer to a reply as a success flag
                    // ... and to a status, a note, a call log, an update, a lawyer's request, an assignment, a dismissal, a reminder, a read and the buyer's archive the same way
                    boolean flag = cmd.endsWith("_respond") || cmd.equals("inquiry_update") || cmd.endsWith("_set_status") || cmd.endsWith("_log_note")
                            || cmd.endsWith("_log_call") || cmd.endsWith("_ask_lawyer") || cmd.endsWith("_assign") || cmd.endsWith("_seller_end")
                            || cmd.startsWith("inquiry_reminder_") || cmd.endsWith("_read") || cmd.equals("inquiry_action_buyer_archive");
                    return data(flag ? new JsonPrimitive(true) : i);
                }
                throw J.error(404, "Unknown market command " + cmd);
        }
    }

    private static JsonObject data(JsonElement d) {
        return J.o("data", d, "success", true);
    }

    private static Object validateDomains(Req r, JsonObject p) {
        JsonObject out = new JsonObject();
        for (JsonElement e : J.arr(p, "domains")) {
            String n = (e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "domain", "")).trim().toLowerCase(Locale.US);
            String[] s = Catalog.split(n);
            State.RegDomain d = r.state.domain(n);
            String status;
            if (s[1].isEmpty() || !Catalog.validSld(s[0])) status = "invalid";
            else if (d != null && d.accountId == r.account().id) status = d.marketListed ? "exists" : "valid";
            else if (d != null) status = "not_owner";
            else status = r.state.isRegistered(n) ? "valid_external" : "unregistered";
            out.addProperty(n, status);
        }
        return out;
    }

    private static JsonObject updateListing(Req r, JsonObject p) throws ApiServer.ApiException {
        String domain = J.require(p, "domain");
        JsonObject l;
        try {
            l = listing(r, domain);
        } catch (ApiServer.ApiException e) {
            State.RegDomain d = r.state.domain(domain);
            if (d == null || d.accountId != r.account().id) throw e;
            l = newListing(r, d);
        }
        JsonObject upd = J.obj(p, "update") != null ? J.obj(p, "update") : p;
        long oldPrice = J.num(l, "list_price", 0);
        for (String k : new String[]{"list_price", "floor_price", "min_offer", "bin_valid_until", "brandable", "category", "sub_category",
                "for_sale_banner", "parking_disable", "keyword_lock", "uap_advertise", "is_brokered", "landing_page_type", "notes", "purchase_date", "purchase_price", "redirect_url",
                "sales_banner_link", "sales_banner_text", "show_on_dns", "source", "for_sale", "portfolio_id", "keywords"}) {
            if (upd.has(k)) l.add(k, upd.get(k));
        }
        // the app sends these flags as 1 or 0 and reads them back as booleans (MarketDomain, MarketDomainInfo)
        for (String k : new String[]{"is_brokered", "show_on_dns", "brandable"}) {
            if (upd.has(k) && upd.get(k).isJsonPrimitive() && upd.getAsJsonPrimitive(k).isNumber()) l.addProperty(k, upd.get(k).getAsInt() != 0);
        }
        if (J.num(l, "list_price", 0) < 0 || J.num(l, "min_offer", 0) < 0) throw J.fieldError(400, "list_price", "Prices cannot be negative");
        if (J.num(l, "floor_price", 0) > 0 && J.num(l, "list_price", 0) > 0 && J.num(l, "floor_price", 0) > J.num(l, "list_price", 0)) {
            throw J.fieldError(400, "floor_price", "The floor price cannot be above the list price");
        }
        l.add("market_list_price", l.get("list_price"));
        l.addProperty("forsale", forSale(l) ? 1 : 0);
        long now = System.currentTimeMillis();
        l.addProperty("updated", J.date(now));
        l.addProperty("updated_ts", now / 1000);
        if (J.num(l, "list_price", 0) != oldPrice) {
            int id = r.state.nextId();
            r.state.market("price_history").put(id, J.o("id", id, "partner_id", r.account().id, "domain", J.str(l, "domain"),
                    "old_price", oldPrice, "price", J.num(l, "list_price", 0), "created", J.date(now), "created_ts", now / 1000));
        }
        if (upd.has("log_type")) note(r, null, J.str(l, "domain"), J.str(upd, "log_type"), J.str(upd, "notes"));
        return l;
    }

    private static List<JsonObject> templates(Req r) {
        Map<Integer, JsonObject> all = r.state.market("email_templates");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : all.values()) if (J.num(t, "partner_id", -1) == r.account().id) mine.add(t);
        if (mine.isEmpty()) {
            // under the template keys the app asks for (SellInquiryResponseMode), in the sections its list shows
            String[][] defaults = {{"email_quote", "Thanks for your interest", "Thank you for your interest in {domain}. The asking price is {price}."},
                    {"email_quote_hardlimit", "Firm price", "Thank you for your interest in {domain}. The price is {price}, firm."},
                    {"email_comp_counter_offer", "Counter offer", "Thank you for your offer on {domain}. I can accept {price}."},
                    {"email_comp_send_message", "Send a message", "Thank you for your message about {domain}."},
                    {"email_offer", "Request an offer", "Thank you for your interest in {domain}. What would you offer?"},
                    {"email_reject", "Not for sale", "Thank you for asking; {domain} is not for sale at the moment."}};
            for (String[] d : defaults) {
                int id = r.state.nextId();
                JsonObject t = J.o("id", id, "partner_id", r.account().id, "email_template", d[0], "name", d[1], "title", d[1],
                        "section", "negotiation/general", "subject", d[1] + ": {domain}", "body", d[2]);
                all.put(id, t);
                mine.add(t);
            }
        }
        return mine;
    }

    private static Object addDomains(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        JsonArray names = J.arr(b, "domains");
        if (names.size() == 0) names = J.arr(b, "domain_names");
        boolean ns = J.bool(b, "auto_configure_ns", false);
        JsonArray added = new JsonArray(), errors = new JsonArray();
        for (JsonElement e : names) {
            String n = e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "domain");
            State.RegDomain d = r.state.domain(n);
            if (d == null || d.accountId != r.account().id) {
                errors.add(J.o("domain", n, "error", "not in this account"));
                continue;
            }
            if (d.marketListed) {
                errors.add(J.o("domain", n, "error", "already listed"));
                continue;
            }
            JsonObject l = newListing(r, d);
            // each domain as the price list sends it: its price (dollars) and whether it is for sale
            if (e.isJsonObject()) {
                JsonObject priced = e.getAsJsonObject();
                if (priced.has("price") && !priced.get("price").isJsonNull()) l.add("list_price", priced.get("price"));
                if (priced.has("for_sale") && !J.bool(priced, "for_sale", true)) l.addProperty("for_sale", "NFS");
                l.add("market_list_price", l.get("list_price"));
                l.addProperty("forsale", forSale(l) ? 1 : 0);
            }
            if (ns) d.nameservers = new ArrayList<>(Catalog.MARKET_NAMESERVERS);
            added.add(l);
        }
        if (added.size() == 0 && errors.size() > 0) throw new ApiServer.ApiException(400, J.errBody("No domain was added", J.o("domains", errors)));
        return J.o("added", added, "errors", errors, "success", true);
    }

    private static Object domainCount(Req r) {
        int total = 0, forSale = 0, notForSale = 0, pending = 0;
        for (JsonObject l : listings(r)) {
            total++;
            if ("pending".equals(J.str(l, "status"))) pending++;
            else if (forSale(l)) forSale++;
            else notForSale++;
        }
        JsonObject out = J.o("total", total, "for_sale", forSale, "not_for_sale", notForSale, "pending", pending,
                "pending_domains", pending, "market_domains", total, "domains", total, "count", total);
        JsonArray folders = J.arr(r.body(), "folders");
        if (folders.size() == 0) return out;
        JsonObject picked = new JsonObject();
        for (JsonElement f : folders) picked.add(f.getAsString(), out.has(f.getAsString()) ? out.get(f.getAsString()) : J.v(0));
        return picked;
    }

    private static JsonObject folderCounts(Req r) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"new", "active", "negotiating", "accepted", "sold", "ended", "archived", "all"}) {
            out.add(f, J.o("count", 0, "unread_count", 0));
        }
        for (JsonObject i : r.state.market(INQUIRIES).values()) {
            if (J.num(i, "partner_id", -1) != r.account().id) continue;
            String st = J.str(i, "folder", J.str(i, "status", "new"));
            for (String f : new String[]{st, "all"}) {
                if (!out.has(f)) out.add(f, J.o("count", 0, "unread_count", 0));
                JsonObject c = out.getAsJsonObject(f);
                c.addProperty("count", J.num(c, "count", 0) + 1);
                if (J.str(i, "viewed") == null) c.addProperty("unread_count", J.num(c, "unread_count", 0) + 1);
            }
        }
        return out;
    }

    /** A buyer's row names the seller's market profile that answers it. */
    private static JsonObject withBroker(Req r, JsonObject i) {
        JsonObject row = i.deepCopy();
        State.Account owner = r.state.accounts.get((int) J.num(i, "partner_id", 0));
        State.User u = owner == null ? null : r.state.users.get(owner.ownerId);
        if (u != null) {
            // the market profile the seller saved (settings_update: alias, phone, title, Skype), not his registrar account; it holds no public e-mail
            JsonObject profile = r.state.market("settings").get(owner.id);
            String alias = J.str(profile, "alias", u.firstName + " " + u.lastName);
            row.add("broker", J.o("id", u.id, "alias", alias, "profile_name", alias, "email", null, "phone_no", J.str(profile, "phone_no"),
                    "profile_title", J.str(profile, "profile_title"), "profile_skype", J.str(profile, "profile_skype"), "is_dns", true, "is_manager", false));
        }
        // the buyer's row tells whether a sale is under way (BuyerInquiry: attributes, sse)
        JsonObject tx = null;
        for (JsonObject t : r.state.market(TRANSACTIONS).values()) if (J.str(i, "hash").equals(J.str(t, "ticket_hash")) && !"cancelled".equals(J.str(t, "state"))) tx = t;
        row.add("attributes", J.o("sale_pending", tx != null && !"completed".equals(J.str(tx, "state")), "hide-history", false));
        row.add("sse", tx == null ? null : transactionJson(r.state, tx));
        return row;
    }

    /** The seller's folders that the app asks counts for: each inquiry by its status and flags. */
    private static boolean inFolder(JsonObject i, String folder) {
        String st = J.str(i, "status", "new");
        boolean closed = i.has("folder") || st.equals("sold");
        switch (folder) {
            case "inbox": return !closed;
            case "archived": case "trashed": return folder.equals(J.str(i, "folder"));
            case "sold": return st.equals(folder);
            case "sale_pending": return st.equals("awaiting_payment") || st.equals("sale_pending");
            case "brokered": return J.bool(i, "is_brokered", false);
            case "flagged": return J.bool(i, "flagged", false);
            case "reminders": return i.has("reminders") && i.getAsJsonArray("reminders").size() > 0;
            default: return st.equals(folder);
        }
    }

    /** The buyer's folders (BuyingFragment: inbox, archived, purchased): by his own archive and his purchase. */
    private static boolean inBuyerFolder(JsonObject i, String folder) {
        boolean bought = "sold".equals(J.str(i, "status")), archived = J.bool(i, "buyer_archived", false);
        switch (folder) {
            case "purchased": return bought;
            case "archived": return archived;
            default: return !bought && !archived;
        }
    }

    private static Object inquiryCount(Req r) {
        JsonArray folders = J.arr(r.body(), "folders");
        if (folders.size() == 0) return folderCounts(r);
        JsonObject out = new JsonObject();
        for (JsonElement f : folders) {
            int count = 0, unread = 0;
            for (JsonObject i : r.state.market(INQUIRIES).values()) {
                if (J.num(i, "partner_id", -1) != r.account().id || !inFolder(i, f.getAsString())) continue;
                count++;
                if (J.str(i, "viewed") == null) unread++;
            }
            out.add(f.getAsString(), J.o("count", count, "unread_count", unread));
        }
        return out;
    }

    // ------------------------------------------------------------------ inquiries

    private static JsonObject inquiry(Req r, String hashOrId) throws ApiServer.ApiException {
        for (JsonObject i : r.state.market(INQUIRIES).values()) {
            if (!hashOrId.equals(J.str(i, "hash")) && !hashOrId.equals(J.str(i, "id"))) continue;
            if (J.num(i, "partner_id", -1) != r.account().id && J.num(i, "buyer_user_id", -1) != r.user().id) break;
            return i;
        }
        // not 404: the app drops a 404 of a market address unshown (ApiViewModel.isForbidden)
        throw J.error(400, "Inquiry not found");
    }

    private static JsonObject createInquiry(Req r, JsonObject p) throws ApiServer.ApiException {
        String domain = J.require(p, "domain").toLowerCase(Locale.US);
        JsonObject listing = null;
        for (JsonObject l : r.state.market(LISTINGS).values()) if (domain.equals(J.str(l, "domain"))) listing = l;
        // the listing's owner logs an inquiry that reached them another way (phone, e-mail): its buyer is the contact given
        boolean owner = listing != null && J.num(listing, "partner_id", -1) == r.account().id;
        if (listing == null || !owner && !forSale(listing)) throw J.fieldError(404, "domain", domain + " is not for sale");
        long offer = J.num(p, "initial_offer", 0);
        long min = J.num(listing, "min_offer", 0);
        if (offer > 0 && offer < min) throw J.fieldError(400, "initial_offer", "The minimum offer for " + domain + " is " + min);
        long now = System.currentTimeMillis();
        int id = r.state.nextId();
        State.User u = r.user();
        JsonObject i = J.o("id", id, "hash", r.state.token(10), "domain", domain, "domain_name", domain, "display_domain", domain,
                "domain_id", J.num(listing, "id", 0), "partner_id", J.num(listing, "partner_id", 0), "partner", J.num(listing, "partner_id", 0),
                "buyer_user_id", owner ? -1 : u.id, "buyer_account_id", owner ? -1 : r.account().id, "name", J.str(p, "name", u.firstName + " " + u.lastName),
                "email", J.str(p, "email", u.email), "phone", J.str(p, "phone"), "source", J.str(p, "source", "app"),
                // the buyer's country, from the locale of the account that asks
                "geo_country_code", owner ? null : u.locale.substring(u.locale.indexOf('_') + 1),
                "confidential", J.bool(p, "confidential", false), "message", J.str(p, "inquiry_notes"), "price", offer > 0 ? offer : null,
                "highest_offer", offer, "status", "new", "negotiation_state", offer > 0 ? "buyer_offered" : "open",
                "created", J.date(now), "created_ts", now / 1000, "updated", J.date(now), "updated_ts", now / 1000,
                "viewed", null, "new_activity", true, "unread_discussion_count", 0, "is_discussion_open", true,
                "agreed_price", null, "sold_price", null, "sold_date", null, "list_price", J.num(listing, "list_price", 0),
                "timeline", J.a(event(now, "created", u.login(), offer > 0 ? "Offer of " + money(offer) : J.str(p, "inquiry_notes"))),
                "notes", new JsonArray(), "reminders", new JsonArray(), "discussion", new JsonArray(), "offers", offer > 0 ? J.a(J.o("by", "buyer", "price", offer, "created", J.date(now))) : new JsonArray());
        r.state.market(INQUIRIES).put(id, i);
        listing.addProperty("total_inquiries", J.num(listing, "total_inquiries", 0) + 1);
        if (offer > 0) listing.addProperty("total_offers", J.num(listing, "total_offers", 0) + 1);
        State.Account seller = r.state.accounts.get((int) J.num(listing, "partner_id", 0));
        State.User sellerUser = r.state.users.get(seller.ownerId);
        if (sellerUser.email != null) r.state.send(sellerUser.email, "market_inquiry", "New inquiry for " + domain, J.str(i, "hash"));
        return i;
    }

    /** An amount in dollars as the app shows money: $1,100.00. */
    private static String money(double dollars) {
        return String.format(Locale.US, "$%,.2f", dollars);
    }

    private static JsonObject event(long t, String type, String who, String text) {
        return J.o("type", type, "by", who, "text", text, "created", J.date(t), "created_ts", t / 1000);
    }

    private static void note(Req r, JsonObject inquiry, String domain, String type, String text) {
        long now = System.currentTimeMillis();
        JsonObject n = J.o("id", r.state.nextId(), "type", type == null ? "note" : type, "text", text, "domain", domain,
                "created", J.date(now), "created_by", r.user().login(), "user_id", r.user().id);
        if (inquiry != null) inquiry.getAsJsonArray("notes").add(n);
        else r.state.market("notes").put((int) J.num(n, "id", 0), n);
    }

    private static JsonObject inquiryCommand(Req r, String cmd, JsonObject p) throws ApiServer.ApiException {
        String hash = J.str(p, "ticket_hash", J.str(p, "hash", J.str(p, "id")));
        if (hash == null) throw J.fieldError(400, "ticket_hash", "ticket_hash is required");
        JsonObject i = inquiry(r, hash);
        boolean seller = J.num(i, "partner_id", -1) == r.account().id;
        boolean buyer = J.num(i, "buyer_user_id", -1) == r.user().id;
        long now = System.currentTimeMillis();
        String who = r.user().login();
        JsonArray timeline = i.getAsJsonArray("timeline");
        if (cmd.startsWith("inquiry_action_seller_") && !seller) throw J.error(403, "Only the seller can do this");
        if (cmd.startsWith("inquiry_action_buyer_") && !buyer) throw J.error(403, "Only the buyer can do this");
        switch (cmd) {
            case "inquiry_action_seller_read":
                i.addProperty("viewed", J.date(now));
                i.addProperty("viewed_ts", now / 1000);
                i.addProperty("new_activity", false);
                break;
            case "inquiry_action_buyer_read":
                i.addProperty("unread_discussion_count", 0);
                break;
            case "inquiry_action_seller_respond":
            case "inquiry_action_buyer_respond":
            case "inquiry_discussion_create": {
                JsonElement email = p.get("email");
                String text = email != null && email.isJsonObject() ? J.str(email.getAsJsonObject(), "body", J.str(email.getAsJsonObject(), "message"))
                        : J.str(p, "message", J.str(p, "message_text", email == null || email.isJsonNull() ? null : email.getAsString()));
                // the seller's own words are kept; a template fills in only a reply sent without them
                if (J.blank(text) && J.str(p, "email_template") != null) {
                    for (JsonObject t : templates(r)) if (J.str(p, "email_template").equals(J.str(t, "id")) || J.str(p, "email_template").equals(J.str(t, "name"))) text = fill(J.str(t, "body"), i);
                }
                if (!J.bool(i, "is_discussion_open", true)) throw J.error(400, "The discussion is closed");
                if (J.blank(text)) throw J.fieldError(400, "email", "Write a message");
                i.getAsJsonArray("discussion").add(J.o("by", seller ? "seller" : "buyer", "text", text, "created", J.date(now)));
                timeline.add(event(now, "message", who, text));
                if (seller && "new".equals(J.str(i, "status"))) i.addProperty("status", "awaiting_response");
                // the seller's quote or counter offer keeps its price (QuotedPrice: dollars in amount), as the app reads quoted
                if (seller && J.obj(p, "price") != null && J.obj(p, "price").has("amount")) {
                    i.add("quoted", J.obj(p, "price").get("amount"));
                    i.addProperty("status", "counter-offer".equals(J.str(p, "mode")) ? "seller-counter-offer" : "quoted");
                }
                if (seller) i.addProperty("unread_discussion_count", J.num(i, "unread_discussion_count", 0) + 1);
                else i.addProperty("new_activity", true);
                // a buyer's reply may carry a new offer (dollars, as the app sends it)
                if (!seller && p.has("price") && !p.get("price").isJsonNull()) {
                    long offer = Math.round(p.get("price").getAsDouble());
                    i.getAsJsonArray("offers").add(J.o("by", "buyer", "price", offer, "created", J.date(now)));
                    i.addProperty("price", offer);
                    i.addProperty("highest_offer", Math.max(offer, J.num(i, "highest_offer", 0)));
                    i.addProperty("negotiation_state", "buyer_offered");
                    timeline.add(event(now, "offer", who, "Offer of " + money(offer)));
                }
                break;
            }
            case "inquiry_email_template_apply": {
                String tid = J.str(p, "email_template", J.str(p, "template_id"));
                JsonObject applied = null;
                for (JsonObject t : templates(r)) if (J.str(t, "id").equals(tid) || J.str(t, "name").equals(tid) || tid.equals(J.str(t, "email_template"))) applied = t;
                if (applied == null) throw J.notFound("Template");
                // the price the seller types (quoted, dollars) fills the template in place of the list price
                if (p.has("quoted") && !p.get("quoted").isJsonNull()) {
                    i = i.deepCopy();
                    i.add("list_price", p.get("quoted"));
                }
                // the app reads the applied template: its subject and body filled for this inquiry
                return J.o("email_template", tid, "name", J.str(applied, "name"), "title", J.str(applied, "name"),
                        "email_subject", fill(J.str(applied, "subject", ""), i), "email_body", fill(J.str(applied, "body", ""), i), "is_replyable", true);
            }
            case "inquiry_negotiation_record_buyer_offer": {
                long price = J.num(p, "price", 0);
                if (price <= 0) throw J.fieldError(400, "price", "Enter an offer");
                i.getAsJsonArray("offers").add(J.o("by", "buyer", "price", price, "created", J.date(now)));
                i.addProperty("price", price);
                i.addProperty("highest_offer", Math.max(price, J.num(i, "highest_offer", 0)));
                i.addProperty("negotiation_state", "buyer_offered");
                if ("new".equals(J.str(i, "status"))) i.addProperty("status", "offer_received");
                timeline.add(event(now, "offer", who, "Offer of " + money(price)));
                break;
            }
            case "inquiry_action_seller_set_status":
            case "inquiry_update": {
                JsonObject upd = J.obj(p, "update") != null ? J.obj(p, "update") : p;
                for (String k : new String[]{"status", "name", "email", "phone", "confidential", "flagged", "unsubscribed", "client_tz", "notes", "customer_notes", "agreed_price", "quoted", "quoted_expiry"}) {
                    if (upd.has(k)) i.add(k, upd.get(k));
                }
                if (upd.has("log_type")) note(r, i, J.str(i, "domain"), J.str(upd, "log_type"), J.str(upd, "notes"));
                timeline.add(event(now, "updated", who, J.str(upd, "comment", "Inquiry updated")));
                break;
            }
            case "inquiry_action_seller_log_note":
            case "inquiry_action_seller_log_call":
                note(r, i, J.str(i, "domain"), cmd.endsWith("call") ? "call" : "note", J.str(p, "notes", J.str(p, "note", J.str(p, "text"))));
                break;
            case "inquiry_action_seller_assign":
                i.addProperty("broker_id", J.num(p, "target_user_id", r.user().id));
                i.addProperty("is_brokered", true);
                break;
            case "inquiry_action_seller_ask_lawyer":
                i.addProperty("ask_lawyer_request", true);
                timeline.add(event(now, "lawyer_requested", who, J.str(p, "notes")));
                break;
            case "inquiry_action_seller_end":
                // a dismissed inquiry ends not completed (a status InquiryStatus knows); the dismissal's mode as DismissInquiryActivity sends it: archive and trash move it to that folder
                i.addProperty("status", "not_completed");
                if ("archive".equals(J.str(p, "mode")) || "trash".equals(J.str(p, "mode"))) i.addProperty("folder", "archive".equals(J.str(p, "mode")) ? "archived" : "trashed");
                i.addProperty("is_discussion_open", false);
                timeline.add(event(now, "ended", who, null));
                break;
            case "inquiry_action_buyer_archive":
                i.addProperty("buyer_archived", true);
                break;
            case "inquiry_discussion_close":
                i.addProperty("is_discussion_open", false);
                break;
            case "inquiry_reminder_create": {
                int id = r.state.nextId();
                i.getAsJsonArray("reminders").add(J.o("id", id, "scheduled_reminder", p.get("scheduled_reminder"),
                        "scheduled_response", p.get("scheduled_response"), "created", J.date(now)));
                break;
            }
            case "inquiry_reminder_delete": {
                String rid = J.str(p, "reminder_id", J.str(p, "id"));
                JsonArray kept = new JsonArray();
                boolean removed = false;
                for (JsonElement e : i.getAsJsonArray("reminders")) {
                    boolean match = rid == null || rid.equals(J.str(e.getAsJsonObject(), "id"));
                    if (match && !removed) removed = true;
                    else kept.add(e);
                }
                if (!removed) throw J.notFound("Reminder");
                i.add("reminders", kept);
                break;
            }
            default:
                throw J.error(404, "Unknown market command " + cmd);
        }
        i.addProperty("updated", J.date(now));
        i.addProperty("updated_ts", now / 1000);
        return i;
    }

    /** The inquiry's events as the buyer's conversation reads them (TimelineItem): messages with their sender and receiver, the rest as log lines. */
    private static JsonArray timeline(Req r, JsonObject i) {
        State.User seller = r.state.users.get(r.state.accounts.get((int) J.num(i, "partner_id", 0)).ownerId);
        State.User buyer = r.state.users.get((int) J.num(i, "buyer_user_id", 0));
        // the seller goes by the public name of his market profile
        String sellerName = J.str(r.state.market("settings").get((int) J.num(i, "partner_id", 0)), "alias", seller.firstName + " " + seller.lastName);
        JsonArray out = new JsonArray();
        // newest first: the app takes the first entry as the latest message and reverses the list to show it
        JsonArray events = i.getAsJsonArray("timeline");
        for (int k = events.size() - 1; k >= 0; k--) {
            JsonObject ev = events.get(k).getAsJsonObject();
            boolean bySeller = seller.login().equals(J.str(ev, "by"));
            State.User from = bySeller ? seller : buyer, to = bySeller ? buyer : seller;
            // the buyer's first words come with the inquiry
            String text = "created".equals(J.str(ev, "type")) && !J.blank(J.str(i, "message")) ? J.str(i, "message") : J.str(ev, "text");
            boolean message = ("message".equals(J.str(ev, "type")) || "created".equals(J.str(ev, "type")) && !J.blank(J.str(i, "message"))) && from != null && to != null;
            out.add(J.o("virtual_type", message ? "discussion_message" : "ticket_log", "type", J.str(ev, "type"), "created", ev.get("created"),
                    "text", text, "notes", text, "comments", null, "ticket_id", J.num(i, "id", 0),
                    "sender", from == null ? null : J.o("id", from.id, "display_name", from == seller ? sellerName : from.firstName + " " + from.lastName),
                    "receiver", to == null ? null : J.o("id", to.id, "display_name", to == seller ? sellerName : to.firstName + " " + to.lastName)));
        }
        return out;
    }

    private static String fill(String template, JsonObject i) {
        // list prices are held in dollars, as the price list sends them
        return template.replace("{domain}", J.str(i, "domain")).replace("{price}", String.format(Locale.US, "$%,d", J.num(i, "list_price", 0)));
    }

    private static JsonObject inquiryDetail(Req r, JsonObject i) {
        JsonObject listing = r.state.market(LISTINGS).get((int) J.num(i, "domain_id", 0));
        JsonObject tx = null;
        // a cancelled sale is no longer the inquiry's: the negotiation is open again
        for (JsonObject t : r.state.market(TRANSACTIONS).values()) if (J.str(i, "hash").equals(J.str(t, "ticket_hash")) && !"cancelled".equals(J.str(t, "state"))) tx = t;
        boolean seller = J.num(i, "partner_id", -1) == r.account().id;
        // the app's Ticket holds the partner and the listing as objects
        JsonObject ticket = i.deepCopy();
        State.Account owner = r.state.accounts.get((int) J.num(i, "partner_id", 0));
        State.User ownerUser = owner == null ? null : r.state.users.get(owner.ownerId);
        ticket.add("partner", J.o("id", J.num(i, "partner_id", 0), "name", ownerUser == null ? null : ownerUser.firstName + " " + ownerUser.lastName,
                "contact_name", ownerUser == null ? null : ownerUser.firstName + " " + ownerUser.lastName, "email", ownerUser == null ? null : ownerUser.email));
        // the listing with the flags its details show
        if (listing != null) (listing = listing.deepCopy()).add("flags", flags(listing));
        // its owner's market profile (MarketDomain.owner_user), which the seller's profile reads: his saved alias, phone and Skype
        JsonObject profile = owner == null ? null : r.state.market("settings").get(owner.id);
        if (listing != null && ownerUser != null) listing.add("owner_user", J.o("id", ownerUser.id, "alias", J.str(profile, "alias", ownerUser.firstName + " " + ownerUser.lastName),
                "email", ownerUser.email, "phone_no", J.str(profile, "phone_no", ownerUser.phone), "profile_title", J.str(profile, "profile_title"), "profile_skype", J.str(profile, "profile_skype")));
        ticket.add("domain", listing);
        // the latest logged note (not a call) with its author, as the app reads the ticket's notes (Notes: text, user)
        JsonElement notes = i.get("notes");
        JsonObject last = null;
        if (notes.isJsonArray()) for (JsonElement n : notes.getAsJsonArray()) if ("note".equals(J.str(n.getAsJsonObject(), "type"))) last = n.getAsJsonObject();
        State.User author = last == null ? null : r.state.users.get((int) J.num(last, "user_id", 0));
        ticket.add("notes", !notes.isJsonArray() ? notes : last == null ? null : J.o("id", last.get("id"), "text", last.get("text"),
                "user_id", J.str(last, "user_id"), "user", author == null ? null : J.o("id", author.id, "firstname", author.firstName, "lastname", author.lastName)));
        // its reminders as the app reads them (Reminder); a plain reminder has no e-mail queued
        JsonArray reminders = new JsonArray();
        for (JsonElement e : i.getAsJsonArray("reminders")) {
            JsonObject plain = J.obj(e.getAsJsonObject(), "scheduled_reminder");
            if (plain != null) reminders.add(J.o("id", e.getAsJsonObject().get("id"), "reminder_type", plain.get("reminder_type"), "target_type", plain.get("target_type"),
                    "expiry_date", plain.get("expiry_date"), "email_queue_id", null, "created", e.getAsJsonObject().get("created")));
        }
        ticket.add("ticket_reminders", reminders);
        // the ticket's attributes, which the app reads for the secure exchange and the flag (Attributes)
        ticket.add("attributes", J.o("torlelin_sse_platform_payments_disabled", false, "flagged", J.bool(i, "flagged", false)));
        ticket.add("viewer", J.o("is_domain_owner", seller, "can_own_ticket", seller, "is_broker_admin", false, "is_ticket_owner", seller));
        List<String> actions = new ArrayList<>();
        if (J.bool(i, "is_discussion_open", true)) actions.add("respond");
        if (seller && J.num(i, "price", 0) > 0 && tx == null) actions.add("accept_offer");
        if (!seller && tx == null) actions.add("make_offer");
        // the owner logs notes and calls, sets the status and asks the lawyer (BusinessLogic's action names)
        if (seller) actions.addAll(java.util.Arrays.asList("log", "set_status", "ask_lawyer"));
        // the detail's timeline in the shape the app reads (TimelineItem), as inquiry_timeline answers it
        return J.o("ticket", ticket, "timeline", timeline(r, i), "market_domain", listing, "sse", tx == null ? null : transactionJson(r.state, tx),
                "buyer_dnsales_user_id", J.num(i, "buyer_user_id", 0),
                "business_logic", J.o("can_respond", J.bool(i, "is_discussion_open", true), "can_accept_offer", seller && J.num(i, "price", 0) > 0 && tx == null,
                        "can_make_offer", !seller && tx == null, "role", seller ? "seller" : "buyer", "available_actions", J.list(actions)));
    }

    // ------------------------------------------------------------------ appraisal

    /** A rule-of-thumb value in cents: shorter names, popular TLDs and plain words are worth more. */
    static long appraisal(String name) {
        String[] p = Catalog.split(name);
        String sld = p[0];
        double base;
        switch (p[1]) {
            case "com": base = 2000; break;
            case "io": case "co": case "app": base = 900; break;
            case "net": case "org": base = 600; break;
            default: base = 250;
        }
        double lengthFactor = Math.max(0.05, Math.pow(0.72, Math.max(0, sld.length() - 3)));
        if (sld.matches(".*[0-9].*")) lengthFactor *= 0.5;
        if (sld.contains("-")) lengthFactor *= 0.3;
        boolean pronounceable = sld.matches("^([bcdfghjklmnpqrstvwxyz]?[aeiou]+[bcdfghjklmnpqrstvwxyz]{0,2})+$");
        if (pronounceable) lengthFactor *= 1.8;
        return Math.max(1000, Math.round(base * lengthFactor) * 100);
    }

    private static Object appraise(Req r) {
        JsonObject out = new JsonObject();
        JsonArray names = J.arr(r.body(), "domains");
        if (names.size() == 0 && J.str(r.body(), "domain") != null) names.add(J.str(r.body(), "domain"));
        for (JsonElement e : names) {
            String n = (e.isJsonPrimitive() ? e.getAsString() : J.str(e.getAsJsonObject(), "domain", "")).trim().toLowerCase(Locale.US);
            String[] p = Catalog.split(n);
            if (p[1].isEmpty() || !Catalog.validSld(p[0])) {
                out.add(n, null);
                continue;
            }
            out.add(n, J.o("appraised_value", appraisal(n) / 100));
        }
        return out;
    }

    // ------------------------------------------------------------------ transactions

    static JsonObject fees() {
        return J.o("commission_min_amount", COMMISSION_MIN, "commission_rate", COMMISSION_RATE, "transaction_fee_rate1", 0.029,
                "transaction_fee_rate1_max_amount", 100000, "transaction_fee_rate2", 0.005, "premium_payment_fee_rate", 0,
                "checkout_methods", checkoutMethods());
    }

    /**
     * The seller's payout of a sale (cents): the price less the transaction fee that fees() names, as the app shows it
     * (PaymentFeeViewModel: rate1 up to rate1's maximum, rate2 above it).
     */
    static long payout(long price) {
        JsonObject f = fees();
        long max = J.num(f, "transaction_fee_rate1_max_amount", 0);
        double fee = Math.min(price, max) * f.get("transaction_fee_rate1").getAsDouble() + Math.max(0, price - max) * f.get("transaction_fee_rate2").getAsDouble();
        return Math.max(0, price - Math.round(fee));
    }

    /** The payment methods of a marketplace checkout, keyed by method, as the app's CheckoutMethods reads them. */
    static JsonObject checkoutMethods() {
        JsonObject out = new JsonObject();
        String[] methods = {"account_balance", "creditcard", "paypal", "escrowcom", "wire_transfer"};
        for (int i = 0; i < methods.length; i++) {
            // escrow.com is not offered; a wire transfer is, its funds arrive outside the app
            boolean inApp = i != 3;
            out.add(methods[i], J.o("checkout_method_id", i + 1, "available", inApp, "default", i == 0, "minimum_amount", null,
                    "maximum_amount", null, "fee_rate", i == 1 || i == 2 ? 0.029 : 0, "sse_payment_method", true));
        }
        return out;
    }

    /** One entry of a transaction's event log (the app's EventLog). */
    private static JsonObject txEvent(long t, String type, String notes) {
        return J.o("event_type", type, "event_date", J.date(t), "notes", notes);
    }

    /** The transfer state of the transaction's domain (the app reads a list of DomainTransferStatus). */
    private static JsonArray transferStatus(String domain, String state) {
        return J.a(J.o("domain", domain, "transfer_state", state, "transfer_type", "internal", "destination_registrar", null,
                "current_registrar", null, "lock_status", "unlocked", "foa_status", null, "auth_code", false));
    }

    private static JsonObject transaction(Req r, String hashOrId) throws ApiServer.ApiException {
        for (JsonObject t : r.state.market(TRANSACTIONS).values()) {
            if (!hashOrId.equals(J.str(t, "ticket_hash")) && !hashOrId.equals(J.str(t, "transaction_id"))) continue;
            if (J.num(t, "seller_account_id", -1) == r.account().id || J.num(t, "buyer_account_id", -1) == r.account().id) return t;
        }
        throw J.notFound("Transaction");
    }

    static JsonObject transactionJson(State st, JsonObject t) {
        JsonObject out = t.deepCopy();
        // the sale's price (the principal line) and the seller's payout, in dollars as the app reads them
        long price = J.num(t, "price", 0);
        out.add("payment_schedule", J.a(J.o("due_date", t.get("due_date"), "breakdown", J.a(J.o("line_item_name", "principal", "amount", price / 100.0)))));
        out.add("payout_schedule", J.a(J.o("due_date", t.get("due_date"), "payouts", J.a(J.o("account_id", J.num(t, "seller_account_id", 0), "amount", payout(price) / 100.0)))));
        // the amount due, balance, funds cleared and payout are held in cents and sent in dollars, as the app reads them
        for (String k : new String[]{"payment_due", "balance", "payment_amount_to_date_cleared", "payout_to_date"}) if (t.has(k)) out.addProperty(k, J.num(t, k, 0) / 100.0);
        out.remove("seller_account_id");
        out.remove("buyer_account_id");
        return out;
    }

    private static Object checkout(Req r, JsonObject t) {
        String domain = J.str(t, "domain");
        Catalog.TldPrice tp = Catalog.tldOf(domain);
        long price = J.num(t, "price", 0), paid = J.num(t, "payment_amount_to_date_cleared", 0);
        JsonObject methods = checkoutMethods();
        // of a sale the seller opened, only the methods the seller allowed
        if (t.has("checkout_methods")) for (String m : methods.keySet()) if (!J.arr(t, "checkout_methods").contains(new JsonPrimitive(m))) J.obj(methods, m).addProperty("available", false);
        return J.o("checkout_methods", methods, "sse_checkout", J.o(
                "broker", null, "domains", J.a(J.o("name", domain, "uname", domain, "premium", false, "renew_price", tp == null ? 0 : tp.renew, "renew_term", 1)),
                // the app reads these amounts in dollars, and payment_plan / initial_payment as flags
                "total_amount", price / 100.0, "paid_amount", paid / 100.0, "due_amount", (price - paid) / 100.0, "payment_plan", false, "initial_payment", paid == 0,
                "payment_schedule", J.a(J.o("amount", price, "due_date", t.get("due_date"))), "transaction_id", t.get("transaction_id"),
                "ticket_hash", t.get("ticket_hash"), "checkout_state", price - paid > 0 ? "due" : "paid", "transaction_state", t.get("state"),
                "transfer_type", "internal", "currency", "USD", "contract_role_id", null, "address_required", false, "contract_embed_url", null,
                "contract_complete", true, "buyer_address_info", null, "last_payment_method", t.get("last_payment_method"), "due_date", t.get("due_date")));
    }

    /** job/{action}: {job_type, payload}. Creates a transaction for an accepted offer, or pays/ends one. */
    private static Object job(Req r) throws ApiServer.ApiException {
        if (!"create".equals(r.param("action"))) throw J.error(404, "Unknown job action " + r.param("action"));
        JsonObject b = r.body();
        String type = J.require(b, "job_type");
        JsonObject p = J.obj(b, "payload");
        if (p == null) p = new JsonObject();
        State.Account a = r.account();
        State.Job job = Cart.newJob(r.state, a, type);
        Integer invoiceId = null;
        switch (type) {
            case "sse_transaction_payment":
                type = "checkout_complete_buyer";
                break;
            case "sse_transaction_cancel":
                type = "cancel_transaction";
                break;
            default:
                break;
        }
        switch (type) {
            case "accept_offer":
            case "sse_transaction_create": {
                JsonObject i = inquiry(r, J.str(p, "ticket_hash", J.str(p, "hash", "")));
                boolean seller = J.num(i, "partner_id", -1) == a.id;
                for (JsonObject t : r.state.market(TRANSACTIONS).values()) {
                    if (J.str(i, "hash").equals(J.str(t, "ticket_hash")) && !"cancelled".equals(J.str(t, "state"))) throw J.error(400, "A transaction exists already");
                }
                // the seller accepts the buyer's offer; the buyer accepts the seller's quote or
                // the buy-it-now price
                JsonObject listed = r.state.market(LISTINGS).get((int) J.num(i, "domain_id", 0));
                long price = seller ? J.num(p, "sale_price", J.num(p, "price", J.num(i, "price", 0)))
                        // quoted and list prices are held in dollars, a transaction's price in cents
                        : Math.round(100 * (J.num(i, "quoted", 0) > 0 ? i.get("quoted").getAsDouble() : listed == null ? 0 : listed.get("list_price").getAsDouble()));
                if (price <= 0) throw J.fieldError(400, "price", seller ? "There is no offer to accept" : "There is no price to accept");
                long now = System.currentTimeMillis();
                int id = r.state.nextId();
                // the price is held in cents; the texts show it in dollars
                String accepted = String.format(Locale.US, "Offer of $%,.2f accepted", price / 100.0);
                // "payment": the state in which the app shows both sides that the buyer's payment is awaited (SseState.PAYMENT)
                JsonObject t = J.o("transaction_id", id, "ticket_hash", J.str(i, "hash"), "domain", J.str(i, "domain"), "price", price,
                        "seller_account_id", J.num(i, "partner_id", 0), "buyer_account_id", J.num(i, "buyer_account_id", 0), "state", "payment",
                        "currency", "USD", "balance", price, "payment_due", price, "payment_amount_to_date_cleared", 0,
                        // no payment yet: the method is "none", as the app's transaction detail reads it
                        "payment_amount_to_date_clearing", 0, "last_payment_method", "none", "started_date", J.date(now), "due_date", J.date(now + 7 * J.DAY),
                        "last_activity_date", J.date(now), "domain_transfer_status", transferStatus(J.str(i, "domain"), "waiting_for_payment"), "is_active", true,
                        "installment_count", 1, "current_installment", 1, "user_roles", J.a(
                                J.o("id", r.state.nextId(), "transaction_id", id, "role", "seller", "role_id", 1, "account_id", J.num(i, "partner_id", 0), "_role", J.o("id", 1, "name", "seller")),
                                J.o("id", r.state.nextId(), "transaction_id", id, "role", "buyer", "role_id", 2, "account_id", J.num(i, "buyer_account_id", 0), "_role", J.o("id", 2, "name", "buyer"))),
                        "event_log", J.a(txEvent(now, "created", accepted)),
                        "waiting_on", "buyer", "descr", "Sale of " + J.str(i, "domain"), "source", "inquiry", "access_code", r.state.token(4));
                r.state.market(TRANSACTIONS).put(id, t);
                // a sale the seller opens names the methods the buyer may pay by
                if (J.obj(p, "sse_transaction") != null && J.obj(p, "sse_transaction").has("checkout_methods")) t.add("checkout_methods", J.obj(p, "sse_transaction").get("checkout_methods"));
                i.addProperty("status", "awaiting_payment");
                i.addProperty("agreed_price", price);
                // the seller's sale quotes its price to the buyer (in dollars, as the app reads quoted)
                if (seller) i.addProperty("quoted", price / 100.0);
                i.addProperty("negotiation_state", "accepted");
                i.getAsJsonArray("timeline").add(event(now, "accepted", r.user().login(), accepted));
                Cart.addTask(r.state, job, type, id, "completed", 1000, "Transaction " + id + " created");
                break;
            }
            case "checkout_complete_buyer":
            case "sse_checkout": {
                JsonObject t = transaction(r, J.str(p, "transaction_id", J.str(p, "ticket_hash", "")));
                if (J.num(t, "buyer_account_id", -1) != a.id) throw J.error(403, "Only the buyer pays");
                // the transaction's states as the app names them (SseState): payment, funds_clearing, completed, cancelled
                if (!"payment".equals(J.str(t, "state"))) throw J.error(400, "This transaction is " + J.str(t, "state"));
                long due = J.num(t, "payment_due", 0);
                JsonArray payments = J.arr(p, "payment");
                JsonObject pay = payments.size() > 0 ? ApiServer.obj(payments.get(0)) : p;
                if (p.has("escrowcom") || p.has("wire_detail")) {
                    // escrow and wire payments arrive outside the app; the transaction waits for them
                    t.addProperty("state", "funds_clearing");
                    t.addProperty("payment_method_specified", true);
                    t.addProperty("last_payment_method", p.has("escrowcom") ? "escrowcom" : "wire_transfer");
                    Cart.addTask(r.state, job, type, J.num(t, "transaction_id", 0), "completed", 1000, "Waiting for funds");
                    break;
                }
                long amount = J.num(pay, "amount", due);
                if (amount != due) throw J.fieldError(400, "amount", "The amount due is " + due);
                Cart.Line l = new Cart.Line();
                l.name = J.str(t, "domain");
                l.operation = "market_purchase";
                l.term = 1;
                l.price = due;
                l.list = due;
                List<Cart.Line> lines = new ArrayList<>();
                lines.add(l);
                JsonObject profile = Cart.pay(r, a, (int) J.num(pay, "payment_profile_id", a.balanceProfileId), due, lines);
                invoiceId = Cart.invoice(r.state, a, lines, due, profile, "paid").id;
                settle(r.state, t, due, J.str(profile, "type"));
                Cart.addTask(r.state, job, type, J.num(t, "transaction_id", 0), "completed", 1000, "Paid " + due);
                break;
            }
            case "checkout_complete_seller":
            case "cancel_transaction": {
                JsonObject t = transaction(r, J.str(p, "transaction_id", J.str(p, "ticket_hash", "")));
                if (type.equals("cancel_transaction")) {
                    if (J.num(t, "payment_amount_to_date_cleared", 0) > 0) throw J.error(400, "A paid transaction cannot be cancelled");
                    if ("cancelled".equals(J.str(t, "state"))) throw J.error(400, "This transaction is cancelled already");
                    t.addProperty("state", "cancelled");
                    t.addProperty("is_active", false);
                    long now = System.currentTimeMillis();
                    // the cancel is logged on the sale and in the buyer's conversation, as its acceptance is
                    String cancelled = "Sale for " + money(J.num(t, "price", 0) / 100.0) + " cancelled";
                    t.getAsJsonArray("event_log").add(txEvent(now, "cancelled", cancelled));
                    for (JsonObject i : r.state.market(INQUIRIES).values()) {
                        if (!J.str(i, "hash").equals(J.str(t, "ticket_hash"))) continue;
                        i.getAsJsonArray("timeline").add(event(now, "cancelled", r.user().login(), cancelled));
                        i.addProperty("status", "open");
                        i.addProperty("negotiation_state", "open");
                        if (J.bool(p, "remove_quoted", false)) i.add("quoted", null);
                    }
                } else if (!"paid".equals(J.str(t, "state")) && !"completed".equals(J.str(t, "state"))) {
                    throw J.error(400, "The buyer has not paid yet");
                }
                Cart.addTask(r.state, job, type, J.num(t, "transaction_id", 0), "completed", 1000, "Transaction " + J.str(t, "state"));
                break;
            }
            default:
                throw J.fieldError(400, "job_type", "Unknown job type " + type);
        }
        job.invoiceId = invoiceId;
        Cart.finish(job, type + " done");
        return J.o("invoice_id", invoiceId == null ? 0 : invoiceId, "jobs", J.a(Cart.jobJson(job)));
    }

    /** Records a payment; a fully paid transaction moves the domain to the buyer and pays the seller. */
    static void settle(State st, JsonObject t, long amount, String method) {
        long now = System.currentTimeMillis();
        long paid = J.num(t, "payment_amount_to_date_cleared", 0) + amount;
        long price = J.num(t, "price", 0);
        t.addProperty("payment_amount_to_date_cleared", paid);
        t.addProperty("payment_due", Math.max(0, price - paid));
        t.addProperty("balance", Math.max(0, price - paid));
        t.addProperty("last_payment_amount", amount);
        t.addProperty("last_payment_date", J.date(now));
        t.addProperty("last_payment_method", method);
        t.getAsJsonArray("event_log").add(txEvent(now, "payment", "Paid " + money(amount / 100.0)));
        if (paid < price) return;
        State.RegDomain d = st.domain(J.str(t, "domain"));
        State.Account buyer = st.accounts.get((int) J.num(t, "buyer_account_id", 0));
        State.Account seller = st.accounts.get((int) J.num(t, "seller_account_id", 0));
        if (d != null && d.accountId == seller.id) {
            d.accountId = buyer.id;
            d.portfolioId = null;
            d.marketListed = false;
            d.contacts.clear();
            if (!buyer.addresses.isEmpty()) for (String type : Domains.CONTACT_TYPES) d.contacts.put(type, buyer.addresses.keySet().iterator().next());
            d.updated = now;
        }
        seller.balance += payout(price);
        t.addProperty("state", "completed");
        t.addProperty("is_active", false);
        t.add("domain_transfer_status", transferStatus(J.str(t, "domain"), "completed"));
        t.addProperty("waiting_on", (String) null);
        t.addProperty("payout_to_date", payout(price));
        t.getAsJsonArray("event_log").add(txEvent(now, "completed", "Domain moved to the buyer"));
        for (JsonObject i : st.market(INQUIRIES).values()) if (J.str(i, "hash").equals(J.str(t, "ticket_hash"))) i.addProperty("status", "sold");
    }

    private static Object eventTrigger(Req r) throws ApiServer.ApiException {
        int id = r.intParam("id");
        JsonObject t = r.state.market(TRANSACTIONS).get(id);
        if (t == null || (J.num(t, "seller_account_id", -1) != r.account().id && J.num(t, "buyer_account_id", -1) != r.account().id)) {
            throw J.notFound("Transaction");
        }
        String ev = J.require(r.body(), "event");
        long now = System.currentTimeMillis();
        switch (ev) {
            case "cancel":
            case "cancel_transaction":
                if (J.num(t, "payment_amount_to_date_cleared", 0) > 0) throw J.error(400, "A paid transaction cannot be cancelled");
                t.addProperty("state", "cancelled");
                t.addProperty("is_active", false);
                break;
            case "resend_checkout_link":
            case "resendCheckoutLink": {
                State.Account buyer = r.state.accounts.get((int) J.num(t, "buyer_account_id", 0));
                State.User u = r.state.users.get(buyer.ownerId);
                if (u.email != null) r.state.send(u.email, "market_checkout", "Pay for " + J.str(t, "domain") + ": ticket " + J.str(t, "ticket_hash"), J.str(t, "ticket_hash"));
                break;
            }
            default:
                break;
        }
        t.getAsJsonArray("event_log").add(txEvent(now, ev, r.user().login()));
        t.addProperty("last_activity_date", J.date(now));
        return transactionJson(r.state, t);
    }
}
