package dagger.internal;

/** The decompiled short name of dagger.internal.Factory. */
public interface h_2<T> extends Factory<T> {}
