package app.base

/**
 * Base of the repositories that call the sheet's API.
 */
abstract class BaseRepository {
    /** Runs an API call; its failure (network, server or bad data) reaches the caller. */
    suspend fun <T> apiCall(call: suspend () -> T): ApiResponse<T> = ApiResponse(call())

    class ApiResponse<T>(val data: T)
}
