/*
 * Shows a text row by casting the item to TextItem and copying its text into the message view; the
 * listener is ignored.
 */
package app.ui.observers

import app.binding.MessageBinding
import app.model.ListItem
import app.model.TextItem
import app.ui.base.BaseViewHolder
import app.ui.base.BaseViewHolder.ItemListener

class CategoryViewHolder(
        private val binding: MessageBinding
): BaseViewHolder(binding) {

    override fun bind(item: ListItem, listener: ItemListener?) {
        // Throws ClassCastException if given any item other than a TextItem.
        val textItem: TextItem = (item as TextItem)
        binding.messageText.text = textItem.text
    }
}
