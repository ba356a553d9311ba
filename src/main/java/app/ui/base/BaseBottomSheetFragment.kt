/*
 * Gives bottom sheet dialog fragments a view binding that lives from onCreateView to
 * onDestroyView, and opens each sheet fully expanded. onCreateDialog keeps the BottomSheetDialog
 * it creates, onCreateView inflates the binding from the subclass's inflater lambda, and
 * onViewCreated expands the sheet's behavior before calling initViews.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.logging.Logs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var viewBinding: VB? = null

    /**
     * Assigned in onCreateDialog, which the dialog fragment lifecycle calls before onCreateView,
     * so onViewCreated can read it.
     */
    private lateinit var dialog: BottomSheetDialog

    val logTag: String = this::class.java.simpleName

    abstract fun initViews()
    abstract fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logs.FOREST.log("$logTag - onCreateView() called")
        val bindingInflater = getBindingInflater()
        // Not attached to the container; the fragment adds the returned root itself.
        viewBinding = bindingInflater.invoke(
            inflater,
            container,
            false
        )
        return requireNotNull(viewBinding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Open the sheet fully expanded
        val bottomSheetDialog: BottomSheetDialog = dialog
        val behavior = bottomSheetDialog.behavior
        val toState = BottomSheetBehavior.STATE_EXPANDED
        behavior.state = toState
        initViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }

    /**
     * Valid only between onCreateView and onDestroyView, while viewBinding is set.
     */
    val binding: VB
        get() = viewBinding as VB

}
