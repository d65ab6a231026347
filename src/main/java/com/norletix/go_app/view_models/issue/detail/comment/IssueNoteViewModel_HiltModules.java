package com.norletix.go_app.view_models.issue.detail.comment;

import androidx.lifecycle.ViewModel;

public final class IssueNoteViewModel_HiltModules {
    private IssueNoteViewModel_HiltModules() {
    }

    /**
     * Binds IssueNoteViewModel as a ViewModel. The private constructor means this class is never
     * instantiated.
     */
    public static abstract class BindsModule {
        public abstract ViewModel binds(IssueNoteViewModel input);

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
