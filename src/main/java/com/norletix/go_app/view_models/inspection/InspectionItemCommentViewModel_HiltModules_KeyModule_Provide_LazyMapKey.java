/*
 * Holds the class-name string used as the KeyModule key-set entry, next to a field whose type
 * names the same view model class.
 */
package com.norletix.go_app.view_models.inspection;

public final class InspectionItemCommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionItemCommentViewModel";

  static InspectionItemCommentViewModel keepFieldType;
}
