/*
 * Dagger factory that wraps a FeedRepository in a new DefaultFeedPagedResource on each get(). It
 * reads the provider every time and stores no result. It differs from FeedPagerFactory only in the
 * resource type it produces, and it carries the same ActivityRetainedScoped scope metadata.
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
public final class FeedResourceFactory implements Factory<DefaultFeedPagedResource> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public FeedResourceFactory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public DefaultFeedPagedResource get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static FeedResourceFactory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new FeedResourceFactory(feedRepositoryProvider);
  }

  public static DefaultFeedPagedResource newInstance(FeedRepository feedRepository) {
    // The repository is passed unchanged as the resource's only constructor argument.
    return new DefaultFeedPagedResource(feedRepository);
  }
}
