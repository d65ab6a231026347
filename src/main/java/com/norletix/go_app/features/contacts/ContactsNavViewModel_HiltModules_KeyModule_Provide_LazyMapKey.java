/*
 * Names ContactsNavViewModel as a string key for the key-set entry, while the field keeps the type
 * referenced.
 */
package com.norletix.go_app.features.contacts;

public final class ContactsNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactsNavViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.contacts.ContactsNavViewModel";
}
