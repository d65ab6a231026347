/*
 * Links BindsModule.binds' lazy class key to IssueActivityListViewModel; the string must equal
 * that class's full name exactly.
 */
package com.norletix.go_app.view_models.issue.detail.activity;

public final class IssueActivityListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static IssueActivityListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.activity.IssueActivityListViewModel";
}
