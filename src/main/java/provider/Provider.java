package provider;

/** The decompiled name of javax.inject.Provider. */
public interface Provider<T> extends javax.inject.Provider<T> {}
