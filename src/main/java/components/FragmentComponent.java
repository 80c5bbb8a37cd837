package components;

/** The decompiled name of Hilt's dagger.hilt.android.components.FragmentComponent. */
public interface FragmentComponent extends dagger.hilt.android.components.FragmentComponent {}
