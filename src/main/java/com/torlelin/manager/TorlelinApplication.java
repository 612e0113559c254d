/*
 * Application subclass that sets up the app's libraries when the process starts and exposes static
 * handles, including the app context, Firebase Analytics and the Tealium instance that
 * AnalyticsTracker sends events through. onCreate runs the setup in a fixed order. Prefs,
 * Joda-Time and Realm come first, followed by crash reporting, the API environment and the
 * analytics SDKs. Domain filters, LeakCanary, notification channels and network setup come next,
 * and the context is stored last.
 */
package com.torlelin.manager;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.github.ajalt.reprint.core.Reprint;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tealium.library.Tealium;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTimeZone;

public class TorlelinApplication extends Application {

  /**
   * Set to the base context at the end of onCreate, so getContext returns null before that point.
   */
  private static Context context;
  private static Tracker tracker;
  public static FirebaseAnalytics analytics;
  public static Tealium tealium;

  public static Context getContext() {
    return context;
  }

  public static Context getAppContext() {
    return getContext();
  }

  static {
    // A static block runs when the class loads, before onCreate, so vector drawables from
    // resources work for every later view.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }


  private void initCrashlytics() {
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
  }

  private void initFacebook() {
    com.facebook.FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
    com.facebook.FacebookSdk.sdkInitialize(this);
    AnalyticsTracker.getInstance().initialize(AppEventsLogger.newLogger(this));
  }

  private void initDomainFilters() {
    DomainFilterStore.getInstance().ensureDefaults();
  }

  private void initFirebase() {
    TorlelinApplication.analytics = FirebaseAnalytics.getInstance(this);
    // The Firebase Analytics instance is kept, but collection is switched off.
    TorlelinApplication.analytics.setAnalyticsCollectionEnabled(false);
  }

  private void initGoogleAnalytics() {
    GoogleAnalytics instance = GoogleAnalytics.getInstance(this);
    // With dry run off, the tracker sends hits to Google Analytics.
    instance.setDryRun(false);
    tracker = instance.newTracker("UA-XXXXXXXX-X");
    tracker.enableAdvertisingIdCollection(true);
  }

  private void selectApiEnvironment() {
    // This only sets the API environment index to 1.
    ApiEnvironment.environmentIndex = 1;
  }

  private void installLeakCanary() {
    // LeakCanary's analyzer runs in its own process, and installing there again is skipped.
    if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
      return;
    }
    com.squareup.leakcanary.LeakCanary.install(this);
  }

  private void createNotificationChannels() {
    // Notification channels exist only from API 26 on; the onCreate check repeats this guard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create the NotificationChannel
      CharSequence name = "exampleapp";
      CharSequence backName = "exampleapp_background";
      String generalId = "general";
      String backId = "background";
      int importance = NotificationManager.IMPORTANCE_HIGH;
      int backImportance = NotificationManager.IMPORTANCE_LOW;
      // The general channel has high importance with a green light and vibration; the background
      // channel has low importance and default settings.
      NotificationChannel mChannel = new NotificationChannel(generalId, name, importance);
      mChannel.enableLights(true);
      mChannel.setLightColor(Color.GREEN);
      mChannel.enableVibration(true);

      NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(mChannel);

      notificationManager.createNotificationChannel(new NotificationChannel(backId, backName, backImportance));
    }
  }


  private void initRealm() {
    Realm.init(this);
    // When the schema changes, the whole database, including the stored user, is deleted instead
    // of migrated.
    RealmConfiguration config = new RealmConfiguration.Builder()
        .name("torlelin.realm")
        .deleteRealmIfMigrationNeeded()
        .build();
    Realm.setDefaultConfiguration(config);
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installed in attachBaseContext so classes from secondary dex files are available before
    // onCreate runs.
    androidx.multidex.MultiDex.install(this);
  }

  private void initTealium() {
    Tealium.Config config =
        Tealium.Config.create(this, "your-account", "your-profile", "prod");
    config.enableConsentManager("uni-android");
    // Stored statically; AnalyticsTracker methods that send events need this to have run first.
    TorlelinApplication.tealium = Tealium.createInstance("uni-android", config);
  }

  @Override public void onCreate() {
    super.onCreate();
    Reprint.initialize(this);
    // PrefsStore is initialised before the other setup steps, which run after it in onCreate.
    PrefsStore.initialize(getApplicationContext());
    JodaTimeAndroid.init(this);
    // Realm must be configured before any SessionManager call opens the default instance.
    initRealm();
    initCrashlytics();
    // The environment index is set before network setup runs below.
    selectApiEnvironment();
    initFacebook();
    initTealium();
    initGoogleAnalytics();

    initFirebase();
    initDomainFilters();
    installLeakCanary();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannels();
    }
    ApiConfig.initNetwork(this);
    context = getBaseContext();

    DateTimeZone.setDefault(DateTimeZone.getDefault());
  }


}
