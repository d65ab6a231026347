/*
 * Records the AssetAttachmentViewModel class name that keys BindsModule's map entry, with a field
 * of that type.
 */
package com.norletix.go_app.view_models.attachments;

public final class AssetAttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel";

  static AssetAttachmentViewModel keepFieldType;
}
