/*
 * Exposes KeyModule's key-set flag as a Dagger Factory of Boolean. create always returns the same
 * instance. That instance lives in a nested holder class, which the JVM initializes only when the
 * holder is first accessed.
 */
package com.norletix.go_app.view_models.attachments.document.form;

import dagger.internal.Factory;

public final class DocumentFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to the module method, so the flag's value is defined only there.
    return DocumentFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DocumentFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
