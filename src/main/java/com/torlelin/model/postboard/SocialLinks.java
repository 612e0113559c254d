/*
 * Groups the string keys for four social networks as constants on an annotation type that is kept
 * only in source.
 */
package com.torlelin.model.postboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SocialLinks {

    String FACEBOOK = "facebook";
    String INSTAGRAM = "instagram";
    String LINKEDIN = "linkedin";
    String TWITTER = "twitter";
}
