/*
 * Hands KeyModule.provide's value, true, to the graph as a boxed Boolean through one shared
 * factory instance.
 */
package com.norletix.go_app.view_models.issue.detail.activity;

import dagger.internal.Factory;

public final class IssueActivityListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Holder idiom: the JVM builds the single instance when this class is first touched, on the
     * first create call, without locking.
     */
    private static final class InstanceHolder {
        static final IssueActivityListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueActivityListViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result; every call yields Boolean true.
        return provide();
    }

    public static IssueActivityListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return IssueActivityListViewModel_HiltModules.KeyModule.provide();
    }
}
