/*
 * Registers PrioritySelectorViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in the view-model component, puts the instance into the ViewModel binding map under
 * the class key. KeyModule, installed in the activity-retained component, adds an entry under the
 * same key to the key set.
 */
package com.norletix.go_app.features.issues.view.priority;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

/**
 * A class to hold inner Hilt modules for {@link
 * com.norletix.go_app.features.issues.view.priority.PrioritySelectorViewModel}.
 */
public final class PrioritySelectorViewModel_HiltModules {
  private PrioritySelectorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules must use the same class key. The key set decides which classes are looked up in
     * this binding map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PrioritySelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PrioritySelectorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrioritySelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
