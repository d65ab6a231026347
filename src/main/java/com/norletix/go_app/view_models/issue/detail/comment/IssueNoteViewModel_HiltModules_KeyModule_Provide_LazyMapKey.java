/*
 * Links KeyModule.provide's lazy class key to IssueNoteViewModel; the string must equal that
 * class's full name.
 */
package com.norletix.go_app.view_models.issue.detail.comment;

public final class IssueNoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static IssueNoteViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.comment.IssueNoteViewModel";
}
