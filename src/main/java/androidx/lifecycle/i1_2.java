package androidx.lifecycle;

/** The decompiled short name of androidx.lifecycle.ViewModel. */
public abstract class i1_2 extends ViewModel {}
