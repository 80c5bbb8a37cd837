package xe;

/** The decompiled short name of Dagger's dagger.MembersInjector, whose injectMembers is a. */
public interface g_2<T> extends dagger.MembersInjector<T> {
  void a(T instance);

  @Override
  default void injectMembers(T instance) {
    a(instance);
  }
}
