/*
 * Supplies MentionContactRepository objects to Dagger. On each get it resolves the mention
 * contacts API from a stored provider and passes it to the repository constructor.
 */
package com.norletix.go_app.repositories.mention_contact;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.MentionContactsApi;

public final class MentionContactRepository_Factory implements Factory<MentionContactRepository> {
  private final Provider<MentionContactsApi> mentionContactsApiProvider;

  public MentionContactRepository_Factory(
      Provider<MentionContactsApi> mentionContactsApiProvider) {
    this.mentionContactsApiProvider = mentionContactsApiProvider;
  }

  @Override
  public MentionContactRepository get() {
    // Each call yields a distinct repository. The provider, not this factory, decides whether the
    // API instance is shared across calls.
    return newInstance(mentionContactsApiProvider.get());
  }

  public static MentionContactRepository_Factory create(
      Provider<MentionContactsApi> mentionContactsApiProvider) {
    return new MentionContactRepository_Factory(mentionContactsApiProvider);
  }

  public static MentionContactRepository newInstance(MentionContactsApi mentionContactsApi) {
    return new MentionContactRepository(mentionContactsApi);
  }
}
