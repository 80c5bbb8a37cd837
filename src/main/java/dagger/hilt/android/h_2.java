package dagger.hilt.android;

/** The decompiled short name of Hilt's dagger.hilt.android.ViewModelLifecycle. */
public interface h_2 extends dagger.hilt.android.ViewModelLifecycle {}
