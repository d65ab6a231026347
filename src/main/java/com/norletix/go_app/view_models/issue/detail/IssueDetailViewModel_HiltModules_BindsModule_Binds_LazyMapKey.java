/*
 * Links BindsModule.binds' lazy class key to IssueDetailViewModel; the string must equal that
 * class's full name.
 */
package com.norletix.go_app.view_models.issue.detail;

public final class IssueDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static IssueDetailViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.IssueDetailViewModel";
}
