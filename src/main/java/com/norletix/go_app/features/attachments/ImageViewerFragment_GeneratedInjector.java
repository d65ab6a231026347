/*
 * Single-method interface whose operation receives an ImageViewerFragment for injection.
 */
package com.norletix.go_app.features.attachments;

public interface ImageViewerFragment_GeneratedInjector {
    void injectImageViewerFragment(ImageViewerFragment imageViewerFragment);
}
