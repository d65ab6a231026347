package com.norletix.go_app.features.camera;

public final class CameraViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CameraViewModel keepFieldType;

  /**
   * This must equal CameraViewModel's fully qualified name, so renaming or moving the class means
   * updating this string.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.camera.CameraViewModel";
}
