/*
 * Binds the home shortcuts row. It shows or hides the start-inspection, add-issue and
 * shop-instructions sections from the Model's permission flags and sends each tap to the matching
 * ShortcutsViewHolderListener callback. The barcode-scan button is never hidden here. Each bind
 * sets new click handlers, and with no listener a tap does nothing.
 */
package com.norletix.go_app.features.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemHomeShortcutsBinding
import com.norletix.go_app.delegate.FullstoryWrapper
import com.norletix.go_app.delegate.FullstoryWrapperDelegate
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class ShortcutsViewHolder(private val binding: ItemHomeShortcutsBinding, private val listener: ShortcutsViewHolderListener? = null) : RecyclerView.ViewHolder(binding.root), FullstoryWrapper by FullstoryWrapperDelegate(), ListItemRecyclerViewAdapter.Binder<ShortcutsViewHolder.Model> {
    /**
     * The flags are nullable, and bind shows a section only when its flag is exactly true, so null
     * hides it the same way false does. bind never reads key.
     */
    data class Model(
        val key: String,
        val canSubmitInspections: Boolean? = false,
        val canCreateIssues: Boolean? = false,
        val canAccessShopInstructions: Boolean? = false,
    ) : ListData

    override fun bind(data: Model) {
        // fsUnmask runs on the root view on every bind, before any child view is changed.
        fsUnmask(binding.root)

        binding.itemHomeShortcutsBtnScanBarcode.setOnClickListener {
            listener?.scanBarcodeSelected()
        }

        binding.itemHomeShortcutsClStartInspection.visibility = if (data.canSubmitInspections == true) View.VISIBLE else View.GONE
        binding.itemHomeShortcutsBtnStartInspection.setOnClickListener {
            listener?.startInspectionSelected()
        }

        binding.itemHomeShortcutsClAddIssue.visibility = if (data.canCreateIssues == true) View.VISIBLE else View.GONE
        binding.itemHomeShortcutsBtnAddIssue.setOnClickListener {
            listener?.addIssueSelected()
        }

        binding.itemHomeShortcutsClShopInstructions.visibility = if (data.canAccessShopInstructions == true) View.VISIBLE else View.GONE
        // Unlike the other shortcuts, this click handler is on the container itself, not on a
        // button inside it.
        binding.itemHomeShortcutsClShopInstructions.setOnClickListener {
            listener?.shopInstructionsSelected()
        }
    }
}
