package app.model

import com.raldarel.specialistcoupons.R

/**
 * isChecked is a var inside equals and hashCode, so changing it alters both.
 */
data class SettingsSwitch private constructor(
    val id: SwitchKind,
    val icon: Int,
    val title: Int,
    var isChecked: Boolean
) : ListItem() {
    // The only switch shown is the dark mode one, so id, icon and title are fixed
    constructor(isChecked: Boolean) : this(
        SwitchKind.SWITCH_DARK_MODE,
        R.drawable.ic_bulb_outline,
        R.string.preference_theme,
        isChecked
    )

    val switchId: SwitchKind get() = id
    @set:JvmName("setCheckedState")
    var checked: Boolean
        get() = isChecked
        set(value) { isChecked = value }
}
