/*
 * Provides a dialog fragment base that takes its content from a subclass view binding and sizes
 * its window in onStart to a fraction of the screen width. onCreate applies the style and
 * onCreateView stores the binding. onStart then sets up the dialog, which exists by that point,
 * and reads the hooks getWidthRatio, cancelable and backLogical.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import cn.talnolor.imagecat.R

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Assigned only in onCreateView, so reading it through ofViewBinding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: T



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle()
    }

    open fun setStyle() {
        setStyle(STYLE_NO_FRAME, R.style.noFrameDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createViewBinder(inflater, container)
        return binding.root
    }

    fun ofViewBinding() = binding

    abstract fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): T


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog never cancel it, while cancelling with the back key follows
        // cancelable().
        dialog!!.setOnKeyListener(this)
        dialog!!.setCancelable(cancelable())
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val layoutParams = window.attributes
        // A ratio of 0.8 on a 1080-pixel-wide display gives 864 pixels, and the height wraps the
        // content.
        layoutParams.width = (resources.displayMetrics.widthPixels * getWidthRatio()).toInt()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    abstract fun getWidthRatio(): Float

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed on key release only when backLogical returns true, which the default
        // here never does, so normal back handling stays in effect.
        return keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && backLogical()
    }

    open fun backLogical() = false

    open fun cancelable() = true


}
