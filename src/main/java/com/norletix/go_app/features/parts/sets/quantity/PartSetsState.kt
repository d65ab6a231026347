/*
 * Screen state for choosing a part-set quantity; partSets stays null until a load succeeds, and
 * error holds any pending alert.
 */
package com.norletix.go_app.features.parts.sets.quantity

import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.views.list.form.ListData

data class PartSetsState(
    val currencySymbol: String = "",
    val partSets: List<PartSet>? = null,
    val quantity: Double = 0.0,
    val isLoading: Boolean = false,
    val error: PartSetsAlert? = null
) : ListData
