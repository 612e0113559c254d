// Stand-in for the Tealium Android SDK (com.tealium.library), which no registry serves here.
// It keeps what the app sets (configuration, consent, tracked events) and sends nothing: events
// are queued while consent is unknown, logged as dispatched once consented, dropped when not.
package com.tealium.library;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tealium {

    private static final String TAG = "Tealium";
    private static final int MAX_QUEUED = 100;

    private final String name;
    private final Config config;
    private final ConsentManager consentManager;
    private final List<Map<String, Object>> queue = new ArrayList<>();

    private Tealium(String name, Config config) {
        this.name = name;
        this.config = config;
        this.consentManager = config.consentManagerName == null ? null
                : new ConsentManager(config.application, config.consentManagerName, this);
    }

    /**
     * Unlike the Tealium SDK, which keeps each created instance so that Tealium.getInstance(name)
     * can find it later, this stub keeps no registry, so the returned object is the only way to
     * reach the instance.
     */
    public static Tealium createInstance(String name, Config config) {
        if (name == null || config == null) {
            throw new IllegalArgumentException("name and config must not be null");
        }
        return new Tealium(name, config);
    }

    /** The consent manager, or null when the Config did not enable it. */
    public ConsentManager getConsentManager() {
        return consentManager;
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        Map<String, Object> event = new LinkedHashMap<>();
        if (data != null) {
            event.putAll(data);
        }
        // Only these tags are added here, while the Tealium SDK also adds data of its own to each
        // event, such as a visitor id and timestamps.
        event.put("tealium_event", eventName);
        event.put("tealium_event_type", "event");
        event.put("tealium_account", config.accountName);
        event.put("tealium_profile", config.profileName);
        event.put("tealium_environment", config.environmentName);
        String status = consentManager == null ? ConsentManager.CONSENTED : consentManager.getUserConsentStatus();
        synchronized (queue) {
            if (ConsentManager.NOT_CONSENTED.equals(status)) {
                return;
            }
            if (ConsentManager.UNKNOWN.equals(status)) {
                if (queue.size() == MAX_QUEUED) {
                    queue.remove(0);
                }
                queue.add(event);
                return;
            }
        }
        dispatch(event);
    }

    /** Called by the consent manager when the user's choice changes. */
    void onConsentChanged(String status) {
        List<Map<String, Object>> ready = new ArrayList<>();
        synchronized (queue) {
            if (ConsentManager.CONSENTED.equals(status)) {
                ready.addAll(queue);
            }
            if (!ConsentManager.UNKNOWN.equals(status)) {
                queue.clear();
            }
        }
        for (Map<String, Object> event : ready) {
            dispatch(event);
        }
    }

    private void dispatch(Map<String, Object> event) {
        // nothing leaves the process: the dispatch is only logged
        Log.d(TAG, name + " dispatch (not sent): " + event);
    }

    public static final class Config {
        private final Application application;
        private final String accountName;
        private final String profileName;
        private final String environmentName;
        private String consentManagerName;

        private Config(Application application, String accountName, String profileName, String environmentName) {
            this.application = application;
            this.accountName = accountName;
            this.profileName = profileName;
            this.environmentName = environmentName;
        }

        public static Config create(Application application, String accountName, String profileName, String environmentName) {
            if (application == null || accountName == null || profileName == null || environmentName == null) {
                throw new IllegalArgumentException("application, account, profile and environment must not be null");
            }
            return new Config(application, accountName, profileName, environmentName);
        }

        public void enableConsentManager(String tealiumInstanceName) {
            this.consentManagerName = tealiumInstanceName;
        }
    }
}
