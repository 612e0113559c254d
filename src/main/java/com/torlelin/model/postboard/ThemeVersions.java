/*
 * Names the dark and light theme versions as string constants, on an annotation kept only in
 * source.
 */
package com.torlelin.model.postboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThemeVersions {

    String DARK = "dark";
    String LIGHT = "light";
}
