/*
 * Declares one method that takes a PartSetsListFragment, so a component implementing this
 * interface can inject that fragment's members.
 */
package com.norletix.go_app.features.parts.sets.list;

public interface PartSetsListFragment_GeneratedInjector {
    void injectPartSetsListFragment(PartSetsListFragment partSetsListFragment);
}
