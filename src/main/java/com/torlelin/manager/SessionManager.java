/*
 * Keeps the signed-in user as an in-memory cache backed by the single User row in Realm. It also
 * holds the market user, account defaults, TLD prices and a readiness flag. Every Realm write
 * opens through prepareRealm and ends with a commit and then a close. onLogin saves the user,
 * fetches addresses and settings, broadcasts USER_LOGIN and registers the device for
 * notifications. logout unregisters the device, wipes encrypted prefs, filters and Realm tables,
 * and drops both cached users. Several reads reload the user from Realm and overwrite the cache.
 */
package com.torlelin.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlelin.manager.pref.EncryptedPrefs;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.AccountInfo;
import com.torlelin.model.Event;
import com.torlelin.model.ManageFilterRealm;
import com.torlelin.model.RxBus;
import com.torlelin.model.Tld;
import com.torlelin.model.User;
import com.torlelin.model.market.MarketUser;
import com.torlelin.model.market.MarketUserRealm;
import com.torlelin.model.registrar.TrackerFilter;
import com.torlelin.model.registrar.TrackerFilterManager;
import com.torlelin.network.TorlelinApi;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SessionManager {

  private static SessionManager instance;
  private User user;
  private MarketUser marketUser;
  private AccountDefaults accountDefaults;
  private boolean ready;
  private List<Tld> tlds = new ArrayList<>();

  /**
   * Cancelling discards any uncommitted changes left open on this Realm, so beginTransaction never
   * starts inside another transaction.
   */
  private void prepareRealm(Realm realm) {
    if (realm.isInTransaction()) {
      realm.cancelTransaction();
    }
    realm.beginTransaction();
  }

  /**
   * Called after the subscription request completes; a "rem" action also clears stored prefs and
   * the cart, and any other action does nothing here.
   */
  final void handleAction(String action) {
    if ("rem".equalsIgnoreCase(action)) {
      PrefsStore.getInstance().clear();
      CartManager.clearCart();
    }
  }

  public static SessionManager getInstance() {
    if (instance == null) {
      instance = new SessionManager();
    }
    return instance;
  }

  /**
   * Returns a detached copy that stays usable after the Realm closes; it sets the cached user only
   * when a row exists.
   */
  private User loadUser() {
    Realm realm = Realm.getDefaultInstance();
    RealmQuery<User> query = realm.where(User.class);
    User queryUser = query.findFirst();
    if (queryUser == null) {
      realm.close();
      return null;
    }
    user = realm.copyFromRealm(queryUser);
    realm.close();
    return user;
  }

  public void setTlds(List<Tld> tlds) {
    this.tlds = tlds;
  }


  public void saveUser(User user) {
    AnalyticsTracker.getInstance().identifyUser(user);
    // The user is flagged authenticated before it is persisted, so the stored row is authenticated
    // too.
    user.setAuthenticated(true);

    this.user = user;
    //persist in realm db
    Realm realm = Realm.getDefaultInstance();
    // The old rows are deleted in one transaction and the new row is written in a second, so at
    // most one User row remains.
    prepareRealm(realm);
    realm.delete(User.class);
    realm.commitTransaction();

    prepareRealm(realm);
    realm.copyToRealmOrUpdate(user);
    realm.commitTransaction();
    realm.close();
  }

  public void updateAccount(AccountInfo accountInfo) {
    // Does nothing when no user is stored; otherwise the reload also refreshes this.user, which is
    // updated below.
    User caches = loadUser();
    if (caches == null) {
      return;
    }
    boolean isMarketDeprecated = FirebaseRemoteConfig.getInstance().getBoolean("is_market_deprecated");
    Realm realm = Realm.getDefaultInstance();
    User tempUser = realm.where(User.class).findFirst();
    prepareRealm(realm);
    tempUser.setVerified(accountInfo.isVerified());
    // The stored flag is true only when the session allows market use and the remote-config flag
    // is_market_deprecated is false.
    tempUser.setCanUseMarket(accountInfo.getSession().canUseMarket() && !isMarketDeprecated);
    tempUser.setDnsBroker(accountInfo.getSession().isDnsBroker());
    realm.commitTransaction();
    realm.close();
    this.user.setVerified(accountInfo.isVerified());
    this.user.setCanUseMarket(accountInfo.getSession().canUseMarket());
    this.user.setDnsBroker(accountInfo.getSession().isDnsBroker());
  }

  public void clearSession(Context context) {
    // A failure to reset encrypted prefs is reported and does not stop logout.
    try {
      EncryptedPrefs.reset(context);
    } catch (Exception e) {
      AppLogger.reportError("clearSession", e, "");
    }
  }

  public void initApi() {
    // Skips API initialisation when the base URL points at a localhost address.
    if (ApiEnvironment.apiBaseUrl.contains("http://localhost:")) {
      return;
    }
    TorlelinApi.init();
  }

  public void logout(Context context) {
    // The token is read before the cached user is cleared, and becomes an empty string when no
    // user is cached.
    String token = user != null ? user.getToken() : "";
    TorlelinApi.reset();
    // Must run before this.user is set to null, because registerNotification returns at once when
    // no user is cached.
    registerNotification("rem", token);
    clearSession(context);
    TrackerFilterManager.INSTANCE.setTrackerFilter(new TrackerFilter());

    Realm realm = Realm.getDefaultInstance();
    try {
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      prepareRealm(realm);
      realm.delete(User.class);
      realm.delete(MarketUserRealm.class);
      realm.delete(ManageFilterRealm.class);
      realm.commitTransaction();
      realm.close();
    } catch (Exception e) {
      AppLogger.reportError("SessionManager", e, "");
    }
    this.user = null;
    marketUser = null;
  }

  public AccountDefaults getAccountDefaults() {
    return accountDefaults;
  }

  /**
   * Returns the create price of the first TLD that matches, ignoring case. For example, a "com"
   * entry priced 1200 makes getTldPrice("COM") return 1200. It returns -1 when nothing matches,
   * when pricing is missing or when there is no create price.
   */
  public int getTldPrice(final String tld) {
    int price = -1;
    for (Tld item : this.tlds) {
      if (tld.equalsIgnoreCase(item.getTld())) {
        if (item.getPricing() == null) {
          return -1;
        }
        if (item.getPricing().getCreate() != null) {
          price = item.getPricing().getCreate().getFinalPrice();
        }
        break;
      }
    }
    return price;
  }

  public MarketUser getMarketUser() {
    // Loaded lazily from the JSON string stored in MarketUserRealm; it stays null when there is no
    // row or the string is empty, and loading is tried again on the next call.
    if (marketUser == null) {
      Realm realm = Realm.getDefaultInstance();
      MarketUserRealm temp = realm.where(MarketUserRealm.class).findFirst();
      if (temp != null) {
        if (!TextUtils.isEmpty(temp.getMarketUser())) {
          marketUser = TorlelinApi.getGson().fromJson(temp.getMarketUser(), MarketUser.class);
        }
      }
      realm.close();
    }
    return marketUser;
  }

  public User refreshUser() {
    user = loadUser();
    return user;
  }

  /** The current user, read from storage when none is cached. */
  public User getUser() {
    return user != null ? user : refreshUser();
  }

  /** Marks the stored and the cached user as able to use the market. */
  public void setMarketAccountActive(boolean active) {
    Realm realm = Realm.getDefaultInstance();
    User tempUser = realm.where(User.class).findFirst();
    // Nothing changes unless both a stored row and a cached user exist; the row and the cache are
    // then set to the given value.
    if (tempUser != null && user != null) {
      prepareRealm(realm);
      tempUser.setCanUseMarket(active);
      realm.commitTransaction();
      user.setCanUseMarket(active);
    }
    realm.close();
  }

  public void setUserHasDomains(boolean yes) {
    // Kept in PrefsStore rather than Realm, so logout's Realm wipe does not touch it.
    PrefsStore.getInstance().putBoolean("user_has_domains", yes);
  }

  public boolean hasDomains() {
    return PrefsStore.getInstance().getBoolean("user_has_domains", false);
  }

  public void setUserHasEmails(boolean has) {
    PrefsStore.getInstance().putBoolean("user_has_emails", has);
  }

  public boolean hasEmails() {
    // Calls isAuthenticated first, which reloads the user from Realm before the pref is read.
    return isAuthenticated() && PrefsStore.getInstance().getBoolean("user_has_emails", false);
  }

  public boolean isLoggedIn() {
    // True for any stored user, even one marked unauthenticated, and refreshes the cache as a side
    // effect.
    return refreshUser() != null;
  }

  public boolean isAuthenticated() {
    user = loadUser();
    return user != null && user.isAuthenticated();
  }

  public boolean isReady() {
    return ready;
  }

  public void setAccountDefaults(AccountDefaults accountDefaults) {
    this.accountDefaults = accountDefaults;
  }

  /**
   * Updates the stored and the cached authenticated flag together, but only when both users exist.
   */
  public void setAuthenticated(boolean isAuthenticated) {
    Realm realm = Realm.getDefaultInstance();
    User expiredUser = realm.where(User.class).findFirst();

    if (expiredUser != null && user != null) {
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      prepareRealm(realm);
      expiredUser.setAuthenticated(isAuthenticated);
      realm.commitTransaction();
      this.user.setAuthenticated(isAuthenticated);
    }
    realm.close();

  }

  public void identifyCrashUser(User user) {
    // The user's email becomes the Crashlytics user id.
    FirebaseCrashlytics.getInstance().setUserId(user.getEmail());
  }

  public void setHasTwoStep(boolean hasTwoStep) {
    Realm realm = Realm.getDefaultInstance();
    User tempUser = realm.where(User.class).findFirst();
    if (tempUser != null && user != null) {
      prepareRealm(realm);
      tempUser.setHasTwoStep(hasTwoStep);
      realm.commitTransaction();
      user.setHasTwoStep(hasTwoStep);
    }
    realm.close();
  }

  public void saveMarketUser(MarketUser marketUser) {
    if (marketUser == null) {
      return;
    }
    Realm realm = Realm.getDefaultInstance();
    // The old row is deleted and the new one written through two separate Realm instances, so only
    // one MarketUserRealm row remains.
    prepareRealm(realm);
    realm.delete(MarketUserRealm.class);
    realm.commitTransaction();
    realm.close();

    realm = Realm.getDefaultInstance();
    prepareRealm(realm);
    realm.copyToRealmOrUpdate(new MarketUserRealm(marketUser));
    realm.commitTransaction();
    realm.close();
  }


  public void registerNotification(String action, String mToken) {
    if (user == null) {
      return;
    }
    // The listener receives the Firebase instance ID and then sends the subscription request with
    // this action and token.
    FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new FcmTokenListener(this, mToken, action));
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public void onLogin(User user) {
    CartManager.clearPricing();
    // Addresses are reset before the new user is saved, so no list from a previous session reaches
    // the new listener.
    AddressManager.reset();
    // Must come before the fetches below: fetchSettings reads the stored user and returns early
    // without one, and registerNotification needs the cached user set here.
    saveUser(user);
    identifyCrashUser(user);
    AddressManager.getInstance().fetchAddresses();
    SystemSettingsManager.getInstance().fetchSettings();
    EventBus.getDefault().post(new Event(Event.USER_LOGIN));
    RxBus.getDefault().send(new Event(Event.USER_LOGIN));
    registerNotification("add", user.getToken());
  }


}
