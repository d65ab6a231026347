/*
 * Builds MentionCommentRepository objects from two CommentApi providers plus an issuable id and an
 * API endpoint. The caller supplies the id and endpoint at the moment of creation.
 */
package com.norletix.go_app.repositories.mention_comment;

import dagger.internal.Provider;

import com.norletix.go_app.api.CommentApi;

/**
 * Does not implement Factory, because building a repository needs issuableId and apiEndpoint at call
 * time.
 */
public final class MentionCommentRepository_Factory {
  private final Provider<CommentApi> apiProvider;

  private final Provider<CommentApi> apiIgnoreNullsProvider;

  /**
   * Both providers have the type CommentApi, so swapping them compiles silently. Keep apiProvider
   * first and apiIgnoreNullsProvider second, matching the order that newInstance passes to the
   * repository constructor.
   */
  public MentionCommentRepository_Factory(Provider<CommentApi> apiProvider,
      Provider<CommentApi> apiIgnoreNullsProvider) {
    this.apiProvider = apiProvider;
    this.apiIgnoreNullsProvider = apiIgnoreNullsProvider;
  }

  /**
   * The runtime arguments come first, then the two resolved APIs. That gives the constructor order
   * id, endpoint, api, apiIgnoreNulls.
   */
  public MentionCommentRepository get(long issuableId, String apiEndpoint) {
    return newInstance(issuableId, apiEndpoint, apiProvider.get(), apiIgnoreNullsProvider.get());
  }

  public static MentionCommentRepository_Factory create(Provider<CommentApi> apiProvider,
      Provider<CommentApi> apiIgnoreNullsProvider) {
    return new MentionCommentRepository_Factory(apiProvider, apiIgnoreNullsProvider);
  }

  public static MentionCommentRepository newInstance(long issuableId, String apiEndpoint,
      CommentApi api, CommentApi apiIgnoreNulls) {
    return new MentionCommentRepository(issuableId, apiEndpoint, api, apiIgnoreNulls);
  }
}
