/*
 * Holds one shared copy of the system settings. getSettings loads built-in defaults, parsed from
 * an inline JSON string, when no settings are loaded. fetchSettings requests settings with the
 * stored user's token. A successful response replaces the settings, and any other outcome reloads
 * the defaults. fallbackUsed is set to false only on success; loading the defaults leaves it
 * unchanged.
 */
package com.torlelin.manager;

import com.torlelin.model.SystemSettings;
import com.torlelin.network.TorlelinApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemSettingsManager {

  private static SystemSettingsManager instance;
  private SystemSettings settings;
  /**
   * A Boolean object, so it stays null until a fetch first succeeds.
   */
  public static Boolean fallbackUsed;

  private SystemSettingsManager() {

  }

  public static SystemSettingsManager getInstance() {
    if (instance == null) {
      instance = new SystemSettingsManager();
    }
    return instance;
  }

  public SystemSettings getSettings() {
    // Settings are never returned null, because the defaults fill the gap on first access.
    if (settings == null) {
      loadDefaultSettings();
    }
    return settings;
  }

  public void fetchSettings() {
    // Skips the request when no user is stored in Realm; each refreshUser call here reads Realm
    // again.
    if (SessionManager.getInstance().refreshUser() == null) {
      return;
    }
    TorlelinApi.getInstance().createEndpoint().systemSettings(SessionManager.getInstance().refreshUser().getToken()).enqueue(new Callback<SystemSettings>() {
      @Override public void onResponse(Call<SystemSettings> call, Response<SystemSettings> response) {
        if (response.isSuccessful()) {
          fallbackUsed = false;
          settings = response.body();
        } else {
          loadDefaultSettings();
        }
      }

      @Override public void onFailure(Call<SystemSettings> call, Throwable t) {
        loadDefaultSettings();
      }
    });

  }

  public void loadDefaultSettings() {

    // The defaults hold market nameservers, a merchant id and system nameservers, built as two
    // string pieces that join into one JSON object.
    String default_settings = "{\n" +
        "  \"marketNameservers\": [\n" +
        "    \"ns1.market.example\",\n" +
        "    \"ns2.market.example\"\n" +
        "  ],\n" +
        "  \"tnspay\": {\n" +
        "    \"merchant_id\": \"YOUR_MERCHANT_ID\"\n" +
        "  },\n";
    default_settings += "  \"systemNameservers\": [\n" +
        "    \"ns1.dns.example\",\n" +
        "    \"ns2.dns.example\",\n" +
        "    \"ns1.dns-net.example\",\n" +
        "    \"ns2.dns-net.example\"\n" +
        "  ]\n" +
        "}";

    // The text is first parsed into a JsonObject and then mapped to SystemSettings with the API's
    // Gson, so field naming follows that Gson's configuration.
    settings = TorlelinApi.getGson().fromJson(new com.google.gson.JsonParser().parse(default_settings).getAsJsonObject(), SystemSettings.class);
  }

  public void setSettings(SystemSettings settings) {
    this.settings = settings;
  }
}
