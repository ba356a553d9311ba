/*
 * Tells the ListAdapter how to diff ListItem lists. Items of different classes never match, and
 * identity means full equality within the same class. Content equality compares only a shop's
 * title or a text item's text.
 */
package app.ui.observers

import androidx.recyclerview.widget.DiffUtil
import app.model.EshopItem
import app.model.ListItem
import app.model.TextItem

class EshopDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is EshopItem && newItem is EshopItem) {
            // Identity uses ==, so an item that differs in any field that == compares is treated
            // as removed and reinserted, not as changed.
            oldItem == newItem
        } else if (oldItem is TextItem && newItem is TextItem) {
            oldItem == newItem
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is EshopItem && newItem is EshopItem) {
            oldItem.title == newItem.title
        } else if (oldItem is TextItem && newItem is TextItem) {
            oldItem.text == newItem.text
        } else {
            false
        }
    }
}
