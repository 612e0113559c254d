// Stand-in for the registrar's REST API server: the marketplace (listings, inquiries, offers,
// transactions) behind its command endpoints.
package com.torlelin.server;

final class Market {
    private Market() {
    }

    static void register(ApiServer s) {
    }

    /** The buy-it-now price (USD cents, as text) of a listed name, or null. */
    static String binPrice(State st, String name) {
        return null;
    }
}
