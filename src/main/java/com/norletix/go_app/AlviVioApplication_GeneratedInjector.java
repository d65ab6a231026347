package com.norletix.go_app;

/**
 * Entry point that sets the injected field of an existing AlviVioApplication. It returns
 * nothing.
 */
public interface AlviVioApplication_GeneratedInjector {
  void injectAlviVioApplication(AlviVioApplication alviVioApplication);
}
