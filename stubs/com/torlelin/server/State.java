// Stand-in for the registrar's REST API server: all of its state, in memory. Every handler runs
// while holding this object's lock, so plain collections are enough.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class State {

    final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** phone number -> passcode sent by SMS and not used yet */
    final Map<String, String> passcodes = new LinkedHashMap<>();
    /** password reset token -> user id */
    final Map<String, Integer> resetTokens = new LinkedHashMap<>();
    /** e-mail verification token -> user id */
    final Map<String, Integer> emailTokens = new LinkedHashMap<>();
    final List<Message> outbox = new ArrayList<>();

    /** Domains registered through this registrar, by lower-case name. */
    final Map<String, RegDomain> domains = new LinkedHashMap<>();
    /** Domains registered at other registrars (the registry's view), name -> registrar. */
    final Map<String, String> elsewhere = new LinkedHashMap<>();
    /** The auth codes the other registrars hold, name -> code, where a test gave one. */
    final Map<String, String> elsewhereAuthCodes = new LinkedHashMap<>();

    final Map<Integer, Invoice> invoices = new LinkedHashMap<>();
    final Map<Integer, Job> jobs = new LinkedHashMap<>();
    /** Status polls each new job stays pending for; none by default (ApiServer.holdJobs). */
    int holdPolls;
    final Map<Integer, Transfers.Transfer> transfers = new LinkedHashMap<>();
    /** e-mail mailboxes and site builder products, "domain/lhs" or "postboard/domain" -> record */
    final Map<String, JsonObject> services = new LinkedHashMap<>();
    /** mailbox "domain/lhs" -> password hash */
    final Map<String, String> mailPasswords = new LinkedHashMap<>();
    /** product contracts (subscriptions), id -> record */
    final Map<Integer, JsonObject> contracts = new LinkedHashMap<>();
    /** marketplace collections: listings, inquiries, offers, transactions, notes, reminders... */
    final Map<String, Map<Integer, JsonObject>> market = new LinkedHashMap<>();

    Map<Integer, JsonObject> market(String collection) {
        return market.computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }

    State() {
        // Names the registry already holds at other registrars, so that searches meet taken names.
        for (String n : new String[]{"example.com", "example.net", "example.org", "google.com", "amazon.com",
                "facebook.com", "wikipedia.org", "apple.com", "microsoft.com", "domains.com", "shop.com",
                "mail.com", "news.com", "cloud.com", "web.com", "app.com", "store.com"}) {
            elsewhere.put(n, "Other Registrar Inc.");
        }
    }

    int nextId() {
        return ++sequence;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    void send(String to, String kind, String text, String code) {
        outbox.add(new Message(to, kind, text, code, System.currentTimeMillis()));
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    User userByLogin(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (User u : users.values()) {
            if (l.equalsIgnoreCase(u.email) || l.equalsIgnoreCase(u.userName) || l.equals(u.phone)) return u;
        }
        return null;
    }

    Account account(User user) {
        return accounts.get(user.accountId);
    }

    RegDomain domain(String name) {
        return name == null ? null : domains.get(name.toLowerCase(Locale.US));
    }

    RegDomain domainById(int id) {
        for (RegDomain d : domains.values()) if (d.id == id) return d;
        return null;
    }

    boolean isRegistered(String name) {
        String n = name.toLowerCase(Locale.US);
        return domains.containsKey(n) || elsewhere.containsKey(n);
    }

    // ------------------------------------------------------------------ entities

    /** A message the server "sent": an SMS passcode, an e-mail link, a two-step code. */
    public static final class Message {
        public final String to;
        public final String kind;
        public final String text;
        /** the code or token the message carries */
        public final String code;
        public final long time;

        Message(String to, String kind, String text, String code, long time) {
            this.to = to;
            this.kind = kind;
            this.text = text;
            this.code = code;
            this.time = time;
        }

        @Override
        public String toString() {
            return kind + " to " + to + ": " + text;
        }
    }

    static final class User {
        int id;
        int accountId;
        String email;
        String phone;
        String userName;
        String firstName;
        String lastName;
        String salt;
        String passwordHash;
        boolean emailVerified;
        boolean phoneVerified = true;
        boolean twoStep;
        String twoStepSecret;
        String pendingSecret;
        String currency = "USD";
        String locale = "en_US";
        boolean marketLinked;
        long created = System.currentTimeMillis();
        final Map<Integer, JsonObject> backupPhones = new LinkedHashMap<>();
        JsonObject notify;
        final Set<String> fcmTokens = new HashSet<>();

        boolean checkPassword(String password) {
            return password != null && hash(salt, password).equals(passwordHash);
        }

        void setPassword(State s, String password) {
            salt = s.token(8);
            passwordHash = hash(salt, password);
        }

        String login() {
            return email != null ? email : phone;
        }
    }

    static final class Account {
        int id;
        int ownerId;
        /** balance in cents; starts at nothing */
        long balance;
        int balanceProfileId;
        final Map<Integer, JsonObject> addresses = new LinkedHashMap<>();
        /** payment profile id -> {type, profile...} for cards and PayPal */
        final Map<Integer, JsonObject> paymentProfiles = new LinkedHashMap<>();
        final Map<Integer, JsonObject> portfolios = new LinkedHashMap<>();
        JsonObject defaults;
        final List<Integer> invoiceIds = new ArrayList<>();
        final List<Integer> jobIds = new ArrayList<>();
        /** domains watched by the domain tracker (registered elsewhere), id -> record */
        final Map<Integer, JsonObject> external = new LinkedHashMap<>();
    }

    static final class Session {
        String id;
        int userId;
        String csrfToken;
        boolean authenticated;
        long created = System.currentTimeMillis();
    }

    static final class RegDomain {
        int id;
        String name;
        String sld;
        String tld;
        int accountId;
        long created;
        long expiry;
        long updated;
        boolean autorenew = true;
        boolean transferLocked = true;
        boolean whoisPrivacy = true;
        String whoisDisplayType = "privacy";
        List<String> nameservers = new ArrayList<>();
        final List<JsonObject> dnsRecords = new ArrayList<>();
        /** contact type (registrant, admin, tech, billing) -> address id */
        final Map<String, Integer> contacts = new LinkedHashMap<>();
        String authcode;
        Integer portfolioId;
        JsonObject forwarding;
        boolean marketListed;
        JsonArray dsData = new JsonArray();
        Integer transferJobId;
        Integer accountTransferJobId;
        String accountTransferTo;
    }

    static final class Invoice {
        int id;
        int accountId;
        String status;
        long amount;
        long created;
        Long completed;
        JsonObject paymentProfile;
        final List<JsonObject> items = new ArrayList<>();
    }

    static final class Job {
        int id;
        int accountId;
        String type;
        String status;
        long created;
        Long started;
        Long completed;
        Integer invoiceId;
        String details;
        String error;
        /** Status polls left before the job shows its own status (ApiServer.holdJobs). */
        int pendingPolls;
        final List<JsonObject> tasks = new ArrayList<>();
    }
}
