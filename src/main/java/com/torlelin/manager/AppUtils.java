/*
 * Static helpers shared across the app's screens: text and span styling, date, currency and phone
 * formatting, form-field checks that set or clear errors on TextInputLayouts, keyboard, dialog and
 * animation control, host-list parsing, JSON and API-error parsing, and permission checks on
 * market tickets. It keeps no per-instance state; its only state is two public static flags and a
 * precompiled IPv6 pattern. Several helpers build on one another: the validators go through
 * showLayoutError and clearLayoutError, normalizeEntry combines cleanFirstToken and
 * getSecondToken, parseJsonKeys and extractStrings share one recursive walk, and the ticket checks
 * build on getViewerRole. Helpers that touch views, dialogs or the keyboard must run on the main
 * thread, and several read the application context from TorlelinApplication instead of taking one
 * as a parameter.
 */
package com.torlelin.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.loader.content.CursorLoader;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.ajalt.reprint.core.Reprint;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.manager.pref.EncryptedPrefs;
import com.torlelin.model.ApiError;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.User;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.market.inquiry.Viewer;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.model.registrar.RegistrationForm;
import com.torlelin.network.TorlelinApi;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import retrofit2.Converter;
import retrofit2.Response;


public class AppUtils {

  public static boolean cartEnabled = true;
  /** False while a slide animation runs. */
  public static boolean animationIdle = true;
  /**
   * Built once in the static block below with Pattern.COMMENTS, so the newlines joining the
   * alternatives are ignored. No case-insensitive flag is set, so hex digits must be lowercase to
   * match. isValidHost is its only user in this class.
   */
  private static final Pattern ipv6Pattern;

  static {
    ipv6Pattern = Pattern.compile("(\\A([0-9a-f]{1,4}:){1,1}(:[0-9a-f]{1,4}){1,6}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,2}(:[0-9a-f]{1,4}){1,5}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,3}(:[0-9a-f]{1,4}){1,4}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,4}(:[0-9a-f]{1,4}){1,3}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,5}(:[0-9a-f]{1,4}){1,2}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,6}(:[0-9a-f]{1,4}){1,1}\\Z)|\n" +
        "(\\A(([0-9a-f]{1,4}:){1,7}|:):\\Z)|\n" +
        "(\\A:(:[0-9a-f]{1,4}){1,7}\\Z)|\n" +
        "(\\A((([0-9a-f]{1,4}:){6})(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3})\\Z)|\n" +
        "(\\A(([0-9a-f]{1,4}:){5}[0-9a-f]{1,4}:(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3})\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){5}:[0-9a-f]{1,4}:(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,1}(:[0-9a-f]{1,4}){1,4}:(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,2}(:[0-9a-f]{1,4}){1,3}:(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,3}(:[0-9a-f]{1,4}){1,2}:(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\Z)|\n" +
        "(\\A([0-9a-f]{1,4}:){1,4}(:[0-9a-f]{1,4}){1,1}:(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\Z)|\n" +
        "(\\A(([0-9a-f]{1,4}:){1,5}|:):(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\Z)|\n" +
        "(\\A:(:[0-9a-f]{1,4}){1,5}:(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\Z)", Pattern.COMMENTS);
  }

  /**
   * Scans the countryCodes string array, reading each entry as 'callingCode,countryCode' and
   * trimming both sides of the comparison. Only the argument is upper-cased, so entries must hold
   * upper-case codes to match. With no match, or a null country, the result is '+1'. Every entry
   * must contain a comma, or datum[1] throws.
   */
  public static String getCountryCallingCode(Context context, String countryCode) {

    String callingCode = "1";
    countryCode = countryCode != null ? countryCode.toUpperCase() : "";
    String[] countries = context.getResources().getStringArray(R.array.countryCodes);
    for (String country : countries) {
      String[] datum = country.split(",");
      if (datum[1].trim().equals(countryCode.trim())) {
        callingCode = datum[0];
        break;
      }
    }

    return "+". concat(callingCode);
  }

  /**
   * Enables the error slot before setting the message; clearLayoutError undoes both and also
   * clears the inner EditText's own error.
   */
  public static void showLayoutError(TextInputLayout textInputLayout, String error) {

    textInputLayout.setErrorEnabled(true);
    textInputLayout.setError(error);
  }

  /**
   * Starts from the device locale and, when a country code is given, replaces it with a
   * region-only Locale whose language is empty. getISO3Country throws MissingResourceException for
   * a code it doesn't know, and the fourth CountryInfo field is always an empty string.
   */
  public static CountryInfo getCountryInfo(Context context, String country) {

    Locale locale = getLocale(context);
    if(!TextUtils.isEmpty(country)) {
      locale = new Locale("", country);
    }

    // For 'DE' on an English device this gives name 'Germany', code 'DE' and ISO3 'DEU'; the name
    // follows the default locale's language.
    return new CountryInfo(locale.getDisplayCountry(Locale.getDefault()),
        locale.getCountry(),
        locale.getISO3Country(),
        "",
        CountryCodes.getDialCode(locale.getCountry())
    );
  }

  /**
   * Turns each '#text#' run into text in the medium font and removes the two markers. The matcher
   * scans the unchanged input while deletions shorten the builder, so each match's offsets move
   * left by two per earlier match. Example: 'a #b# c #de#' becomes 'a b c de' with 'b' and 'de'
   * styled. A lone '#' with no partner is left in place.
   */
  public static CharSequence applyMediumFontSpans(Context context, CharSequence charSequence) {

    Pattern boldSubstringPattern = Pattern.compile("#(.*?)#");
    SpannableStringBuilder processedSpannable = new SpannableStringBuilder(charSequence);

    if (boldSubstringPattern != null) {

      Matcher matcher = boldSubstringPattern.matcher(charSequence);
      int index = 0;

      while (matcher.find()) {

        // every earlier match removed two '#' characters
        int start = matcher.start() - (index * 2);
        int end = matcher.end() - (index * 2);

        Object mediumTypeFaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        // The span covers only the inner text. After the opening '#' is deleted the closing one
        // sits at end - 2. Trace of the second match above: index 1, start 8-2=6, end 12-2=10 in
        // 'a b c #de#', span 7..9, deletions at 6 and then 8, leaving 'de' spanned.
        processedSpannable.setSpan(mediumTypeFaceSpan, start + 1, end - 1, 0);
        processedSpannable.delete(start, start + 1);
        processedSpannable.delete(end - 2, end - 1);

        index++;
      }
    }

    return processedSpannable;
  }

  /**
   * Symbol placement, grouping and decimals follow the device's default locale while the currency
   * is fixed to US dollars. A new instance is built per call, and NumberFormat instances are not
   * synchronized.
   */
  public static NumberFormat getUsCurrencyFormat() {

    Currency currency = Currency.getInstance(Locale.US);
    NumberFormat format = NumberFormat.getCurrencyInstance();
    format.setCurrency(currency);
    return format;
  }

