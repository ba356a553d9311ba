/*
 * Uses a binding's root as the item view; subclasses fill it from a ListItem and an optional
 * listener.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model.ListItem

abstract class BaseViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    interface ItemListener
    abstract fun bind(
        item: ListItem,
        listener: ItemListener?
    )

}
