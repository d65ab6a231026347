/*
 * Names the view model class as a string for the assisted map key, and a typed field keeps that
 * class referenced.
 */
package com.norletix.go_app.features.comments;

public final class CommentsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.comments.CommentsViewModel";

  static CommentsViewModel keepFieldType;
}
