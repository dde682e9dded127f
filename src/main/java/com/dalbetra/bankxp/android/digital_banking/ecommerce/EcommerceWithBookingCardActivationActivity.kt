/*
 * Opens the generic form for form code ECOMMERCE with an empty field map, and titles the toolbar
 * with the e-commerce registration label from the card module's strings.
 */
package com.dalbetra.bankxp.android.digital_banking.ecommerce

import android.os.Bundle
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity
import com.dalbetra.bankxp.android.card.R

class EcommerceWithBookingCardActivationActivity : GenericFormActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formCode = "ECOMMERCE"
        setFormFields(HashMap())
    }

    override fun setupViews() {
        mBinding.toolbarMain.pageTitle.text = getString(R.string.label_ecommerce_registration)
    }
}
