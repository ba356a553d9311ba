package app.ui.empty

import androidx.viewbinding.ViewBinding
import app.model.ListItem
import app.ui.base.BaseViewHolder

/**
 * The empty-state row; it has nothing to bind.
 */
class EmptyViewHolder(binding: ViewBinding) : BaseViewHolder(binding) {
    override fun bind(item: ListItem, listener: ItemListener?) = Unit
}
