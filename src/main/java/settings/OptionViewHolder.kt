/*
 * Binds a settings option row: it loads the option's icon and title from resource ids and makes
 * the whole row clickable. The subtitle is shown only when its resource id differs from
 * DEFAULT_VALUE, which is 0.
 */
package settings

import android.view.View
import androidx.core.content.ContextCompat
import app.products.SwitchClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.binding.CardHolderBinding
import app.model.ListItem
import app.model.OptionKey
import app.model.SettingsOption
import app.ui.base.BaseViewHolder
import app.ui.utils.hide

/**
 *
 * [OptionViewHolder] class will bind a [SettingsOption] and use the supertype [BaseViewHolder].
 *
 */
class OptionViewHolder(val binding: CardHolderBinding) : BaseViewHolder(binding) {

    override fun bind(item: ListItem, listener: ItemListener?) {
        val settingsOption = item as SettingsOption
        // The cast throws ClassCastException unless the listener is an OnOptionClickListener,
        // which SettingsAdapter passes for every SettingsOption.
        val optionListener = listener as OnOptionClickListener
        val container = binding.root
        val icon = ContextCompat.getDrawable(container.context, settingsOption.icon)
        val subtitle = container.context.getString(settingsOption.title)
        binding.run {
            (thumbnail as ShapeableImageView).setImageDrawable(icon)
            (actionView as MaterialTextView).text = subtitle
        }

        // A new listener is set on every bind, replacing the one from the row's previous item.
        container.setOnClickListener(SwitchClickListener(optionListener, settingsOption, 1))

        val hasSettingsDescription = !(settingsOption.subtitle == OptionViewHolder.DEFAULT_VALUE)
        val optionSubtitle = binding.titleText
        when (hasSettingsDescription) {
            true -> {
                optionSubtitle.run {
                    // VISIBLE is set explicitly because a recycled row may have been hidden for an
                    // earlier item that had no subtitle.
                    visibility = View.VISIBLE
                    text = container.context.getString(settingsOption.subtitle)
                }
            }
            false -> {
                optionSubtitle.hide()
            }
        }
    }

    interface OnOptionClickListener : ItemListener {
        fun onOptionClick(optionKey: OptionKey)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
