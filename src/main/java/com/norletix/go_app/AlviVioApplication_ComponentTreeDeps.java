/*
 * Empty marker class with no fields or methods; it holds no state or behaviour.
 */
package com.norletix.go_app;

public final class AlviVioApplication_ComponentTreeDeps {
}
