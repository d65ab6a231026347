package com.norletix.go_app.view_models.resolvable_issue;

public final class ReviewIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced so its class name stays valid as a map key.
  static ReviewIssueViewModel keepFieldType;

  /**
   * Must equal ReviewIssueViewModel's fully qualified class name; update it on any rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.resolvable_issue.ReviewIssueViewModel";
}
