package app.model

/**
 * Equality covers every field, so a toggled isFavourite gives an unequal Product.
 */
data class Product(
    val uuid:String,
    val name:String,
    val category:String,
    val couponCode:String,
    val couponDate:String,
    val price:Float,
    val buyURL:String,
    val warehouseLocation:String,
    val warehouseLocationIcons:String,
    val imageURL:String,
    val productID:String,
    val timestamp:Long,
    val isFavourite:Boolean
) : ListItem()
