/*
 * A lazily created singleton that holds a map from font code to Typeface. Both methods are
 * synchronized, so concurrent callers share one instance and get one entry per code.
 */
package com.torlelin.view.custom;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces by font code, each created once. Unknown codes give the default typeface. */
public class FontCache {

    private static FontCache instance;
    private final Map<String, Typeface> fonts = new HashMap<>();

    public static synchronized FontCache getInstance() {
        if (instance == null) instance = new FontCache();
        return instance;
    }

    public synchronized Typeface get(String fontCode) {
        if (fontCode == null) return Typeface.DEFAULT;
        Typeface typeface = fonts.get(fontCode);
        if (typeface == null) {
            // The result is stored even when the code names no known family, so each code is
            // created at most once.
            typeface = Typeface.create(fontCode, Typeface.NORMAL);
            fonts.put(fontCode, typeface);
        }
        return typeface;
    }
}
