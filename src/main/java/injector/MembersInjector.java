package injector;

/** The decompiled name of Dagger's dagger.MembersInjector. */
public interface MembersInjector<T> extends dagger.MembersInjector<T> {}
