/*
 * Keys BindsModule's map entry by the assignees view model's fully qualified class name as a
 * string, which must match that class.
 */
package com.norletix.go_app.features.selectors.assignments;

public final class AssigneesSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.selectors.assignments.AssigneesSelectorViewModel";

  static AssigneesSelectorViewModel keepFieldType;
}
