/*
 * Declares the method a component calls to inject dependencies into an AccountListFragment.
 */
package com.norletix.go_app.features.accounts;

public interface AccountListFragment_GeneratedInjector {
  void injectAccountListFragment(AccountListFragment accountListFragment);
}
