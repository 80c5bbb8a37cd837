package components;

/** The decompiled name of Hilt's dagger.hilt.android.components.ActivityComponent. */
public interface ActivityComponent extends dagger.hilt.android.components.ActivityComponent {}
