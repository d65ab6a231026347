/*
 * Holds AccountListViewModel's fully qualified class name as a string key; the static field,
 * marked unused, only carries that type.
 */
package com.norletix.go_app.features.accounts;

public final class AccountListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.accounts.AccountListViewModel";

  @SuppressWarnings("unused")
  static AccountListViewModel keepFieldType;
}
