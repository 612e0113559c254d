/*
 * Formats like String.format but keeps spans. The pattern's own spans survive, and a Spanned
 * argument for a bare %s is inserted as is. Each specifier is found and replaced in place in a
 * builder. Scanning then resumes after the inserted text, so a substitution is never scanned
 * again.
 */
package com.torlelin.view.custom;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanFormatter {

    /**
     * The groups are an optional explicit index such as 2$ or the previous-argument marker <, then
     * flags and width, then a conversion character or a t/T date conversion with its suffix.
     */
    public static final Pattern FORMAT_SEQUENCE = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private SpanFormatter() {
    }

    public static SpannedString format(CharSequence format, Object... args) {
        return format(Locale.getDefault(), format, args);
    }

    public static SpannedString format(Locale l, CharSequence format, Object... args) {
        SpannableStringBuilder out = new SpannableStringBuilder(format);
        int i = 0;
        int next = 0;
        while (i < out.length()) {
            // The matcher is rebuilt on each pass because the builder's text changes after every
            // replacement.
            Matcher matcher = FORMAT_SEQUENCE.matcher(out);
            if (!matcher.find(i))
                break;
            int start = matcher.start();
            int end = matcher.end();
            String argumentIndex = matcher.group(1);
            String flags = matcher.group(2);
            String substitute = matcher.group(3);
            CharSequence substitution;
            if (substitute.equals("%")) {
                substitution = "%";
            } else if (substitute.equals("n")) {
                substitution = "\n";
            } else {
                Object arg;
                // This is a working copy of the sequential argument cursor; %% and %n leave the
                // cursor untouched.
                int nextArg = next;
                if (argumentIndex.equals("")) {
                    arg = args[nextArg++];
                } else if (argumentIndex.equals("<")) {
                    // < reuses the argument just before the cursor. In "%s %<s" the first
                    // specifier reads args[0] and moves the cursor to 1, so the second also reads
                    // args[0].
                    arg = args[nextArg - 1];
                } else {
                    // The explicit index is one-based: 2$ loses its dollar sign, parses as 2 and
                    // reads args[1]. The sequential cursor does not move.
                    int index = Integer.parseInt(argumentIndex
                            .substring(0, argumentIndex.length() - 1)) - 1;
                    arg = args[index];
                }
                // Only a bare s conversion passes spans through, and its flags and width are then
                // dropped. Every other conversion goes through String.format with the same locale.
                if (substitute.equals("s") && arg instanceof Spanned) {
                    substitution = (Spanned) arg;
                } else {
                    substitution = String.format(l, "%" + flags + substitute, arg);
                }
                next = nextArg;
            }
            out.replace(start, end, substitution);
            // Resuming after the substitution stops a % inside an argument's text from being read
            // as a new specifier.
            i = start + substitution.length();
        }
        return new SpannedString(out);
    }
}
