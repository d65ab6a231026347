package com.norletix.go_app.features.work_orders.detail.work_order_status.form;

import com.norletix.go_app.views.form.FormFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand after Hilt's generated base for @AndroidEntryPoint fragments (the tree lacks it).
public abstract class Hilt_WorkOrderStatusFormFragment extends FormFragment {
  private boolean injected = false;

  Hilt_WorkOrderStatusFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second onAttach from injecting again.
    if (!injected) {
      injected = true;
      ((WorkOrderStatusFormFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWorkOrderStatusFormFragment(UnsafeCasts.<WorkOrderStatusFormFragment>unsafeCast(this));
    }
  }
}
