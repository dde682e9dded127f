/*
 * Holds a form field, its view and the value chosen for it.
 */
package com.dalbetra.banksmart.android.core.formbuilder

import android.view.View

class FormFieldView(val formField: FormField, val view: View) {
    var value: String = ""
}
