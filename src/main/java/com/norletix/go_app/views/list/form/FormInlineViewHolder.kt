package com.norletix.go_app.views.list.form

/**
 * True only for DATE_TIME values; every other ValueType skips the time prompt.
 */
val FormInlineViewHolder.Model.shouldPromptForTime: Boolean get() = valueType == FormInlineViewHolder.ValueType.DATE_TIME
