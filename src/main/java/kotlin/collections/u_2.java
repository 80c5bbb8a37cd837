package kotlin.collections;

import java.util.List;

/** The decompiled short name of Kotlin's CollectionsKt: O is listOf, k listOf one element, H emptyList. */
public final class u_2 {
  private u_2() {
  }

  @SafeVarargs
  public static <T> List<T> O(T... elements) {
    return CollectionsKt.listOf(elements);
  }

  public static <T> List<T> k(T element) {
    return CollectionsKt.listOf(element);
  }

  public static <T> List<T> H() {
    return CollectionsKt.emptyList();
  }
}
