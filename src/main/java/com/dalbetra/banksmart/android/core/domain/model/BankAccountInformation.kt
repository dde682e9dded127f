/*
 * Account row that can travel in a Parcel: writeToParcel writes the six strings in constructor
 * order and CREATOR reads them back in that same order, so adding or moving a property means
 * changing both.
 */
package com.dalbetra.banksmart.android.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BankAccountInformation(
    val accountNumber: String = "",
    val accountName: String = "",
    val accountType: String = "",
    val currency: String = "",
    val availableBalance: String = "",
    val vpa: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAccountInformation> {
            // Each readString must return non-null or the !! throws NullPointerException;
            // writeToParcel always writes all six strings, none of them nullable.
            override fun createFromParcel(parcel: Parcel) = BankAccountInformation(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<BankAccountInformation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(accountNumber, accountName, accountType, currency, availableBalance, vpa).forEach(out::writeString)
    }
}
