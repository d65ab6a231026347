/*
 * Holds the class name that serves as BindsModule.bind's lazy map key, in place of a loaded Class.
 */
package com.norletix.go.appfeedback.presentation;

public final class ProvideAppFeedbackViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static ProvideAppFeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go.appfeedback.presentation.ProvideAppFeedbackViewModel";
}
