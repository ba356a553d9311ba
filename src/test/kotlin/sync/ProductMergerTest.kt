/*
 * Checks that ProductMerger.merge turns each twelve-cell sheet row into a Product, in row order.
 * The price is parsed as a float and the last cell as a long. Favourite flags come from the
 * favourite entries, matched by product id. An id with no entry, or with an entry marked false, is
 * not a favourite, and rows sharing an id share its flag.
 */
package sync

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.entity.FavouriteProduct
import app.error.MalformedDataException
import app.mapper.ProductMerger
import app.model.Product
import app.network.SheetValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

/** The sheet's rows -> coupons, and the favourite flags kept from favourite_products. */
@RunWith(AndroidJUnit4::class)
class ProductMergerTest {
    /**
     * Builds a full twelve-column row; only the uuid, the product id and the price change between
     * tests.
     */
    private fun row(uuid: String, productId: String, price: String = "49.99") = listOf(
        uuid, "Smart Watch", "Electronics", "WATCH10", "01/03/2024", price, "https://e.com/buy",
        "EU Warehouse", "EU", "https://e.com/img.png", productId, "1709251260000"
    )

    private fun merge(vararg rows: List<String>, favourites: List<FavouriteProduct> = emptyList()) =
        ProductMerger.merge(SheetValues("Coupons!A2:L", "ROWS", rows.toList()), favourites)

    @Test
    fun rowColumnsMapToCouponFields() {
        assertEquals(
            listOf(Product("u1", "Smart Watch", "Electronics", "WATCH10", "01/03/2024", 49.99f, "https://e.com/buy",
                "EU Warehouse", "EU", "https://e.com/img.png", "1001", 1709251260000L, false)),
            merge(row("u1", "1001"))
        )
    }

    @Test
    fun productsStoredAsFavouriteStayFavourite() {
        val favourites = listOf(FavouriteProduct("1001", true), FavouriteProduct("1002", false))
        val merged = merge(row("u1", "1001"), row("u2", "1002"), row("u3", "1001"), row("u4", "1003"), favourites = favourites)
        assertEquals(listOf(true, false, true, false), merged.map { it.isFavourite })
    }

    @Test
    fun shortRowOrNonNumberPriceFails() {
        // A three-cell row after a valid one must fail the whole merge rather than be skipped.
        assertThrows(MalformedDataException::class.java) { merge(row("u1", "1001"), row("u2", "1002").take(3)) }
        assertThrows(MalformedDataException::class.java) { merge(row("u1", "1001", price = "not-a-price")) }
    }
}
