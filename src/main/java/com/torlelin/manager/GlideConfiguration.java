/*
 * Glide module that makes decoders prefer 32-bit ARGB_8888 bitmaps over lower-memory formats; it
 * registers no extra components.
 */
package com.torlelin.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
  @Override public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
    builder.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
  }

  @Override public void registerComponents(Context context, Glide glide) {
  }

}
