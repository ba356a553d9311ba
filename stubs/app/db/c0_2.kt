// Stands in for Room's TransactionElement (the coroutine-context element of a running transaction).
package app.db

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class c0_2(transactionThreadControlJob: Job) : AbstractCoroutineContextElement(t) {

    /** The context key (Room's TransactionElement.Key). */
    companion object t : CoroutineContext.Key<c0_2>

    /** Nested withTransaction calls currently holding the transaction. */
    val s = AtomicInteger(0)

    /** The transaction's thread-control job; g(cause) releases it. */
    val q = ControlJob(transactionThreadControlJob)

    class ControlJob(val job: Job) {
        /** Job.cancel(cause). */
        fun g(cause: kotlinx.coroutines.CancellationException?) = job.cancel(cause)
    }
}