  /**
   * Does nothing for a null activity. Otherwise it passes SHOW_FORCED as the show flag and
   * HIDE_IMPLICIT_ONLY as the hide flag to toggleSoftInput. The weak reference is read at once
   * while the parameter still holds the activity, so get() cannot be null here.
   */
  public static void toggleKeyboard(Activity activity) {

    if(activity!=null){

      WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(activity);
      InputMethodManager imm = (InputMethodManager) activityWeakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm!=null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
  }

  /**
   * Null or empty input defaults to USD. Any other value must be an ISO 4217 code, since
   * Currency.getInstance throws IllegalArgumentException otherwise. Grouping and symbol placement
   * follow the default locale.
   */
  public static NumberFormat getCurrencyFormat(String currencyCode) {

    if (TextUtils.isEmpty(currencyCode)) {
      currencyCode = "USD";
    }

    NumberFormat format = NumberFormat.getCurrencyInstance();
    Currency currency = Currency.getInstance(currencyCode);
    format.setCurrency(currency);
    return format;
  }

  /**
   * Inserts a space at three kinds of boundary: before a capital that starts a word after a run of
   * capitals, between a non-capital and a capital, and between a letter and a following
   * non-letter. 'HTTPServer' gives 'HTTP Server', and 'myDomainName2' gives 'my Domain Name 2'.
   */
  public static String splitCamelCase(String s) {
    return s.replaceAll(
        String.format("%s|%s|%s",
            "(?<=[A-Z])(?=[A-Z][a-z])",
            "(?<=[^A-Z])(?=[A-Z])",
            "(?<=[A-Za-z])(?=[^A-Za-z])"
        ),
        " "
    );
  }

  /**
   * On API 24 and up this takes the first locale of the configuration's list, and before that the
   * single deprecated locale field. Any exception, a null context included, yields Locale.US.
   */
  public static Locale getLocale(Context context) {
    try {
      Configuration config = context.getResources().getConfiguration();
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          ? config.getLocales().get(0)
          : config.locale;
    } catch (Exception e) {
      return Locale.US;
    }
  }

  /**
   * Splits on any run of whitespace and commas, so 'a, b  c' gives [a, b, c], while a leading
   * separator yields an empty first element. Null or empty input gives a new ArrayList. Other
   * results come from Arrays.asList and are fixed-size, so adding to them or removing from them
   * throws.
   */
  public static List<String> splitToList(String s) {

    if (TextUtils.isEmpty(s)) return new ArrayList<>();
    return Arrays.asList(s.split("[\\s,]+"));
  }

  /**
   * The Joda formatters in this class pin the English locale, so 'MMM' prints English month
   * abbreviations whatever the device language. Each call builds a new immutable formatter.
   */
  public static DateTimeFormatter getDashedDateFormatter(){

    return DateTimeFormat
        .forPattern("yyyy-MMM-dd")
        .withLocale(Locale.ENGLISH);
  }

  /**
   * Decomposes to NFD so an accented letter becomes a base letter plus combining marks, then
   * strips the marks: 'Café' becomes 'Cafe'. Letters with no decomposition, such as 'ø', stay
   * unchanged. Null gives an empty string.
   */
  public static String removeAccents(String str) {

    if (str == null) {
      return "";
    } else {
      String normalized = Normalizer.normalize(str, Normalizer.Form.NFD);
      return normalized.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }
  }

  public static DateTimeFormatter getMonthYearFormatter(){

    return DateTimeFormat
        .forPattern("MMM yyyy")
        .withLocale(Locale.ENGLISH);
  }

  /**
   * Splits on single hyphens, underscores and spaces, and joins the pieces with each first letter
   * upper-cased and the rest lower-cased: 'my-domain_NAME' gives 'MyDomainName'. Adjacent
   * separators produce empty pieces, which capitalizeFirst passes through unchanged, so they add
   * nothing.
   */
  public static String toPascalCase(String strToConvert) {

    if (strToConvert == null) return "";
    String result = "";

    String[] split = strToConvert.split("-|_| ");
    for (String string : split) {
      result += capitalizeFirst(string);
    }

    return result;
  }

  public static DateTimeFormatter getMonthDayYearFormatter(){

    return DateTimeFormat
        .forPattern("MMM dd, yyyy")
        .withLocale(Locale.ENGLISH);
  }

  /**
   * Case mapping uses the default locale: 'dOMAIN' gives 'Domain'. Empty input is returned as is,
   * and null throws NullPointerException.
   */
  public static String capitalizeFirst(String str) {

    return str.length() == 0 ? str : str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
  }

  public static DateTimeFormatter getDateTimeFormatter(){

    return DateTimeFormat
        .forPattern("MMM dd yyyy hh:mm")
        .withLocale(Locale.ENGLISH);
  }

  public static String capitalizeWords(String strToConvert) {

    if (strToConvert == null) return "";

    // The zero-width lookbehind cuts after each separator instead of consuming it, so no separator
    // is lost when the pieces are joined again.
    String[] split = strToConvert.split("(?<=-|_| )");
    String result = "";
    for (String string : split) {
      // Each token keeps the separator that follows it and is capitalised in place, so
      // "my-domain name" gives "My-Domain Name".
      result += capitalizeFirst(string);
    }

    return result;
  }

  public static DateTimeFormatter getSlashDateFormatter(){

    return DateTimeFormat
        .forPattern("yyyy/MMM/dd")
        .withLocale(Locale.ENGLISH);
  }

  /**
   * True when availability is not AVAILABLE (compared ignoring case) and the domain's check flag
   * is off. A null availability counts as not available.
   */
  public static boolean isDomainUnavailable(Domain d) {

    return !Domain.AVAILABLE.equalsIgnoreCase(d.getAvailability()) && !d.isCheck();
  }

  /**
   * Reverse-geocodes with the application context and the default locale, asking for a single
   * result. It returns that address, or null when nothing is found or anything throws, such as an
   * IOException on network failure; a null result list also ends in the catch.
   */
  public static Address getAddressFromLocation(double latitude, double longitude) {

    Geocoder geocoder = new Geocoder(TorlelinApplication.getContext(), Locale.getDefault());

    try {

      List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
      if (addressList.size() > 0) {
        return addressList.get(0);
      }
    } catch (Exception e) {
      Log.e("Error", "Error");
    }

    return null;
  }

  /**
   * Collects domains that have at least one non-contact requirement whose form holds an element
   * without support. Each domain uses its realm-specific requirements when present and otherwise
   * the realm-free list, so at least one of the two must be non-null. A domain is added once per
   * failing requirement, so it can appear more than once.
   */
  public static List<Domain> getDomainsMissingRequirements(List<Domain> domains) {

    List<Domain> missingRequirements = new ArrayList<>();
    for (Domain d : domains) {
      List<DomainRequirements> requirements = d.getRequirementsInformation() == null ?
          d.getRequirementsInformationNoRealm() :
          d.getRequirementsInformation();
      for (DomainRequirements r : requirements) {
        // The form is parsed before the type test, so contact forms are parsed too. A form that
        // parses to null, or one with no element list, counts as supported.
        RegistrationForm form = TorlelinApi.getGson().fromJson(r.getForm(), RegistrationForm.class);
        if (r.getType().equalsIgnoreCase(DomainRequirements.KEY_TYPE_CONTACTS) || r.getType().equalsIgnoreCase("public_contacts"))
          continue;

        boolean hasSupport = true;
        if (form != null && form.getElements() != null) {
          for (RegistrationForm.Element elem : form.getElements()) {
            if (!elem.hasSupport()) {
              hasSupport = false;
              break;
            }
          }
        }

        if (!hasSupport) {
          missingRequirements.add(d);
        }
      }
    }

    return missingRequirements;
  }

  public static String cleanFirstToken(String entry) {
    return entry.split(",| |;|\t", 2)[0].replace("\"", "").trim().toLowerCase();
  }

  public static String getHostName(String input) throws URISyntaxException {

    URI uri = new URI(input);
    String hostname = uri.getHost();
    // when a host is present, return it without a leading www.
    if (hostname != null && hostname.startsWith("www.")) {
      return hostname.substring(4);
    }

    return hostname;
  }

  public static String normalizeEntry(String entry) {

    String ipField = getSecondToken(entry);
    ipField = ipField.isEmpty() ? "" : "," + getSecondToken(entry);

    return cleanFirstToken(entry) + ipField;
  }

  /**
   * Splits on single commas, spaces, semicolons and tabs, and keeps the non-empty tokens that
   * don't start with a dot: 'a.com,,.b.com c.com' gives [a.com, c.com]. Unlike normalizeEntry, the
   * tokens keep their case and quotes.
   */
  public static List<String> splitHostTokens(String text) {

    List<String> tokens = new ArrayList<>();
    String[] split = text.split(",| |;|\t");
    for (String token : Arrays.asList(split)) {
      if (!token.startsWith(".") && !TextUtils.isEmpty(token)) {
        tokens.add(token);
      }
    }

    return tokens;
  }

  /**
   * Joda's DateTime(Object) constructor uses its default time zone and treats a null date as the
   * current instant. Month and day are printed as two digits each.
   */
  public static String formatShortDate(Date date) {

    DateTimeFormatter formatter = DateTimeFormat
        .forPattern("MM/dd")
        .withLocale(Locale.ENGLISH);

    DateTime dateTime = new DateTime(date);
    return dateTime.toString(formatter);
  }

  /**
   * Converts the date the same way as formatShortDate, then prints the abbreviated month, day and
   * year, followed by the 12-hour time with the AM/PM marker directly after the minutes.
   */
  public static String formatDateTime(Date date) {

    String pattern = "MMM dd, yyyy, hh:mma";
    DateTimeFormatter formatter = DateTimeFormat
        .forPattern(pattern)
        .withLocale(Locale.ENGLISH);

    DateTime dateTime = new DateTime(date);
    return dateTime.toString(formatter);
  }

  /**
   * From API 21 the number is formatted for the device locale's country, and PhoneNumberUtils
   * returns null when it cannot format it. Older releases use the deprecated single-argument
   * formatter.
   */
  public static String formatPhoneNumber(Context context, String text) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return PhoneNumberUtils.formatNumber(text, getLocale(context).getCountry());
    }

