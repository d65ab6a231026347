/*
 * Declares the one method through which a component implementing this interface receives an
 * InstalledTiresListFragment.
 */
package com.norletix.go_app.features.tires.presentation.list;

public interface InstalledTiresListFragment_GeneratedInjector {
  void injectInstalledTiresListFragment(InstalledTiresListFragment installedTiresListFragment);
}
