package app.mapper

import app.entity.FavouriteProduct
import app.error.MalformedDataException
import app.model.Product
import app.network.SheetValues

/**
 * Turns the sheet's rows into coupons. Columns: uuid, name, category, coupon code, coupon date,
 * price, buy URL, warehouse location, warehouse icons, image URL, product id, timestamp.
 */
object ProductMerger {
    private const val COLUMNS = 12

    /** The rows as coupons, each a favourite when its product is stored as one. */
    fun merge(values: SheetValues, favourites: List<FavouriteProduct>): ArrayList<Product> {
        val favouriteIds = favourites.filter { it.isFavourite }.map { it.productID }.toSet()
        val rows = values.values ?: throw MalformedDataException("The sheet holds no rows", 1)
        return rows.mapTo(ArrayList()) { row -> toProduct(row, favouriteIds) }
    }

    private fun toProduct(row: List<String>, favouriteIds: Set<String>): Product {
        if (row.size < COLUMNS) throw MalformedDataException("A coupon row has ${row.size} of $COLUMNS columns", 1)
        val price = row[5].toFloatOrNull() ?: throw MalformedDataException("Not a price: ${row[5]}", 1)
        val timestamp = row[11].toLongOrNull() ?: throw MalformedDataException("Not a timestamp: ${row[11]}", 1)
        return Product(
            row[0], row[1], row[2], row[3], row[4], price, row[6], row[7], row[8], row[9], row[10],
            timestamp, row[10] in favouriteIds
        )
    }
}
