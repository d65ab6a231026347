/*
 * Copies a domain Part into a PartUiState field by field, with partCategoryName becoming
 * categoryName; the file's JVM class is named PartUiStateKt.
 */
@file:JvmName("PartUiStateKt")

package com.norletix.go_app.features.parts.list.presentation

import com.norletix.go_app.features.parts.list.domain.model.Part

fun Part.toUiState() = PartUiState(
    id = id,
    defaultImageUrl = defaultImageUrl,
    description = description,
    number = number,
    categoryName = partCategoryName,
    quantity = quantity,
    quantityColor = quantityColor,
)
