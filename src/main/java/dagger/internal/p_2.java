package dagger.internal;

/** The decompiled short name of Dagger's dagger.internal.Preconditions (f: checkNotNullFromProvides). */
public final class p_2 {
    private p_2() {
    }

    public static <T> T f(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
