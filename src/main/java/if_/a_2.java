package if_;

/** The decompiled short name of Hilt's dagger.hilt.components.SingletonComponent. */
public interface a_2 extends dagger.hilt.components.SingletonComponent {}
