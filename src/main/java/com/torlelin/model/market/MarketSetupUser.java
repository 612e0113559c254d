package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The public profile the user fills in while setting up a market account.
 */
public class MarketSetupUser {

    @Expose
    @SerializedName("alias")
    private String name;

    @Expose
    @SerializedName("avatar_path")
    private String avatarPath;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone_no")
    private String phone;

    @Expose
    @SerializedName("profile_skype")
    private String skype;

    public MarketSetupUser(String name, String avatarPath, String email) {
        this.name = name;
        this.avatarPath = avatarPath;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSkype() {
        return skype;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }
}
