package components;

/** The decompiled name of Hilt's dagger.hilt.android.components.ServiceComponent. */
public interface ServiceComponent extends dagger.hilt.android.components.ServiceComponent {}
