/*
 * Closed set of four origin values, usable in exhaustive when expressions.
 */
package com.norletix.go.appfeedback.presentation.navigation

enum class NavigationFrom {
  SETTINGS,
  WEBAPPVIEW,
  LABS,
  SHORTCUTS,
}
