package app.products

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.model.Product

/**
 * Diff callback for comparing [Product] items in the list. Ensures efficient UI updates
 * when the product list changes. Uses product UUID for identity comparison.
 */
class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {

    /**
     * Items are the same if the UUIDs match.
     */
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        // Matching by uuid lets a product whose fields changed be updated in place rather than
        // removed and reinserted.
        return oldItem.uuid == newItem.uuid
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        // Product's equals decides whether a matched row is rebound. The equals lint warning is
        // suppressed here.
        return oldItem == newItem
    }
}
