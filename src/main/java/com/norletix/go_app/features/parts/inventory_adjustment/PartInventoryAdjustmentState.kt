/*
 * Models the states of a part inventory adjustment screen as a sealed hierarchy: two form variants
 * and an error state. Both form variants implement Display, so UI code can read the shared form
 * fields from either one. Their defaults describe an empty form that is not loading and cannot be
 * saved.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.annotation.StringRes
import com.norletix.go_app.models.FormErrors
import com.norletix.go_app.views.FormError
import com.norletix.go_app.views.Loadable

sealed class PartInventoryAdjustmentState {
    /**
     * The overridden isLoading and errors fields come from Loadable and FormError.
     */
    sealed interface Display: Loadable, FormError {
        val total: Double
        val adjustment: Double
        val reason: String?
        val comment: String?
        val hasBeenEdited: Boolean
        val isSaveEnabled: Boolean
    }

    data class DisplayStatic(
        override val total: Double = 0.0,
        override val adjustment: Double = 0.0,
        override val reason: String? = null,
        override val comment: String? = null,
        override val isLoading: Boolean = false,
        override val hasBeenEdited: Boolean = false,
        override val isSaveEnabled: Boolean = false,
        override val errors: FormErrors? = null,
    ) : PartInventoryAdjustmentState(), Display

    /**
     * Adds a flag for showing unit cost, the unit cost as whole cents in an Int, and a vendor.
     */
    data class DisplayAdvanced(
        override val total: Double = 0.0,
        override val adjustment: Double = 0.0,
        override val reason: String? = null,
        override val comment: String? = null,
        override val isLoading: Boolean = false,
        override val hasBeenEdited: Boolean = false,
        override val isSaveEnabled: Boolean = false,
        override val errors: FormErrors? = null,
        val displayUnitCost: Boolean = false,
        val unitCostCents: Int = 0,
        val vendor: String? = null,
    ) : PartInventoryAdjustmentState(), Display

    /**
     * The message is an Android string resource id. Error is not a data class, so two instances
     * are equal only if they are the same object.
     */
    class Error(@StringRes val message: Int) : PartInventoryAdjustmentState()
}
