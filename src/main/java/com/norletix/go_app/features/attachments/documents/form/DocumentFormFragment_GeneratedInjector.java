/*
 * Single-method interface whose operation receives a DocumentFormFragment for injection.
 */
package com.norletix.go_app.features.attachments.documents.form;

public interface DocumentFormFragment_GeneratedInjector {
    void injectDocumentFormFragment(DocumentFormFragment documentFormFragment);
}
