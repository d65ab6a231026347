package com.norletix.go_app.features.issues.view.details.watchers;

/**
 * A class to store the keys used to inject lazy instances.
 */
public final class WatchersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WatchersViewModel keepFieldType;

  /**
   * Equals WatchersViewModel's fully qualified name; keep it in step on a rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.details.watchers.WatchersViewModel";
}
