/*
 * Models an assignment target that Gson reads from snake_case JSON: a partner with relationship
 * and override flags, plus a list of target users. getTargetUsersOptions turns those users into
 * Option values built from user id and name, so a missing list gives an empty result rather than
 * null.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.Option;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AssignmentTarget {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("partner_id")
    private String partnerId;
    @Expose
    @SerializedName("partner_name")
    private String partnerName;
    @Expose
    @SerializedName("disable_override")
    private boolean disableOverride;
    @Expose
    @SerializedName("partner_relationship")
    private boolean partnerRelationship;
    @Expose
    @SerializedName("user_relationship")
    private boolean userRelationship;
    @Expose
    @SerializedName("target_users")
    private List<TargetUsers> targetUsers;


    /**
     * One entry of target_users; getTargetUsersOptions reads only its user id and name.
     */
    public static class TargetUsers {
        @Expose
        @SerializedName("user_id")
        private String userId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("disable_override")
        private boolean disableOverride;

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }
    }

    public String getId() {
        return id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public List<TargetUsers> getTargetUsers() {
        return targetUsers;
    }

    // Maps each target user to an Option and returns them as a list, empty when the list is absent.
    public List<Option> getTargetUsersOptions() {
        // toList always emits exactly one list, even when there are no items, so
        // toBlocking().single() returns synchronously and does not fail on an empty input; for
        // example, two users give a two-element list in the same order.
        return Observable.from(targetUsers != null ? targetUsers : Collections.<TargetUsers>emptyList())
                .map(new Func1<TargetUsers, Option>() {
                    @Override
                    public Option call(TargetUsers targetUsers) {
                        return new Option(targetUsers.getUserId(), targetUsers.getName());
                    }
                })
                .toList()
                .toBlocking()
                .single();
    }
}
