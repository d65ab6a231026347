/*
 * Single-method interface whose operation receives a SelectItemFragment for injection.
 */
package com.norletix.go_app.features;

public interface SelectItemFragment_GeneratedInjector {
    void injectSelectItemFragment(SelectItemFragment selectItemFragment);
}
