/*
 * Holds the single required navigation argument "productItem", a non-null String copied from a
 * Bundle into a map. fromBundle is the only factory shown, and it throws instead of building args
 * when the key is missing or its value is null. equals, hashCode and toString all read that one
 * value.
 */
package app.features.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProductDetailsFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
        // Sets the class loader before any value is read, so values that need unparcelling use
        // this app's classes.
        bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("productItem")) {
            String productItem;
            productItem = bundle.getString("productItem");
            if (productItem == null) {
                // A key that is present with a null value is rejected too, so getProductItem never
                // returns null on args built here.
                throw new IllegalArgumentException("Argument \"productItem\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("productItem", productItem);
        } else {
            // There is no default value, so a bundle without the key cannot produce args.
            throw new IllegalArgumentException("Required argument \"productItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final String getProductItem() {
        return (String) arguments.get("productItem");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
        // Both objects must agree on whether the key is present before their values are compared.
        if (arguments.containsKey("productItem") != that.arguments.containsKey("productItem")) {
            return false;
        }
        if (getProductItem() != null ? !getProductItem().equals(that.getProductItem()) : that.getProductItem() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With one field, the hash is 31 plus the value's hash, or exactly 31 for null; for
        // example, "a" gives 31 + 97 = 128.
        result = 31 * result + (getProductItem() != null ? getProductItem().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductDetailsFragmentArgs{"
            + "productItem=" + getProductItem()
            + "}";
    }
}
