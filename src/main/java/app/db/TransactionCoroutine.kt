/*
 * Runs a suspending block in a Room transaction, counting nested calls on a TransactionElement
 * that must already be in the coroutine context.
 */
package app.db

import androidx.room.RoomDatabase
import kotlin.coroutines.coroutineContext

/**
 * Counted before beginTransaction() so the finally decrement stays balanced even if it throws.
 */
internal suspend inline fun <R> RoomDatabase.withTransaction(crossinline block: suspend () -> R): R{
    val transactionContext = coroutineContext[TransactionElement.Key]!!
    transactionContext.referenceCount.incrementAndGet()
    try{
        this.beginTransaction()
        try{
            // An exception from block skips setTransactionSuccessful, so endTransaction rolls the
            // work back.
            return block().also { this.setTransactionSuccessful() }
        }finally {
            this.endTransaction()
        }
    }finally {
        val count = transactionContext.referenceCount.decrementAndGet()
        check(count >= 0) { "Transaction was never started or was already released." }
        // Only the outermost exit reaches 0 (nested calls go 1, 2, 1, 0), and only then is the
        // thread-control job cancelled.
        if (count == 0){
            transactionContext.transactionThreadControlJob.cancel(null)
        }
    }
}
