/*
 * Gives fragments a view binding tied to the view lifecycle. onCreateView inflates it from the
 * subclass's inflater lambda without attaching it to the container, onViewCreated calls initViews,
 * and onDestroyView drops the reference so the fragment does not hold a destroyed view.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.logging.Logs

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null

    val logTag: String = this::class.java.simpleName

    abstract fun initViews()
    abstract fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logs.FOREST.log("$logTag - onCreateView() called")
        val bindingInflater = getBindingInflater()
        viewBinding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(viewBinding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    /**
     * Read only between onCreateView and onDestroyView, while viewBinding is set.
     */
    val binding: VB
        get() = viewBinding as VB

}
