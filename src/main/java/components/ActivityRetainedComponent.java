package components;

/** The decompiled name of Hilt's dagger.hilt.android.components.ActivityRetainedComponent. */
public interface ActivityRetainedComponent extends dagger.hilt.android.components.ActivityRetainedComponent {}
