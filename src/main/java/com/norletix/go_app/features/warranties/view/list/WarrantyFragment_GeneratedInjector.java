/*
 * A Hilt component hook that injects a given WarrantyFragment's dependencies.
 */
package com.norletix.go_app.features.warranties.view.list;

public interface WarrantyFragment_GeneratedInjector {
  void injectWarrantyFragment(WarrantyFragment fragment);
}
