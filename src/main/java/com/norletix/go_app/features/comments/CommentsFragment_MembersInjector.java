/*
 * Fills the two injected fields of a CommentsFragment from providers captured at construction.
 * Each call to injectMembers pulls one value from each provider and hands it to a static setter,
 * which writes the fragment's package-visible field directly. The repository factory is always set
 * before the session service. The fragment must not read either field before injection has run.
 */
package com.norletix.go_app.features.comments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<MentionCommentRepository.Factory> mentionCommentRepositoryFactoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until a fragment is actually injected.
   */
  public CommentsFragment_MembersInjector(
      Provider<MentionCommentRepository.Factory> mentionCommentRepositoryFactoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.mentionCommentRepositoryFactoryProvider = mentionCommentRepositoryFactoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<MentionCommentRepository.Factory> mentionCommentRepositoryFactoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new CommentsFragment_MembersInjector(mentionCommentRepositoryFactoryProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // get() runs at injection time, so whether two fragments share an instance depends on how the
    // binding is scoped, not on this class.
    injectMentionCommentRepositoryFactory(instance, mentionCommentRepositoryFactoryProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * Static, so other injection code can set this one field without an injector instance; the value
   * is assigned exactly as passed.
   */
  public static void injectMentionCommentRepositoryFactory(CommentsFragment instance,
      MentionCommentRepository.Factory mentionCommentRepositoryFactory) {
    instance.mentionCommentRepositoryFactory = mentionCommentRepositoryFactory;
  }

  public static void injectSessionService(CommentsFragment instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
