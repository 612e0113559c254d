package com.torlelin.manager;

import com.torlelin.model.Payment;

import java.util.List;

public class PaymentUtils {

    /** The payment marked primary, or null when none is. */
    public static Payment primaryPayment(List<Payment> payments) {
        for (Payment payment : payments) {
            if (Boolean.TRUE.equals(payment.getIsPrimary())) return payment;
        }
        return null;
    }
}
