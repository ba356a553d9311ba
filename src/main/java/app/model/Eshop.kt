package app.model

/**
 * One shop row in a list; equality compares all six fields.
 */
data class Eshop(
    val title: String,
    val order: Int,
    val link: String,
    val image: Int,
    val isFavorite: Boolean,
    val category: String
) : ListItem()
