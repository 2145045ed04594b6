/*
 * Provides a full-screen dialog fragment base that inflates a subclass view binding and leaves
 * every back-key decision to the backLogical that each subclass must supply.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.talnolor.imagecat.R

abstract class BaseFullScreenDialogFragment<T : ViewBinding> : DialogFragment(),
    DialogInterface.OnKeyListener {

    private lateinit var binding: T


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle()
    }

    open fun setStyle() {
        setStyle(STYLE_NORMAL, R.style.fullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog is used null-safely, so no key listener is attached if no dialog exists at
        // this point.
        dialog?.setOnKeyListener(this)
        binding = createViewBinder(inflater, container)
        return binding.root
    }

    /**
     * Protected, so only subclasses read the binding, and only after onCreateView has assigned it.
     */
    protected fun ofViewBinding() = binding

    abstract fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): T


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {

        }

    }


    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true, consuming the event, only for the back key's release when backLogical
        // agrees; key presses and other keys keep their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && backLogical()
    }

    abstract fun backLogical(): Boolean

    fun getWidthRatio(): Float = 0f

}