    return PhoneNumberUtils.formatNumber(text);
  }

  /**
   * Builds a 4x5 color matrix whose RGB rows ignore the source colors and use only the constant in
   * the offset column, while the alpha row copies the source alpha. Every drawn pixel therefore
   * gets the same color but keeps its own transparency, so shapes are preserved. The offsets are
   * derived from the color resource's red, green and blue bytes.
   */
  public static ColorFilter getTintColorFilter(int resource) {

    int tintColor = ContextCompat.getColor(TorlelinApplication.getContext(), resource);
    float rMult = (tintColor & 0xFF0000) / 0xFFFF;
    float gMult = (tintColor & 0xFF00) / 0xFF;
    float bMult = tintColor & 0xFF;
    float[] tintMatrix = new float[]{0, 0, 0, 0, rMult, 0, 0, 0, 0, gMult, 0, 0, 0, 0, bMult, 0, 0, 0, 1, 0};
    return new ColorMatrixColorFilter(tintMatrix);
  }

  /**
   * Integer division by 120 000 ms makes the value step once every two minutes: times 240 000 and
   * 359 999 both give 2, and 360 000 gives 3.
   */
  public static long getCoarseTimestamp() {
    return System.currentTimeMillis() / (60000 * 2);
  }

  /**
   * Gson's untyped parse turns objects into maps, arrays into ArrayLists, numbers into Doubles and
   * strings into Strings; collectStrings then gathers object keys at every depth, adding each
   * object's keys before those of objects nested in it. The values list is filled and then dropped
   * here. Malformed JSON throws from Gson.
   */
  public static List parseJsonKeys(String json) throws Exception {

    Object jsonObject = new Gson().fromJson(json, Object.class);
    ArrayList<String> keys = new ArrayList<>();
    ArrayList<Object> values = new ArrayList<>();
    AppUtils.collectStrings(keys, values, jsonObject);

    return keys;
  }

  /**
   * Recursive walk: a map adds its keys and then its values are walked, a collection's elements
   * are walked, and anything else ends the branch. Trace for {"a":"x","b":[1,"y"],"c":{"d":"z"}}:
   * keys [a, b, c, d], values [x, 1.0, y, z].
   */
  private static void collectStrings(List keys, List values, Object jsonObject) {

    Collection<Object> collection;
    if (jsonObject instanceof Map) {

      Map jsonMap = (Map) jsonObject;
      keys.addAll(jsonMap.keySet());
      collection = (Collection<Object>) jsonMap.values();

    } else if (jsonObject instanceof Collection) {
      collection = (Collection<Object>) jsonObject;
    } else {
      return;
    }

    for(Object object : collection) {

      // Array elements are added as values whatever their type; strings among them are added by
      // the walk below.
      if(object instanceof ArrayList) {

        for (Object value : (ArrayList) object) {
          if (!(value instanceof String)) values.add(value);
        }
      }

      // A string reached directly is added here. Numbers, booleans and nulls that sit directly in
      // an object are never added, so {"n":5} yields no values.
      if(object instanceof String) {
        values.add(object);
      }

      AppUtils.collectStrings(keys, values, object);
    }
  }

  /**
   * Takes the extension from the URL and looks it up in the platform's MIME table. An unknown or
   * missing extension gives null.
   */
  public static String getMimeType(String url) {
    String type = null;
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    if (extension != null) {
      MimeTypeMap mime = MimeTypeMap.getSingleton();
      type = mime.getMimeTypeFromExtension(extension);
    }

    return type;
  }

  /**
   * loadInBackground runs the MediaStore query synchronously on the calling thread; the method
   * returns the DATA column of the first row. The URI must resolve to at least one row with that
   * column, because a null cursor or an empty result throws.
   */
  public static String getFilePathFromUri(Context context, Uri contentUri) {

    String[] projection = {MediaStore.Images.Media.DATA};
    CursorLoader loader = new CursorLoader(context, contentUri, projection, null, null, null);
    Cursor cursor = loader.loadInBackground();
    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    cursor.moveToFirst();
    String path = cursor.getString(column_index);
    cursor.close();
    return path;
  }

  public static ScaleAnimation createPulseAnimation() {

    // Grows to 130% around the view's center in 140 ms and, with one reversed repeat, shrinks
    // back. One run takes 280 ms and ends at the original size.
    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setInterpolator(new AccelerateInterpolator(1.8f));
    scaleAnimation.setDuration(140L);
    scaleAnimation.setRepeatCount(1);
    scaleAnimation.setRepeatMode(Animation.REVERSE);

    return scaleAnimation;
  }

  /**
   * The same pulse as createPulseAnimation, with the peak scale as a parameter; passing 1.3f
   * reproduces it exactly.
   */
  public static ScaleAnimation createScaleAnimation(float finalScale) {

    ScaleAnimation scaleAnimation = new ScaleAnimation(1,
        finalScale, 1, finalScale,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);

    scaleAnimation.setInterpolator(new AccelerateInterpolator(1.8f));
    scaleAnimation.setDuration(140L);
    scaleAnimation.setRepeatCount(1);
    scaleAnimation.setRepeatMode(Animation.REVERSE);

    return scaleAnimation;
  }

  public static String getRelativeTime(long now, long time) {

    // DAY_IN_MILLIS is the minimum resolution, so spans shorter than a day are not reported in
    // hours or minutes.
    return String.valueOf(DateUtils.getRelativeTimeSpanString(time, now, DateUtils.DAY_IN_MILLIS));
  }

  public static boolean isTicketRestricted(InquiryDetailResponse inquiryDetailResponse) {

    // && binds tighter than ||, so this reads role BROKER, or role SELLER on a ticket that is not brokered.
    return getViewerRole(inquiryDetailResponse.getTicket()) == Viewer.BROKER
        || getViewerRole(inquiryDetailResponse.getTicket()) == Viewer.SELLER && !inquiryDetailResponse.getTicket().isBrokered();
  }

  public static SpannableString createBoldSpannable(Context context, String text) {

    // Null or empty text gives an empty SpannableString. Otherwise bold and the content color span
    // the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps them from spreading onto text inserted at
    // either edge.
    if (TextUtils.isEmpty(text)) return new SpannableString("");
    SpannableString spannable = new SpannableString(text);

    Object bold = new StyleSpan(Typeface.BOLD);
    Object foregroundColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));

    spannable.setSpan(bold, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(foregroundColor, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * from and to are color resource ids. The background is cast without a check, so a non-color
   * background throws ClassCastException and a missing one NullPointerException. When it already
   * shows the target color nothing runs, so repeated calls don't restart the fade; otherwise
   * ArgbEvaluator blends each ARGB channel over duration ms.
   */
  public static void animateBackgroundColor(Context context, View view, int from, int to, int duration) {

    int colorFrom = ContextCompat.getColor(context, from);
    int colorTo = ContextCompat.getColor(context, to);
    ColorDrawable viewBackground = (ColorDrawable) view.getBackground();
    if(viewBackground.getColor() == colorTo) return;

    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
    colorAnimation.setDuration(duration);
    colorAnimation.addUpdateListener(animator -> {
      view.setBackgroundColor((int) animator.getAnimatedValue());
    });
    colorAnimation.start();
  }

  /**
   * Produces {key: [id, id, ...]} with the ids in list order. An empty list still yields the key
   * with an empty array.
   */
  public static JsonObject buildDomainIdsJson(String key, List<Domain> domains) {

    JsonObject obj = new JsonObject();
    JsonArray array = new JsonArray();

    for (Domain domain : domains) array.add(new JsonPrimitive(domain.getId()));
    obj.add(key, array);

    return obj;
  }

  public static void animateStatusBarColor(Activity activity, int from, int to, int duration) {

    int colorFrom = ContextCompat.getColor(activity, from);
    int colorTo = ContextCompat.getColor(activity, to);

    // On API 22 and lower, a target of R.color.background is swapped for R.color.system_bar.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && to == R.color.background) {
      colorTo = ContextCompat.getColor(activity, R.color.system_bar);
    }

    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
    colorAnimation.setDuration(duration);
    colorAnimation.addUpdateListener(animator -> {

      // The animator always runs, but frames write the status bar only on API 22 and up, so below
      // that the call changes nothing on screen.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        activity.getWindow().setStatusBarColor((int) animator.getAnimatedValue());
      }
    });

    colorAnimation.start();
  }

  public static SpannableString colorText(Context context, CharSequence text, int colorRes) {

    // Null or empty text gives an empty SpannableString. The SpannableString constructor copies
    // any spans already on a Spanned input, and the color is laid over the whole text.
    if (TextUtils.isEmpty(text)) return new SpannableString("");
    SpannableString spannable = new SpannableString(text);
    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * A null view is ignored. Fading in always restarts from alpha 0 and makes the view VISIBLE
   * first; fading out animates to 0 over 220 ms and sets GONE when it ends.
   */
  public static void fadeView(final View view, boolean show) {

    if (view == null) return;

    if (show) {

      // The view's ViewPropertyAnimator keeps its listener across animations. Without clearing it,
      // the GONE listener left by an earlier fade-out would fire when this fade-in ends and hide
      // the view again.
      view.animate().setListener(null);
      view.setAlpha(0f);
      view.setVisibility(View.VISIBLE);
      view.animate()
          .setDuration(220)
          .alpha(1f)
          .start();

    } else {

      view.animate().setDuration(220)
          .alpha(0f)
          .setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              view.setVisibility(View.GONE);
            }
          })
          .start();
    }
  }

  public static SpannableString createMediumSpannable(Context context, String text) {

    // Null or empty text gives an empty SpannableString; otherwise the medium-font span and the
    // content color cover the whole text.
    if (TextUtils.isEmpty(text)) return new SpannableString("");
    SpannableString spannable = new SpannableString(text);

    Object mediumTypeFaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
    Object foregroundColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));

    spannable.setSpan(mediumTypeFaceSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(foregroundColor, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * Applies the same support test as getDomainsMissingRequirements to each entry's requirement and
   * returns the label of each failing one, in input order, duplicates kept. Null input gives an
   * empty list. Every entry must carry a non-null requirement with a non-null type.
   */
  public static List<String> getRequiredLabels(List<DomainRequiredInformation> domainRequiredInformations) {

    List<String> requiredLabels = new ArrayList<>();
    List<DomainRequirements> requirements = new ArrayList<>();

    if(domainRequiredInformations == null) return requiredLabels;

    for (DomainRequiredInformation val : domainRequiredInformations) {
      requirements.add(val.getRequirements());
    }

    for (DomainRequirements r : requirements) {

      RegistrationForm form = TorlelinApi.getGson().fromJson(r.getForm(), RegistrationForm.class);
      if (r.getType().equalsIgnoreCase(DomainRequirements.KEY_TYPE_CONTACTS) || r.getType().equalsIgnoreCase("public_contacts"))
        continue;

      boolean hasSupport = true;
      if (form != null && form.getElements() != null) {
        for (RegistrationForm.Element elem : form.getElements()) {
          if (!elem.hasSupport()) {
            hasSupport = false;
            break;
          }
        }
      }

      if (!hasSupport) requiredLabels.add(r.getLabel());
    }

    return requiredLabels;
  }

  public static SpannableString createMediumColoredSpannable(Context context, String text, int colorRes) {

    // The same as createMediumSpannable, but the caller chooses the color resource.
    if(TextUtils.isEmpty(text)) return new SpannableString("");
    SpannableString spannable = new SpannableString(text);

    Object mediumTypeFaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
    Object foregroundColor = new ForegroundColorSpan(ContextCompat.getColor(context, colorRes));

    spannable.setSpan(mediumTypeFaceSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(foregroundColor, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * Also clears any error set directly on the inner EditText, such as one from
   * validateEditTextNotEmpty. The layout must wrap an EditText, or getEditText() returns null and
   * this throws.
   */
  public static void clearLayoutError(TextInputLayout textInputLayout) {

    textInputLayout.setErrorEnabled(false);
    textInputLayout.setError(null);
    textInputLayout.getEditText().setError(null);
  }

  /**
   * Styles from the start of the text through the first character of the first occurrence of
   * searchString: 'Name: value' with ':' styles 'Name:'. For a longer search string only its first
   * character is included. searchString must be non-null.
   */
  public static SpannableString styleUpToSubstring(Context context, String text, String searchString) {

    if(TextUtils.isEmpty(text)) return new SpannableString("");

    int pos = text.indexOf(searchString);
    SpannableString spannable = new SpannableString(text);

    Object mediumTypeFaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
    Object foregroundColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));

    spannable.setSpan(mediumTypeFaceSpan, 0, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(foregroundColor, 0, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * Runs the same walk as parseJsonKeys but returns the collected values instead of the keys; see
   * collectStrings for which values are gathered.
   */
  public static List extractStrings(String json) throws Exception {

    Object jsonObject = new Gson().fromJson(json, Object.class);
    ArrayList<String> keys = new ArrayList<>();
    ArrayList<Object> values = new ArrayList<>();
    AppUtils.collectStrings(keys, values, jsonObject);

    return values;
  }

  public static int dpToPx(float dp, Context context) {

    // Converts with the display density and truncates toward zero: 11 dp at density 1.5 is 16.5 px
    // and returns 16.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  /**
   * Finds each '["..."]' run with a lazy group and keeps only the last match; no match gives an
   * empty string. For '["a","b"]' the lazy group stops at the first '"]', giving 'a","b'.
   */
  public static String extractBracketed(String text) {

    String result = "";
    Pattern pattern = Pattern.compile("\\[\\\"(.*?)\\\"\\]");
    Matcher matcher = pattern.matcher(text);
    while (matcher.find()) {
      result = matcher.group(1);
    }

    return result;
  }

  /**
   * A determinate horizontal dialog running from 0 to 100. The null number format hides the
   * 'progress/max' text, leaving the percentage. It is already shown on return, so callers only
   * update the progress and later dismiss it, for instance with dismissDialogSafely.
   */
  public static ProgressDialog showProgressDialog(Context context, String title, String message) {

    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setTitle(title);
    progressDialog.setMessage(message);
    progressDialog.setIndeterminate(false);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setSecondaryProgress(0);
    progressDialog.setProgressNumberFormat(null);
    progressDialog.setMax(100);
    progressDialog.show();

    return progressDialog;
  }

  // Returns 0 without a viewer, otherwise a role code derived from brokerage, confidentiality and ownership.
  public static int getViewerRole(Ticket ticket) {

    // Trace: no viewer gives 0, an unbrokered ticket 1. On a brokered confidential ticket, a
    // domain owner or anyone who isn't the ticket owner gets 3, and a ticket owner who isn't the
    // domain owner gets 4. On a brokered non-confidential ticket, a domain owner gets 1 and anyone
    // else 4. A null confidential flag counts as not confidential.
    if(ticket.getViewer() != null) {
      if (ticket.isBrokered()) {
        if (ticket.getConfidential() != null && ticket.getConfidential()) {
          if (ticket.getViewer().isDomainOwner() || !ticket.getViewer().isTicketOwner()) {
            return 3;
          } else {
            return 4;
          }
        } else {
          if (ticket.getViewer().isDomainOwner()) {
            return 1;
          } else {
            return 4;
          }
        }
      } else {
        return 1;
      }
    } else {
      return 0;
    }
  }

  public static ProgressDialog showIndeterminateDialog(Context context, String title, String message) {

    // A spinner dialog with no progress value, already shown on return; dismissDialogSafely closes
    // it.
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setTitle(title);
    progressDialog.setMessage(message);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.show();

    return progressDialog;
  }

  // Like getViewerRole, but a domain owner on a non-confidential brokered ticket gets 2.
  public static int getViewerRoleSimplified(Ticket ticket) {
    if(ticket.getViewer() != null) {
      if (ticket.isBrokered()) {
        // Here too a null confidential flag counts as not confidential.
        if (ticket.getConfidential() != null && ticket.getConfidential()) {
          if (ticket.getViewer().isDomainOwner() || !ticket.getViewer().isTicketOwner()) {
            return 3;
          } else {
            return 4;
          }
        } else {
          if (ticket.getViewer().isDomainOwner()) {
            return 2;
          } else {
            return 4;
          }
        }
      } else {
        return 1;
      }
    } else {
      return 0;
    }
  }

  /**
   * Splits the text on '/'. Text with no slash, empty text included, never reaches the checks and
   * returns true, with the layout's error left as it was. A year part shorter than two characters
   * fails; otherwise the month must parse to 1 through 12. '07/2' fails on the year, '13/25' fails
   * on the month, and '7/25' passes. The year is not compared with the current date.
   */
  public static boolean validateExpiryDate(TextInputLayout tilExpiryDate, Context context) {

    String month, year;
    try {
      String[] expirationArray = tilExpiryDate.getEditText().getText().toString().split("/");
      month = expirationArray[0];
      year = expirationArray[1];
    } catch (ArrayIndexOutOfBoundsException e) {
      return true;
    }

    boolean hasErrorField = false;
    if (year.length() < 2) {
      showLayoutError(tilExpiryDate, context.getResources().getString(R.string.alert_invalid_field));
      hasErrorField = true;
    } else {
      tilExpiryDate.setErrorEnabled(false);
      tilExpiryDate.setError(null);
    }

    if (hasErrorField) {
      return false;
    }

    int monthValue = 0;
    try {
      // A parse failure leaves monthValue at 0, which the range test below rejects.
      monthValue = Integer.valueOf(month);
    } catch (Exception e) {}
    if (monthValue > 12 || monthValue == 0) {
      showLayoutError(tilExpiryDate, context.getResources().getString(R.string.alert_invalid_field));
      hasErrorField = true;
    } else {
      tilExpiryDate.setErrorEnabled(false);
      tilExpiryDate.setError(null);
    }

    return !hasErrorField;
  }

  /**
   * Tries the system web-search action first. If that throws, for example because no activity
   * handles it, it opens a search-results URL with the query URI-encoded through ACTION_VIEW. If
   * that also fails, it shows a no-browser toast.
   */
  public static void webSearch(Context context, String query) {

    try {

      Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
      intent.putExtra(SearchManager.QUERY, query);
      context.startActivity(intent);

    } catch (Exception e) {
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(query))));
      } catch (Exception ex) {
        Toast.makeText(context, R.string.no_browser_installed, Toast.LENGTH_SHORT).show();
      }
    }
  }

  public static boolean validateCardNumber(TextInputLayout tilCardNumber, Context context) {

    // Measures the raw field text, separators included, so any text of 18 or more characters
    // passes; the digits themselves are not checked.
    if (tilCardNumber.getEditText().getText().toString().length() < 18) {

      showLayoutError(tilCardNumber, context.getResources().getString(R.string.alert_invalid_credit_card));
      return false;

    } else {

      clearLayoutError(tilCardNumber);
      return true;
    }
  }

  /**
   * NameNotFoundException is the only not-installed signal; any other exception propagates to the
   * caller.
   */
  public static boolean isPackageInstalled(Context context, String packagename) {

    PackageManager pm = context.getPackageManager();
    boolean app_installed;
    try {
      pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
      app_installed = true;
    } catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
    }
    return app_installed;
  }

  /**
   * Depth-first over the children at every depth; the group passed in is not itself changed.
   */
  public static void setEnabledRecursive(boolean enabled, ViewGroup viewGroup) {

    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      child.setEnabled(enabled);
      if (child instanceof ViewGroup) {
        setEnabledRecursive(enabled, (ViewGroup) child);
      }
    }
  }

  /**
   * Uses the no-argument canAuthenticate, so only BIOMETRIC_SUCCESS counts. Statuses such as no
   * enrolled biometrics or no hardware give false.
   */
  public static boolean isBiometricAvailable(Context context) {

    BiometricManager biometricManager = BiometricManager.from(context);
    return biometricManager.canAuthenticate()
        == BiometricManager.BIOMETRIC_SUCCESS;
  }

  /**
   * Uses the raw offset, so daylight saving is ignored. TimeUnit truncates toward zero: for
   * UTC+5:30, hours is 5 and minutes 330-300=30, giving '(GMT+5:30) name'; for UTC-3:30, hours is
   * -3 and minutes |-210+180|=30, giving '(GMT-3:30) name'. A zero offset takes the second branch
   * and prints '(GMT0:00)'.
   */
  public static String formatTimeZone(TimeZone tz) {

    long gmtHours = TimeUnit.MILLISECONDS.toHours(tz.getRawOffset());
    long gmtMinutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tz.getRawOffset()) - TimeUnit.HOURS.toMinutes(gmtHours));

    if (gmtHours > 0) {
      return String.format("(GMT+%d:%02d) %s", gmtHours, gmtMinutes, tz.getDisplayName());
    } else {
      return String.format("(GMT%d:%02d) %s", gmtHours, gmtMinutes, tz.getDisplayName());
    }
  }

  public static boolean isFingerprintAvailable() {
    // Both checks go through the Reprint library: the hardware must be present and at least one
    // fingerprint enrolled.
    return Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered();
  }

  public static boolean validateEmailField(TextInputLayout tilEmail, Context context) {

    String emailField = tilEmail.getEditText().getText().toString();

    // The whole text must match Patterns.EMAIL_ADDRESS, so leading or trailing spaces make it
    // fail. The layout's error is then set or cleared to match the result.
    if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailField).matches()) {
      showLayoutError(tilEmail, context.getResources().getString(R.string.alert_invalid_email));
      return false;
    } else {
      clearLayoutError(tilEmail);
      return true;
    }
  }

  /**
   * True only when isBiometricAvailable passes and EncryptedPrefs holds some value under
   * preferenceName; the stored value itself is not inspected.
   */
  public static boolean hasStoredPreference(Context context, String preferenceName) {

    String email = EncryptedPrefs.getString(preferenceName, context, null);
    return isBiometricAvailable(context) && email != null;
  }

  /**
   * The same check as validateEmailField, applied to a string the caller supplies; the string must
   * be non-null.
   */
  public static boolean validateEmail(String emailField, TextInputLayout tilEmail, Context context) {

    if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailField).matches()) {
      showLayoutError(tilEmail, context.getResources().getString(R.string.alert_invalid_email));
      return false;
    } else {
      clearLayoutError(tilEmail);
      return true;
    }
  }

  /**
   * Gives the view focus first, then hides the keyboard from the window of whatever the activity
   * reports as focused. A null view or activity does nothing, and any Throwable is reported
   * through AppLogger instead of propagating.
   */
  public static void hideKeyboard(View view, Activity activity){
    try {
      WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(activity);

      if (view == null || activity == null) return;
      view.requestFocus();
      View touchedView = activityWeakReference.get().getCurrentFocus();
      if (touchedView != null) {
        InputMethodManager imm = (InputMethodManager) activityWeakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null)
          imm.hideSoftInputFromWindow(touchedView.getWindowToken(), 0);
      }
    } catch (Throwable e) {
      AppLogger.reportError("hide key", e, activity.getLocalClassName());
    }
  }

  /**
   * Compresses into memory and Base64-encodes with NO_WRAP, so the result is a single line.
   * quality runs from 0 to 100 and is ignored by lossless formats such as PNG.
   */
  public static String bitmapToBase64(Bitmap bitmapImage, Bitmap.CompressFormat compressFormat, int quality) {

    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    bitmapImage.compress(compressFormat, quality, byteArrayOutputStream);
    byte[] b = byteArrayOutputStream.toByteArray();
    return Base64.encodeToString(b, Base64.NO_WRAP);
  }

  // Only Viewer.BUYER, SELLER, BROKER and MANAGER can be permitted; any other code is refused.
  public static boolean canPerformAction(int action, Ticket ticket) {

    // Rules, traced. BUYER is allowed unless the domain owner views a brokered ticket or the owner
    // user carries the manager flag. SELLER needs a brokered ticket, a viewer who isn't the domain
    // owner, no manager flag and no unsubscribe record. BROKER needs a brokered ticket and either
    // a broker admin who isn't the ticket owner or a domain owner without the manager flag.
    // MANAGER needs a brokered ticket whose domain has a manager user.
    Viewer viewer = ticket.getViewer();
    if(viewer == null) return false;

    boolean isOwner = ticket.getViewer().isDomainOwner();
    boolean isBrokerAdmin = ticket.getViewer().isBrokerAdmin();
    boolean isBrokered = ticket.isBrokered();
    // Every link of the chain is null-checked, and a null manager Boolean counts as false.
    boolean ownerDelegate = ticket.getDomain() != null && ticket.getDomain().getOwnerUser() != null && ticket.getDomain().getOwnerUser().getManager() != null && ticket.getDomain().getOwnerUser().getManager();
    boolean managerDelegate = ticket.getDomain()!=null && ticket.getDomain().getManagerUser() != null;
    // Any unsubscribe record, whatever its content, counts as unsubscribed.
    boolean unsubscribedFromEmails = ticket.getUnsubscribedEmail() != null;

    switch (action) {

      case Viewer.BUYER:
        return (!isBrokered || !isOwner) && !ownerDelegate;

      case Viewer.SELLER:
        return isBrokered && !isOwner && !ownerDelegate && !unsubscribedFromEmails;

      case Viewer.BROKER:
        return isBrokered && (isBrokerAdmin && !ticket.getViewer().isTicketOwner() || isOwner && !ownerDelegate);

      case Viewer.MANAGER:
        return isBrokered && managerDelegate;

      default:
        return false;
    }
  }

  /**
   * Dismisses only a dialog that exists and is showing. IllegalArgumentException, thrown when the
   * dialog's window is no longer attached to the window manager, is reported instead of crashing
   * the app.
   */
  public static void dismissDialogSafely(ProgressDialog progressDialog) {

    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    } catch (IllegalArgumentException ex) {
      AppLogger.reportError("finalizeProgressDialog", ex, "");
    }
  }

  /**
   * Accepts only IP literals: a dotted IPv4 address through Patterns.IP_ADDRESS or an address that
   * matches ipv6Pattern. Host names such as 'example.com' return false, as do null and empty
   * strings.
   */
  public static boolean isValidHost(String host) {
    if (TextUtils.isEmpty(host)) return false;

    if (Patterns.IP_ADDRESS.matcher(host).matches()) {
      return true;
    }

    if (ipv6Pattern.matcher(host).matches()) {
      return true;
    }

    return false;
  }

  /**
   * After requesting focus, sends a down event and then an up event at the view's top-left corner
   * (0,0), the pair the view handles as a tap. Both events carry the current uptime as their down
   * and event time.
   */
  public static void simulateTap(EditText editText) {
    editText.requestFocus();

    MotionEvent motionEvent = MotionEvent.obtain(
        SystemClock.uptimeMillis(),
        SystemClock.uptimeMillis(),
        MotionEvent.ACTION_DOWN, 0, 0, 0);
    editText.dispatchTouchEvent(motionEvent);

    motionEvent = MotionEvent.obtain(
        SystemClock.uptimeMillis(),
        SystemClock.uptimeMillis(),
        MotionEvent.ACTION_UP, 0, 0, 0);
    editText.dispatchTouchEvent(motionEvent);
  }

  public static boolean validateNotEmpty(TextInputLayout textInputLayout, Context context) {

    String emptyField = textInputLayout.getEditText().getText().toString();

    // Only zero-length text fails; whitespace-only input passes because isEmpty does not trim.
    if (emptyField.isEmpty()) {
      showLayoutError(textInputLayout, context.getResources().getString(R.string.alert_empty_field));
      return false;
    } else {
      clearLayoutError(textInputLayout);
      return true;
    }
  }

  /**
   * Puts the error on the EditText itself instead of on an enclosing layout; clearLayoutError also
   * clears errors set this way.
   */
  public static boolean validateEditTextNotEmpty(EditText editText, Context context) {

    String emptyField = editText.getText().toString();

    if (emptyField.isEmpty()) {
      editText.setError(context.getResources().getString(R.string.alert_empty_field));
      return false;
    } else {
      editText.setError(null);
      return true;
    }
  }

  /**
   * Reads an asset through the application context, sizing the buffer from available() and filling
   * it with one read, then decodes the bytes as UTF-8. Returns null on IOException, for example
   * when no asset exists at that path.
   */
  public static String readAssetFile(String path) {

    String json;
    try {
      InputStream is = TorlelinApplication.getContext().getAssets().open(path);
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      json = new String(buffer, "UTF-8");
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }

    return json;
  }

  public static boolean validateStringNotEmpty(TextInputLayout textInputLayout, String text, Context context) {

    // Checks the supplied text, not the field's own text; null text throws.
    if (text.isEmpty()) {
      showLayoutError(textInputLayout, context.getResources().getString(R.string.alert_empty_field));
      return false;
    } else {
      clearLayoutError(textInputLayout);
      return true;
    }
  }

  /**
   * Reads the error body with the ApiError converter registered on the shared Retrofit instance.
   * Any failure, such as a missing body or malformed JSON, gives an ApiError built from an empty
   * JsonObject instead of an exception.
   */
  public static ApiError parseApiError(Response<?> response) {

    Converter<ResponseBody, ApiError> converter =
        TorlelinApi.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
    ApiError error;
    try {
      error = converter.convert(response.errorBody());
    } catch (Exception ex) {
      error = new ApiError(new JsonObject());
    }

    return error;
  }

  /**
   * Turns the invalid-field message on or off, and in both cases clears any error set directly on
   * the inner EditText.
   */
  public static void setFieldError(TextInputLayout textInputLayout, Context context, boolean showError) {

    textInputLayout.setErrorEnabled(showError);
    textInputLayout.setError(showError ? context.getResources().getString(R.string.alert_invalid_field) : null);
    textInputLayout.getEditText().setError(null);
  }

  /**
   * Works like parseApiError, but any conversion failure returns null, so callers must check for
   * it.
   */
  public static ApiErrorResponse parseApiErrorResponse(Response<?> response) {

    Converter<ResponseBody, ApiErrorResponse> converter =
        TorlelinApi.getRetrofit().responseBodyConverter(ApiErrorResponse.class, new Annotation[0]);
    ApiErrorResponse errorResponse;
    try {
      errorResponse = converter.convert(response.errorBody());
    } catch (Exception ex) {
      errorResponse = null;
    }

    return errorResponse;
  }

  /**
   * Splits at the first comma, space, semicolon or tab and returns the rest with double quotes
   * removed and then trimmed: 'a.com;"auth code"' gives 'auth code', inner spaces kept. No
   * separator gives an empty string.
   */
  public static String getSecondToken(String entry) {

    String[] toks = entry.split(",| |;|\t", 2);
    return toks.length > 1 ? toks[1].replace("\"", "").trim() : "";
  }

  /**
   * Returns the first clip item's text only when the primary clip declares text/plain; otherwise,
   * or with no clip at all, it returns an empty string. An item with no text comes back as the
   * string 'null', because String.valueOf receives a null CharSequence.
   */
  public static String getClipboardText(Context context) {

    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboardManager.hasPrimaryClip()) {

      ClipDescription description = clipboardManager.getPrimaryClipDescription();
      ClipData clip = clipboardManager.getPrimaryClip();
      if (clip != null &&
          description != null &&
          description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
      ) {
        return String.valueOf(clip.getItemAt(0).getText());
      }
    }

    return "";
  }

  public static String getAvatarUrl(String username) {

    // When the API base URL points at a local port, a fixed external image URL is returned.
    // Otherwise the avatar path under the base URL is built from the username, which is inserted
    // without URL-encoding.
    return ApiEnvironment.apiBaseUrl.contains("http://localhost:") ?
        "http://i.imgur.com/tZZ8fmX.png" : ApiEnvironment.apiBaseUrl + "market/dns/user/avatar/" + username + ".jpg";
  }

  /**
   * Appends '\n' after every line, the last one included. A null stream returns the file_error
   * string as the text. An IOException is printed and whatever was read so far is returned. The
   * finally block closes the reader on every path.
   */
  public static String readTextFromUri(Context context, Uri url) {

    StringBuilder stringBuilder = new StringBuilder();
    BufferedReader reader = null;
    try {

      InputStream inputStream = context.getContentResolver().openInputStream(url);
      if(inputStream == null) {
        return context.getString(R.string.file_error);
      }
      reader = new BufferedReader(new InputStreamReader(inputStream));
      String line;

      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line + "\n");
      }

    } catch (IOException e) {
      e.printStackTrace();
    } finally {

      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return stringBuilder.toString();
  }

  /**
   * Resolves the drawable, tints it, and draws it into a new ARGB_8888 bitmap of its intrinsic
   * size. A missing drawable gives null. A drawable with no intrinsic size, such as a plain color,
   * reports -1, and Bitmap.createBitmap throws. Below API 21 the tinted drawable is wrapped and
   * mutated before drawing.
   */
  public static Bitmap getTintedBitmap(Context context, int res, int color) {

    Drawable icon = ContextCompat.getDrawable(context, res);
    if (icon == null) return null;

    DrawableCompat.setTint(icon, color);

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      icon = DrawableCompat.wrap(icon).mutate();
    }

    Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    icon.draw(canvas);

    return bitmap;
  }

  /**
   * new BigDecimal(double) captures the exact binary value before half-up rounding. 2.675 at
   * precision 2 therefore gives 2.67, since the stored double lies just below 2.675, and 1.005
   * gives 1.0. A negative precision throws IllegalArgumentException.
   */
  public static double roundDouble(double value, int precision) {
    if (precision < 0) throw new IllegalArgumentException();
    BigDecimal bd = new BigDecimal(value).setScale(precision, RoundingMode.HALF_UP);
    return bd.doubleValue();
  }
  // The names below are the ones the callers use; each is the helper above under another name.

  // Glide cache signatures: all change together every two minutes.

  public static long getCurrentUserId() {
    // Returns 0 when the session has no user.
    return SessionManager.getInstance().getUser() != null ? SessionManager.getInstance().getUser().getId() : 0;
  }

  // Styled text.

  /** Sets the text in Roboto Medium and keeps the spans it already has. */
  public static SpannableString styleText(Context context, CharSequence text) {
    // Null or empty text gives an empty SpannableString; unlike createMediumSpannable, no color
    // span is added.
    if (TextUtils.isEmpty(text)) return new SpannableString("");
    SpannableString spannable = new SpannableString(text);
    spannable.setSpan(new TypefaceSpan(context, "Roboto-Medium.ttf"), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }

  public static SpannableString toSpannable(Context context, CharSequence text) {
    // Strips the '#' markers through applyMediumFontSpans and copies the result, spans included,
    // into a SpannableString.
    return new SpannableString(applyMediumFontSpans(context, text));
  }

  /**
   * Underlines the whole text and centers its paragraph through AlignmentSpan; null text throws.
   */
  public static SpannableString getCenteredUnderlineSpannable(Context context, String text) {
    SpannableString spannable = new SpannableString(text);
    spannable.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }

  public static Spanned formatHtml(Context context, String html) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // FROM_HTML_MODE_LEGACY on API 24 and up gives the behaviour of the older one-argument call,
      // so both branches parse the same way.
      return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
    return Html.fromHtml(html);
  }

  // Words and names.

  /** The string resource named by key, or the key itself when there is none. */
  public static String getLocalizedLabel(String key) {
    Context context = TorlelinApplication.getContext();
    // getIdentifier returns 0 when no string resource has that name, which triggers the fallback
    // to the key. The lookup uses the application context, so the app's current language applies.
    int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
    return id == 0 ? key : context.getString(id);
  }

  public static String getStringValue(String key) {
    // Reads the active Remote Config value; a key with no fetched or default value gives an empty
    // string.
    return FirebaseRemoteConfig.getInstance().getString(key);
  }

  /** Hex MD5 of the value: the ids the market pages compare and show. */
  public static String encode(String value) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
      StringBuilder hex = new StringBuilder();
      // %02x formats a byte as unsigned, so a byte of -1 prints 'ff' and the MD5 digest always
      // becomes 32 lowercase hex characters.
      for (byte b : digest) hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (Exception e) {
      // On any failure, a null value included, the input is returned unhashed.
      return value;
    }
  }

  // Entries of "domain,auth code" lists.

  /** A JSON list of strings (an error list) as its strings; typed text split as splitToList does. */
  public static List<String> parseList(String text) {
    // Leading spaces are allowed before '['. Text that starts with '[' but isn't a JSON string
    // array makes Gson throw. Null falls through to splitToList and gives an empty list.
    if (text != null && text.trim().startsWith("[")) {
      return new Gson().fromJson(text, new TypeToken<List<String>>() { }.getType());
    }
    return splitToList(text);
  }

  // Errors returned by the API.

  // Dates and times.

  public static DateTimeFormatter getDateParser() { return ISODateTimeFormat.dateTimeParser(); }

  // Prices and locales.

  // Domains and requirements.

  // Market tickets.

  // Form fields.

  /** A phone number is valid when it is a global phone number once the dial code is taken off. */
  public static boolean checkPhone(TextInputLayout til, String number, Context context) {
    // Only spaces are removed before the test, so '+12 34' is checked as '+1234'. The number must
    // be non-null.
    if (!PhoneNumberUtils.isGlobalPhoneNumber(number.replace(" ", ""))) {
      showLayoutError(til, context.getResources().getString(R.string.alert_invalid_field));
      return false;
    }
    clearLayoutError(til);
    return true;
  }

  // Views, dialogs, keyboard.
  public static void setVisible(View view, boolean visible) { view.setVisibility(visible ? View.VISIBLE : View.GONE); }



  public static void showKeyboard(View view) {
    // Focus comes first because showSoftInput targets the view that should receive input.
    // SHOW_IMPLICIT is a non-forcing request that the system may decline.
    view.requestFocus();
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  /** A touch on the root, outside any field, hides the keyboard. */
  public static void setupRoot(View root, Activity activity) {
    // Returning false leaves the touch unconsumed, so the root's other touch handling still runs;
    // hideKeyboard first moves focus to the root.
    root.setOnTouchListener((v, event) -> {
      hideKeyboard(v, activity);
      return false;
    });
  }

  // Device and accounts.

  /** Account settings' biometric options row shows where the device can authenticate biometrically. */

  /** The text of the picked document, which the tracker's import puts into its domains box. */
  public static String readDocumentText(Context context, Uri contentUri) throws IOException {
    // Decodes explicitly as UTF-8 and appends '\n' after every line. Unlike readTextFromUri,
    // nothing is caught: an IOException reaches the caller, and try-with-resources closes the
    // reader either way.
    StringBuilder text = new StringBuilder();
    // A provider that returns a null stream makes the InputStreamReader constructor throw
    // NullPointerException.
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getContentResolver().openInputStream(contentUri), java.nio.charset.StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) text.append(line).append('\n');
    }
    return text.toString();
  }
}
