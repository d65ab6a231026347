/*
 * Holds the name string that keys the factory binding of ContactListViewModel; keepFieldType is
 * not assigned in this class.
 */
package com.norletix.go_app.features.contacts.presentation.list;

public final class ContactListViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static ContactListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.contacts.presentation.list.ContactListViewModel";

  public ContactListViewModel_HiltModules_BindsModule_Bind_LazyMapKey() {
  }
}
