/*
 * Hands KeyModule.provide's value, true, to the graph as a boxed Boolean through one shared
 * factory.
 */
package com.norletix.go_app.view_models.issue.detail;

import dagger.internal.Factory;

public final class IssueDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Holder idiom: the JVM initialises this class, and with it the single instance, on the first
     * create call, without explicit locking.
     */
    private static final class InstanceHolder {
        static final IssueDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive from provide; every call yields Boolean true.
        return provide();
    }

    public static IssueDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return IssueDetailViewModel_HiltModules.KeyModule.provide();
    }
}
