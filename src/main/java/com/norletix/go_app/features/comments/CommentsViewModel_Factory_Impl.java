/*
 * Adapts CommentsViewModel_Factory to the CommentsViewModel.Factory interface, so code that only
 * knows the interface can create view models by passing the four runtime arguments. The instance
 * create method forwards to the delegate's get, which adds the graph dependencies. The two static
 * methods each wrap a new adapter in an InstanceFactory, whose get returns that same adapter every
 * time.
 */
package com.norletix.go_app.features.comments;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.norletix.go.common.global.utils.connectivity.Connectivity;
import com.norletix.go.common.model.Comment;
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository;
import com.norletix.go_app.util.pusher.PusherClient;

import java.util.List;

public final class CommentsViewModel_Factory_Impl implements CommentsViewModel.Factory {
  private final CommentsViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code obtains adapters through the static methods rather than
   * constructing them.
   */
  CommentsViewModel_Factory_Impl(CommentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsViewModel create(MentionCommentRepository mentionCommentRepository,
      PusherClient pusherClient, Connectivity connectivity, List<Comment> comments) {
    // Argument order matches the delegate's get, which differs from nothing here but must stay in
    // step with the interface method.
    return delegateFactory.get(mentionCommentRepository, pusherClient, connectivity, comments);
  }

  public static javax.inject.Provider<CommentsViewModel.Factory> create(
      CommentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<CommentsViewModel.Factory> createFactoryProvider(
      CommentsViewModel_Factory delegateFactory) {
    // Same body as create above; the two differ only in returning the javax.inject or the
    // dagger.internal Provider type.
    return InstanceFactory.create(new CommentsViewModel_Factory_Impl(delegateFactory));
  }
}
