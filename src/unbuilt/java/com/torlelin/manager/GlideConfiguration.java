package com.torlelin.manager;

import android.content.Context;

import c.a.a.g_2;
import c.a.a.p.a_2;

public class GlideConfiguration implements a_2 {
  /**
   * Passes PREFER_ARGB_8888 to the builder. The other hook does nothing.
   */
  @Override public void a(Context context, c.a.a.h_2 builder) {
    builder.b(c.a.a.n.a_2.PREFER_ARGB_8888);
  }

  @Override public void b(Context context, g_2 glide) {
  }

}
