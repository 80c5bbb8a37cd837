package androidx.compose.ui.graphics;

/** The decompiled short name of Compose's ColorKt: d is Color(long), b is Color(int). */
public final class a2_2 {
  private a2_2() {
  }

  public static long d(long color) {
    return ColorKt.Color(color);
  }

  public static long b(int color) {
    return ColorKt.Color(color);
  }
}
