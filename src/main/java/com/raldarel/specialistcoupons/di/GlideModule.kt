package com.raldarel.specialistcoupons.di

/** Basic Glide module implementation */
@com.raldarel.specialistcoupons.di.GlideModule class GlideModule : com.bumptech.glide.module.AppGlideModule()
