// Stand-in for the registrar's REST API server: the billing gateway that card and PayPal payments
// go to. It never moves money and never calls out of the machine: every charge answers unpaid,
// so only payments from the account balance complete an order.
package com.torlelin.server;

import com.google.gson.JsonObject;

final class BillingGateway {
    private BillingGateway() {
    }

    static final class Result {
        final boolean paid;
        final String reference;
        final String message;

        Result(boolean paid, String reference, String message) {
            this.paid = paid;
            this.reference = reference;
            this.message = message;
        }
    }

    /** Asks the gateway to charge a stored card or PayPal profile; the answer is always unpaid. */
    static Result charge(State state, JsonObject profile, long cents, String currency) {
        String type = J.str(profile, "type", "unknown");
        return new Result(false, "gw-" + state.token(6),
                "The " + ("paypal".equals(type) ? "PayPal" : "card") + " payment of " + cents + " " + currency
                        + " cents was not confirmed by the billing gateway (test gateway: no payment is taken).");
    }

    /** Registers a card session with the gateway; the card can be stored but never charged. */
    static String tokenizeCard(State state, String sessionId) {
        return "card-" + (sessionId == null ? state.token(6) : sessionId);
    }
}
