/*
 * Dagger factory that builds a FeedRepository from a provided FeedDataSource. get() pulls a data
 * source from the provider and passes it to newInstance, so each call creates a new repository.
 * The empty ScopeMetadata records no scope.
 */
package app.feed.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedRepositoryFactory implements Factory<FeedRepository> {
    private final Provider<FeedDataSource> dataSourceProvider;

    public FeedRepositoryFactory(Provider<FeedDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static FeedRepositoryFactory create(Provider<FeedDataSource> dataSourceProvider) {
        return new FeedRepositoryFactory(dataSourceProvider);
    }

    /**
     * Static, so a repository can be built without a provider or a factory instance.
     */
    public static FeedRepository newInstance(FeedDataSource dataSource) {
        return new FeedRepository(dataSource);
    }

    @Override
    public FeedRepository get() {
        return newInstance(dataSourceProvider.get());
    }
}
