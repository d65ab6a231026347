/*
 * Holds the items behind a RecyclerView and turns list replacements into change notifications.
 * Each position's layout id doubles as its view type; that layout is inflated and wrapped by
 * getViewHolder, then filled through Binder when the holder implements it. setItems diffs the held
 * list against the new one with the two comparison lambdas, then swaps the contents and dispatches
 * the changes.
 */
package com.norletix.go_app.views.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.features.work_orders.detail.WorkOrderRecordLaborViewHolder

abstract class ListItemRecyclerViewAdapter<T> constructor(
    private val compareItems: ((T, T) -> Boolean) = { old, new -> old == new },
    private val compareContents: ((T, T) -> Boolean) = { old, new -> old == new }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Binder<T> {
        fun bind(data: T)
    }

    internal val listItems: MutableList<T> = mutableListOf<T>()

    var items: List<T>
        get() = listItems
        // The setter gets another JVM name because a plain setter would have the same signature as
        // the setItems function below.
        @JvmName("replaceItems") set(value) = setItems(value)

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, listItems[position])
    }

    abstract fun getLayoutId(position: Int, obj: T): Int

    // The older form: the view type is a layout id, inflated here and handed to getViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    // Adapters that override onCreateViewHolder need not give this; the default holder is unbound.
    open fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun getItemCount(): Int {
        return listItems.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders without Binder stay unbound; the unchecked cast assumes that a Binder holder
        // accepts this adapter's item type.
        if (holder is Binder<*>) {
            (holder as Binder<T>).bind(listItems[position])
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is WorkOrderRecordLaborViewHolder -> holder.onViewRecycled()
        }
        super.onViewRecycled(holder)
    }

    // Refills the same list object without notifying RecyclerView, so callers must send the
    // notifications themselves, as setItems does.
    fun refreshList(items: List<T>) {
        listItems.clear()
        listItems.addAll(items)
    }

    fun setItem(position: Int, item: T, notifyItemChanged: Boolean = true) {
        // Positions outside the list are ignored. RecyclerView throws IllegalStateException when
        // it is notified during layout or scrolling; the catch swallows that, so the item stays
        // stored but is not redrawn.
        if (position in 0 until listItems.size) {
            listItems[position] = item
            if (notifyItemChanged) {
                try {
                    notifyItemChanged(position)
                } catch (e: IllegalStateException) {
                    // no-op
                }
            }
        }
    }

    fun setItems(items: List<T>) {
        // The diff has to run before refreshList, because DiffCallback holds listItems itself and
        // would otherwise compare the new list with itself. Dispatching afterwards means
        // getItemCount already reports the new size. Example: old [a, b] and new [b] give one
        // removal at position 0.
        val result = DiffUtil.calculateDiff(DiffCallback(listItems, items, compareItems, compareContents))
        refreshList(items)
        result.dispatchUpdatesTo(this)
    }

    inner class DiffCallback<K> constructor(
        private val oldItems: List<K>,
        private val newItems: List<K>,
        private val compareItems: ((K, K) -> Boolean),
        private val compareContents: ((K, K) -> Boolean)
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compareContents(oldItems[oldItemPosition], newItems[newItemPosition])
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compareItems(oldItems[oldItemPosition], newItems[newItemPosition])
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }

}
