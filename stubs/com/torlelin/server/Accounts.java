// Stand-in for the registrar's REST API server: accounts and sessions. Sign up (by e-mail, or by
// phone with an SMS passcode), log in with the sign-up password (a wrong one answers 401 with an
// error_code), two-step login (TOTP from the setup secret, or a code sent by SMS), password reset
// (e-mail link or SMS passcode), user_ping, verify, account/info, profile, change password, log
// out, e-mail verification, backup phones, notification settings and account defaults.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.torlelin.server.ApiServer.Access.CSRF;
import static com.torlelin.server.ApiServer.Access.PUBLIC;
import static com.torlelin.server.ApiServer.Access.SESSION;

final class Accounts {
    private Accounts() {
    }

    static final String TWO_STEP = "2step_auth";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9 ()-]{6,20}$");

    static void register(ApiServer s) {
        s.route("POST", "user/create", PUBLIC, J.listed(r -> signUp(r, false)));
        s.route("POST", "phone/create-account-with-phone", PUBLIC, J.listed(r -> signUp(r, true)));
        s.route("POST", "phone/send-verify-passcode", PUBLIC, J.listed(Accounts::sendPasscode));
        s.route("POST", "phone/verify-phone-number", PUBLIC, J.listed(Accounts::verifyPhone));
        s.route("POST", "phone/send-password-reset-passcode", PUBLIC, J.listed(Accounts::sendResetPasscode));
        s.route("POST", "phone/get-password-reset-token", PUBLIC, J.listed(Accounts::resetTokenByPhone));
        s.route("GET", "send_password_reset", PUBLIC, Accounts::sendResetLink);
        s.route("POST", "user/reset_password", PUBLIC, J.listed(Accounts::resetPassword));
        s.route("POST", "authentication/login", PUBLIC, Accounts::login);
        s.route("POST", "authentication/logout", PUBLIC, Accounts::logout);
        s.route("GET", "authentication/logout", PUBLIC, Accounts::logout);
        s.route("GET", "authentication/user_ping", PUBLIC, Accounts::userPing);
        s.route("POST", "authentication/verify", CSRF, Accounts::verifyPassword);
        s.route("POST", "authentication/change_password", CSRF, J.listed(Accounts::changePassword));
        s.route("GET", "account/info", SESSION, Accounts::accountInfo);
        s.route("POST", "profile", SESSION, J.listed(Accounts::updateProfile));
        s.route("GET", "user/exist/{email}", SESSION, r -> {
            if (r.state.userByLogin(r.param("email")) == null) throw J.notFound("User");
            return J.o("exist", true);
        });
        s.route("POST", "users/{id}/send_user_email_verification", SESSION, J.listed(Accounts::sendEmailVerification));
        s.route("GET", "users/verify_email/{token}", PUBLIC, Accounts::verifyEmail);
        s.route("GET", "authentication/2step_setup", CSRF, Accounts::twoStepSetup);
        s.route("POST", "authentication/2step_verify", SESSION, J.listed(Accounts::twoStepVerify));
        s.route("POST", "authentication/2step_disable", CSRF, r -> {
            State.User u = r.user();
            u.twoStep = false;
            u.twoStepSecret = null;
            return J.o("success", true);
        });
        s.route("GET", "authentication/2step_backup_phone", CSRF,
                r -> J.o("backup_phones", J.list(r.user().backupPhones.values())));
        s.route("POST", "authentication/2step_backup_phone", CSRF, J.listed(Accounts::addBackupPhone));
        s.route("DELETE", "authentication/2step_backup_phone/{id}", CSRF, r -> {
            if (r.user().backupPhones.remove(r.intParam("id")) == null) throw J.notFound("Backup phone");
            return J.o("success", true);
        });
        s.route("GET", "notification/config", CSRF, r -> notify(r.user()));
        s.route("POST", "notification/config", CSRF, Accounts::updateNotify);
        s.route("POST", "notification/channel/fcm", SESSION, r -> {
            String token = J.str(r.body(), "token", J.str(r.body(), "fcm_token"));
            if (token != null) r.user().fcmTokens.add(token);
            return J.o("success", true, "subscribed", J.list(r.user().fcmTokens));
        });
        s.route("GET", "defaults", SESSION, r -> J.o("defaults", J.a(defaults(r.state, r.account()))));
        s.route("PUT", "defaults/{id}", CSRF, J.listed(Accounts::updateDefaults));
    }

    // ------------------------------------------------------------------ sign up

    private static Object signUp(Req r, boolean byPhone) throws ApiServer.ApiException {
        JsonObject b = r.body();
        State st = r.state;
        String first = J.require(b, "first_name");
        String last = J.require(b, "last_name");
        String password = J.str(b, "password");
        String email = J.str(b, "email");
        String phone = J.str(b, "phone_number");
        if (!J.bool(b, "registrant_agreement", false)) {
            throw J.fieldError(400, "registrant_agreement", "You must accept the registration agreement");
        }
        if (byPhone) {
            if (J.blank(phone) || !PHONE.matcher(phone).matches()) throw J.fieldError(400, "phone_number", "Enter a valid phone number");
            phone = normalizePhone(phone);
            if (st.userByLogin(phone) != null) throw J.fieldError(400, "phone_number", "This phone number is already in use");
        } else {
            phone = null;
        }
        if (!byPhone || !J.blank(email)) {
            if (J.blank(email) || !EMAIL.matcher(email.trim()).matches()) throw J.fieldError(400, "email", "Enter a valid e-mail address");
            email = email.trim().toLowerCase(Locale.US);
            if (st.userByLogin(email) != null) throw J.fieldError(400, "email", "This e-mail address is already in use");
        } else {
            email = null;
        }
        checkPasswordRules(password, "password");

        State.User u = new State.User();
        u.id = st.nextId();
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.phone = phone;
        u.userName = email != null ? email : "user" + u.id;
        u.setPassword(st, password);
        u.phoneVerified = !byPhone;
        State.Account a = new State.Account();
        a.id = st.nextId();
        a.ownerId = u.id;
        a.balanceProfileId = st.nextId();
        u.accountId = a.id;
        st.users.put(u.id, u);
        st.accounts.put(a.id, a);
        if (email != null) sendEmailLink(r, u);
        return J.o("login", u.login(), "market_created", false);
    }

    static void checkPasswordRules(String password, String field) throws ApiServer.ApiException {
        if (password == null || password.length() < 8) throw J.fieldError(400, field, "The password must have at least 8 characters");
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            throw J.fieldError(400, field, "The password must contain letters and numbers");
        }
    }

    static String normalizePhone(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return (phone.trim().startsWith("+") ? "+" : "") + digits;
    }

    private static void sendEmailLink(Req r, State.User u) {
        String token = r.state.token(16);
        r.state.emailTokens.put(token, u.id);
        String link = r.server.apiUrl() + "users/verify_email/" + token;
        r.state.send(u.email, "email_verification", "Confirm your e-mail address: " + link, token);
    }

    private static Object sendPasscode(Req r) throws ApiServer.ApiException {
        String phone = normalizePhone(J.require(r.body(), "phone_number"));
        String code = r.state.digits(6);
        r.state.passcodes.put(phone, code);
        r.state.send(phone, "sms_passcode", "Your verification code is " + code, code);
        return J.o("success", true);
    }

    private static void checkPasscode(Req r, String phone) throws ApiServer.ApiException {
        String passcode = J.require(r.body(), "passcode");
        String expected = r.state.passcodes.get(phone);
        if (expected == null || !expected.equals(passcode.trim())) {
            throw J.fieldError(400, "passcode", "The verification code is not valid");
        }
        r.state.passcodes.remove(phone);
    }

    private static Object verifyPhone(Req r) throws ApiServer.ApiException {
        String phone = normalizePhone(J.require(r.body(), "phone_number"));
        checkPasscode(r, phone);
        State.User u = r.state.userByLogin(phone);
        if (u != null) u.phoneVerified = true;
        return J.o("success", true, "phone_number", phone);
    }

    // ------------------------------------------------------------------ password reset

    private static Object sendResetPasscode(Req r) throws ApiServer.ApiException {
        String phone = normalizePhone(J.require(r.body(), "phone_number"));
        if (r.state.userByLogin(phone) == null) throw J.fieldError(404, "phone_number", "No account uses this phone number");
        sendPasscode(r);
        return J.o("success", true, "message", "A verification code was sent to " + phone);
    }

    private static Object resetTokenByPhone(Req r) throws ApiServer.ApiException {
        String phone = normalizePhone(J.require(r.body(), "phone_number"));
        State.User u = r.state.userByLogin(phone);
        if (u == null) throw J.fieldError(404, "phone_number", "No account uses this phone number");
        checkPasscode(r, phone);
        String token = r.state.token(16);
        r.state.resetTokens.put(token, u.id);
        return J.o("success", true, "token", token);
    }

    private static Object sendResetLink(Req r) {
        State.User u = r.state.userByLogin(r.query("login"));
        // The answer is the same whether or not the login exists.
        if (u != null && u.email != null) {
            String token = r.state.token(16);
            r.state.resetTokens.put(token, u.id);
            r.state.send(u.email, "password_reset", "Reset your password: " + r.server.baseUrl()
                    + "password_reset/" + token, token);
        }
        return J.o("success", true);
    }

    private static Object resetPassword(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        String token = J.require(b, "token");
        Integer userId = r.state.resetTokens.get(token);
        if (userId == null) throw J.fieldError(400, "token", "The reset link is not valid or has expired");
        String password = J.str(b, "password");
        checkPasswordRules(password, "password");
        if (!password.equals(J.str(b, "password_confirm"))) throw J.fieldError(400, "password_confirm", "The passwords do not match");
        State.User u = r.state.users.get(userId);
        u.setPassword(r.state, password);
        r.state.resetTokens.remove(token);
        // a reset ends the user's sessions
        r.state.sessions.values().removeIf(x -> x.userId == u.id);
        return J.o("login", u.login());
    }

    // ------------------------------------------------------------------ sessions

    private static Object login(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        String login = J.str(b, "login");
        String phone = J.str(b, "phone_number");
        String password = J.str(b, "password");
        String code = J.str(b, "code");
        State.User u = !J.blank(phone) ? r.state.userByLogin(normalizePhone(phone)) : r.state.userByLogin(login);
        if (u == null || !u.checkPassword(password)) {
            // the login screen shows the text of a listed error (["..."]); a one-entry list also reads as a string
            throw new ApiServer.ApiException(401, J.o("error", J.a("Invalid login or password."),
                    "error_code", "Invalid_Credentials"));
        }
        if (!u.phoneVerified) {
            throw new ApiServer.ApiException(401, J.o("error", J.a("Your phone number is not verified yet."),
                    "error_code", "Unverified_Phone_Number"));
        }
        if (u.twoStep) {
            if (J.blank(code)) {
                sendTwoStepCode(r, u);
                return J.o("step", TWO_STEP, "login", u.login());
            }
            if (!twoStepCodeOk(r.state, u, code.trim())) {
                throw new ApiServer.ApiException(401, J.o("error", J.a("The verification code is not valid."),
                        "error_code", "Invalid_Two_Step_Code"));
            }
        }
        State.Session s = new State.Session();
        s.id = r.state.token(24);
        s.userId = u.id;
        s.csrfToken = r.state.token(16);
        s.authenticated = true;
        r.state.sessions.put(s.id, s);
        r.setCookie(s.id, false);
        return J.o("user_id", u.id, "login", u.login(), "user_name", u.userName, "first_name", u.firstName,
                "last_name", u.lastName, "csrf_token", s.csrfToken);
    }

    private static Object logout(Req r) {
        if (r.session != null) r.state.sessions.remove(r.session.id);
        r.setCookie("", true);
        return J.o("success", true);
    }

    private static Object userPing(Req r) {
        State.Session s = r.session;
        String token = r.header("X-CSRF-Token");
        boolean ok = s != null && s.authenticated && (J.blank(token) || s.csrfToken.equals(token));
        return J.o("authenticated", ok);
    }

    private static Object verifyPassword(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        State.User u = r.user();
        String login = J.str(b, "login", J.str(b, "phone_number"));
        if (login != null && r.state.userByLogin(login) != u) {
            throw new ApiServer.ApiException(401, J.o("error", "Invalid login or password.", "error_code", "Invalid_Credentials"));
        }
        if (!u.checkPassword(J.str(b, "password"))) {
            throw new ApiServer.ApiException(401, J.o("error", "Invalid login or password.", "error_code", "Invalid_Credentials"));
        }
        return J.o("success", true);
    }

    private static Object changePassword(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        State.User u = r.user();
        if (!u.checkPassword(J.str(b, "password_current"))) {
            throw J.fieldError(400, "password_current", "The current password is not correct");
        }
        String password = J.str(b, "password");
        checkPasswordRules(password, "password");
        if (!password.equals(J.str(b, "password_confirm"))) throw J.fieldError(400, "password_confirm", "The passwords do not match");
        u.setPassword(r.state, password);
        return J.o("success", true);
    }

    // ------------------------------------------------------------------ account

    static JsonObject accountInfo(Req r) {
        State.User u = r.user();
        State.Account a = r.account();
        JsonArray currencies = new JsonArray();
        for (Catalog.Currency c : Catalog.CURRENCIES) currencies.add(J.o("name", c.code, "descr", c.descr, "symbol", c.symbol));
        JsonObject session = J.o(
                "two_step_auth_enabled", u.twoStep,
                "user_id", u.id,
                "user_login", u.login(),
                "user_name", u.userName,
                "user_email", u.email,
                "first_name", u.firstName,
                "last_name", u.lastName,
                "logged_in", true,
                "email_verified", u.emailVerified,
                "csrf_token", r.session.csrfToken,
                "market_linked", u.marketLinked,
                "market_enabled", true,
                "can_use_market", true,
                "fileupload_email", "documents+" + a.id + "@upload.registrar.invalid",
                "document_inbox_host", "upload.registrar.invalid",
                "user_primary_account_id", a.id,
                "number_of_accounts", 1,
                "account_id", a.id,
                "dns_user_id", u.marketLinked ? u.id : 0,
                "dns_partner_id", 0,
                "is_dns_admin", false,
                "is_dns_broker", false,
                "is_dns_lawyer", false,
                "locale", u.locale,
                "language", u.locale.substring(0, 2),
                "currency_code", u.currency,
                "supported_locales", J.a(J.o("name", "en_US", "native_name", "English", "descr", "English (US)", "language", "en"),
                        J.o("name", "es_ES", "native_name", "Español", "descr", "Spanish", "language", "es")),
                "supported_currencies", currencies);
        Integer addressId = a.addresses.isEmpty() ? null : a.addresses.keySet().iterator().next();
        return J.o("verified", verified(u), "session", session,
                "account_balance", J.o("address_id", addressId, "balance", a.balance, "balance_payable", a.balance,
                        "min_balance", 0));
    }

    /** An account is verified by its e-mail address, or by its phone when it has no e-mail. */
    static boolean verified(State.User u) {
        return u.email == null ? u.phoneVerified : u.emailVerified;
    }

    private static Object updateProfile(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        State.User u = r.user();
        String first = J.str(b, "first_name");
        String last = J.str(b, "last_name", J.str(b, "second_name"));
        if (b.has("first_name") && J.blank(first)) throw J.fieldError(400, "first_name", "First name is required");
        if ((b.has("last_name") || b.has("second_name")) && J.blank(last)) throw J.fieldError(400, "last_name", "Last name is required");
        String currency = J.str(b, "currency_code");
        if (currency != null) {
            if (Catalog.currency(currency) == null) throw J.fieldError(400, "currency_code", "Unsupported currency " + currency);
            u.currency = currency.toUpperCase(Locale.US);
        }
        if (!J.blank(first)) u.firstName = first.trim();
        if (!J.blank(last)) u.lastName = last.trim();
        String locale = J.str(b, "locale");
        if (!J.blank(locale)) u.locale = locale;
        return J.o("first_name", u.firstName, "last_name", u.lastName, "second_name", u.lastName,
                "user_name", u.userName, "email", u.email, "login", u.login(), "currency_code", u.currency, "locale", u.locale);
    }

    private static Object sendEmailVerification(Req r) throws ApiServer.ApiException {
        State.User u = r.user();
        if (r.intParam("id") != u.id) throw J.error(403, "You can only verify your own e-mail address");
        if (u.email == null) throw J.fieldError(400, "email", "The account has no e-mail address");
        if (u.emailVerified) return J.o("success", true, "verified", true);
        sendEmailLink(r, u);
        return J.o("success", true, "verified", false);
    }

    private static Object verifyEmail(Req r) throws ApiServer.ApiException {
        // a contact address's link takes this path too
        if (r.state.emailTokens.containsKey("address:" + r.param("token"))) return Cart.verifyAddress(r);
        Integer id = r.state.emailTokens.remove(r.param("token"));
        if (id == null) throw J.error(404, "The verification link is not valid or was already used");
        r.state.users.get(id).emailVerified = true;
        return J.o("success", true, "verified", true);
    }

    // ------------------------------------------------------------------ two-step

    private static Object twoStepSetup(Req r) {
        State.User u = r.user();
        byte[] key = new byte[20];
        r.state.random.nextBytes(key);
        u.pendingSecret = base32(key);
        String uri = "otpauth://totp/Registrar:" + u.login() + "?secret=" + u.pendingSecret + "&issuer=Registrar";
        return J.o("secret", u.pendingSecret, "uri", uri, "qr_uri", uri);
    }

    private static Object twoStepVerify(Req r) throws ApiServer.ApiException {
        State.User u = r.user();
        String code = J.require(r.body(), "code");
        if (u.pendingSecret == null) throw J.error(400, "Start the two-step setup first");
        if (!totpOk(u.pendingSecret, code.trim(), System.currentTimeMillis())) {
            throw J.fieldError(400, "code", "The verification code is not valid");
        }
        u.twoStepSecret = u.pendingSecret;
        u.pendingSecret = null;
        u.twoStep = true;
        return J.o("success", true);
    }

    private static Object addBackupPhone(Req r) throws ApiServer.ApiException {
        JsonObject b = r.body();
        String phone = J.require(b, "phone");
        if (!PHONE.matcher(phone).matches()) throw J.fieldError(400, "phone", "Enter a valid phone number");
        int id = r.state.nextId();
        JsonObject p = J.o("id", id, "phone", phone.replaceAll("[^0-9]", ""), "calling_code", J.str(b, "calling_code", "1"),
                "created_date", J.date(System.currentTimeMillis()));
        r.user().backupPhones.put(id, p);
        return p;
    }

    private static void sendTwoStepCode(Req r, State.User u) {
        String code = r.state.digits(6);
        r.state.passcodes.put("2step:" + u.id, code);
        if (u.phone != null) r.state.send(u.phone, "two_step_code", "Your login code is " + code, code);
        for (JsonObject p : u.backupPhones.values()) {
            r.state.send("+" + J.str(p, "calling_code") + J.str(p, "phone"), "two_step_code", "Your login code is " + code, code);
        }
        if (u.phone == null && u.backupPhones.isEmpty() && u.email != null) {
            r.state.send(u.email, "two_step_code", "Your login code is " + code, code);
        }
    }

    private static boolean twoStepCodeOk(State st, State.User u, String code) {
        String sent = st.passcodes.get("2step:" + u.id);
        if (sent != null && sent.equals(code)) {
            st.passcodes.remove("2step:" + u.id);
            return true;
        }
        return u.twoStepSecret != null && totpOk(u.twoStepSecret, code, System.currentTimeMillis());
    }

    /** RFC 6238 (30 s steps, 6 digits, HMAC-SHA1), one step of clock drift either way. */
    static boolean totpOk(String base32Secret, String code, long now) {
        byte[] key = unbase32(base32Secret);
        long step = now / 30000;
        for (long s = step - 1; s <= step + 1; s++) {
            if (totp(key, s).equals(code)) return true;
        }
        return false;
    }

    /** The current TOTP code for a secret (what an authenticator app shows); tests use it. */
    public static String totpNow(String base32Secret) {
        return totp(unbase32(base32Secret), System.currentTimeMillis() / 30000);
    }

    private static String totp(byte[] key, long counter) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static String base32(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(B32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) sb.append(B32.charAt((buffer << (5 - bits)) & 31));
        return sb.toString();
    }

    static byte[] unbase32(String s) {
        String t = s.replace(" ", "").replace("=", "").toUpperCase(Locale.US);
        ByteBuffer out = ByteBuffer.allocate(t.length() * 5 / 8);
        int buffer = 0, bits = 0;
        for (char c : t.toCharArray()) {
            int v = B32.indexOf(c);
            if (v < 0) continue;
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        byte[] r = new byte[out.position()];
        out.flip();
        out.get(r);
        return r;
    }

    // ------------------------------------------------------------------ notifications, defaults

    static JsonObject notify(State.User u) {
        if (u.notify == null) {
            JsonObject on = J.o("is_muted", false, "min_severity", "info");
            u.notify = J.o("notify", true, "category_config", J.o("fcm", J.o("account", on.deepCopy(),
                    "market", on.deepCopy(), "sse", on.deepCopy())));
        }
        return u.notify;
    }

    private static Object updateNotify(Req r) {
        JsonObject current = notify(r.user());
        JsonObject b = r.body();
        if (b.has("notify")) current.add("notify", b.get("notify"));
        JsonObject fcm = J.obj(J.obj(b, "category_config"), "fcm");
        if (fcm != null) {
            JsonObject mine = current.getAsJsonObject("category_config").getAsJsonObject("fcm");
            for (String k : fcm.keySet()) mine.add(k, fcm.get(k));
        }
        return current;
    }

    static JsonObject defaults(State st, State.Account a) {
        if (a.defaults == null) {
            a.defaults = J.o("id", a.id, "account_id", a.id, "label", "Default", "whois_privacy", true,
                    "whois_display_type", "privacy", "autorenew", true, "transfer_locked", true, "period", 1,
                    "alternate_email", null, "alternate_voice", null, "alternate_voice_calling_code", null,
                    "nameservers", J.list(Catalog.SYSTEM_NAMESERVERS), "security_questions", new JsonArray());
        }
        return a.defaults;
    }

    private static Object updateDefaults(Req r) throws ApiServer.ApiException {
        State.Account a = r.account();
        JsonObject d = defaults(r.state, a);
        if (r.intParam("id") != J.num(d, "id", -1)) throw J.notFound("Defaults");
        JsonObject b = r.body();
        for (String k : new String[]{"label", "whois_privacy", "whois_display_type", "autorenew", "transfer_locked",
                "period", "alternate_email", "alternate_voice", "alternate_voice_calling_code", "nameservers", "security_questions"}) {
            if (b.has(k)) d.add(k, b.get(k));
        }
        long period = J.num(d, "period", 1);
        if (period < 1 || period > 10) throw J.fieldError(400, "period", "The period must be 1 to 10 years");
        String email = J.str(d, "alternate_email");
        if (!J.blank(email) && !EMAIL.matcher(email).matches()) throw J.fieldError(400, "alternate_email", "Enter a valid e-mail address");
        return d;
    }

    static JsonElement userJson(State.User u) {
        return J.o("id", u.id, "login", u.login(), "first_name", u.firstName, "last_name", u.lastName, "email", u.email);
    }
}
