/*
 * Shows a mixed list of products and other items in a RecyclerView, diffing updates through
 * MixedItemCallback. Each item's view type is a layout resource id: products get the product
 * layout and anything else gets the empty layout. onCreateViewHolder maps that id back to a
 * ProductViewHolder or an EmptyViewHolder, and binding hands every holder its item plus the shared
 * click listener.
 */
package app.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.specialistcoupons.R
import app.model.ListItem
import app.model.Product
import app.ui.base.BaseViewHolder
import app.ui.empty.EmptyViewHolder
import com.raldarel.specialistcoupons.databinding.ViewHolderEmptyStateBinding
import com.raldarel.specialistcoupons.databinding.ViewHolderProductBinding

class ProductsAdapter2(
    private val onProductClickListener: ProductViewHolder.OnProductClickListener,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(MixedItemCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Product -> R.layout.view_holder_product
            else -> R.layout.view_holder_empty
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if a holder is not a BaseViewHolder; once it passes, the smart cast lets
        // bind be called.
        holder as BaseViewHolder
        val item = getItem(position)
        holder.bind(item, onProductClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_holder_product -> {
                ProductViewHolder(
                    ViewHolderProductBinding.inflate(inflater, parent)
                )
            }
            else -> EmptyViewHolder(
                ViewHolderEmptyStateBinding.inflate(inflater, parent)
            )
        }
    }
}
