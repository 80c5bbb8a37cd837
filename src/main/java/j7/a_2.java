package j7;

/** The decompiled short name of the app's lifecycle.AppLifecycleObserver. */
public interface a_2 extends lifecycle.AppLifecycleObserver {}
