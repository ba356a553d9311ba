/*
 * Base for fragments that build their view through a binding and get their dependencies from Hilt.
 * onAttach injects through the generated component, and onCreateView builds the binding with the
 * subclass's inflater. onDestroyView clears the binding again. The no-argument onViewCreated lets
 * a subclass set up once the view exists. View models are created by Hilt's factory wrapped around
 * the default one.
 */
package europe.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.features.details.FragmentInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Hilt screens that name their binding's inflater and set themselves up once the view
 * exists: it injects once on attach and hands its view models to Hilt's factory.
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment(), GeneratedComponentManager<Any> {
    /**
     * onCreateView passes false as the last argument, so the returned root is not yet added to the
     * container.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun onViewCreated()

    /**
     * This is null before onCreateView and after onDestroyView, so the binding getter throws
     * NullPointerException in those spans, as StartTest expects.
     */
    private var viewBinding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: VB
        get() = viewBinding!!

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * A fragment can be attached again after it is detached; this flag limits injection to the
     * first attach.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).inject()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be collected while the fragment itself
        // stays on the back stack.
        viewBinding = null
    }
}
