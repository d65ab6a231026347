/*
 * Binds one work-order line item row in a RecyclerView. bind() copies a Model's texts, VMRS
 * categorization fields, chips, error and background onto the view binding, and routes clicks to
 * the listener with the row's position. Whether the categorization section is collapsed is held in
 * the collapsed field. When a shared tracker flow is supplied, setCollapsed also writes that state
 * into the tracker under the row's position, and the init block subscribes to the tracker once the
 * view is attached. bind sets position, so setCollapsed only writes to the tracker after the first
 * bind.
 */
package com.norletix.go_app.features.work_orders.detail

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLineItemBinding
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LineItemViewHolder(
    private val binding: ItemLineItemBinding,
    private val collapsableTracker: MutableStateFlow<Map<Int, Boolean>>?,
    private val listener: LineItemViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<LineItemViewHolder.Model> {

    /**
     * Starts collapsed, the same default used for positions that have no entry in the tracker map.
     * A recycled holder keeps the previous row's value here until it is toggled or the tracker
     * emits.
     */
    private var collapsed = true
    /**
     * Null until the first bind. While it is null, setCollapsed updates the views but writes
     * nothing to the tracker.
     */
    private var position: Int? = null
    /**
     * Captured once from the inflated root so that bind can restore the original background after
     * a row that set backgroundColor. newDrawable gives each restore a fresh Drawable instead of a
     * shared one.
     */
    private val defaultBackground = binding.root.background?.constantState

    init {
        // Once attached, follow the shared tracker to restore this row's collapsed state
        if (collapsableTracker != null) {
            // The lifecycle owner is looked up through the view tree, so an unattached view defers
            // the lookup to the attach callback below.
            if (binding.root.isAttachedToWindow) {
                binding.root
                    .findViewTreeLifecycleOwner()
                    ?.lifecycleScope
                    ?.launch {
                        val index = position ?: return@launch
                        // A StateFlow emits its current value to a new collector, so the row takes
                        // its stored state at once. For example, with the map {3=false} and index
                        // 3 the row expands, and any index missing from the map collapses.
                        collapsableTracker.collectLatest { map ->
                            setCollapsed(map[index] ?: true)
                        }
                    }
            } else {
                binding.root.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removing the listener first means the subscription is launched only
                            // on the first attach, not again when the view is re-attached.
                            binding.root.removeOnAttachStateChangeListener(this)
                            v
                                .findViewTreeLifecycleOwner()
                                ?.lifecycleScope
                                ?.launch {
                                    if (position == null) return@launch
                                    collapsableTracker.collectLatest { map ->
                                        val index = position ?: return@collectLatest
                                        setCollapsed(map[index] ?: true)
                                    }
                                }
                        }

                        // Detaching needs no action here; coroutines in lifecycleScope are
                        // cancelled with their lifecycle.
                        override fun onViewDetachedFromWindow(v: View) = Unit
                    },
                )
            }
        }
    }

    /**
     * Sets every view property on each call, including views hidden by null fields, because a
     * recycled holder still shows the previous row's values.
     */
    override fun bind(data: Model) {
        position = data.position

        val context = binding.root.context

        binding.iconServiceTaskGroup.isVisible = data.showSubtaskIcon
        binding.itemLineItemTxtTitle.text = data.title.asString(context)

        val subtitleText = data.subtitle.asString(context)
        // An empty subtitle hides its view rather than leaving a blank line; the notes below
        // follow the same rule.
        binding.itemLineItemTxtSubtitle.isVisible = subtitleText.isNotEmpty()
        binding.itemLineItemTxtSubtitle.text = subtitleText

        binding.itemLineItemComposeContainer.isVisible = data.showReplacedPartWarranty
        // Compose content is set only when the tag is shown; otherwise the container is just
        // hidden.
        if (data.showReplacedPartWarranty) {
            binding.itemLineItemComposeContainer.setContent { ListItemTag(text = "WARRANTY") }
        }

        val notesString = data.notes.asString(context)
        binding.itemLineItemTxtNotes.isVisible = notesString.isNotEmpty()
        binding.itemLineItemTxtNotes.text = notesString

        binding.itemLineItemTxtCost.text = data.cost.asString(context)
        // INVISIBLE rather than GONE keeps the divider's space, so rows with and without a divider
        // are the same height.
        binding.itemLineItemDivider.visibility = visibility(data.showDivider, View.INVISIBLE)
        // Uses the holder's collapsed state rather than the Model, since the Model has no collapse
        // field.
        binding.itemSubLineItemCategorizationLl.isVisible = !collapsed
        binding.collapseBtnImage.setImageResource(
            if (collapsed) {
                R.drawable.ic_chevron_right
            } else {
                R.drawable.ic_chevron_down
            },
        )
        binding.reasonForRepairContent.text = data.reasonForRepair?.displayText()
        binding.itemSubLineItemCategorizationReasonForRepair.isVisible = data.reasonForRepair != null
        binding.categoryContent.text = data.systemGroup?.displayText()
        binding.itemSubLineItemCategorizationCategory.isVisible = data.systemGroup != null
        binding.systemContent.text = data.system?.displayText()
        // A level shows only when it has a value and is enabled. For example, a set system with
        // systemEnabled false stays hidden.
        binding.itemSubLineItemCategorizationSystem.isVisible =
            data.system != null && data.systemEnabled
        binding.assemblyContent.text = data.assembly?.displayText()
        binding.itemSubLineItemCategorizationAssembly.isVisible =
            data.assembly != null && data.assemblyEnabled
        binding.componentContent.text = data.component?.displayText()
        binding.itemSubLineItemCategorizationComponent.isVisible =
            data.component != null && data.componentEnabled
        // The reason chip appears only when no reason is set and the Model asks for the chip. The
        // categorization chip needs all four VMRS levels to be null.
        binding.reasonForRepairChip.isVisible =
            data.reasonForRepair == null && data.showReasonForRepairChip
        binding.categorizationChip.isVisible =
            data.noCategorizationSet && data.showCategorizationChips

        val messageString = data.error?.asString(context)
        // A null error and an empty message both hide the error block.
        binding.itemFormErrorLl.isVisible = !messageString.isNullOrEmpty()
        binding.itemFormTxtError.text = messageString

        // A RequireReasonForRepair error turns the chip's icon into a red error icon; otherwise it
        // shows the green add icon. Both branches set the icon and the tint, so a recycled chip
        // never keeps the other state.
        if (data.vmrsErrors?.any { fieldError -> fieldError is FormValidationError.RequireReasonForRepair } == true) {
            binding.reasonForRepairChip.setChipIconResource(R.drawable.ic_error_circle_fill)
            binding.reasonForRepairChip.setChipIconTintResource(R.color.fl_red_700)
        } else {
            binding.reasonForRepairChip.setChipIconResource(R.drawable.ic_add_circle_fill)
            binding.reasonForRepairChip.setChipIconTintResource(R.color.fl_green_700)
        }
        if (data.vmrsErrors?.any { fieldError -> fieldError is FormValidationError.RequireSystemGroup } == true) {
            binding.categorizationChip.setChipIconResource(R.drawable.ic_error_circle_fill)
            binding.categorizationChip.setChipIconTintResource(R.color.fl_red_700)
        } else {
            binding.categorizationChip.setChipIconResource(R.drawable.ic_add_circle_fill)
            binding.categorizationChip.setChipIconTintResource(R.color.fl_green_700)
        }

        // Each listener captures this bind's data.position and is replaced on the next bind.
        binding.root.setOnClickListener {
            listener?.lineItemSelected(data.position)
        }
        binding.collapseBtnTap.setOnClickListener {
            // Toggling goes through setCollapsed so that the tracker records the new state as well
            // as the views.
            setCollapsed(!collapsed)
        }
        binding.reasonForRepairChip.setOnClickListener {
            listener?.reasonForRepairChipClicked(data.position)
        }
        binding.categorizationChip.setOnClickListener {
            listener?.categorizationChipClicked(data.position)
        }

        // backgroundColor is a color resource id resolved through the context. When it is null, a
        // copy of the inflated background is restored instead.
        data.backgroundColor?.let { color ->
            binding.root.setBackgroundColor(context.getColor(color))
        } ?: run {
            binding.root.background = defaultBackground?.newDrawable()
        }
    }

    /**
     * For example, visibility(false, View.INVISIBLE) returns INVISIBLE, visibility(false) returns
     * GONE, and visibility(true) returns VISIBLE.
     */
    private fun visibility(
        requirement: Boolean,
        hidden: Int = View.GONE,
    ): Int = if (requirement) View.VISIBLE else hidden

    /**
     * Applies the state to the views first, then publishes it so that other subscribed holders see
     * the change.
     */
    private fun setCollapsed(isCollapsed: Boolean) {
        collapsed = isCollapsed
        binding.itemSubLineItemCategorizationLl.isVisible = !collapsed
        binding.collapseBtnImage.setImageResource(
            if (collapsed) {
                R.drawable.ic_chevron_right
            } else {
                R.drawable.ic_chevron_down
            },
        )
        // Assigns a new map instead of changing the old one. For example, expanding row 2 in
        // {0=true} stores {0=true, 2=false}. A StateFlow skips values equal to its current one, so
        // when this holder's own collector re-applies the same state, it does not emit again.
        collapsableTracker?.let { tracker ->
            position?.let { position ->
                tracker.value = tracker.value.toMutableMap().apply { put(position, collapsed) }
            }
        }
    }

    /**
     * Display data for one row; position is both the tracker key and the value passed to every
     * listener callback.
     */
    data class Model(
        val position: Int,
        val title: UiText,
        val subtitle: UiText,
        val notes: UiText,
        val cost: UiText,
        val showDivider: Boolean,
        val reasonForRepair: VmrsReasonForRepair?,
        // vmrs categorizations
        val systemGroup: VmrsSystemGroup?,
        val system: VmrsSystem?,
        val assembly: VmrsAssembly?,
        val component: VmrsComponent?,
        val systemEnabled: Boolean,
        val assemblyEnabled: Boolean,
        val componentEnabled: Boolean,
        @ColorRes
        val backgroundColor: Int? = null,
        val showReasonForRepairChip: Boolean = false,
        val showCategorizationChips: Boolean = false,
        val showReplacedPartWarranty: Boolean = false,
        val showSubtaskIcon: Boolean = false,
        val vmrsErrors: List<FormValidationError>? = null,
        val error: UiText? = null,
    ) : ListData {
        /**
         * True only when all four VMRS categorization levels are null; reasonForRepair does not
         * count.
         */
        val noCategorizationSet =
            listOf(
                systemGroup,
                system,
                assembly,
                component,
            ).all { it == null }

        /**
         * Wraps plain strings in UiText.DynamicString and passes arguments in the primary
         * constructor's order, which differs here for error, vmrsErrors and the two flags. A null
         * error stays null, so the error block is hidden.
         */
        constructor(
            position: Int,
            title: String,
            subtitle: String,
            notes: String,
            cost: String,
            showDivider: Boolean,
            reasonForRepair: VmrsReasonForRepair?,
            systemGroup: VmrsSystemGroup?,
            system: VmrsSystem?,
            assembly: VmrsAssembly?,
            component: VmrsComponent?,
            systemEnabled: Boolean,
            assemblyEnabled: Boolean,
            componentEnabled: Boolean,
            @ColorRes
            backgroundColor: Int? = null,
            showReasonForRepairChip: Boolean = false,
            showCategorizationChips: Boolean = false,
            error: String? = null,
            vmrsErrors: List<FormValidationError>? = null,
            showSubtaskIcon: Boolean = false,
            showReplacedPartWarranty: Boolean = false,
        ) : this(
            position,
            UiText.DynamicString(title),
            UiText.DynamicString(subtitle),
            UiText.DynamicString(notes),
            UiText.DynamicString(cost),
            showDivider,
            reasonForRepair,
            systemGroup,
            system,
            assembly,
            component,
            systemEnabled,
            assemblyEnabled,
            componentEnabled,
            backgroundColor,
            showReasonForRepairChip,
            showCategorizationChips,
            showReplacedPartWarranty,
            showSubtaskIcon,
            vmrsErrors,
            error?.let { UiText.DynamicString(it) },
        )
    }
}
