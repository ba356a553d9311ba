/*
 * Maps each layout's binding name to a hand-written binding class, so code written against names
 * such as FragmentProductsBinding uses these classes and their members.
 */
package com.raldarel.specialistcoupons.databinding

/* The layouts' binding names, for the hand-written bindings that hold them. */
typealias ActivityMainBinding = app.binding.HomeBinding
typealias FragmentEshopsBinding = app.binding.ProductListBinding
typealias FragmentEuropeProductsBinding = app.binding.ProductGridBinding
typealias FragmentSettingsBinding = app.binding.FavouriteListBinding
typealias FragmentBottomDialogProductFiltersBinding = app.binding.FilterSheetBinding
typealias ViewHolderProductBinding = app.binding.ProductCardBinding
typealias ViewHolderEmptyStateBinding = app.binding.EmptyStateBinding
/**
 * These two targets inflate their own layouts through a static inflate method.
 */
typealias FragmentProductsBinding = binding.ProductsBinding
typealias FragmentFavoriteProductsBinding = binding.FavouriteProductsBinding
