package com.norletix.go_app.features.issues.view.details.activities;

/**
 * A class to store the keys used to inject lazy instances.
 */
public final class IssueActivitiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IssueActivitiesViewModel keepFieldType;

  /**
   * Equals IssueActivitiesViewModel's fully qualified name; keep it in step on a rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.details.activities.IssueActivitiesViewModel";
}
