/*
 * Exception that carries the id of a line item that was not found.
 */
package com.norletix.go_app.features.warranties.data.usecase

import com.norletix.go_app.core.domain.model.Id

data class NoMatchingLineItem(
    val id: Id,
) : Exception("Line Item (id: $id) not found")
