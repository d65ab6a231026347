/*
 * Sealed base for form field models, giving each field a key, an optional section, text and flags.
 * Every property is read-only except error, which stays mutable on an otherwise fixed model.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText

sealed class FieldModel {
  abstract val key: String
  /**
   * Nullable, so a field may belong to no section.
   */
  abstract val sectionKey: String?
  abstract val titleResourceId: Int?
  abstract val title: UiText?
  abstract val descriptionResourceId: Int?
  abstract val description: UiText?
  abstract val value: Any?
  abstract var error: UiText?
  abstract val required: Boolean
  abstract val readonly: Boolean
  abstract val disabled: Boolean
  abstract val restricted: Boolean
  abstract val showTopDivider: Boolean
  abstract val showBottomDivider: Boolean
}
