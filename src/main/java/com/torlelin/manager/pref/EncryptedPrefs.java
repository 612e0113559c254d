/*
 * Stores string values encrypted through CryptoHelper in one private SharedPreferences file, under
 * keys replaced by their Base64 SHA-256 hash. putString initializes CryptoHelper if needed,
 * encrypts the value and stores it, throwing CryptoException if encryption yields nothing.
 * getString looks up the hashed key, decrypts, and falls back to the default on absence or
 * failure. reset clears the keys only when CryptoHelper is initialized, then wipes every stored
 * value.
 */
package com.torlelin.manager.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.torlelin.R;
import com.torlelin.manager.AppLogger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptedPrefs {
    public static void reset(final Context context) throws CryptoException {
        if (CryptoHelper.isInitialized())
            CryptoHelper.clearKeys(context);

        clearPrefs(context);
    }

    // clear all prefs but not keys
    private static void clearPrefs(final Context context) {
        SharedPreferences prefs;
        prefs = context.getSharedPreferences("com.twitter.ads.android", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();

        // commit writes synchronously, so the values are gone when reset returns.
        edit.clear().commit();
    }

    private static String getStoredValue(final String key, final Context context) {
        SharedPreferences prefs;
        prefs = context.getSharedPreferences("com.twitter.ads.android", Context.MODE_PRIVATE);
        return prefs.getString(hashKey(key), null);
    }

    public static String getString2(final String key, final Context context, final String defaultValue) {
        final String encrypted = getStoredValue(key, context);

        try {
            // A missing or empty stored value, or a CryptoException during decryption, both end up
            // returning defaultValue.
            if (!TextUtils.isEmpty(encrypted))
                return CryptoHelper.decrypt(context, encrypted);
        } catch (final CryptoException e) {
        }

        return defaultValue;
    }

    public static String getString(final String key, final Context context, final String defaultValue) {
        return getString2(key, context, defaultValue);
    }

    /**
     * Hashes the UTF-8 bytes of the key with SHA-256 and Base64-encodes the 32-byte digest without
     * line breaks, giving a 44-character string. It returns null after reporting the error if the
     * algorithm or encoding is unavailable.
     */
    public static String hashKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] hash = digest.digest();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            AppLogger.reportError("", e, "prefkey " + key);
        }
        return null;
    }

    private static void putStoredValue(String key, String value, Context c) {
        SharedPreferences prefs;
        prefs = c.getSharedPreferences("com.twitter.ads.android", Context.MODE_PRIVATE);
        prefs.edit().putString(hashKey(key), value).commit();
    }

    public static void putString2(final String key, final String value, final Context context) throws CryptoException {
        if (!CryptoHelper.isInitialized())
            CryptoHelper.initialize(context);

        final String encrypted = CryptoHelper.encrypt(context, value);

        // An empty encryption result is treated as failure: nothing is stored and CryptoException
        // is thrown with the message from the app's string resources.
        if (!TextUtils.isEmpty(encrypted)) {
            putStoredValue(key, encrypted, context);
        } else {
            throw new CryptoException(context.getString(R.string.message_problem_encryption), null);
        }
    }

    public static void putString(final String key, final String value, final Context context) throws CryptoException {
        putString2(key, value, context);
    }
}
