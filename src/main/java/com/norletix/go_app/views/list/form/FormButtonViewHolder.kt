/*
 * Renders one full-width destructive button inside a form list row by composing it into the row's
 * compose host each time the row is bound. The model supplies the label as a string resource. A
 * tap calls the listener's onFormButtonTap without any model, so a listener shared by several such
 * rows cannot tell them apart through this callback.
 */
package com.norletix.go_app.views.list.form

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import icon.ButtonBorder
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemComposableSectionBinding
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import ui.buttons.DestructiveButton

class FormButtonViewHolder(
    private val binding: ItemComposableSectionBinding,
    val listener: FormButtonViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FormButtonViewHolder.Model> {

    /**
     * Calling setContent again on a recycled row replaces the earlier composition, so the label
     * always follows the latest bound model.
     */
    override fun bind(data: Model) {
        with(binding.itemComposableSectionCv) {
            setContent {
                GoTheme {
                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                .background(NorletixTheme.color.white),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The listener is optional. With none attached, the button still draws,
                        // but a tap does nothing; isLoading is fixed to false here.
                        DestructiveButton(stringResource(data.text),
                            { listener?.onFormButtonTap() },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                            isLoading = false,
                            border = ButtonBorder(painterResource(id = R.drawable.ic_delete), "Icon"))
                    }
                }
            }
        }
    }

    /**
     * text must be a string resource id; title is optional and bind does not read it.
     */
    data class Model(
        override val title: UiText? = null,
        @StringRes val text: Int,
    ) : BaseListModel
}
