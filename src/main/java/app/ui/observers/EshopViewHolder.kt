/*
 * Binds a shop card. It sets the title and picks a drawable from the shop's category string. It
 * tints that icon with a theme colour that depends on whether the shop is a favourite. Taps on the
 * whole card go to the OnEshopClickListener passed in by the adapter.
 */
package app.ui.observers

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import app.binding.CardHolderBinding
import app.model.EshopItem
import app.model.ListItem
import app.ui.base.BaseViewHolder
import app.ui.base.BaseViewHolder.ItemListener
import app.ui.click.ViewClickListener
import app.ui.utils.ViewUtils
import com.raldarel.specialistcoupons.R

class EshopViewHolder(
        private val binding: CardHolderBinding
) : BaseViewHolder(binding) {

    /**
     * Extends ItemListener so the adapter can pass it through the shared bind signature.
     */
    interface OnEshopClickListener : ItemListener {
        fun onEshopClick(eshop: EshopItem)
    }

    override fun bind(item: ListItem, listener: ItemListener?) {

        val eshop: EshopItem = item as EshopItem
        // This cast fails on null or any other listener type, so this holder must be bound with an
        // OnEshopClickListener, as EshopAdapter does.
        val onEshopClickListener: OnEshopClickListener = listener as OnEshopClickListener
        binding.titleText.text = eshop.title

        val categoryString = eshop.category
        // Matching is exact and case-sensitive; any unlisted or differently spelled category falls
        // to the shuffle icon, the same one the last named category uses.
        val categoryIcon = when (categoryString) {
            "Ασφάλειες" -> {
                R.drawable.ic_lock_open_outline
            }
            "Ρούχα-Καλλυντικά" -> {
                R.drawable.ic_shirt_outline
            }
            "Τεχνολογία" -> {
                R.drawable.ic_game_controller_outline
            }
            "Κομμωτηρίου" -> {
                R.drawable.ic_cut_outline
            }
            "Παιδικά" -> {
                R.drawable.ic_happy_outline
            }
            "Amazon" -> {
                R.drawable.ic_logo_amazon
            }
            "Διάφορα" -> {
                R.drawable.ic_shuffle_outline
            }
            else -> {
                R.drawable.ic_shuffle_outline
            }
        }

        val imageView: AppCompatImageView = binding.actionView as AppCompatImageView
        imageView.setImageResource(categoryIcon)

        // Favourites take colorSecondary and the rest take colorControlNormal, both resolved from
        // the current theme.
        val color = if (eshop.isFavorite) {
            ViewUtils.getThemeColor(binding.root.context, R.attr.colorSecondary)
        } else {
            ViewUtils.getThemeColor(binding.root.context, R.attr.colorControlNormal)
        }
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))

        // Each bind sets a new listener, replacing the one left by the item this recycled view
        // showed before.
        binding.root.setOnClickListener(ViewClickListener { onEshopClickListener.onEshopClick(eshop) })
    }
}
