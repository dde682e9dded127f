/*
 * Opens the generic form for form code CARD_BLOCK_REQ with an empty field map, and titles the
 * toolbar with the card block request label from the card module's strings.
 */
package com.dalbetra.bankxp.android.card.cardrequest

import android.os.Bundle
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity
import com.dalbetra.bankxp.android.card.R

class MiddlewareCardBlockRequestActivity : GenericFormActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formCode = "CARD_BLOCK_REQ"
        setFormFields(HashMap())
    }

    override fun setupViews() {
        mBinding.toolbarMain.pageTitle.text = getString(R.string.cr_label_card_block_request)
    }
}
