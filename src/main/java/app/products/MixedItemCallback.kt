/*
 * Compares mixed list items for DiffUtil, treating only Product pairs as matchable: uuid decides
 * identity and equality decides contents.
 */
package app.products

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.model.ListItem
import app.model.Product

class MixedItemCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Any pair with a non-product item, even two identical ones, counts as different.
        return if (oldItem is Product && newItem is Product) oldItem.uuid == newItem.uuid else false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is Product && newItem is Product) {
            oldItem == newItem
        } else {
            false
        }
    }
}
