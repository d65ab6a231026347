/*
 * Builds a contact picker dialog fixed to multi-select mode, backed by the injected contact
 * repository. The adapter always inflates the multi-select single-line image row. It gives each
 * holder this fragment, which itself implements SelectViewHolderListener, as its callback target.
 * Rows are built by convertToListData, which marks a contact selected when its id is in the
 * current selection. The factory stores its inputs in the arguments Bundle and sets the
 * multi-select listener on the instance.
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
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel.SelectionType
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageMultiSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SelectContactsDialogFragment : Hilt_SelectContactsDialogFragment(), SelectViewHolderListener {
    @javax.inject.Inject
    lateinit var contactRepository: ContactRepository

    /**
     * Every row uses the same layout and holder, because the mode cannot change.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ) = com.norletix.go_app.R.layout.item_single_line_image_multi_select

            /**
             * Ignores viewType because only one row type exists.
             */
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return SingleLineImageMultiSelectViewHolder(
                    ItemSingleLineImageMultiSelectBinding.inflate(layoutInflater, parent, false),
                    this@SelectContactsDialogFragment,
                )
            }
        }
    }


    override val selectableRepository: SelectableRepository get() = contactRepository

    /**
     * Constant regardless of arguments, so the factory writes neither a multi-select flag nor a
     * noneable flag.
     */
    override val selectionType: SelectionType get() = SelectionType.MULTI_SELECT

    /**
     * Selection is matched by id: with selected ids 3 and 7, a contact whose id is 7 is marked
     * selected and one with id 5 is not. An empty selection marks nothing.
     */
    private fun toListDataModel(
        item: Selectable,
        selectedItems: List<Selectable>,
    ): SingleLineImageViewHolder.Model {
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
        const val TAG = "SelectedContactsDialog"

        /**
         * Newly created instance of the select contacts dialog. If querying additional data from
         * the server's endpoint (e.g. type=contact), send it with [queryMap]
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: MultiSelectableItemListener?,
        ): SelectContactsDialogFragment =
            SelectContactsDialogFragment().apply {
                // Unlike the other two factories in this package, this one stores a null
                // selectedItems as null rather than replacing it with a None entry.
                arguments =
                    Bundle().apply {
                        putString("com.norletix.go_app.key", key)
                        putParcelableArrayList("com.norletix.go_app.query", queryMap)
                        putParcelable("com.norletix.go_app.query_key", searchKey)
                        putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                        putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                    }

                // The listener lives only as a property of this instance and may be null.
                multiSelectListener = listener
            }
    }
}
