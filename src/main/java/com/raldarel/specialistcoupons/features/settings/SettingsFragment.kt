/*
 * Shows the settings list in a RecyclerView and passes its option clicks and switch changes to
 * SettingsViewModel, which holds all the state. onViewCreated first builds the adapter with the
 * two listener objects. It then subscribes to the view model's item list, one-off events, UI state
 * and messages. Every subscription uses viewLifecycleOwner, so it ends when the view is destroyed
 * and is made again when the view is recreated. Opening URLs, navigating and showing messages are
 * handed to helper objects that receive this fragment.
 */
package com.raldarel.specialistcoupons.features.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.products.MultiObserver
import app.products.SwitchObserver
import app.ui.utils.observeMessages
import common.ResourceObserver as EventObserver
import app.model.OptionKey
import app.model.SettingsSwitch
import com.raldarel.specialistcoupons.databinding.FragmentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import europe.ui.BindingFragment
import settings.NavigateToPrivacyAction
import settings.NavigateToTermsAction
import settings.OpenUrlHandler
import settings.OptionViewHolder
import settings.SettingsAdapter
import settings.SwitchViewHolder

@AndroidEntryPoint
class SettingsFragment : BindingFragment<FragmentSettingsBinding>() {

    /**
     * Assigned in setupRecyclerView, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsAdapter: SettingsAdapter
    /**
     * viewModels() scopes the instance to this fragment, so the same view model and its LiveData
     * are handed back after the view is recreated.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override fun onViewCreated() {
        setupRecyclerView()
        setupObservers()
    }

    private fun setupRecyclerView() = binding.recyclerViewSettings.apply {
        // itemClickListener and switchChangeListener are declared further down, but they are
        // property initializers, so they are already set when the fragment is constructed and
        // before this runs.
        settingsAdapter = SettingsAdapter(itemClickListener, switchChangeListener)
        adapter = settingsAdapter
    }

    private fun setupObservers() {
        with(viewModel) {
            mutableSettingsItems.observe(viewLifecycleOwner, SwitchObserver(1, this@SettingsFragment))
            // Each Resource event goes to an EventObserver whose unhandled-content handler does
            // the one-off action, here opening the URL carried in the event.
            urlEvent.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = OpenUrlHandler(this@SettingsFragment)))
            privacyEvent.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = NavigateToPrivacyAction(this@SettingsFragment)))
            termsEvent.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = NavigateToTermsAction(this@SettingsFragment)))
            // Show the loading views while a sync is running
            uiState.observe(viewLifecycleOwner, MultiObserver(2, this@SettingsFragment))
            // The activity extension shows the messages, but the subscription follows the
            // fragment's view lifecycle rather than the activity's.
            requireActivity().observeMessages(viewLifecycleOwner, messageEvent)
        }
    }

    private val itemClickListener = object : OptionViewHolder.OnOptionClickListener {
        // Only passes the key on; the view model decides what each option does.
        override fun onOptionClick(id: OptionKey) = viewModel.onOptionItemClick(id)
    }

    private val switchChangeListener = object : SwitchViewHolder.OnSwitchClickListener {
        override fun onSwitchChanged(isChecked: Boolean, switchSettings: SettingsSwitch) = viewModel.onSwitchClick(isChecked, switchSettings)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
