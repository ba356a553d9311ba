package app.model

/**
 * Base of every row the app's lists show.
 */
abstract class ListItem
