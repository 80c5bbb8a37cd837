package ze;

/** The decompiled short name of Hilt's dagger.hilt.android.components.ViewModelComponent. */
public interface f_2 extends dagger.hilt.android.components.ViewModelComponent {}
