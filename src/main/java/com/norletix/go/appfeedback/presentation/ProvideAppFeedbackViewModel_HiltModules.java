/*
 * Registers ProvideAppFeedbackViewModel with Hilt in two halves. KeyModule, in the
 * activity-retained component, adds the class to the set of keys that mark Hilt view models.
 * BindsModule, in the view model component, maps the same key to
 * ProvideAppFeedbackViewModel.Factory, so the view model is built through that assisted factory.
 */
package com.norletix.go.appfeedback.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ProvideAppFeedbackViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the key's presence in the map counts; the true value carries no meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProvideAppFeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ProvideAppFeedbackViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ProvideAppFeedbackViewModel.Factory factory);

    private BindsModule() {
    }
  }

  private ProvideAppFeedbackViewModel_HiltModules() {
  }
}
