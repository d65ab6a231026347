/*
 * Holds the name string, equal to the view model's fully qualified class name, that keys the
 * key-set entry of ContactOverviewViewModel; keepFieldType is not assigned here.
 */
package com.norletix.go_app.features.contacts.presentation.overview;

public final class ContactOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactOverviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewViewModel";

  public ContactOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
