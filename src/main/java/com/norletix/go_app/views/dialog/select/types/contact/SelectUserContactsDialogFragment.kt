/*
 * Shows a multi-select picker of user contacts inside the shared select dialog. The fragment gives
 * its superclass four things: the MULTI_SELECT mode, the injected contact repository as the data
 * source, a converter that turns each Selectable into a circular-avatar row model, and an adapter
 * whose holders report back to this fragment as their SelectViewHolderListener. Callers build it
 * through newInstance, which packs the key, query map, search key, preselected items and title
 * into the arguments Bundle and sets the listener on the instance.
 */
package com.norletix.go_app.views.dialog.select.types.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSingleLineImageMultiSelectBinding
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.contact.UserContactRepository
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageMultiSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class SelectUserContactsDialogFragment : Hilt_SelectUserContactsDialogFragment(), SelectViewHolderListener {

    /**
     * Hilt fills this when the fragment attaches, so reading selectableRepository before then
     * makes lateinit throw.
     */
    @Inject
    lateinit var userContactRepository: UserContactRepository

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.MULTI_SELECT
    }

    override val selectableRepository: SelectableRepository get() {
        return userContactRepository
    }

    /**
     * Exposes toSingleLineModel as a function reference; each call receives one item plus the list
     * of currently selected items.
     */
    override val convertToListData: ((Selectable, List<Selectable>) -> ListData) get() {
        return ::toSingleLineModel
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * Every position uses the same layout, so there is a single view type and
             * onCreateViewHolder can ignore viewType.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_single_line_image_multi_select
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Inflates without attaching to parent, because RecyclerView attaches the view
                // itself; the fragment is passed as the holder's listener.
                return SingleLineImageMultiSelectViewHolder(
                    ItemSingleLineImageMultiSelectBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    this@SelectUserContactsDialogFragment,
                )
            }
        }
    }

    /**
     * Marks a row as selected when some selected item has an equal id(), so matching is by id and
     * not by object identity. For a contact with id 7 and selected ids 3 and 7, find hits the
     * second entry and selected is true. With an empty selection, find returns null and the row is
     * unselected. The search is linear in the size of the selection for each row.
     */
    private fun toSingleLineModel(selectable: Selectable, selectedItems: List<Selectable>): SingleLineImageViewHolder.Model {
        return SingleLineImageViewHolder.Model(
            imageUrl = selectable.imageUrl(),
            placeholderImage = R.drawable.all_avatarplaceholder,
            transformation = ImageTransformation.CIRCLE_CROP,
            text = selectable.displayText(),
            selected = selectedItems.find { selectedItem -> selectedItem.id() == selectable.id() } != null,
        )
    }

    companion object {
        const val TAG = "SelectUserContactsDialog"

        /**
         * The listener is held in a plain field and not in the Bundle, so a fragment that the
         * system recreates from its arguments comes back without a listener.
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: MultiSelectableItemListener?,
        ): SelectUserContactsDialogFragment = SelectUserContactsDialogFragment().also {
            with(Bundle()) {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                // A null selection is replaced by a one-element list holding
                // SelectableViewModel.None(), so this key never stores null here.
                putParcelableArrayList(
                    "com.norletix.go_app.selected_ids",
                    selectedItems ?: arrayListOf(SelectableViewModel.None()),
                )
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                it.setArguments(this)
                it.multiSelectListener = listener
            }
        }
    }
}
