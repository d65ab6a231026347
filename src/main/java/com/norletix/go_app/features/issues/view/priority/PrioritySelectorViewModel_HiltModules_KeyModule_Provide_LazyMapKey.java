/*
 * Holds the same key string as its BindsModule counterpart, here keying the KeyModule key-set
 * entry; keepFieldType references the view-model type.
 */
package com.norletix.go_app.features.issues.view.priority;

public final class PrioritySelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.priority.PrioritySelectorViewModel";

  static PrioritySelectorViewModel keepFieldType;
}
