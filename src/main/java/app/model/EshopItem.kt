package app.model

/** The e-shop rows are [Eshop]s. */
typealias EshopItem = Eshop
