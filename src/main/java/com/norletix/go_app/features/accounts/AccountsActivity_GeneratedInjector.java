/*
 * Declares the method a component calls to inject dependencies into an AccountsActivity.
 */
package com.norletix.go_app.features.accounts;

public interface AccountsActivity_GeneratedInjector {
  void injectAccountsActivity(AccountsActivity accountsActivity);
}
