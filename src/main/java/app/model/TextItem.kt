/*
 * Wraps a single string as a list item.
 */
package app.model

class TextItem(val text : String) : ListItem()
