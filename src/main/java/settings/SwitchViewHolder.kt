package settings

import androidx.core.content.ContextCompat
import app.binding.SwitchBinding
import app.model.ListItem
import app.model.SettingsSwitch
import app.ui.base.BaseViewHolder

/**
 *
 * [SwitchViewHolder] class will bind a [SettingsSwitch] and use the supertype [BaseViewHolder].
 *
 */
class SwitchViewHolder(val binding: SwitchBinding) : BaseViewHolder(binding) {

    override fun bind(item: ListItem, listener: ItemListener?) {
        val listItem = item as SettingsSwitch
        // Throws on null or another listener type; the adapter passes the switch listener.
        val listSwitchListener = listener as OnSwitchClickListener
        val icon = ContextCompat.getDrawable(binding.root.context, listItem.icon)
        val title = binding.root.context.getString(listItem.title)
        binding.run {
            this.icon.setImageDrawable(icon)
            this.title.text = title
        }

        val isChecked = listItem.checked
        val switchMaterial = binding.switchMaterial
        // Set on every bind because recycled switches keep the previous item's state.
        // The previous item's listener is dropped first, so setting the state reports no change.
        switchMaterial.setOnCheckedChangeListener(null)
        switchMaterial.isChecked = isChecked

        // Replaced on every bind so changes report the currently bound item with its new state.
        switchMaterial.setOnCheckedChangeListener { _, checked ->
            listSwitchListener.onSwitchChanged(checked, listItem)
        }
    }

    interface OnSwitchClickListener : ItemListener {
        fun onSwitchChanged(checked: Boolean, item: SettingsSwitch)
    }
}
