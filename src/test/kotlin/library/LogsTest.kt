/*
 * Checks that Logs sends every call, whether made through info, log or FOREST.log, to each Tree
 * planted so far, and that FOREST itself cannot be planted.
 */
package library

import app.logging.Logs
import org.junit.Assert.assertEquals
import org.junit.Test

class LogsTest {
    @Test fun callsReachEveryPlantedTree() {
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        Logs.plant(object : Logs.Tree() {
            override fun log(message: String?, vararg args: Any?) { first += message }
        })
        // Only the first tree is planted at this point, so "one" reaches first alone, while the
        // two later calls reach both trees.
        Logs.info("one")
        Logs.plant(object : Logs.Tree() {
            override fun log(message: String?, vararg args: Any?) { second += message }
        })
        Logs.log("two")
        Logs.FOREST.log("three")
        assertEquals(listOf("one", "two", "three"), first)
        assertEquals(listOf("two", "three"), second)
    }

    @Test(expected = IllegalArgumentException::class)
    fun forestCannotBePlanted() {
        Logs.plant(Logs.FOREST)
    }
}
