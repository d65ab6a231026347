/*
 * Declares one method that takes a PartWorkOrderFormFragment, so a component implementing this
 * interface can inject that fragment's members.
 */
package com.norletix.go_app.features.parts.part_work_order_form;

public interface PartWorkOrderFormFragment_GeneratedInjector {
  void injectPartWorkOrderFormFragment(PartWorkOrderFormFragment partWorkOrderFormFragment);
}
