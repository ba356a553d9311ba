// Stands in for Room's TransactionElement (the coroutine-context element of a running transaction).
package app.db

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class TransactionElement(
    /** The transaction's thread-control job, cancelled when the transaction is released. */
    val transactionThreadControlJob: Job
) : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<TransactionElement>

    /** Nested withTransaction calls currently holding the transaction. */
    val referenceCount = AtomicInteger(0)
}
