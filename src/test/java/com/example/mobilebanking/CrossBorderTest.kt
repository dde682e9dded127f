/*
 * Fills the cross border transfer form against the local server and follows it through its
 * dialogs. The booking carries the saved location, and the confirmation shows the INR amount, its
 * NPR equivalent and the service charge. A wrong PIN is refused and a correct one finishes the
 * screen. Other tests clear the country to empty the dependent dropdowns, submit with no saved
 * location, and call CrossBorderFundTransferUc directly for VPA creation, inquiry and a Parcel
 * round trip. Fields are found by tag inside formContainer.
 */
package com.example.mobilebanking

import android.os.Parcel
import android.widget.AutoCompleteTextView
import com.dalbetra.banksmart.android.core.domain.interactor.location.LocationUc
import com.dalbetra.banksmart.android.core.domain.interactor.p2p_vpa.CrossBorderFundTransferUc
import com.dalbetra.banksmart.android.core.domain.model.CurrentAddressModel
import com.dalbetra.banksmart.android.core.domain.model.VpaInquiryApi
import com.dalbetra.bankxp.android.fund_transfer.cross_border.CrossBorderFundTransferActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CrossBorderTest : BankTest() {
    private lateinit var screen: CrossBorderFundTransferActivity

    /**
     * findViewWithTag searches the whole subtree under formContainer and returns null for an
     * unknown tag.
     */
    private fun field(tag: String) = (screen.findViewById<android.view.View>(R.id.formContainer).findViewWithTag<TextInputLayout>(tag))

    private fun choose(tag: String, key: String?) {
        val input = field(tag).editText as AutoCompleteTextView
        // Picks the first item whose text starts with key; a null key picks position 0. first
        // throws NoSuchElementException when nothing matches.
        val position = (0 until input.adapter.count).first { key == null || input.adapter.getItem(it).toString().startsWith(key) }
        // As the drop-down does on a tap: the item's text, then the listener.
        input.setText(input.adapter.getItem(position).toString(), false)
        // Parent and view are passed as null, so the screen's listener is relied on to use only
        // the position.
        input.onItemClickListener.onItemClick(null, null, position, 0)
        // Drains the looper so work the choice triggers has run before the next field is set. For
        // example, choosing the country fills the purpose list.
        idle()
    }

    /** Logs in, opens the screen and fills the form for 500 INR to India. */
    private fun fillForm() {
        // The login comes before opening the screen, so the account dropdown is built from the
        // logged-in customer.
        login()
        screen = open("CROSS_BORDER_FT")
        choose("accountNumber", "0010100012345")
        choose("countryCode", "India")
        choose("purpose", "Family")
        choose("receiverRelationship", "Parent")
        field("receiverName").editText!!.setText("Sita Devi")
        field("receiverAccountNumber").editText!!.setText("998877")
        field("amount").editText!!.setText("500")
    }

    @Test
    fun transferBooksWithTheLocationConfirmsAndSends() {
        // Location and address are saved before the form opens so the booking can read them. The
        // address parts come out in reverse order: Nepal, Ward 2, Lane 4 becomes "Lane 4, Ward 2,
        // Nepal".
        get<LocationUc>().apply { saveCurrentLocation(27.7, 85.3); saveCurrentAddress(CurrentAddressModel("Nepal", "Ward 2", "Lane 4")) }
        fillForm()
        // Choosing India gave the amount field an "INR " prefix and the country field a start
        // icon; clearing the country removes both.
        assertEquals("INR ", field("amount").prefixText)
        assertNotNull(field("countryCode").startIconDrawable)
        screen.findViewById<android.view.View>(R.id.btnTxnLimit).performClick()
        assertTrue(dialogText().startsWith("Per transaction: INR 50,000.00\nPer day"))
        // Dismisses the limits dialog before submitting.
        press()
        screen.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        idle()
        // The server keeps every booking in order, so the last one is the booking this submit just
        // made.
        val booking = server.bookings().last()
        assertEquals("Lane 4, Ward 2, Nepal", booking["location"])
        assertEquals(27.7, booking["latitude"])
        val confirmation = dialogText()
        assertTrue(confirmation, confirmation.contains("Amount: INR 500"))
        // 500 INR shows as NPR 800.00, a factor of 1.6, with a separate NPR 50.00 service charge.
        assertTrue(confirmation, confirmation.contains("Amount in NPR: NPR 800.00\nService charge: NPR 50.00"))
        // The first press accepts the confirmation and brings up the PIN dialog, and the second
        // press sends "1111" as the PIN.
        press()
        press(input = "1111")
        assertEquals("Invalid transaction PIN", dialogText())
        // After a refused PIN the whole flow starts over with a new submit, which books again and
        // shows a new confirmation.
        screen.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        idle()
        press()
        press(input = "1234")
        assertEquals("Transfer of NPR 800.00 to Sita Devi successful", dialogText())
        // Dismissing the success dialog finishes the activity.
        press()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun clearingTheCountryEmptiesPurposeAndRelationship() {
        fillForm()
        // A null key picks position 0, which leaves no country selected and clears the fields that
        // depend on it.
        choose("countryCode", null)
        assertTrue(field("amount").prefixText.isNullOrEmpty())
        assertNull(field("countryCode").startIconDrawable)
        assertEquals(0, (field("purpose").editText as AutoCompleteTextView).adapter.count)
        assertEquals(0, (field("receiverRelationship").editText as AutoCompleteTextView).adapter.count)
        // The use case answers an unknown country code with an empty map rather than an error.
        assertEquals(emptyMap<String, String>(), get<CrossBorderFundTransferUc>().getCrossBorderPurposeList("XX").blockingFirst())
    }

    @Test
    fun bookingWithoutSavedLocationStillGoesOut() {
        fillForm()
        screen.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        idle()
        // Without a saved location the booking is still sent, with latitude 0.0 and no location
        // entry.
        assertEquals(0.0, server.bookings().last()["latitude"])
        assertTrue(server.bookings().last()["location"] == null)
    }

    @Test
    fun vpaRequestsAndTheirParcel() {
        login()
        val uc = get<CrossBorderFundTransferUc>()
        // A taken VPA comes back as an emitted result carrying the server's message, not as an
        // error, so blockingFirst returns it.
        val refused = uc.p2pCreateVpaRequest(mapOf("vpa" to "ram@bank", "accountNumber" to "0010200067890")).blockingFirst()
        assertEquals("VPA ram@bank is already taken", refused.message)
        assertTrue(uc.p2pCreateVpaRequest(mapOf("vpa" to "ram.current@bank", "accountNumber" to "0010200067890")).blockingFirst().isSuccess)
        val accounts = uc.p2pVpaAccountInquiryList().blockingFirst()
        // The inquiry lists both VPAs in creation order, including the one made a moment ago.
        assertEquals(listOf("ram@bank", "ram.current@bank"), accounts.map { it.vpa })

        val api = VpaInquiryApi(true, "ok", "CUST1001", accounts)
        val parcel = Parcel.obtain()
        api.writeToParcel(parcel, 0)
        // writeToParcel leaves the position at the end, so it is rewound before reading back.
        parcel.setDataPosition(0)
        // assertEquals compares with equals, so every field, including the account list, must come
        // through the round trip equal.
        assertEquals(api, VpaInquiryApi.CREATOR.createFromParcel(parcel))
    }
}
