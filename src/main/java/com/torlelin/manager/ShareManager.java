package com.torlelin.manager;

import android.content.Context;
import android.content.Intent;
public class ShareManager {

    /** A chooser that shares the text as plain text. */
    public static Intent createShareIntent(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, null);
    }
}
