/*
 * Declares the coupon table's bulk inserts, favourite update, full delete, filtered search and
 * three observed lists of coupons.
 */
package app.coupons.data;

import app.model.Product;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the banggood_coupons table.
 */
public interface CouponDao {
    void insertIgnoreAll(ArrayList<Product> coupons);

    void insertReplaceAll(ArrayList<Product> coupons);

    void updateFavourite(String productID, boolean favourite);

    void deleteAll();

    /**
     * ProductsPagingSource passes name, category and couponDate wrapped in %, e.g. "%phone%", and
     * passes the filter's price as maxPrice.
     */
    CouponLiveData searchCoupons(float maxPrice, String name, String category, String couponDate);

    Flow<List<Product>> observeCouponsInEurope();

    Flow<List<Product>> observeFavouriteCoupons();

    Flow<List<Product>> observeCouponsByProduct(String productID);
}
