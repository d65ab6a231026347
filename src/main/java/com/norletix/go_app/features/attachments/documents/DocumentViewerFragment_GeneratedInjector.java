/*
 * Single-method interface whose operation receives a DocumentViewerFragment for injection.
 */
package com.norletix.go_app.features.attachments.documents;

public interface DocumentViewerFragment_GeneratedInjector {
    void injectDocumentViewerFragment(DocumentViewerFragment documentViewerFragment);
}
