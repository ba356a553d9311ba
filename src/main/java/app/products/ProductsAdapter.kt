/*
 * Shows paged products in a RecyclerView, choosing each row's holder through a layout id returned
 * as the view type. getItemViewType picks the product layout for Product items and the empty
 * layout otherwise, onCreateViewHolder maps that id back to ProductViewHolder or EmptyViewHolder,
 * and onBindViewHolder passes the item and the click listener to the holder's bind.
 */
package app.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding
import app.binding.ProductCardBinding
import app.model.Product
import app.ui.base.BaseViewHolder
import app.ui.empty.EmptyViewHolder
import com.raldarel.specialistcoupons.R

/**
 * Adapter for displaying paged [Product] items in the products screen.
 * Uses [PagingDataAdapter] with [ProductDiffCallback] to efficiently update the list.
 *
 * @property listener Callback listener for product click events.
 */
class ProductsAdapter(
    private val listener: ProductViewHolder.OnProductClickListener,
) : PagingDataAdapter<Product, RecyclerView.ViewHolder>(ProductDiffCallback()) {

    /**
     * The non-null assertion throws if no loaded item sits at this position, such as a Paging
     * placeholder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getItem(position)!!, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_holder_product -> ProductViewHolder(
                ProductCardBinding.inflate(inflater, parent),
            )

            else -> EmptyViewHolder(
                EmptyStateBinding.inflate(inflater, parent),
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Product -> R.layout.view_holder_product
            else -> R.layout.view_holder_empty
        }
    }
}
