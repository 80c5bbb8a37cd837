package components;

/** The decompiled name of Hilt's dagger.hilt.android.components.ViewModelComponent. */
public interface ViewModelComponent extends dagger.hilt.android.components.ViewModelComponent {}
