package com.norletix.go_app.core.domain.use_case;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.core.domain.repository.LabelsRepository;

/**
 * Each get() builds a new GetLabels around whatever repositoryProvider returns at that moment.
 * Nothing is cached here.
 */
public final class GetLabels_Factory implements b_2<GetLabels> {
  private final f<LabelsRepository> repositoryProvider;

  @Override
  public GetLabels get() {
    return newInstance(repositoryProvider.get());
  }

  public GetLabels_Factory(f<LabelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetLabels_Factory create(f<LabelsRepository> repositoryProvider) {
    return new GetLabels_Factory(repositoryProvider);
  }

  public static GetLabels newInstance(LabelsRepository repository) {
    return new GetLabels(repository);
  }
}
