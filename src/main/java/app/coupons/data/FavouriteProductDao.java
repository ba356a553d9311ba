package app.coupons.data;

import app.entity.FavouriteProduct;

import java.util.ArrayList;

/**
 * Reads and writes the favourite_products table.
 */
public interface FavouriteProductDao {
    void insert(FavouriteProduct product);

    void deleteAll();

    ArrayList<FavouriteProduct> loadFavourites();
}
