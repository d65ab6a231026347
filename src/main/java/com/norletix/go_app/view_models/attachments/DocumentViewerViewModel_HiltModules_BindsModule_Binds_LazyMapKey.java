/*
 * Gives the DocumentViewerViewModel class name that keys BindsModule's entry, with a static field
 * of that type.
 */
package com.norletix.go_app.view_models.attachments;

public final class DocumentViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.attachments.DocumentViewerViewModel";

  static DocumentViewerViewModel keepFieldType;
}
