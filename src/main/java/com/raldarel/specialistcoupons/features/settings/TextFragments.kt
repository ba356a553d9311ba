/*
 * Two fragments, each inflating a scrolling text layout and returning it as its view. Each wraps
 * the layout in a generated binding whose root is that same ScrollView.
 */
package com.raldarel.specialistcoupons.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.binding.DetailTextBinding
import app.binding.TermsTextBinding
import com.raldarel.specialistcoupons.R

/** Shows the privacy text. */
class PrivacyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_privacy, container, false)
        // The cast needs fragment_privacy to have a ScrollView at its root; the binding is built
        // only to return its root and is not kept.
        return DetailTextBinding(root as ScrollView, root.findViewById(R.id.text_body)).root
    }
}

/** Shows the terms text. */
class TermsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_terms, container, false)
        return TermsTextBinding(root as ScrollView, root.findViewById(R.id.text_terms)).root
    }
}
