/*
 * Base for view-binding fragments: onCreateView stores the binding from the subclass's
 * createViewBinder and returns its root. onShow runs whenever the fragment resumes while visible
 * or stops being hidden.
 */
package cn.talnolor.imagecat.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    private lateinit var binding: T
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createViewBinder(inflater, container)
        return binding.root
    }

    abstract fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Valid only after onCreateView; earlier calls throw because binding is lateinit, and it is
     * never cleared when the view is destroyed.
     */
    fun ofViewBinding(): T = binding

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            onShow()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onShow()
        }
    }

    abstract fun onShow()
}
