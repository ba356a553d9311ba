package app.model

/**
 * Not a list row; equal fields make two filter sets compare equal.
 */
data class ProductFilters(
        val searchQuery: String,
        val category: String,
        val price: Float,
        val date: String
        ) {
    /** The positional form the filter sheet and the view models use: price, date, search, category. */
    constructor(price: Float, date: String, searchQuery: String, category: String) :
        this(searchQuery, category, price, date)
}
