/*
 * Empty final class; it has no fields or methods to call.
 */
package com.norletix.go_app.extensions;

public final class ViewExtensions {
}
