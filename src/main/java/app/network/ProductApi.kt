package app.network

import retrofit2.http.GET

/**
 * The coupons sheet, read through the Google Sheets "values" endpoint.
 */
interface ProductApi {
    @GET("Coupons!A2:L")
    suspend fun getAllProducts(): SheetValues

    @GET("Coupons!A2:L51")
    suspend fun getRecentProducts(): SheetValues
}

/** The endpoint's answer: the range read and its rows of cells. */
data class SheetValues(
    val range: String?,
    val majorDimension: String?,
    val values: List<List<String>>?
)
