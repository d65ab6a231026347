/*
 * Adapts MentionCommentRepository_Factory to the MentionCommentRepository.Factory interface.
 * create forwards the issuable id and endpoint to the delegate's get. The static methods wrap one
 * adapter in an InstanceFactory, so every injection point receives that same object.
 */
package com.norletix.go_app.repositories.mention_comment;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


public final class MentionCommentRepository_Factory_Impl implements MentionCommentRepository.Factory {
  private final MentionCommentRepository_Factory delegateFactory;

  /**
   * Package-private, so outside code can obtain an adapter only through the static methods.
   */
  MentionCommentRepository_Factory_Impl(MentionCommentRepository_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MentionCommentRepository create(long issuableId, String apiEndpoint) {
    return delegateFactory.get(issuableId, apiEndpoint);
  }

  public static javax.inject.Provider<MentionCommentRepository.Factory> create(
      MentionCommentRepository_Factory delegateFactory) {
    return InstanceFactory.create(new MentionCommentRepository_Factory_Impl(delegateFactory));
  }

  /**
   * Same body as the create method above, but typed as Dagger's own Provider rather than
   * javax.inject.Provider.
   */
  public static Provider<MentionCommentRepository.Factory> createFactoryProvider(
      MentionCommentRepository_Factory delegateFactory) {
    return InstanceFactory.create(new MentionCommentRepository_Factory_Impl(delegateFactory));
  }
}
