/*
 * Lists five stages a repair order can be in. Each stage maps to three string resource ids: a
 * title, a short description and a long description. Each constant overrides the abstract
 * properties with its own getter, so callers read status.title and the other properties without
 * branching on the stage.
 */
package com.norletix.go_app.features.repairOrders.ui.states

import androidx.annotation.StringRes
import com.norletix.go_app.R

/**
 * Declaration order fixes each constant's ordinal and the order returned by values(), so
 * reordering the constants changes both.
 */
enum class RepairOrderStatus {
    NEEDS_APPROVAL {
        override val title: Int
            @StringRes get() = R.string.repair_order_needs_approval_title

        override val description: Int
            @StringRes get() = R.string.repair_order_needs_approval_desc

        override val longDescription: Int
            @StringRes get() = R.string.repair_order_needs_approval_desc_long
    },
    SHOP_REVISING_RO {
        override val title: Int
            @StringRes get() = R.string.shop_revising_ro_title

        override val description: Int
            @StringRes get() = R.string.shop_revising_ro_desc

        override val longDescription: Int
            @StringRes get() = R.string.shop_revising_ro_desc_long
    },
    REPAIR_IN_PROGRESS {
        override val title: Int
            @StringRes get() = R.string.repair_in_progress_title

        override val description: Int
            @StringRes get() = R.string.repair_in_progress_desc

        override val longDescription: Int
            @StringRes get() = R.string.repair_in_progress_desc_long
    },
    PAYMENT_NEEDED {
        override val title: Int
            @StringRes get() = R.string.repair_payment_needed_title

        override val description: Int
            @StringRes get() = R.string.repair_payment_needed_desc

        override val longDescription: Int
            @StringRes get() = R.string.repair_payment_needed_desc_long
    },
    COMPLETED {
        override val title: Int
            @StringRes get() = R.string.repair_completed_title

        override val description: Int
            @StringRes get() = R.string.repair_completed_desc

        override val longDescription: Int
            @StringRes get() = R.string.repair_completed_desc_long
    },
    /**
     * The semicolon ends the constant list so the abstract members can follow.
     */
    ;

    /**
     * These hold Int resource ids, not text, so resolve them with stringResource or getString
     * before display.
     */
    abstract val title: Int
    abstract val description: Int
    abstract val longDescription: Int
}
