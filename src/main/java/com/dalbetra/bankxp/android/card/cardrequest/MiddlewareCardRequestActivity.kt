/*
 * Opens the generic form for form code CARD_REQUEST with an empty field map, and titles the
 * toolbar with the card request label from the card module's strings.
 */
package com.dalbetra.bankxp.android.card.cardrequest

import android.os.Bundle
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity
import com.dalbetra.bankxp.android.card.R

class MiddlewareCardRequestActivity : GenericFormActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formCode = "CARD_REQUEST"
        setFormFields(HashMap())
    }

    override fun setupViews() {
        mBinding.toolbarMain.pageTitle.text = getString(R.string.cr_label_card_request)
    }
}
