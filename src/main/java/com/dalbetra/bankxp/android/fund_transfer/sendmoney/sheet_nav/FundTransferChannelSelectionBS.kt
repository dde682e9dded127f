/*
 * Builds a bottom sheet in code that asks which channel to use. A vertical list tagged with
 * menuCode holds one button per channel code, ACCOUNT_NUMBER and then MOBILE_NUMBER, in the map's
 * order. Each button is tagged with its code. Tapping a button passes its code to the callback and
 * then closes the sheet.
 */
package com.dalbetra.bankxp.android.fund_transfer.sendmoney.sheet_nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.dalbetra.bankxp.android.fund_transfer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FundTransferChannelSelectionBS(
    private val menuCode: String,
    private val onClickListener: (String) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            tag = menuCode
            mapOf("ACCOUNT_NUMBER" to R.string.label_channel_account_number, "MOBILE_NUMBER" to R.string.label_channel_mobile_number)
                .forEach { (code, label) ->
                    addView(Button(context).apply {
                        tag = code
                        setText(label)
                        setOnClickListener {
                            // The callback runs first, while the sheet is still showing, and
                            // dismiss follows.
                            onClickListener(code)
                            dismiss()
                        }
                    })
                }
        }
}
