/*
 * Shows a full-screen dialog that lists parcelable items, lets the user search and pick one, and
 * returns the picked index through the fragment result API. The navigation arguments supply the
 * title, items, initial selection and request key. onCreateView keeps the selected index in
 * Compose state and passes it into Screen. Screen adds an app bar with close and done actions, and
 * Content filters, groups and lists the items. Choosing an item only updates that state; nothing
 * is sent back until done posts the result and pops the back stack.
 */
package com.norletix.go_app.features

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go_app.R
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.selection.SelectorItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectItemFragment() : Hilt_SelectItemFragment(), FullstoryWrapper  by FullstoryWrapperDelegate() {

    companion object {
        /**
         * The default request key is "SelectItemFragment.REQUEST", and RESULT_KEY is the bundle
         * key that holds the chosen index.
         */
        const val TAG = "SelectItemFragment"
        const val REQUEST_KEY = "$TAG.REQUEST"

        const val RESULT_KEY = "$TAG.RESULT"
    }

    /**
     * Puts the items, title and request key into the arguments bundle under "items", "title" and
     * "requestKey".
     */
    constructor(items: List<Selectable>, title: String = "Select Item", requestKey: String = REQUEST_KEY) : this() {
        arguments = bundleOf("items" to items, "title" to title, "requestKey" to requestKey)
    }

    /**
     * index is the value sent back and the lazy-list key, so it must be unique among the shown
     * items; a null group means the item gets no header.
     */
    interface Selectable: Parcelable {
        val index: Int
        val label: String
        val group: String?
    }

    class DefaultSelectable(
        override val index: Int,
        override val label: String,
        override val group: String? = null,
    ): Selectable {

        /**
         * The search filter matches on toString(), so returning label makes searches match the
         * visible text.
         */
        override fun toString(): String = label

        override fun describeContents(): Int = 0

        /**
         * Fields are written as index, label, group, and createFromParcel must read them back in
         * that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(index)
            dest.writeString(label)
            dest.writeString(group)
        }

        class Creator: Parcelable.Creator<DefaultSelectable> {
            override fun createFromParcel(parcel: Parcel): DefaultSelectable {
                return DefaultSelectable(
                    index = parcel.readInt(),
                    label = parcel.readString()!!,
                    group = parcel.readString(),

                )
            }
            override fun newArray(size: Int): Array<DefaultSelectable?>  = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultSelectable> = Creator()
        }
    }


    /**
     * Parsed lazily from the fragment arguments the first time it is read.
     */
    val args: SelectItemFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists only after the dialog is shown.
        setFullScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inherited view, if there is one, is only unmasked for session capture and then
        // discarded; the ComposeView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)?.let { view ->
            fsUnmask(view)
        }
        return ComposeView(requireContext()).also { composeView ->
            composeView.setContent {
                GoTheme {
                    Box(Modifier.fillMaxSize().background(NorletixTheme.color.paper).systemBarsPadding()) {
                        // remember keeps the selection across recompositions but not across
                        // configuration changes, so it restarts from args.selected.
                        val selected = remember {
                            mutableStateOf(args.selected)
                        }

                        val items = remember {
                            mutableStateOf(args.items.toMutableList())
                        }

                        // onClose calls done with no index, so no result is posted, while onDone
                        // sends the current selection.
                        Screen(
                            title = args.title,
                            items = items.value,
                            selected = selected.value,
                            onClose = ::done,
                            onDone = { done(selected.value) },
                            onSelection = { selection -> selected.value = selection.index }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun Screen(
        title: String,
        items: List<Selectable>,
        selected: Int,
        onClose: () -> Unit,
        onDone: () -> Unit,
        onSelection: (Selectable) -> Unit,
    ) {
        Scaffold {
            // Applies the Scaffold's inner padding so the content stays clear of its slots.
            Column(Modifier.padding(it)) {
                FLAppBar(
                    title = title,
                    onNavigationClick = onClose,
                    icon = Icons.Filled.Close,
                    containerColor = NorletixTheme.color.green.core,
                    contentColor = NorletixTheme.color.black,
                    actions = {
                        TextButton(onClick = onDone) {
                            Text(text = stringResource(R.string.action_done))
                        }
                    },
                )
                Content(items, onSelection, selected)
            }
        }
    }

    @Composable
    fun Content(
        items: List<Selectable>,
        onSelection: (Selectable) -> Unit,
        selected: Int? = null,
    ) {
        // The search text is local to this composable and starts empty, so every item is shown at
        // first.
        val search = remember { mutableStateOf("") }

        // The list is recomputed only when the query changes. A blank query keeps all items;
        // otherwise the match is a case-insensitive substring test, so "ap" matches both "Apple"
        // and "Grape".
        val filteredItems = remember(search.value) {
            mutableStateOf(
                search.value.takeIf { it.isNotBlank() }?.let { query ->
                    items.filter { it.toString().contains(query, ignoreCase = true) }
                } ?: items
            )
        }

        // mutableMapOf keeps insertion order, so groups appear in first-seen order; with groups A,
        // B, A for indices 1, 2, 3 the result is A:[1,3], B:[2].
        val itemsByGroup = mutableMapOf<String?, MutableList<Selectable>>().apply {
            filteredItems.value.forEach { item -> getOrPut(item.group, ::mutableListOf).add(item) }
        }

        FLSearchBar(
            value = search.value,
            containerColor = NorletixTheme.color.white,
            onValueChange = { search.value = it }
        )

        // The map is rebuilt on each recomposition, but remember compares keys with equals, so the
        // list builder changes only when the grouped contents, the selection or the callback
        // change.
        val listeContent: LazyListScope.() -> Unit = remember(itemsByGroup, selected, onSelection) {
            {
                itemsByGroup.forEach { (group, items) ->
                    if (group != null) {
                        // The group title stays pinned at the top while its items scroll under it.
                        stickyHeader {
                            Text(
                                text = group.capitalizeWords(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(NorletixTheme.color.white).padding(16.dp),
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.callout1
                            )
                        }
                    }

                    // Items are keyed by index, and LazyColumn rejects duplicate keys, so repeated
                    // indices would fail at layout time.
                    items(
                        items = items,
                        key = { it.index },
                        contentType = { null  },
                        itemContent = { item ->
                                SelectorItem(
                                modifier = Modifier.background(NorletixTheme.color.paper).padding(start = 8.dp),
                                text = item.label,
                                selected = if (selected != null) item.index == selected else false,
                                onClick = remember(onSelection, item) { { onSelection(item) } },
                            )
                        }
                    )
                }
            }
        }

        Material3LazyColumnCsWrapper(content = listeContent)
    }

    /**
     * A null or negative index, such as -1 for no selection, posts no result; done(3) posts
     * RESULT_KEY to 3 under args.requestKey.
     */
    fun done(selectedIndex: Int? = null) {
        selectedIndex
            ?.takeIf { it > -1 }
            ?.let { setFragmentResult(args.requestKey, bundleOf(RESULT_KEY to it)) }

        // The dialog is popped in every case, including when no result was posted.
        findNavController().popBackStack()
    }
}
