/*
 * Config reply: a success flag plus feature switches keyed by name.
 */
package com.dalbetra.banksmart.android.core.domain.model

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val features: Map<String, Boolean> = emptyMap()
)
