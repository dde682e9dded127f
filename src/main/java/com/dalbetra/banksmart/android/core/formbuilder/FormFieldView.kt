package com.dalbetra.banksmart.android.core.formbuilder

import android.view.View

/** A rendered form field: the field and the TextInputLayout that shows it. */
class FormFieldView(val formField: FormField, val view: View) {
    /** The value sent for the field: an option's key, an account number or the typed text. */
    var value: String = ""
}
