package com.norletix.go_app.features.inspections;

/**
 * Hilt_InspectionsActivity.inject() casts the generated component to this type.
 */
public interface InspectionsActivity_GeneratedInjector {
    void injectInspectionsActivity(InspectionsActivity inspectionsActivity);
}
