/*
 * Defines Compose test tag strings under the private home prefix.
 */
package com.norletix.go_app.features.homev2.ui

object TestTags {
  private const val Home = "home"

  /**
   * Resolves to "home.shortcut_button".
   */
  const val ShortcutButton = "$Home.shortcut_button"
}
