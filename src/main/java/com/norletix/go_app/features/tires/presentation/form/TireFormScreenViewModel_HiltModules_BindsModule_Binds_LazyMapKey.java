/*
 * Stores the view model's fully qualified name as the string key for the BindsModule map entry,
 * typed through keepFieldType.
 */
package com.norletix.go_app.features.tires.presentation.form;

public final class TireFormScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.form.TireFormScreenViewModel";

  static TireFormScreenViewModel keepFieldType;
}
