/*
 * Stand-in for the EditText validator library, which no registry here serves: only the members
 * the app calls. Rules are kept per EditText and run on its current text.
 */
package com.tomlonghurst.edittextvalidator

import android.widget.EditText
import com.tomlonghurst.edittextvalidator.extensions.failures
import java.util.WeakHashMap

internal class Rule(val message: String?, val failsOn: (CharSequence) -> Boolean)

internal val rules = WeakHashMap<EditText, MutableList<Rule>>()

object EditTextValidation {

    /**
     * onFail gets the messages of all failed rules of all the fields.
     */
    fun validate(editTexts: List<EditText>, onSuccess: () -> Unit, onFail: (List<String>) -> Unit) {
        val failed = editTexts.map { it.failures() }.filter { it.isNotEmpty() }
        if (failed.isEmpty()) onSuccess() else onFail(failed.flatten().mapNotNull { it.message })
    }
}
