/*
 * Static helpers grouped by concern: view visibility and tint, text and HTML, currency amounts,
 * API error bodies and TLS setup, privacy and contact lookup, the domain cart, and image
 * orientation, decoding and compression. Much of the class forwards to AppUtils, and many methods
 * are other names for one implementation, so a change to that implementation reaches every alias.
 * The cart methods write through DomainStore asynchronously with the application context, so their
 * true result is returned before the write completes. The class holds no state of its own; ids and
 * cart rows live in PrefsStore and DomainStore.
 */
package com.torlelin.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.torlelin.adapter.DomainAdapter;
import com.torlelin.manager.database.DomainCart;
import com.torlelin.manager.database.DomainStore;
import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.model.Domain;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.detail.DomainPrivacyViewModel;
import com.torlelin.network.Tls12SocketFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.IDN;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

/**
 * Static helpers for views, text, images and the cart that screens and view-models share.
 */
public class ViewUtils {

    // Visibility and state of views.

    public static void setVisible(View view, boolean visible) {
        // setViewVisible and setViewVisibility are aliases of this method; AppUtils decides which
        // hidden state is used.
        AppUtils.setVisible(view, visible);
    }

    public static void setViewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setViewVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setGone(View view, boolean gone) {
        // Unlike setVisible, this fixes the hidden state as GONE, so the view also gives up its
        // layout space.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setEnabledAll(ViewGroup viewGroup, boolean enabled) {
        AppUtils.setEnabledRecursive(enabled, viewGroup);
    }

    public static void setBackgroundTint(View view, int colorRes) {
        // colorRes is a color resource id, not a color value; it is resolved through the view's
        // own context.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    public static Drawable tintDrawable(Drawable drawable, Context context, int colorRes) {
        // mutate() gives the wrapped drawable state of its own, so the tint does not spread to
        // other drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        return wrapped;
    }

    public static int dpToPx(float dp, Context context) {
        return AppUtils.dpToPx(dp, context);
    }

    public static void hideKeyboard(View view, Activity activity) {
        AppUtils.hideKeyboard(view, activity);
    }

