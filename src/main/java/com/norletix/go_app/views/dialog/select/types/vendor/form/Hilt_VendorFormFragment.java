package com.norletix.go_app.views.dialog.select.types.vendor.form;

import com.norletix.go_app.views.form.FormFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VendorFormFragment: the component context comes from FormFragment's own Hilt base; this adds the
 * injection of VendorFormFragment's members.
 */
public abstract class Hilt_VendorFormFragment extends FormFragment {
  private boolean injected = false;

  Hilt_VendorFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VendorFormFragment_GeneratedInjector) this.generatedComponent()).injectVendorFormFragment(UnsafeCasts.<VendorFormFragment>unsafeCast(this));
    }
  }
}
