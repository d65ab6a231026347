/*
 * Links the view model's Factory interface to the delegate, so callers pass only the page. Both
 * static methods wrap one new instance in an InstanceFactory, whose provider hands back that same
 * Factory each time. They differ only in the provider type returned: javax.inject or
 * dagger.internal.
 */
package com.norletix.go.appfeedback.presentation;

import com.norletix.go.appfeedback.presentation.navigation.NavigationFrom;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the view model's Factory interface by forwarding to the delegate, so callers supply
 * only the page.
 */
public final class ProvideAppFeedbackViewModel_Factory_Impl implements ProvideAppFeedbackViewModel.Factory {
  private final ProvideAppFeedbackViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package gets an instance only through the static
   * methods.
   */
  ProvideAppFeedbackViewModel_Factory_Impl(ProvideAppFeedbackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProvideAppFeedbackViewModel create(NavigationFrom page) {
    return delegateFactory.get(page);
  }

  public static Provider<ProvideAppFeedbackViewModel.Factory> create(
      ProvideAppFeedbackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProvideAppFeedbackViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProvideAppFeedbackViewModel.Factory> createFactoryProvider(
      ProvideAppFeedbackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProvideAppFeedbackViewModel_Factory_Impl(delegateFactory));
  }
}
