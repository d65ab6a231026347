/*
 * A Hilt component hook that injects a given WebAppViewFragment's fields.
 */
package com.norletix.go_app.features.webapp;

public interface WebAppViewFragment_GeneratedInjector {
  void injectWebAppViewFragment(WebAppViewFragment fragment);
}
