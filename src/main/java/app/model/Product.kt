/*
 * Holds one product record as a list item, with coupon, price, warehouse, image and favourite
 * data.
 */
package app.model

data class Product(
    @JvmField val uuid:String,
    @JvmField val name:String,
    @JvmField val category:String,
    @JvmField val couponCode:String,
    @JvmField val couponDate:String,
    @JvmField val price:Float,
    @JvmField val buyURL:String,
    @JvmField val warehouseLocation:String,
    @JvmField val warehouseLocationIcons:String,
    @JvmField val imageURL:String,
    @JvmField val productID:String,
    @JvmField val timestamp:Long,
    @JvmField val isFavourite:Boolean
) : ListItem()
