package kotlin.sequences;

/** The decompiled short name of Kotlin's SequencesKt: q is sequenceOf. */
public final class o_2 {
  private o_2() {
  }

  @SafeVarargs
  public static <T> Sequence<T> q(T... elements) {
    return SequencesKt.sequenceOf(elements);
  }
}
