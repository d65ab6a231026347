/*
 * Single-method interface whose operation receives a WebViewFragment for injection.
 */
package com.norletix.go_app.features;

public interface WebViewFragment_GeneratedInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
