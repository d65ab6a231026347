/*
 * Single-method interface whose operation receives an AssetPickerFragment for injection.
 */
package com.norletix.go_app.features.attachments;

public interface AssetPickerFragment_GeneratedInjector {
    void injectAssetPickerFragment(AssetPickerFragment assetPickerFragment);
}
