/*
 * Records OfflineInspectionsSettingsViewModel's fully qualified name as the string key for the
 * bind-side map entry. The typed field refers to the class itself.
 */
package com.norletix.go_app.features.settings.offline_inspections;

public final class OfflineInspectionsSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsViewModel";

  static OfflineInspectionsSettingsViewModel keepFieldType;
}
