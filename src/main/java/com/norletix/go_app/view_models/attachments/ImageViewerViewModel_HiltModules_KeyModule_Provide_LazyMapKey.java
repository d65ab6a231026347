/*
 * Records the view model's fully qualified class name as the string key for the KeyModule entry,
 * next to a field typed with that class.
 */
package com.norletix.go_app.view_models.attachments;

public final class ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.attachments.ImageViewerViewModel";

  static ImageViewerViewModel keepFieldType;
}
