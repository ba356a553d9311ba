package com.raldarel.specialistcoupons.di

/** Basic Glide module implementation */
@com.bumptech.glide.annotation.GlideModule class GlideModule : com.bumptech.glide.module.AppGlideModule()
