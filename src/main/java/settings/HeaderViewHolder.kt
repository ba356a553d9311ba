package settings

import app.binding.PriceTagBinding
import app.model.ListItem
import app.model.SettingsHeader
import app.ui.base.BaseViewHolder

/**
 *
 * [HeaderViewHolder] class will bind a [SettingsHeader] and use the supertype [BaseViewHolder].
 *
 */
class HeaderViewHolder(val binding: PriceTagBinding) : BaseViewHolder(binding) {

    override fun bind(item: ListItem, listener: ItemListener?) {
        // Throws unless the adapter routes only SettingsHeader items here.
        val settingsHeader = item as SettingsHeader
        binding.priceText.run {
            // getText keeps any styling in the string resource.
            text = context.getText(settingsHeader.headerTitle)
        }
    }
}
