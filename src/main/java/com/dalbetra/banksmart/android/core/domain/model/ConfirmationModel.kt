/*
 * Title and value pair; both must be given, since neither has a default.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class ConfirmationModel(val title: String, val value: String)
