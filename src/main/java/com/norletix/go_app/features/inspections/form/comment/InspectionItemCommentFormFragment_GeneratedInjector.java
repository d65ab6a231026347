/*
 * Declares one hook through which an injector supplies an InspectionItemCommentFormFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.comment;

public interface InspectionItemCommentFormFragment_GeneratedInjector {
  void injectInspectionItemCommentFormFragment(InspectionItemCommentFormFragment inspectionItemCommentFormFragment);
}
