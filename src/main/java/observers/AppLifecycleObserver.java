package observers;

/** The decompiled name of the app's lifecycle.AppLifecycleObserver. */
public interface AppLifecycleObserver extends lifecycle.AppLifecycleObserver {}
