package com.norletix.go_app.features.issues.view.details;

/**
 * A class to store the keys used to inject lazy instances.
 */
public final class IssueDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IssueDetailsViewModel keepFieldType;

  /**
   * Equals IssueDetailsViewModel's fully qualified name; keep it in step on a rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.details.IssueDetailsViewModel";
}
