package com.torlelin.view.custom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Keeps a price field formatted as US dollars while it is typed: the digits typed are read as
 * cents ("1250" shows "$12.50"). The helpers convert between cents and dollars and read a
 * formatted price back.
 */
public class CurrencyTextWatcher implements TextWatcher {

    private final EditText editText;
    /** The last text this watcher wrote into the field. */
    protected String lastGoodInput = "";
    private boolean selfChange;

    public CurrencyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (selfChange) return;
        String digits = editable.toString().replaceAll("[^\\d]", "");
        if (TextUtils.isEmpty(digits)) {
            lastGoodInput = "";
            return;
        }
        String formatted = formatText(digits, Currency.getInstance(Locale.US), Locale.US);
        lastGoodInput = formatted;
        selfChange = true;
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        selfChange = false;
    }

    /**
     * Formats an amount given in cents (e.g. "1250" or "1250.0") as a price in the currency, in
     * the locale's style.
     */
    public static String formatText(String cents, Currency currency, Locale locale) {
        String clean = cents == null ? "" : cents.replaceAll("[^\\d.]", "");
        double value = TextUtils.isEmpty(clean) ? 0 : Double.parseDouble(clean) / 100;
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(currency);
        return format.format(value);
    }

    /** Reads a price formatted by this watcher back as dollars: "$1,250.00" gives 1250.0. */
    public static double getValueInDollars(String formatted) {
        String digits = formatted == null ? "" : formatted.replaceAll("[^\\d]", "");
        if (TextUtils.isEmpty(digits)) return 0;
        return new BigDecimal(digits).movePointLeft(2).doubleValue();
    }

    /** Dollars to cents, rounded: 12.5 gives 1250. */
    public static int toCents(double dollars) {
        return (int) Math.round(dollars * 100);
    }

    /** Cents to dollars: 1250 gives 12.5. */
    public static double toDollar(long cents) {
        return cents / 100d;
    }

    public static double toDollar(int cents) {
        return cents / 100d;
    }
}
