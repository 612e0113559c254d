/*
 * Holds the two string keys for theme image kinds, avatar and background, as source-retained
 * constants.
 */
package com.torlelin.model.postboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThemeImages {

    String AVATAR = "avatar";
    String BACKGROUND = "background";
}
