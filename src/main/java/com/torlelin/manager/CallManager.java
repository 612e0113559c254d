/*
 * Static accessors that give each pager page its Fragment by forwarding to the matching
 * fragmentFor method of IntentFactory. There is one accessor per page, and the class keeps no
 * state and adds no logic of its own.
 */
package com.torlelin.manager;

import androidx.fragment.app.Fragment;

/**
 * The pages of the pager adapters: MainActivity's four tabs and the email splash and welcome pages.
 */
public class CallManager {

    public static Fragment register() {
        return IntentFactory.fragmentForRegister();
    }

    public static Fragment manage() {
        return IntentFactory.fragmentForManage();
    }

    public static Fragment market() {
        return IntentFactory.fragmentForMarket();
    }

    public static Fragment more() {
        return IntentFactory.fragmentForMore();
    }

    /**
     * The splash and welcome pages each come in numbered sets of three.
     */
    public static Fragment emailSplash1() {
        return IntentFactory.fragmentForEmailSplash1();
    }

    public static Fragment emailSplash2() {
        return IntentFactory.fragmentForEmailSplash2();
    }

    public static Fragment emailSplash3() {
        return IntentFactory.fragmentForEmailSplash3();
    }

    public static Fragment emailWelcome1() {
        return IntentFactory.fragmentForEmailWelcome1();
    }

    public static Fragment emailWelcome2() {
        return IntentFactory.fragmentForEmailWelcome2();
    }

    public static Fragment emailWelcome3() {
        return IntentFactory.fragmentForEmailWelcome3();
    }
}