    public static void showToast(String message) {
        // Uses the application context, so it can be called without an activity.
        Toast.makeText(TorlelinApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void setupWebView(WebView webView, boolean javaScriptEnabled) {
        // DOM storage follows the same flag as JavaScript: both are on or both are off.
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        webView.getSettings().setDomStorageEnabled(javaScriptEnabled);
    }

    // Text.

    public static CharSequence colorText(CharSequence text, Context context, int colorRes) {
        // The argument order differs from AppUtils.colorText, which takes the context first;
        // coloredText is an alias of this method.
        return AppUtils.colorText(context, text, colorRes);
    }

    public static CharSequence coloredText(CharSequence text, Context context, int colorRes) {
        return colorText(text, context, colorRes);
    }

    public static String capitalize(String text) {
        return AppUtils.capitalizeFirst(text);
    }

    /**
     * formatThemeName and toLabel below make this same call under other names.
     */
    public static String capitalizeWords(String text) {
        return AppUtils.capitalizeWords(text);
    }

    public static String formatThemeName(String name) {
        return AppUtils.capitalizeWords(name);
    }

    public static String toLabel(String name) {
        return AppUtils.capitalizeWords(name);
    }

    public static String getBrandedName(String domainName) {
        // A deep-linked inquiry has no name until its ticket loads; its toolbar starts blank.
        return domainName == null ? null : AppUtils.capitalizeFirst(domainName);
    }

    /** The address the user would get on the domain, e.g. "john@example.com". */
    public static String getEmailAddress(String domainName, String firstName) {
        // Only the first name is lowercased; the domain is joined exactly as given. A null
        // firstName throws a NullPointerException.
        return firstName.toLowerCase() + "@" + domainName;
    }

    public static String asPlainText(CharSequence text) {
        // String.valueOf turns null into the text "null" instead of throwing.
        return String.valueOf(text);
    }

    public static CharSequence formatObjectId(String objectId) {
        // A null id becomes an empty string, so a text view bound to it shows nothing.
        return objectId == null ? "" : objectId;
    }

    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY keeps, from API 24 on, the same parsing as the one-argument call
        // that older versions still use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    /** A domain as users read it: an internationalized name in its Unicode form. */
    public static String formatDomain(String domain) {
        // An ASCII label in punycode form (starting "xn--") is converted, and plain ASCII names
        // pass through unchanged. displayDomain is an alias of this method.
        return domain == null ? "" : IDN.toUnicode(domain);
    }

    public static String displayDomain(String domain) {
        return formatDomain(domain);
    }

    public static CharSequence formatDomainName(String domain, Context context) {
        // The name is converted to Unicode first and then styled by
        // AppUtils.createMediumSpannable.
        return AppUtils.createMediumSpannable(context, formatDomain(domain));
    }

    // Amounts.

    public static String formatAmount(Number amount) {
        // formatCurrency and formatSavings are aliases of this method, so prices and savings share
        // AppUtils' US currency format.
        return AppUtils.getUsCurrencyFormat().format(amount);
    }

    public static String formatCurrency(Number amount) {
        return formatAmount(amount);
    }

    public static String formatSavings(Number amount) {
        return formatAmount(amount);
    }

    // Errors returned by the API.

    /** The text of the last ["..."] entry of an error body, or the text itself when it has none. */
    public static String formatErrorMessage(String errors) {
        String message = AppUtils.extractBracketed(errors);
        // When extractBracketed finds no entry it returns an empty string, and the raw body is
        // returned so the user still sees something. formatError, formatErrorValues,
        // formatMessage, getErrorMessage, parseErrorMessage and extractMessage all forward here.
        return message.isEmpty() ? errors : message;
    }

    public static String formatError(String errors) {
        return formatErrorMessage(errors);
    }

    public static String formatErrorValues(String errors) {
        return formatErrorMessage(errors);
    }

    public static String formatMessage(String errors) {
        return formatErrorMessage(errors);
    }

    public static String getErrorMessage(String errors) {
        return formatErrorMessage(errors);
    }

    public static String parseErrorMessage(String errors) {
        return formatErrorMessage(errors);
    }

    public static String extractMessage(String errors) {
        return formatErrorMessage(errors);
    }

    public static Map<String, Object> parseErrors(String json) {
        // With a raw Map, Gson turns nested objects into maps, arrays into lists and every number
        // into a Double. Malformed JSON throws a JsonSyntaxException.
        return new Gson().fromJson(json, Map.class);
    }

    public static boolean isSuccessCode(int code) {
        // The whole 2xx range counts as success: 204 passes and 304 does not.
        return code >= 200 && code < 300;
    }

    /** A TLS failure may come from an outdated security provider: have Play services update it. */
    public static void onSslError(Context context) {
        try {
            // installIfNeeded may block while Play services updates the provider. Any failure,
            // such as Play services being missing or outdated, is only reported, and the method
            // returns normally.
            ProviderInstaller.installIfNeeded(context);
        } catch (Exception e) {
            AppLogger.reportError("onSslError", e, "");
        }
    }

    /** Before API 22, TLS 1.2 is off by default; the client's sockets turn it on. */
    public static void configureClient(OkHttpClient.Builder builder) {
        // On API 22 and later the builder keeps its default socket factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) return;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // The null key managers, trust managers and random source make the context use the
            // platform defaults.
            sslContext.init(null, null, null);
            // If getInstance or init throws, the builder is left unchanged and the error is only
            // reported.
            builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
        } catch (Exception e) {
            AppLogger.reportError("configureClient", e, "");
        }
    }

    // Domains, contacts and privacy.

    public static DomainPrivacyViewModel.PrivacyOption getPrivacyOption(boolean whoisPrivacy, String displayType) {
        // WHOIS privacy takes precedence over the display type. After it, only the exact,
        // case-sensitive string "gdpr" gives PRIVACY_ON, and null falls to PRIVACY_OFF.
        if (whoisPrivacy) return DomainPrivacyViewModel.PrivacyOption.PRIVACY_LINK;
        return "gdpr".equals(displayType) ? DomainPrivacyViewModel.PrivacyOption.PRIVACY_ON
                : DomainPrivacyViewModel.PrivacyOption.PRIVACY_OFF;
    }

    public static DomainPrivacyViewModel.PrivacyOption buildPrivacyOption(boolean whoisPrivacy, String displayType) {
        return getPrivacyOption(whoisPrivacy, displayType);
    }

    public static Contact findContactByType(String type, Contacts contacts) {
        for (Contact contact : contacts.getContactList()) {
            // Matches case-insensitively on the type label description. The first match wins, and
            // null means no contact has that type.
            if (type.equalsIgnoreCase(contact.getTypeLabelDescription())) return contact;
        }
        return null;
    }

    /** A domain is supported when none of its requirements has a form element the app lacks. */
    public static boolean isSupportedDomain(Domain domain) {
        // The single domain is wrapped in a list so that the bulk check can be reused; an empty
        // result means no requirement is missing.
        return AppUtils.getDomainsMissingRequirements(Collections.singletonList(domain)).isEmpty();
    }

    public static void saveContactIds(List<String> contactIds) {
        // Ids are stored as one comma-joined string, so ["a", "b"] is stored as "a,b". A null list
        // writes an empty string.
        PrefsStore.getInstance().putString("contact_ids", contactIds == null ? "" : TextUtils.join(",", contactIds));
    }

    // The cart, kept in the database by DomainStore.

    public static boolean addToCart(RegisteredDomain domain) {
        // The save runs asynchronously, so true is returned at once whatever the outcome.
        // cartCheckout makes the same call.
        DomainStore.INSTANCE.saveAsync(TorlelinApplication.getContext(), domain.getId());
        return true;
    }

    public static boolean cartCheckout(RegisteredDomain domain) {
        return addToCart(domain);
    }

    public static boolean removeFromCart(RegisteredDomain domain) {
        // Deletion by id passes a one-element list to DomainStore and is also asynchronous, so
        // true does not mean the row is gone.
        removeDomain(domain.getId());
        return true;
    }

    public static void removeDomain(RegisteredDomain domain) {
        removeDomain(domain.getId());
    }

    public static void removeDomain(String domainId) {
        DomainStore.INSTANCE.deleteAsync(TorlelinApplication.getContext(), Collections.singletonList(domainId));
    }

    public static List<Domain> prepareDomains(List<Domain> domains) {
        // A shallow copy: callers may add to or remove from it without touching the source list,
        // but the Domain objects are shared.
        return new ArrayList<>(domains);
    }

    /** The domains of the list that the stored cart no longer holds, each as (id, position in the adapter). */
    public static List<kotlin.Pair<String, Integer>> filterByCart(List<DomainCart> cart, List<Domain> domains, DomainAdapter adapter) {
        // The cart ids go into a set so that each domain is checked without scanning the whole
        // cart.
        Set<String> ids = new HashSet<>();
        for (DomainCart item : cart) ids.add(item.getDomainId());
        List<kotlin.Pair<String, Integer>> removed = new ArrayList<>();
        for (Domain domain : domains) {
            // Example: the cart holds ids a and c and the list holds a, b and c, so only (b,
            // position of b) is returned. The position is whatever adapter.indexOfItem reports.
            if (!ids.contains(domain.getId())) removed.add(new kotlin.Pair<>(domain.getId(), adapter.indexOfItem(domain)));
        }
        return removed;
    }

    // Images.

    public static int getImageOrientation(Uri uri, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before API 24 the platform reads EXIF from a file path only.
            if (!"file".equals(uri.getScheme())) return ExifInterface.ORIENTATION_NORMAL;
            try {
                // Any read error, such as a missing file, falls back to ORIENTATION_NORMAL, so
                // callers never get an exception.
                return new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (Exception e) {
                return ExifInterface.ORIENTATION_NORMAL;
            }
        }
        // From API 24 the stream constructor can read any URI the content resolver opens.
        // try-with-resources closes the stream even when parsing fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    public static int getOrientation(Uri uri, Context context) {
        return getImageOrientation(uri, context);
    }

    public static float orientationToDegrees(int orientation) {
        // Only the three pure rotations map to degrees. Flipped, transposed and undefined
        // orientations give 0, the same as normal.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90f;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180f;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270f;
            default:
                return 0f;
        }
    }

