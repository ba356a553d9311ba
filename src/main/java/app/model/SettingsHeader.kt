/*
 * Describes a settings list header as a key plus an Int title.
 */
package app.model

data class SettingsHeader (val id: HeaderKey, val title: Int): ListItem() {
    val headerId: HeaderKey get() = id
    val headerTitle: Int get() = title
}
