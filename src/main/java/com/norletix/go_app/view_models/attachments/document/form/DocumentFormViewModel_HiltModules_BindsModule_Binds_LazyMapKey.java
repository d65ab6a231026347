/*
 * Holds DocumentFormViewModel's fully qualified class name as a string map key for the binding,
 * next to a static field typed with that class.
 */
package com.norletix.go_app.view_models.attachments.document.form;

public final class DocumentFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.attachments.document.form.DocumentFormViewModel";

  static DocumentFormViewModel keepFieldType;
}