    public static float getRotationDegrees(int orientation) {
        return orientationToDegrees(orientation);
    }

    public static float getRotation(int orientation) {
        return orientationToDegrees(orientation);
    }

    public static Bitmap decodeBitmap(Uri uri, Context context) {
        // Decodes at full size. A stream that cannot be opened or decoded yields null;
        // decodeBitmapFromUri and getBitmap are aliases of this method.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeBitmapFromUri(Uri uri, Context context) {
        return decodeBitmap(uri, context);
    }

    public static Bitmap getBitmap(Uri uri, Context context) {
        return decodeBitmap(uri, context);
    }

    public static Bitmap transformBitmap(Bitmap bitmap, Matrix matrix) {
        if (bitmap == null) return null;
        // Filtering smooths the result when the matrix scales or rotates. The output takes the
        // size of the transformed bounds, so a 90-degree rotation swaps width and height.
        // rotateBitmap and applyMatrix are aliases of this method.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, Matrix matrix) {
        return transformBitmap(bitmap, matrix);
    }

    public static Bitmap applyMatrix(Bitmap bitmap, Matrix matrix) {
        return transformBitmap(bitmap, matrix);
    }

    /** Writes the bitmap as a JPEG into the app's cache directory. */
    public static File saveBitmapToFile(Bitmap bitmap, Context context, String name) {
        // A file of the same name in the cache directory is overwritten. saveBitmap is an alias of
        // this method.
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only an exception makes the method return null; otherwise the file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return null;
        }
        return file;
    }

    public static File saveBitmap(Bitmap bitmap, Context context, String name) {
        return saveBitmapToFile(bitmap, context, name);
    }

    /**
     * Decodes the image with the given sample size, scales it down by scale and writes it back as a
     * JPEG of the given quality next to the original.
     */
    public static File compressImage(File file, int sampleSize, int quality, float scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder reads about one pixel in sampleSize along each axis, and scale then divides
        // again. Example: a 4000x3000 image with sampleSize 2 and scale 2.5 ends at 800x600.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A file that cannot be decoded is returned unchanged, so callers get the original and
        // never null.
        if (bitmap == null) return file;
        // Math.max keeps each side at least 1 pixel, which createScaledBitmap requires.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / scale)),
                Math.max(1, (int) (bitmap.getHeight() / scale)), true);
        // The output sits beside the input with a "compressed_" prefix. The original file stays in
        // place, and a later call for the same name overwrites the earlier output.
        File out = new File(file.getParentFile(), "compressed_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (Exception e) {
            // If writing fails, the original file is returned instead.
            return file;
        }
        return out;
    }
}
