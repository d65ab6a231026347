/*
 * Hosts a form as a RecyclerView whose rows come from a subclass-built adapter and whose logic
 * lives in a DetailsFormViewModel that the subclass must assign before the view is created. Save
 * and close menu taps go to the activity's top form, which writes back any field still being
 * edited before saving. The view model answers through LiveData: canCancel decides whether closing
 * needs a discard prompt, itemRefreshed redraws single rows, and showDeleteAlert asks for a delete
 * confirmation. The subclass's own delete() runs only once the user confirms.
 */
package com.norletix.go_app.views.form.details

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.norletix.go_app.BaseActivity
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailsFormBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Abstract Form Fragment which manages a RecyclerView of [ListData]
 */
abstract class DetailsFormFragment : BaseFragment() {

    /**
     * Must be assigned by the subclass before onCreateView, because setObservers reads it there;
     * otherwise the lateinit access throws.
     */
    lateinit var viewModel: DetailsFormViewModel

    protected lateinit var binding: FragmentDetailsFormBinding
    protected lateinit var listAdapter: ListItemRecyclerViewAdapter<ListData>

    /**
     * Guards against repeated saves: only the first save tap on this instance reaches save(), and
     * nothing here resets it, so later taps are swallowed.
     */
    @Volatile
    private var saveClickCounter: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide the action bar's home/up button
        setDisplayHomeAsUpEnabled = false
        setHomeButtonEnabled = false

        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentDetailsFormBinding.inflate(inflater, container, false)

        // Setup RecyclerView
        listAdapter = createAdapter()
        binding.fragmentDetailsFormRv.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }

        // Setup to dismiss keyboard when tapping outside of TextField
        binding.fragmentDetailsFormRv.setOnTouchListener(object : View.OnTouchListener {
            // Only ACTION_DOWN is checked; if the focused text field or search view does not
            // contain the touch point, its focus is dropped and the keyboard hidden. Both
            // getGlobalVisibleRect and rawX/rawY use screen coordinates, so they can be compared
            // directly.
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val handledView = activity?.currentFocus
                        if (handledView is EditText || handledView is SearchView) {
                            val rect = Rect()
                            handledView?.getGlobalVisibleRect(rect)
                            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                                handledView?.clearFocus()
                                hideKeyboard()
                            }
                        }
                    }
                }

                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
                // and its rows still get taps.
                return false
            }
        })

        setObservers()

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items added by the activity or other fragments out, so only this
        // form's save and close show.
        menu.clear()
        inflater.inflate(R.menu.menu_details_form, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_details_form_item_save -> {
                // The post-increment compares the old value: the first tap sees 0 and saves, a
                // second sees 1 and does nothing.
                if (saveClickCounter++ == 0) {
                    ((activity as? BaseActivity)?.topFragment as? DetailsFormFragment)?.save()
                }
                true
            }
            R.id.menu_details_form_item_close -> {
                ((activity as? BaseActivity)?.topFragment as? DetailsFormFragment)?.close()
                true
            }
            else -> {
                false
            }
        }
    }

    private fun close() = viewModel.close()

    private fun save() {
        hideKeyboard()
        // A focused field may hold typed text the view model has not received yet, so it is pushed
        // first without reloading its section, then save runs on complete values.
        getFocusedData()?.let { focusedData ->
            viewModel.valueUpdated(formKey = focusedData.key, value = focusedData.value, reloadSection = false)
        }
        viewModel.save()
    }

    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_details_form_line_item_details)

    override val supportActionBarSubtitle: String? = null

    private fun setObservers() {
        viewModel.run {
            canCancel.observe(viewLifecycleOwner, Observer { canCancel ->
                closeForm(canCancel)
            })

            itemRefreshed.observe(viewLifecycleOwner, Observer { item ->
                item.listData?.let { listData ->
                    binding.fragmentDetailsFormRv.post {
                        // Posting defers the adapter change to a later pass of the view's message
                        // queue, so the row is not changed while the RecyclerView may be laying
                        // out.
                        listAdapter.setItem(item.position, listData, item.notifyItemChanged)
                    }
                }
            })

            showDeleteAlert.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled(this@DetailsFormFragment.javaClass)?.let {
                    // Confirming calls the subclass's abstract delete(), not the view model's
                    // delete(), which only raised this request.
                    showDeleteAlert()
                }
            })
        }
    }

    /**
     * If user can cancel, dismiss the form, otherwise show an alert
     * asking if the user wants to dismiss and discard changes or not.
     */
    private fun closeForm(canCancel: Boolean) {
        if (canCancel) {
            hideKeyboard()
            dismiss()
        } else {
            // With no context, as after detaching, no prompt is shown and the form stays open;
            // choosing keep editing just dismisses the dialog.
            context?.let { unwrappedContext ->
                MaterialAlertDialogBuilder(unwrappedContext)
                    .setMessage(getString(R.string.fragment_form_discard_changes))
                    .setPositiveButton(R.string.fragment_form_discard) { _, _ ->
                        hideKeyboard()
                        dismiss()
                    }
                    .setNegativeButton(R.string.fragment_form_keep_editing, null)
                    .show()
            }
        }
    }

    private fun showDeleteAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(getString(R.string.fragment_details_form_confirm_delete))
                .setMessage(getString(R.string.fragment_details_form_confirm_delete_prompt))
                .setNegativeButton(R.string.fragment_details_form_cancel, null)
                .setPositiveButton(R.string.fragment_details_form_delete) { _, _ ->
                    delete()
                }
                .show()
        }
    }

    /**
     * Figures out which field value is focused on, if any,
     * and returns that items key and value
     */
    protected fun getFocusedData(): FocusedData? {
        // Rows without a bound view holder, such as those scrolled off screen, get null from
        // findViewHolderForAdapterPosition and are skipped. Example: if row 3 is a
        // FormViewHolder.Model whose EditText is focused and reads "12", the result is that
        // model's key with "12"; an empty field gives "".
        listAdapter.listItems.forEachIndexed { index, item ->
            val formViewModel = item as? FormViewHolder.Model
            val formInlineViewModel = item as? FormInlineViewHolder.Model
            if (formViewModel != null || formInlineViewModel != null) {
                with(binding.fragmentDetailsFormRv.findViewHolderForAdapterPosition(index)) {
                    if (this is FormViewHolder) {
                        if (itemView.findViewById<EditText>(R.id.item_form_et)?.isFocused == true && formViewModel != null) {
                            return FocusedData(key = formViewModel.key, value = itemView.findViewById<EditText>(R.id.item_form_et)?.text?.toString() ?: "")
                        }
                    } else if (this is FormInlineViewHolder) {
                        if (itemView.findViewById<EditText>(R.id.item_form_inline_et)?.isFocused == true && formInlineViewModel != null) {
                            return FocusedData(key = formInlineViewModel.key, value = itemView.findViewById<EditText>(R.id.item_form_inline_et)?.text?.toString() ?: "")
                        }
                    }
                }
            }
        }

        // Reached when no visible form row has a focused EditText.
        return null
    }

    /**
     * Delete should be handled differently throughout apps, function is abstract here
     */
    abstract fun delete()

    /**
     * Adapter should be implemented within each app, function is abstract here
     */
    abstract fun createAdapter(): ListItemRecyclerViewAdapter<ListData>

    data class FocusedData (
        val key: String,
        val value: String
    )
}
