/*
 * Checks how the registered deserializer turns JSON into ListItem subtypes, both for a single
 * value and for the elements of a list read through a TypeToken. An object with only a text key
 * must give a TextItem and an object with shop keys an EshopItem, while a string, an array or a
 * number must make Gson throw ClassCastException.
 */
package screens

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.EshopItem
import app.model.ListItem
import app.model.TextItem
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.raldarel.repository.deserializer.EshopInterfaceDeserializer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** One-key objects become TextItems, other objects EshopItems, anything else fails. */
@RunWith(AndroidJUnit4::class)
class EshopInterfaceDeserializerTest {
    /**
     * Clears the database singleton before each test, so no test reuses an instance from an
     * earlier one.
     */
    @Before fun resetDatabase() { com.raldarel.cache.AppDatabase.INSTANCE = null }

    /**
     * Every ListItem request goes to the deserializer, including the list elements below.
     */
    private val gson = GsonBuilder().registerTypeAdapter(ListItem::class.java, EshopInterfaceDeserializer()).create()
    private val shop = """{"title":"Aegean","order":10,"link":"http://a.b/c","image":7,"isFavorite":true,"category":"Ταξίδια"}"""

    @Test
    fun objectsBecomeTextOrShopItems() {
        assertEquals("Ταξίδια", (gson.fromJson("""{"text":"Ταξίδια"}""", ListItem::class.java) as TextItem).text)
        assertEquals(EshopItem(10, 7, "Aegean", "http://a.b/c", "Ταξίδια", true), gson.fromJson(shop, ListItem::class.java))
        val items: List<ListItem> = gson.fromJson("""[{"text":"T"}, $shop, {"title":"Petas","order":10}]""",
            object : TypeToken<List<ListItem>>() {}.type)
        // The third object has only a title and an order, yet it must still come back as an
        // EshopItem.
        assertEquals(listOf(TextItem::class.java, EshopItem::class.java, EshopItem::class.java), items.map { it.javaClass })
    }

    @Test
    fun anythingButAnObjectFails() {
        for (json in listOf("\"Amazon\"", "[]", "10")) {
            assertThrows(json, ClassCastException::class.java) { gson.fromJson(json, ListItem::class.java) }
        }
    }
}
