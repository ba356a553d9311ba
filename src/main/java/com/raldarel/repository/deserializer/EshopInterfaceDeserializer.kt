/*
 * Gson adapter that turns a JSON object into a ListItem by counting the object's keys to pick the
 * concrete model, then handing the same element back to the Gson context to fill that class.
 */
package com.raldarel.repository.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import app.model.EshopItem
import app.model.ListItem
import app.model.TextItem

class EshopInterfaceDeserializer : JsonDeserializer<ListItem> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): ListItem {
    // Any element that is not a JSON object fails here with a ClassCastException.
    val jsonObject = json as JsonObject
    // Objects with a single key are text items, all others are shop items
    return if (jsonObject.keySet().size == 1) {
      context.deserialize(json, TextItem::class.java)
    } else {
      context.deserialize(json, EshopItem::class.java)
    }
  }
}
