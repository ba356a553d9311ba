/*
 * Tells DiffUtil how to compare settings rows: two items of the same class match when their own id
 * fields are equal, and their contents match by equals. Items of different classes, or of any
 * other ListItem type, never match.
 */
package settings

import androidx.recyclerview.widget.DiffUtil
import app.model.ListItem
import app.model.SettingsHeader
import app.model.SettingsOption
import app.model.SettingsSwitch

/**
 * This class will return the model items as a diff in order to update the View
 *
 */
class SettingsDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is SettingsHeader && newItem is SettingsHeader) {
            oldItem == newItem
        } else if (oldItem is SettingsOption && newItem is SettingsOption) {
            oldItem == newItem
        } else if (oldItem is SettingsSwitch && newItem is SettingsSwitch) {
            oldItem == newItem
        } else {
            false
        }
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs accepted here, so an id match with unequal
     * contents is dispatched as a change to the same row rather than a removal and insertion.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is SettingsHeader && newItem is SettingsHeader) {
            oldItem.headerId == newItem.headerId
        } else if (oldItem is SettingsOption && newItem is SettingsOption) {
            oldItem.optionId == newItem.optionId
        } else if (oldItem is SettingsSwitch && newItem is SettingsSwitch) {
            oldItem.switchId == newItem.switchId
        } else {
            false
        }
    }
}
