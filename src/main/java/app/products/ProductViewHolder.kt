package app.products

import android.content.Context
import android.view.View
import app.binding.ProductCardBinding
import app.ui.click.ViewClickListener as ClickListenerWrapper
import app.ui.utils.hide
import app.model.ListItem
import app.model.Product
import app.ui.base.BaseViewHolder
import app.ui.base.BaseViewHolder.ItemListener
import com.bumptech.glide.Glide
import com.raldarel.specialistcoupons.R

/**
 * ViewHolder for rendering a single product item in the product list.
 *
 * @param binding The view binding for the product card layout.
 */
class ProductViewHolder(private val binding: ProductCardBinding) : BaseViewHolder(binding) {

    /**
     * Binds product data to the view and sets up button click listeners.
     *
     * @param item The product data item (must be a [Product]).
     * @param listener Item click listener for product actions.
     */
    override fun bind(item: ListItem, listener: ItemListener?) {
        // Both casts throw if the item is not a Product or the listener is not an
        // OnProductClickListener.
        val product = item as Product
        val productListener = listener as OnProductClickListener

        binding.couponValue.setOnClickListener(ProductClickHandler(product, productListener))

        binding.couponTag.setOnClickListener(
            SwitchClickListener(productListener, product, 0),
        )

        binding.uriButton.setOnClickListener(
            ProductActionClickListener(
                product,
                productListener,
            ),
        )

        binding.favouriteButton.setOnClickListener(
            ProductSecondaryClickListener(
                product,
                productListener,
            ),
        )

        when {
            // These three productIDs hide the favourite button and drop the card click. Both
            // branches set visibility and the root listener because a recycled view keeps the
            // previous product's state.
            product.productID == "bit.ly" || product.productID == "amzn" || product.productID == "other" -> {
                binding.favouriteButton.hide()
                // Clearing the listener stops a recycled card from still opening the previous
                // product.
                binding.root.setOnClickListener(null)
            }

            else -> {
                // Visibility is restored explicitly because an earlier product may have hidden
                // this button.
                binding.favouriteButton.visibility = View.VISIBLE
                binding.root.setOnClickListener(
                    ClickListenerWrapper {
                        productListener.onProductClick(product)
                    },
                )
            }
        }

        // The icon is set in both cases so that a recycled view never shows the previous product's
        // heart.
        if (product.isFavourite) {
            binding.favouriteButton.setImageResource(R.drawable.ic_heart)
        } else {
            binding.favouriteButton.setImageResource(R.drawable.ic_heart_outline)
        }

        binding.titleText.text = "${product.name} ${product.warehouseLocationIcons}"
        binding.categoryValue.text = product.category
        binding.couponValue.text = product.couponCode
        binding.priceValue.text = binding.priceValue.context.getString(R.string.price_float_with_euro_sign, product.price)
        binding.dateValue.text = product.couponDate

        val context: Context = binding.root.context
        // Glide's into() replaces any earlier load on the same ImageView, so a recycled row does
        // not later show the old image.
        Glide
            .with(context)
            .load(product.imageURL)
            .into(binding.productImage)
    }

    /**
     * Interface for handling product card clicks.
     */
    interface OnProductClickListener : ItemListener {
        /**
         * Called when a product is clicked.
         *
         * @param product The product that was clicked.
         */
        fun onProductClick(product: Product)

        /**
         * Called to open the product's link.
         */
        fun onOpenLink(product: Product)

        /**
         * Called when the favourite button is clicked.
         */
        fun onFavouriteClick(product: Product)

        /**
         * Called when the coupon code is clicked.
         */
        fun onCopyCodeClick(product: Product)
    }
}
