/*
 * Generic code-name pair; form builders turn lists of them into option maps.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class CodeName(val code: String = "", val name: String = "")
