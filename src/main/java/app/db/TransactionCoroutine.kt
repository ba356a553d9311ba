package app.db

import app.db.c0_2
import app.db.s_2
import kotlin.coroutines.coroutineContext

/**
 * Counted before c() so the finally decrement stays balanced even if c() throws.
 */
internal suspend inline fun <R> s_2.withTransaction(crossinline block: suspend () -> R): R{
    val transactionContext = coroutineContext[c0_2.t]!!
    transactionContext.s.incrementAndGet()
    try{
        this.c()
        try{
            return block().also { this.k() }
        }finally {
            this.i()
        }
    }finally {
        val count = transactionContext.s.decrementAndGet()
        check(count >= 0) { "Transaction was never started or was already released." }
        // Only the outermost exit brings the count to zero.
        if (count == 0){
            transactionContext.q.g(null)
        }
    }
}
