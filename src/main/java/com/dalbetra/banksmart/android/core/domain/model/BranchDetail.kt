/*
 * Branch code and display name; FormData maps each code to its name for the branch field.
 */
package com.dalbetra.banksmart.android.core.domain.model

data class BranchDetail(val branchCode: String = "", val branchName: String = "")
