package com.raldarel.specialistcoupons.features.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.raldarel.specialistcoupons.app.common.EventObserver
import app.model.OptionKey
import app.model.SettingsSwitch
import com.raldarel.specialistcoupons.databinding.FragmentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>() {

    private lateinit var settingsAdapter: SettingsAdapter
    private val viewModel: SettingsViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override fun onViewCreated() {
        // The adapter must exist before setupObservers runs, because the list observer calls
        // submitList on the lateinit settingsAdapter and would throw if it were still unassigned.
        setupRecyclerView()
        setupObservers()
    }

    private fun setupRecyclerView() = binding.recyclerViewSettings.apply {
        settingsAdapter = SettingsAdapter(itemClickListener, switchChangeListener)
        adapter = settingsAdapter
    }

    private fun setupObservers() {
        with(viewModel) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not stack duplicate observers.
            mutableSettingsItems.observe(viewLifecycleOwner) { settingsAdapter.submitList(it) }
            urlEvent.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = OpenUrlHandler(this@SettingsFragment)))
            // The event names do not match their targets: emitEvent opens privacy and cleanEvent
            // opens terms.
            emitEvent.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = NavigateToPrivacyAction(this@SettingsFragment)))
            cleanEvent.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = NavigateToTermsAction(this@SettingsFragment)))
            // Show the loading views while a sync is running
            uiState.observe(viewLifecycleOwner) { binding.groupLoading.isVisible = it is SettingsViewModel.UiState.Loading }
            requireActivity().observeMessages(viewLifecycleOwner, messageEvent)
        }
    }

    /**
     * Created with the fragment, before any view exists; viewModel is only resolved when a click
     * arrives.
     */
    private val itemClickListener = object : OptionViewHolder.OnOptionClickListener {
        override fun onOptionClick(id: OptionKey) = viewModel.onOptionItemClick(id)
    }

    private val switchChangeListener = object : SwitchViewHolder.OnSwitchClickListener {
        override fun onSwitchChanged(isChecked: Boolean, switchSettings: SettingsSwitch) = viewModel.onSwitchClick(isChecked, switchSettings)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
