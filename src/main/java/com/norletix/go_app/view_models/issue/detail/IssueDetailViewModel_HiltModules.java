package com.norletix.go_app.view_models.issue.detail;

import androidx.lifecycle.ViewModel;

public final class IssueDetailViewModel_HiltModules {
    private IssueDetailViewModel_HiltModules() {
    }

    /**
     * Binds IssueDetailViewModel as a ViewModel. The private constructor means this class is never
     * instantiated.
     */
    public static abstract class BindsModule {
        public abstract ViewModel binds(IssueDetailViewModel input);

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
