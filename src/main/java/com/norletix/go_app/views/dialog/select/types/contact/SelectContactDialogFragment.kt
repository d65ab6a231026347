/*
 * Builds a contact picker dialog by overriding the adapter, selection mode, data source and row
 * conversion of an inherited selection dialog. The factory packs the title, key, search query,
 * extra queries, noneable flag, multi-select flag and preselected items into the arguments Bundle.
 * The selectionType getter later reads two of those flags back, and both the adapter's layout
 * choice and its view holder choice depend on it. Each Selectable is turned into a row model by
 * convertToListData, which marks it selected when its id appears in the current selection.
 */
package com.norletix.go_app.views.dialog.select.types.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.databinding.ItemSingleLineImageMultiSelectBinding
import com.norletix.go_app.databinding.ItemSingleLineImageSingleSelectBinding
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageMultiSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a dialog with a list of contacts to select from with availability to search contacts
 * with a text input field.
 *
 * The contacts list uses the [SelectableRepository] to fetch the data.
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SelectContactDialogFragment : Hilt_SelectContactDialogFragment() {
    /**
     * Hilt injects this field after construction; reading it before injection throws, as with any
     * unset lateinit property.
     */
    @javax.inject.Inject
    lateinit var contactRepository: ContactRepository

    /**
     * The adapter decides per dialog, not per row. Every row gets the multi-select layout and
     * holder when selectionType is MULTI_SELECT, and the single-select ones otherwise.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ) = if (selectionType == SelectableViewModel.SelectionType.MULTI_SELECT) {
                com.norletix.go_app.R.layout.item_single_line_image_multi_select
            } else {
                com.norletix.go_app.R.layout.item_single_line_image_single_select
            }

            /**
             * Ignores viewType and derives the holder from selectionType again. The holder matches
             * the layout from getLayoutId only because both read the same getter. Each holder
             * receives this fragment as its callback target.
             */
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return if (selectionType == SelectableViewModel.SelectionType.MULTI_SELECT) {
                    SingleLineImageMultiSelectViewHolder(
                        ItemSingleLineImageMultiSelectBinding.inflate(layoutInflater, parent, false),
                        this@SelectContactDialogFragment,
                    )
                } else {
                    SingleLineImageSingleSelectViewHolder(
                        ItemSingleLineImageSingleSelectBinding.inflate(layoutInflater, parent, false),
                        this@SelectContactDialogFragment,
                    )
                }
            }
        }
    }


    override val selectableRepository: SelectableRepository get() {
        return contactRepository
    }

    /**
     * Recomputed from the arguments on every access. Multi-select wins over noneable, so with both
     * flags true the result is MULTI_SELECT. A missing key or null arguments yield false, so the
     * fallback is SINGLE_SELECT.
     */
    override val selectionType: SelectableViewModel.SelectionType get() {
        return when {
            arguments?.getBoolean("allow_multi_select") == true -> SelectableViewModel.SelectionType.MULTI_SELECT
            arguments?.getBoolean("com.norletix.go_app.noneable") == true -> SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE
            else -> SelectableViewModel.SelectionType.SINGLE_SELECT
        }
    }

    /**
     * Maps one contact to a circle-cropped image row with the avatar placeholder. Selection is
     * matched by id rather than object identity: with selected ids 3 and 7, an item whose id is 7
     * is shown as selected. The whole selection is scanned for each row.
     */
    private fun toListDataModel(item: Selectable, selectedItems: List<Selectable>): SingleLineImageViewHolder.Model {
        return SingleLineImageViewHolder.Model(
            imageUrl = item.imageUrl(),
            placeholderImage = com.norletix.go_app.R.drawable.all_avatarplaceholder,
            transformation = ImageTransformation.CIRCLE_CROP,
            text = item.displayText(),
            selected = selectedItems.find { it.id() == item.id() } != null,
        )
    }

    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { item, selectedItems ->
        toListDataModel(item, selectedItems)
    }

    companion object {
        const val TAG = "SelectedContactDialog"

        /**
         * Newly created instance of the select contact dialog. If querying additional data from
         * the server's endpoint (e.g. type=contact), send it with [queryMap].
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            noneable: Boolean,
            queryMap: ArrayList<Searchable.QueryMap>,
            isMultiSelect: Boolean = false,
            singleSelectListener: SingleSelectableItemListener? = null,
            multiSelectListener: MultiSelectableItemListener? = null,
        ): SelectContactDialogFragment {
            return SelectContactDialogFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("com.norletix.go_app.key", key)
                        putParcelableArrayList("com.norletix.go_app.query", queryMap)
                        putParcelable("com.norletix.go_app.query_key", searchKey)
                        // selectionType reads this flag only when multi-select is off.
                        putBoolean("com.norletix.go_app.noneable", noneable)
                        // A null selection is replaced by a one-element list holding
                        // SelectableViewModel.None(), so the stored list is never null.
                        putParcelableArrayList(
                            "com.norletix.go_app.selected_ids",
                            selectedItems
                                ?: arrayListOf(SelectableViewModel.None()),
                        )
                        // This key has no package prefix, and selectionType reads this exact
                        // string, so both must change together.
                        putBoolean("allow_multi_select", isMultiSelect)
                        putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                    }

                // Both listeners are set as properties on the instance rather than in the Bundle,
                // and either may be null.
                this.singleSelectListener = singleSelectListener
                this.multiSelectListener = multiSelectListener
            }
        }
    }
}
