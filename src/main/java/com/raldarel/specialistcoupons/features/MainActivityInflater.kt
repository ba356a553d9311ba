package com.raldarel.specialistcoupons.features

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** Inflates an activity's layout into its binding. */
typealias MainActivityInflater = (LayoutInflater) -> ViewBinding
