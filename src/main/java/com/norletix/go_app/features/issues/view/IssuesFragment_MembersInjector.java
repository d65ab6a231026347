/*
 * Injects one member into an IssuesFragment: the mentionCommentRepositoryFactory field, set from a
 * stored provider. injectMembers fetches the value and assigns it through the static setter. The
 * setter can also be used alone.
 */
package com.norletix.go_app.features.issues.view;

import dagger.internal.Provider;

import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository;

import dagger.MembersInjector;

public final class IssuesFragment_MembersInjector implements MembersInjector<IssuesFragment> {
  private final Provider<MentionCommentRepository.Factory> mentionCommentRepositoryFactoryProvider;

  public IssuesFragment_MembersInjector(
      Provider<MentionCommentRepository.Factory> mentionCommentRepositoryFactoryProvider) {
    this.mentionCommentRepositoryFactoryProvider = mentionCommentRepositoryFactoryProvider;
  }

  public static MembersInjector<IssuesFragment> create(
      Provider<MentionCommentRepository.Factory> mentionCommentRepositoryFactoryProvider) {
    return new IssuesFragment_MembersInjector(mentionCommentRepositoryFactoryProvider);
  }

  @Override
  public void injectMembers(IssuesFragment instance) {
    // The value injected is the nested MentionCommentRepository.Factory type, not a repository
    // instance. The fragment holds the factory itself and receives no repository from this class.
    injectMentionCommentRepositoryFactory(instance, mentionCommentRepositoryFactoryProvider.get());
  }

  public static void injectMentionCommentRepositoryFactory(IssuesFragment instance,
      MentionCommentRepository.Factory mentionCommentRepositoryFactory) {
    instance.mentionCommentRepositoryFactory = mentionCommentRepositoryFactory;
  }
}
