package app.favourites

/* The favourites screen's card actions are the Europe screen's. */
typealias ProductIdHandler = europe.ui.ShowProductDetailAction
typealias CouponCodeHandler = europe.ui.CopyCouponAction
typealias UrlHandler = europe.ui.OpenBrowserAction
