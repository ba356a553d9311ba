/*
 * Callable that, when invoked with Unit, navigates the given settings fragment along the privacy
 * action; findNavController throws if the fragment has no navigation host.
 */
package settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.settings.SettingsFragment

/**
 * Handle navigation to [R.id.action_privacy]. Function type invocation.
 */
class NavigateToPrivacyAction(val fragment: SettingsFragment) : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        fragment.findNavController()
            .navigate(ActionOnlyNavDirections(R.id.action_privacy))
    }
}
