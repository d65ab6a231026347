package com.norletix.go_app.view_models.issue.detail.activity;

import androidx.lifecycle.ViewModel;

public final class IssueActivityListViewModel_HiltModules {
    private IssueActivityListViewModel_HiltModules() {
    }

    /**
     * Binds IssueActivityListViewModel as a ViewModel. The private constructor means this class is
     * never instantiated.
     */
    public static abstract class BindsModule {
        public abstract ViewModel binds(IssueActivityListViewModel input);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
