/*
 * Names the view model class as a string for the key-set map entry, and a typed field keeps that
 * class referenced.
 */
package com.norletix.go_app.features.comments;

public final class CommentsNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.comments.CommentsNavViewModel";

  static CommentsNavViewModel keepFieldType;
}
