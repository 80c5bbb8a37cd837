package components;

/** The decompiled name of Hilt's dagger.hilt.android.components.ViewWithFragmentComponent. */
public interface ViewWithFragmentComponent extends dagger.hilt.android.components.ViewWithFragmentComponent {}
