/*
 * Holds AccountViewModel's fully qualified class name as a string key; the static field, marked
 * unused, only carries that type.
 */
package com.norletix.go_app.features.accounts;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.accounts.AccountViewModel";

  @SuppressWarnings("unused")
  static AccountViewModel keepFieldType;
}
