package com.norletix.go_app.features.camera;

public final class CameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CameraViewModel keepFieldType;

  /**
   * This must match CameraViewModel's fully qualified name and stay in step with the Binds key
   * string.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.camera.CameraViewModel";
}
