/*
 * Inflates a view binding with the subclass's MainActivityInflater in onCreate, sets its root as
 * the content view, then calls initViews; the binding is cleared in onDestroy.
 */
package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.raldarel.specialistcoupons.features.MainActivityInflater

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    protected var binding : VB?=null
    abstract fun getBindingInflater(): MainActivityInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: MainActivityInflater = getBindingInflater()

        @Suppress("UNCHECKED_CAST")
        binding = inflater.invoke(layoutInflater) as VB
        val contentView = binding!!.root
        setContentView(contentView)
        // Runs after setContentView, so binding is non-null inside initViews.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding =  null
    }

    abstract fun initViews()

}
