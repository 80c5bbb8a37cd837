package components;

/** The decompiled name of Hilt's dagger.hilt.android.components.ViewComponent. */
public interface ViewComponent extends dagger.hilt.android.components.ViewComponent {}
