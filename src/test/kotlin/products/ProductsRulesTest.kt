/*
 * Checks three rules beneath the Products screen. The paging source searches names and product
 * ids, and the view model's favourite toggle is read back through the database. The filters
 * sheet's slider, chips, badge and discard are read through the view models. page loads a first
 * page of up to 100 items off the main thread from the repository taken out of the app's generated
 * component.
 */
package products

import android.view.View
import android.widget.TextView
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams.Refresh
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.di.HiltApplicationBase
import app.model.ProductFilters
import app.products.setProductFavorite
import app.repository.ProductsPagingSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.cache.AppDatabase
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment
import com.raldarel.specialistcoupons.features.products.ProductsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the Products jobs rest on: search patterns, the favourite toggle and the filters sheet's values. */
@RunWith(AndroidJUnit4::class)
class ProductsRulesTest {
    @Before
    fun setUp() {
        AppDatabase.INSTANCE = null
        FirebaseAnalytics.getInstance(app).clear()
    }

    /**
     * Taken from the component on first use, which comes after setUp has run.
     */
    private val repository by lazy {
        ((app as HiltApplicationBase).generatedComponent() as AppComponent).productsRepositoryImplProvider.get()
    }

    /** The first page the list's source gives for [query] with no other filter. */
    private fun page(query: String) = offMain {
        // Float.MAX_VALUE and the empty strings leave only the query as a limit, and a load size
        // of 100 covers every coupon stored here.
        runBlocking { ProductsPagingSource(repository, ProductFilters(Float.MAX_VALUE, "", query, "")).load(Refresh(null, 100, false)) }
    }.let { (it as PagingSource.LoadResult.Page).data }

    private fun searched(query: String) = page(query).map { it.name }

    @Test
    fun searchMatchesNameOrProductIdAnywhereIgnoringCase() {
        store(1..12)
        assertEquals((12 downTo 1).map { "Coupon $it" }, searched(""))
        // "UPON 1" matches inside the names regardless of case: 12, 11, 10 and 1, newest first.
        assertEquals(listOf("Coupon 12", "Coupon 11", "Coupon 10", "Coupon 1"), searched("UPON 1"))
        assertEquals(listOf("Coupon 7"), searched("pid7"))
        // "d12" matches inside the product id pid12.
        assertEquals(listOf("Coupon 12"), searched("d12"))
        assertEquals(emptyList<String>(), searched("zzz"))
    }

    @Test
    fun heartTogglesTheProductsStoredFavouriteFlag() {
        val db = store(1..2)
        val viewModel = ProductsViewModel(repository)
        for (expected in listOf(true, false)) {
            // Each call flips the stored flag: the first makes pid2 a favourite and adds its
            // favourites row, the second clears both, and pid1 is never touched.
            runBlocking { viewModel.setProductFavorite(page("pid2").single()) }
            assertEquals(expected, page("pid2").single().isFavourite)
            assertEquals(listOf("pid2").filter { expected }, offMain { db.favouriteProductDao().loadFavourites() }.map { it.productID })
        }
        assertFalse(page("pid1").single().isFavourite)
    }

    @Test
    fun sheetValuesTopPriceAllCategoryBadgeAndDiscard() = launch(49..52) { a ->
        val applied = { products(a).viewModel.filtersFlow.value }
        val badge = { a.findViewById<View>(R.id.badge).visibility }
        fun apply(sheet: View) = tap(sheet, R.id.apply_filters).also { settle(a) }

        // The slider's top means no price limit and "All" no category: the initial filters, no badge.
        var sheet = openFilters(a)
        drag(sheet, 0.5f)
        assertEquals("500 €", sheet.findViewById<TextView>(R.id.text_price).text)
        tap(sheet, R.id.chip_toys)
        drag(sheet, 1f)
        // Dragging back to the top shows All, and tapping All drops the Toys chip, so applying
        // gives the initial filters.
        tap(sheet, R.id.all)
        assertEquals("All", sheet.findViewById<TextView>(R.id.text_price).text)
        apply(sheet)
        assertEquals(ProductFilters(Float.MAX_VALUE, "", "", ""), applied())
        // Coupons 49 to 52 cost 980 to 1040 €, and all of them show with no price limit.
        assertEquals(listOf("Coupon 52", "Coupon 51", "Coupon 50", "Coupon 49"), names(a)) // up to 1040 €
        assertEquals(View.GONE, badge())

        // The badge shows while price, category or date differ from the initial ones; a search alone does not.
        search(a, "coupon")
        assertEquals(View.GONE, badge())
        sheet = openFilters(a)
        drag(sheet, 0.5f)
        apply(sheet)
        // The 500 € limit is added to the search "coupon"; every stored coupon costs more than
        // that, so nothing shows, but the badge does.
        assertEquals(ProductFilters(500f, "", "coupon", ""), applied())
        assertEquals(emptyList<String>(), names(a))
        assertEquals(View.VISIBLE, badge())
        sheet = openFilters(a)
        drag(sheet, 1f)
        tap(sheet, R.id.chip_home)
        apply(sheet)
        // With no price limit and Home chosen, only 51 qualifies, because 51 % 3 = 0 selects Home.
        assertEquals(listOf("Coupon 51"), names(a))
        assertEquals(View.VISIBLE, badge())

        // Discard resets the sheet's price, category and search, and the list's filters (its search box stays).
        sheet = openFilters(a)
        // The sheet's own view model, read after discard to see what it reset.
        val filters = (sheet(a) as ProductsFiltersBottomDialogFragment).filtersViewModel
        tap(sheet, R.id.price_up_to_25)
        tap(sheet, R.id.discard_filters)
        settle(a)
        assertEquals(listOf(Float.MAX_VALUE, R.id.all, "All", ""),
            listOf(filters.maxPrice.value, filters.selectedCategoryId.value, filters.categoryName.value, filters.searchQuery.value))
        // The list keeps its "coupon" search while price and category go back to none, so all four
        // coupons return and the badge is hidden.
        assertEquals(ProductFilters(Float.MAX_VALUE, "", "coupon", ""), applied())
        assertEquals(4, names(a).size)
        assertEquals(View.GONE, badge())
    }
}
