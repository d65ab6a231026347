/*
 * Holds the fully qualified IssueFormViewModel name used as KeyModule's lazy class key, beside a
 * field typed as that class.
 */
package com.norletix.go_app.features.issues.view.form;

public final class IssueFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IssueFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.form.IssueFormViewModel";
}
