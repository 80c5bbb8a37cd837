package jj;

/** The decompiled short name of javax.inject.Provider. */
public interface c_2<T> extends javax.inject.Provider<T> {}
