// Stands in for kotlinx.coroutines' internal NULL/EMPTY Symbol (a marker for "no value yet").
package common

object Constants {
    @JvmField
    val EMPTY: Any = object : Any() {
        override fun toString(): String = "EMPTY"
    }
}
