/*
 * Holds a VPA inquiry result that Gson reads from JSON, where the key success fills isSuccess, and
 * lets it be passed between Android components as a Parcelable.
 */
package com.dalbetra.banksmart.android.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VpaInquiryApi(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val customerId: String = "",
    val accountList: List<BankAccountInformation> = emptyList()
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VpaInquiryApi> = Creator()
    }

    class Creator : Parcelable.Creator<VpaInquiryApi> {
        override fun createFromParcel(parcel: Parcel): VpaInquiryApi = VpaInquiryApi(
            isSuccess = parcel.readInt() != 0,
            message = parcel.readString()!!,
            customerId = parcel.readString()!!,
            accountList = mutableListOf<BankAccountInformation>().apply {
                // The count written by writeToParcel decides how many accounts are read back, so a
                // count of zero gives an empty list.
                repeat(parcel.readInt()) {
                    add(BankAccountInformation.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<VpaInquiryApi?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the flag as 1 or 0, then both strings, then the account count, then each account.
     * createFromParcel reads in this same order, so reordering here shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSuccess) 1 else 0)
        out.writeString(message)
        out.writeString(customerId)
        out.writeInt(accountList.size)
        accountList.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
