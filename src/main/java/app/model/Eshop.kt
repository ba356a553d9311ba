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
) : ListItem() {
    /** The list's positional form: order, icon, title, url, category, favourite. */
    constructor(order: Int, image: Int, title: String, url: String, category: String, isFavorite: Boolean) :
        this(title, order, url, image, isFavorite, category)

    val url: String get() = link
}
