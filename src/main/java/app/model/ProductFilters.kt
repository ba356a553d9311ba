package app.model

/**
 * Not a list row; equal fields make two filter sets compare equal.
 */
data class ProductFilters(
        val searchQuery: String,
        val category: String,
        val price: Float,
        val date: String
        )
