/*
 * Builds a TextInputLayout for each form field, and reads and checks its value for
 * GenericFormActivity. Field types in OPTION_TYPES become drop-downs that cannot be typed in, and
 * their chosen key is kept in FormFieldView.value. IMAGES fields keep their comma-joined URIs
 * there too, and every other type is read from its edit text. setOptions runs when a field is
 * created and again whenever the activity swaps a drop-down's data. validate may compare a time
 * field with a date field that it finds in the same view map.
 */
package com.dalbetra.banksmart.android.core.view.genericForm

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.InputFilter
import android.text.InputType
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.dalbetra.banksmart.android.core.R
import com.dalbetra.banksmart.android.core.domain.model.LabelValue
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import com.dalbetra.banksmart.android.core.formbuilder.FormFieldView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Field types shown as drop-downs; their value is the chosen key, not the text shown.
 */
private val OPTION_TYPES = setOf(11, 17, 23)
private const val IMAGES = 25

/**
 * Every view built here is a TextInputLayout holding one input, so the cast and !! hold for these
 * views.
 */
private val FormFieldView.editText: EditText
    get() = (view as TextInputLayout).editText!!

fun GenericFormActivity.createFieldView(field: FormField): FormFieldView {
    val layout = TextInputLayout(this)
    // Drop-downs need the auto-complete view, because setOptions casts the edit text to
    // AutoCompleteTextView.
    val input = if (field.fieldType in OPTION_TYPES) MaterialAutoCompleteTextView(layout.context) else TextInputEditText(layout.context)
    layout.addView(input)
    layout.tag = field.tag
    layout.hint = field.label
    // An empty placeholder is passed as null, so no placeholder shows.
    layout.placeholderText = field.placeholder.ifEmpty { null }
    val view = FormFieldView(field, layout)
    // A max length of zero or less means no limit; validate follows the same rule.
    if (field.maxLength > 0) input.filters = arrayOf(InputFilter.LengthFilter(field.maxLength))
    input.inputType = when (field.fieldType) {
        3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        8 -> InputType.TYPE_CLASS_PHONE
        9 -> InputType.TYPE_CLASS_NUMBER
        else -> InputType.TYPE_CLASS_TEXT
    }
    when (field.fieldType) {
        in OPTION_TYPES -> {
            // A linked map keeps insertion order, so account numbers come first and then the
            // field's options. An option with an account number's key replaces that label but
            // keeps its position.
            val options = linkedMapOf<String?, String>()
            field.fieldDataValues?.forEach { options[it.accountNumber] = it.accountNumber }
            field.options?.let { options.putAll(it) }
            setOptions(view, options, true)
        }
        // Date, time and image fields open a picker on tap instead of taking typed text.
        4 -> input.onClick { pickDate(view) }
        5 -> input.onClick { pickTime(view) }
        IMAGES -> input.onClick { pickImages(view) }
    }
    // Drop-downs get their default through setOptions, which shows the label rather than the key.
    if (field.fieldType !in OPTION_TYPES) input.setText(field.defaultValue)
    // Applied after setOptions, so a non-editable drop-down's input is disabled even though its
    // layout was enabled.
    input.isEnabled = !field.isNonEditable
    return view
}

private fun GenericFormActivity.pickDate(view: FormFieldView) {
    val now = Calendar.getInstance()
    // The callback's month is zero-based, hence month + 1; month 0 and day 5 are written as 01 and
    // 05, the yyyy-MM-dd form that validate compares with today.
    DatePickerDialog(this, { _, year, month, day -> view.editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)) },
        now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).apply {
        // Both limits use the current moment, so today stays selectable under either one.
        if (view.formField.isDisablePastDates) datePicker.minDate = now.timeInMillis
        if (view.formField.isDisableFutureDates) datePicker.maxDate = now.timeInMillis
    }.show()
}

private fun GenericFormActivity.pickTime(view: FormFieldView) {
    val now = Calendar.getInstance()
    TimePickerDialog(this, { _, hour, minute -> view.editText.setText(String.format(Locale.US, "%02d:%02d", hour, minute)) },
        now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], true).show()
}

private fun EditText.onClick(action: () -> Unit) {
    // Without focus no keyboard opens, and the tap goes to the click listener.
    isFocusable = false
    setOnClickListener { action() }
}

/**
 * Puts the options in the field's drop-down, after a "select" entry unless they hold one (the null key),
 * and chooses the field's default: its default value's key, else its default position.
 */
fun GenericFormActivity.setOptions(view: FormFieldView, data: Map<String?, String>, enabled: Boolean) {
    val field = view.formField
    // An empty map stays empty, and a map that already has a null key keeps its own select entry.
    val options = if (data.isEmpty() || data.containsKey(null)) data
    else linkedMapOf<String?, String>(null to field.placeholder.ifEmpty { getString(R.string.label_select) }) + data
    // Keys and shown labels share positions, so a list position maps back to its key.
    val keys = options.keys.toList()
    val input = view.editText as AutoCompleteTextView
    input.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, options.values.toList()))
    // Without a key listener the text cannot be typed, only picked.
    input.keyListener = null
    input.setOnClickListener { input.showDropDown() }
    input.setOnItemClickListener { _, _, position, _ ->
        view.value = keys[position].orEmpty()
        keyOfSpinnerItemSelected(field.tag, keys[position])
    }
    view.view.isEnabled = enabled
    // The default value is matched against the keys first. Otherwise defaultItemPosition is used
    // only when it is above zero and in range, so position 0, the select entry after prepending,
    // never counts. With keys [null, A, B], a default value of B picks index 2; with no match and
    // position 1, A is picked.
    val chosen = keys.indexOf(field.defaultValue).takeIf { field.defaultValue.isNotEmpty() && it >= 0 }
        ?: field.defaultItemPosition.takeIf { it > 0 && it in keys.indices }
    view.value = chosen?.let { keys[it] }.orEmpty()
    // Passing false stops the filter from opening the list on setText; with no choice, the text is
    // cleared.
    input.setText(chosen?.let { options[keys[it]] }.orEmpty(), false)
}

fun currentValue(view: FormFieldView): String =
    if (view.formField.fieldType in OPTION_TYPES || view.formField.fieldType == IMAGES) view.value
    else view.editText.text.toString().trim()

fun GenericFormActivity.validate(view: FormFieldView, views: Map<String, FormFieldView>): String? {
    val field = view.formField
    val value = currentValue(view)
    return when {
        // An empty value passes unless the field is required, so the later checks apply only to
        // filled fields.
        value.isEmpty() -> if (field.isRequired) getString(R.string.error_required) else null
        // The pattern must match the whole value, and it is compiled again on every check.
        field.pattern.isNotEmpty() && !Regex(field.pattern).matches(value) -> getString(R.string.error_invalid, field.label)
        field.maxLength > 0 && value.length > field.maxLength -> getString(R.string.error_max_length, field.maxLength)
        // Applies only when the linked date field holds today's date. Equal-width HH:mm strings
        // order like times, so 09:30 fails when the clock reads 09:15.
        field.isDisableFutureTime && views[field.timeValidationDateTag]?.let { currentValue(it) } == today() &&
            value > SimpleDateFormat("HH:mm", Locale.US).format(Date()) -> getString(R.string.error_future_time)
        else -> null
    }
}

private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/**
 * One line per row, as label: value.
 */
fun rowsText(rows: List<LabelValue>): String = rows.joinToString("\n") { "${it.label}: ${it.value}" }
