/*
 * Builds GetGroups for a Dagger graph. Each get call asks the provider for a GroupsRepository and
 * wraps it in a new GetGroups through newInstance, so every call yields a fresh use-case object.
 */
package com.norletix.go_app.core.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.repository.GroupsRepository;

public final class GetGroups_Factory implements Factory<GetGroups> {
  private final Provider<GroupsRepository> repositoryProvider;

  @Override
  public GetGroups get() {
    return newInstance(repositoryProvider.get());
  }

  public GetGroups_Factory(Provider<GroupsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetGroups_Factory create(Provider<GroupsRepository> repositoryProvider) {
    return new GetGroups_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, without going through a provider.
   */
  public static GetGroups newInstance(GroupsRepository repository) {
    return new GetGroups(repository);
  }
}
