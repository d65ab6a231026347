package com.norletix.go_app.core.domain.model

/**
 * A label as the label lists show it (LabelMapper maps LabelDto to it: a label read without an id
 * gets -1, without a name "").
 */
data class Label(
    val id: Int,
    val name: String,
)
