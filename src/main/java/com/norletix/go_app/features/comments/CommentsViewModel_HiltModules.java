/*
 * Registers CommentsViewModel with Hilt's assisted view model map. BindsModule maps the class key
 * to CommentsViewModel.Factory rather than to a view model, because the view model needs
 * caller-supplied arguments and must be built through that factory. KeyModule, in the
 * activity-retained component, adds the class key to the key set marking the class as a Hilt view
 * model.
 */
package com.norletix.go_app.features.comments;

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

public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommentsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(CommentsViewModel.Factory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key carries the meaning; true is only the entry's value.
      return true;
    }
  }
}
