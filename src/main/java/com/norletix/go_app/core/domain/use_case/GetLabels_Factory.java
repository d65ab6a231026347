/*
 * Builds GetLabels for a Dagger graph. Each get call asks the provider for a LabelsRepository and
 * wraps it in a new GetLabels through newInstance, so every call yields a fresh use-case object.
 */
package com.norletix.go_app.core.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.repository.LabelsRepository;

public final class GetLabels_Factory implements Factory<GetLabels> {
  private final Provider<LabelsRepository> repositoryProvider;

  @Override
  public GetLabels get() {
    return newInstance(repositoryProvider.get());
  }

  public GetLabels_Factory(Provider<LabelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetLabels_Factory create(Provider<LabelsRepository> repositoryProvider) {
    return new GetLabels_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, without going through a provider.
   */
  public static GetLabels newInstance(LabelsRepository repository) {
    return new GetLabels(repository);
  }
}
