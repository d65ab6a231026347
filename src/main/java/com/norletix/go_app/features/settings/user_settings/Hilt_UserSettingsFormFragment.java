package com.norletix.go_app.features.settings.user_settings;

import com.norletix.go_app.views.form.FormFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of UserSettingsFormFragment, written as Hilt's processor writes it for an @AndroidEntryPoint fragment whose
 * superclass is itself an entry point (FormFragment): the component and its context come from that base, and this
 * one only injects the subclass, once.
 */
public abstract class Hilt_UserSettingsFormFragment extends FormFragment {
  private boolean injected = false;

  Hilt_UserSettingsFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserSettingsFormFragment_GeneratedInjector) this.generatedComponent()).injectUserSettingsFormFragment(UnsafeCasts.<UserSettingsFormFragment>unsafeCast(this));
    }
  }
}
