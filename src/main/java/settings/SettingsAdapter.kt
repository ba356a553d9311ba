/*
 * Shows a list of settings items in a RecyclerView, choosing each row's layout from the item's
 * class and using that layout's resource id as the view type. The same id then selects how
 * onCreateViewHolder inflates and wires the row. onBindViewHolder hands each holder its item plus
 * the listener that type needs: the option listener for options, the switch listener for switches
 * and null otherwise. SettingsDiffCallback decides which rows changed when a new list is
 * submitted.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardHolderBinding
import app.binding.EmptyStateBinding
import app.binding.PriceTagBinding
import app.binding.SwitchBinding
import app.model.ListItem
import app.model.SettingsHeader
import app.model.SettingsOption
import app.model.SettingsSwitch
import app.ui.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.raldarel.specialistcoupons.R
import app.ui.empty.EmptyViewHolder

/**
 *
 * Creates the [RecyclerView.Adapter] that will hold different implementations of its [RecyclerView.ViewHolder].
 * Will get the current item and assign the correct View Holder.
 *
 */
class SettingsAdapter(
    val onOptionClickListener: OptionViewHolder.OnOptionClickListener,
    val onSwitchClickListener: SwitchViewHolder.OnSwitchClickListener
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(SettingsDiffCallback()) {

    /**
     * Using layout ids as view types keeps them distinct and lets onCreateViewHolder pick the
     * layout straight from the type; any other ListItem falls back to the empty-state layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SettingsHeader -> R.layout.view_holder_settings_header
            is SettingsOption -> R.layout.view_holder_settings_option
            is SettingsSwitch -> R.layout.view_holder_settings_switch
            else -> R.layout.view_holder_empty
        }
    }

    /**
     * Option and switch holders cast the listener to their own interface, so the listener chosen
     * here must match the item's class; headers get null, which HeaderViewHolder ignores.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SettingsOption -> {
                (holder as BaseViewHolder).bind(item, onOptionClickListener)
            }
            is SettingsSwitch -> {
                (holder as BaseViewHolder).bind(item, onSwitchClickListener)
            }
            else -> {
                (holder as BaseViewHolder).bind(item, null)
            }
        }
    }

    // Layouts are bound by hand; a missing child view fails with the name of its id.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is one of the layout ids returned by getItemViewType, so each branch inflates
        // exactly the layout it was chosen for.
        return when (viewType) {
            R.layout.view_holder_settings_header -> {
                // attachToRoot is false because RecyclerView adds the row to its parent itself;
                // parent is still passed so the row's layout params are resolved against it.
                val headerRoot = inflater.inflate(R.layout.view_holder_settings_header, parent, false)
                val headerText = ViewBindings.findChildViewById<MaterialTextView>(headerRoot, R.id.headline)
                    ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.headline))
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // fails here with ClassCastException.
                HeaderViewHolder(PriceTagBinding(headerRoot as ConstraintLayout, headerText))
            }
            R.layout.view_holder_settings_option -> {
                val optionRoot = inflater.inflate(R.layout.view_holder_settings_option, parent, false)
                val optionIcon = ViewBindings.findChildViewById<ShapeableImageView>(optionRoot, R.id.settings_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + optionRoot.resources.getResourceName(R.id.settings_icon))
                val optionSubtitle = ViewBindings.findChildViewById<MaterialTextView>(optionRoot, R.id.subtitle)
                    ?: throw NullPointerException("Missing required view with ID: " + optionRoot.resources.getResourceName(R.id.subtitle))
                val optionTitle = ViewBindings.findChildViewById<MaterialTextView>(optionRoot, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + optionRoot.resources.getResourceName(R.id.title))
                OptionViewHolder(CardHolderBinding(optionRoot as ConstraintLayout, optionIcon, optionSubtitle, optionTitle))
            }
            R.layout.view_holder_settings_switch -> {
                val switchRoot = inflater.inflate(R.layout.view_holder_settings_switch, parent, false)
                // The guideline is only checked for presence and isn't passed to SwitchBinding.
                ViewBindings.findChildViewById<Guideline>(switchRoot, R.id.guideline)
                    ?: throw NullPointerException("Missing required view with ID: " + switchRoot.resources.getResourceName(R.id.guideline))
                // The option and switch layouts both use the settings_icon and title ids, but each
                // lookup searches only its own inflated root, so the ids don't clash.
                val switchIcon = ViewBindings.findChildViewById<AppCompatImageView>(switchRoot, R.id.settings_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + switchRoot.resources.getResourceName(R.id.settings_icon))
                val switchMaterialSwitch = ViewBindings.findChildViewById<SwitchMaterial>(switchRoot, R.id.switch_material)
                    ?: throw NullPointerException("Missing required view with ID: " + switchRoot.resources.getResourceName(R.id.switch_material))
                val switchTitle = ViewBindings.findChildViewById<MaterialTextView>(switchRoot, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + switchRoot.resources.getResourceName(R.id.title))
                SwitchViewHolder(SwitchBinding(switchRoot as ConstraintLayout, switchIcon, switchMaterialSwitch, switchTitle))
            }
            else -> {
                // Any other view type, including the empty-state layout id, is inflated through
                // EmptyStateBinding.
                val emptyRoot = EmptyStateBinding.inflate(inflater, parent)
                EmptyViewHolder(emptyRoot)
            }
        }
    }
}
