package ze;

/** The decompiled short name of Hilt's dagger.hilt.android.components.ActivityRetainedComponent. */
public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {}
