package com.norletix.go_app.view_models.resolvable_issue;

public final class IssueResolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced so its class name stays valid as a map key.
  static IssueResolutionViewModel keepFieldType;

  /**
   * Must equal IssueResolutionViewModel's fully qualified class name; update it on any rename or
   * move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.resolvable_issue.IssueResolutionViewModel";
}
