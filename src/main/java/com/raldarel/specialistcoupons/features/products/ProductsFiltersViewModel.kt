/*
 * Holds the filter sheet's state as MutableLiveData fields, each exposed through a read-only
 * LiveData alias. The defaults are the largest float as the price, an empty query and the all
 * category.
 */
package com.raldarel.specialistcoupons.features.products

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldarel.specialistcoupons.R
import common.Resource
import app.model.ProductFilters
import java.util.Calendar
import java.util.Date

class ProductsFiltersViewModel(@JvmField val context: Context) : ViewModel() {

    @JvmField val filtersResult = MutableLiveData<Resource<ProductFilters>>()
    val filters: LiveData<Resource<ProductFilters>> = filtersResult

    @JvmField val maxPrice = MutableLiveData(Float.MAX_VALUE)
    val price: LiveData<Float> = maxPrice

    @JvmField val searchQuery = MutableLiveData("")

    @JvmField val selectedCategoryId = MutableLiveData(R.id.all)
    val selectedCategory: LiveData<Int> = selectedCategoryId

    /**
     * The label is read from resources once, when the view model is built.
     */
    @JvmField val categoryName = MutableLiveData(context.getString(R.string.all))
    val categoryLabel: LiveData<String> = categoryName

    val date: Date = Calendar.getInstance().time
}
