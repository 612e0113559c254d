package com.torlelin.manager;

/**
 * The app's preferences (file "torlelin"), which PrefsStore holds.
 */
public class PreferencesManager {

    public static PrefsStore getInstance() {
        return PrefsStore.getInstance();
    }
}
