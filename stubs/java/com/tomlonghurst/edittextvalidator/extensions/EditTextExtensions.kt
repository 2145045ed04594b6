/*
 * Part of the EditText validator stand-in (see EditTextValidation.kt).
 */
package com.tomlonghurst.edittextvalidator.extensions

import android.widget.EditText
import com.tomlonghurst.edittextvalidator.Rule
import com.tomlonghurst.edittextvalidator.rules

fun EditText.failWithMessageIf(message: String, failsOn: (CharSequence) -> Boolean) {
    rules.getOrPut(this) { mutableListOf() }.add(Rule(message, failsOn))
}

fun EditText.failIf(failsOn: (CharSequence) -> Boolean) {
    rules.getOrPut(this) { mutableListOf() }.add(Rule(null, failsOn))
}

internal fun EditText.failures(): List<Rule> = rules[this].orEmpty().filter { it.failsOn(text ?: "") }

/**
 * onFail gets the messages of the failed rules, in the order they were added.
 */
fun EditText.validate(onSuccess: () -> Unit, onFail: (List<String>) -> Unit) {
    val failed = failures()
    if (failed.isEmpty()) onSuccess() else onFail(failed.mapNotNull { it.message })
}
