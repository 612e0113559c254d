/*
 * Gson model for notification preferences. It holds either a single notify flag or a per-category
 * config that carries cloud-message settings for three channels (sse, account, market). Each
 * channel is a muted flag plus a minimum severity string. Each public constructor of
 * NotificationSettings fills one field and leaves the other null. CloudMessageSettings builds its
 * three Settings from small integer indexes through setIndex, and getIndex maps a Settings back to
 * such an index, so index values round-trip.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    @Expose
    @SerializedName("notify")
    private Boolean notify;

    @Expose
    @SerializedName("category_config")
    private CategoryConfig categoryConfig;

    /**
     * Fills only the notify flag; categoryConfig stays null.
     */
    public NotificationSettings(Boolean notify) {
        this.notify = notify;
    }

    public CategoryConfig getCategoryConfig() {
        return categoryConfig;
    }

    public Boolean getNotify() {
        return notify;
    }

    /**
     * Fills only the per-category config; notify stays null.
     */
    public NotificationSettings(CategoryConfig categoryConfig) {
        this.categoryConfig = categoryConfig;
    }

    public static class CategoryConfig {

        @Expose
        @SerializedName("fcm")
        private CloudMessageSettings cloudMessageSettings;

        public CategoryConfig(CloudMessageSettings cloudMessageSettings) {
            this.cloudMessageSettings = cloudMessageSettings;
        }

        public CloudMessageSettings getCloudMessageSettings() {
            return cloudMessageSettings;
        }

        public static class CloudMessageSettings {

            @Expose
            @SerializedName("account")
            private Settings account;

            @Expose
            @SerializedName("market")
            private Settings market;

            @Expose
            @SerializedName("sse")
            private Settings sse;

            /**
             * Each argument is an index in the form setIndex accepts, applied in the order sse,
             * account, market. For example, (2, 0, 3) gives sse alert unmuted, account muted with
             * urgent, and market info unmuted.
             */
            public CloudMessageSettings(int sse, int account, int market) {
                this.sse = new Settings();
                this.sse.setIndex(sse);
                this.account = new Settings();
                this.account.setIndex(account);
                this.market = new Settings();
                this.market.setIndex(market);
            }

            public Settings getAccount() {
                return account;
            }

            public Settings getMarket() {
                return market;
            }

            public Settings getSse() {
                return sse;
            }

            public static class Settings {

                @Expose
                @SerializedName("is_muted")
                private boolean isMuted;

                @Expose
                @SerializedName("min_severity")
                private String minSeverity;

                /**
                 * Clears the mute and then maps 1, 2, 3 to urgent, alert, info. Any other value,
                 * including 0 and negatives, mutes and stores urgent, so this method never leaves
                 * minSeverity null.
                 */
                private void setIndex(int index) {
                    isMuted = false;
                    switch (index) {
                        case 1:
                            minSeverity = "urgent";
                            break;
                        case 2:
                            minSeverity = "alert";
                            break;
                        case 3:
                            minSeverity = "info";
                            break;
                        default:
                            minSeverity = "urgent";
                            isMuted = true;
                            break;
                    }
                }

                /**
                 * Inverse of setIndex. When muted it returns 0 whatever the severity is. Unknown
                 * severities fall to the default branch and read as 1. If the object is unmuted
                 * and minSeverity is null, the string switch throws NullPointerException.
                 */
                public int getIndex() {
                    if (isMuted) {
                        return 0;
                    }
                    switch (minSeverity) {
                        case "urgent":
                        default:
                            return 1;
                        case "alert":
                            return 2;
                        case "info":
                            return 3;
                    }
                }

                public String getMinSeverity() {
                    return minSeverity;
                }

                public boolean isMuted() {
                    return isMuted;
                }

                /**
                 * This setter and setMinSeverity write the fields directly, without the pairing
                 * setIndex applies; getIndex reads whatever they hold.
                 */
                public void setIsMuted(boolean isMuted) {
                    this.isMuted = isMuted;
                }

                public void setMinSeverity(String minSeverity) {
                    this.minSeverity = minSeverity;
                }
            }
        }
    }
}
