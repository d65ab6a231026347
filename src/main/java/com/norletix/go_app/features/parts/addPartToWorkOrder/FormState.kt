/*
 * Represents the add-part form as a closed set of four states: two stateless objects, plus two
 * data classes that hold field values and share woNumber and currencySymbol.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import com.norletix.go.common.model.Account
import com.norletix.go_app.models.part_set.PartSet

sealed class FormState {
    object NotSelected : FormState()
    /**
     * Every field except woNumber and currencySymbol has a default, and
     * noInventoryAdjustmentChecked defaults to null rather than false.
     */
    data class Static(
        val woNumber: String,
        val currencySymbol: String,
        val isDefaultUnitCost: Boolean = false,
        val serviceTask: String? = null,
        val unitCostCents: Int = 0,
        val quantity: Double = 0.0,
        val totalCost: Double = 0.0,
        val noInventoryAdjustmentChecked: Boolean? = null
    ) : FormState()

    /**
     * Adds an account and part sets to the shared fields; partSets defaults empty.
     */
    data class Advanced(
        val account: Account,
        val woNumber: String,
        val currencySymbol: String,
        val serviceTask: String? = null,
        val unitCostCents: Int = 0,
        val quantity: Double = 0.0,
        val totalCost: Double = 0.0,
        val partSets: List<PartSet> = emptyList()
    ) : FormState()

    object NoneAvailable : FormState()
}
