/*
 * Dagger factory that builds an ArgsFeedPagedResource around a FeedRepository. Each get() reads
 * the repository provider and constructs a new resource. The scope metadata records Hilt's
 * ActivityRetainedScoped, but the factory itself caches nothing.
 */
package com.evsara.shared.repository.feed.resource;

import com.evsara.shared.repository.feed.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class FeedPagerFactory implements Factory<ArgsFeedPagedResource> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedPagerFactory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public ArgsFeedPagedResource get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static FeedPagerFactory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new FeedPagerFactory(feedRepositoryProvider);
  }

  public static ArgsFeedPagedResource newInstance(FeedRepository feedRepository) {
    // The repository is the resource's sole constructor argument.
    return new ArgsFeedPagedResource(feedRepository);
  }
}
