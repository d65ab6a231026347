/*
 * Stores the AttachmentViewModel class name that keys BindsModule's entry, and a field of that
 * type.
 */
package com.norletix.go_app.view_models.attachments;

public final class AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.attachments.AttachmentViewModel";

  static AttachmentViewModel keepFieldType;
}
