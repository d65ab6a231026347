package com.norletix.go_app.features.attachments.documents.form;

import com.norletix.go_app.views.form.ListDataFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DocumentFormFragment, written as Hilt's processor writes it for an @AndroidEntryPoint fragment whose
 * superclass (ListDataFragment) is itself an @AndroidEntryPoint: the superclass's base already attaches the
 * component context and manages the component, so this one only overrides inject(), which fills
 * DocumentFormFragment's fields (and those it inherits) once.
 */
public abstract class Hilt_DocumentFormFragment extends ListDataFragment {
  private boolean injected = false;

  Hilt_DocumentFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DocumentFormFragment_GeneratedInjector) this.generatedComponent()).injectDocumentFormFragment(UnsafeCasts.<DocumentFormFragment>unsafeCast(this));
    }
  }
}
