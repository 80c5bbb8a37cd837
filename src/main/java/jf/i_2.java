package jf;

import dagger.hilt.internal.UnsafeCasts;

/** The decompiled short name of Hilt's dagger.hilt.internal.UnsafeCasts: a is unsafeCast. */
public final class i_2 {
  private i_2() {
  }

  public static <T> T a(Object delegate) {
    return UnsafeCasts.unsafeCast(delegate);
  }
}
