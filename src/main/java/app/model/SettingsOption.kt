/*
 * Describes a settings row; subtitle defaults to 0 when not passed.
 */
package app.model

data class SettingsOption(
    val id: OptionKey,
    val icon: Int,
    val title: Int,
    val subtitle: Int = 0
) : ListItem() {
    /**
     * optionId and optionKey both return id.
     */
    val optionId: OptionKey get() = id
    val optionKey: OptionKey get() = id
}
