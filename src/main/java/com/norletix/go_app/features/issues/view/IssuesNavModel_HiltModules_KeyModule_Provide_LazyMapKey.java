/*
 * Holds the class-name string used as the lazy map key for KeyModule's key-set entry for
 * IssuesNavModel.
 */
package com.norletix.go_app.features.issues.view;

public final class IssuesNavModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IssuesNavModel keepFieldType;

  /**
   * Must match both the class's fully qualified name and the BindsModule key string, or the key
   * set and the view model map would refer to different keys.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.IssuesNavModel";
}
