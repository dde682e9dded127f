/*
 * Exercises forms the app builds from route codes. Each test opens a form and compares the tags of
 * the TextInputLayouts in formContainer, in order, with the expected fields. Some tests then type
 * and choose values, submit, and check field errors, confirmation and PIN dialogs, and what the
 * local server recorded as bookings and submissions. Two tests switch an ApplicationConfiguration
 * flag off and reopen the form to see a field drop out. One test calls BookPaymentVm directly to
 * read a booking failure.
 */
package com.example.mobilebanking

import android.app.Activity
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.constants.BookPaymentMode
import com.dalbetra.banksmart.android.core.vm.bookpayment.BookPaymentVm
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FormsTest : BankTest() {
    private lateinit var screen: Activity

    /**
     * Every direct child of formContainer must be a TextInputLayout or the cast throws. The list
     * is rebuilt on each access, so it follows screen being reassigned.
     */
    private val fields get() = screen.findViewById<ViewGroup>(R.id.formContainer).let { c -> (0 until c.childCount).map { c.getChildAt(it) as TextInputLayout } }
    private val tags get() = fields.map { it.tag }
    private fun field(tag: String) = fields.first { it.tag == tag }
    private fun type(tag: String, text: String) = field(tag).editText!!.setText(text)

    /**
     * Defaults to the second adapter item rather than the first.
     */
    private fun choose(tag: String, position: Int = 1) {
        val input = field(tag).editText as AutoCompleteTextView
        input.setText(input.adapter.getItem(position).toString(), false)
        // There is no idle here, unlike the cross border helper; callers follow with submit, which
        // drains the looper.
        input.onItemClickListener.onItemClick(null, null, position, 0)
    }

    private fun submit() {
        screen.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        idle()
    }

    @Test
    fun rePinBooksAsksThePinAndSendsTheRequestWithTheBooking() {
        login()
        screen = open("RE_PIN_REQUEST")
        assertEquals(listOf("accountNumber", "accountName", "cardNumber", "mobileNumber", "emailAddress"), tags)
        // The account name is already filled from the logged-in customer before anything is
        // chosen.
        assertEquals("Ram Bahadur Thapa", field("accountName").editText!!.text.toString())
        choose("accountNumber")
        // Counted before the invalid submit so the test can show that a rejected card number
        // causes no booking.
        val booked = server.bookings().size
        type("cardNumber", "123")
        type("mobileNumber", "9841234567")
        submit()
        // "123" has three digits, and this field needs the last four digits of the card.
        assertEquals("Invalid Last Four Digits of Card Number", field("cardNumber").error)
        assertEquals(booked, server.bookings().size)
        type("cardNumber", "1234")
        submit()
        // Here a valid submit goes straight to the PIN dialog, with no confirmation to press
        // first.
        press(input = "1111")
        assertEquals("Invalid transaction PIN", dialogText())
        // Submitting again after a wrong PIN books again before asking for the PIN.
        submit()
        press(input = "1234")
        assertEquals("Your re-PIN request has been submitted", dialogText())
        press()
        assertTrue(screen.isFinishing)
        val request = server.submissions().last()
        assertEquals("RE_PIN_REQUEST", request["kind"])
        // Booking ids are "BK" plus 1000 plus the booking count, so a third booking is BK1003. The
        // request carries the id of the latest booking, the one from the second submit.
        assertEquals("BK" + (1000 + server.bookings().size), request["bookingId"])
    }

    @Test
    fun failedBookingGivesItsMessage() {
        login()
        val vm = get<BookPaymentVm>()
        // Called without a screen; the server rejects this account and the failure's message is
        // published on bookPaymentFailure.
        vm.bookPayment(BookPaymentMode.BOOK_REPIN_REQUEST.value, mapOf("accountNumber" to "0019999"))
        assertEquals("Invalid account", vm.bookPaymentFailure.value!!.message)
    }

    @Test
    fun cardRequestWithBranchHasTheEmailFieldOnlyWhenEnabled() {
        login()
        screen = open("CARD_REQUEST")
        assertEquals(listOf("accountNumber", "accountName", "branchCode", "emailAddress", "mobileNumber"), tags)
        // The branch dropdown offers four entries.
        assertEquals(4, (field("branchCode").editText as AutoCompleteTextView).adapter.count)
        type("mobileNumber", "12345")
        submit()
        // Submitting without an account gives the required-field error, and "12345" is too short
        // to pass as a mobile number.
        assertEquals("This field is required", field("accountNumber").error)
        assertEquals("Invalid Mobile Number", field("mobileNumber").error)
        // The flag is set through a freshly created ApplicationConfiguration, and the reopened
        // form reflects it, so the setting is not tied to that one instance.
        ApplicationConfiguration().setEnableEmailAddressInCardRequest(false)
        screen = open("CARD_REQUEST")
        assertEquals(listOf("accountNumber", "accountName", "branchCode", "mobileNumber"), tags)
    }

    @Test
    fun cardBlockRequestReachesTheServerWithTheEnteredValues() {
        login()
        screen = open("CARD_BLOCK_REQ")
        assertEquals(listOf("cardNumber"), tags)
        type("cardNumber", "1234567812345678")
        submit()
        // The confirmation lists the entered value; the first press accepts it and the second
        // sends the PIN.
        assertEquals("Card Number: 1234567812345678", dialogText())
        press()
        press(input = "1234")
        assertEquals("CARD_BLOCK_REQ request submitted", dialogText())
        // The submission carries the full 16 digits as typed.
        assertEquals("1234567812345678", server.submissions().last()["cardNumber"])
    }

    @Test
    fun ecommerceRegistrationForm() {
        login()
        screen = open("ECOMMERCE")
        assertEquals(listOf("accountNumber", "accountName", "cardNumber", "mobileNumber", "expiryDate", "emailAddress"), tags)
    }

    @Test
    fun reportProblemIsPrefilledAndCmpChoosesTheStatementOption() {
        login()
        // The extra map reaches the form through the Router's "data" Bundle. The category code
        // "CMP" is shown as the "Statement" option.
        screen = open("REPORT_PROBLEM", hashMapOf("category" to "CMP", "description" to "Wrong balance"))
        assertEquals(listOf("email", "category", "description", "branchCode", "issueDate", "issueTime", "files"), tags)
        // Email and branch come from the logged-in customer, not from the passed data.
        assertEquals("ram@example.com", field("email").editText!!.text.toString())
        assertEquals("Statement", field("category").editText!!.text.toString())
        assertEquals("Wrong balance", field("description").editText!!.text.toString())
        assertEquals("Kathmandu Main", field("branchCode").editText!!.text.toString())
    }

    @Test
    fun publicReportProblemIsSentWithoutPinAndHasScreenshotsOnlyWhenEnabled() {
        // No login here: the public form opens without a session.
        screen = open("REPORT_PROBLEM_PUBLIC")
        assertEquals(listOf("mobileNumber", "name", "email", "category", "description", "branchCode", "issueDate", "issueTime", "files"), tags)
        // The category stays empty until one is chosen, as no data was passed.
        assertEquals("", field("category").editText!!.text.toString())
        val typed = mapOf("mobileNumber" to "9841234567", "name" to "Sita", "email" to "s@a.np", "description" to "No balance", "issueDate" to "2026-12-01", "issueTime" to "10:30")
        typed.forEach { (tag, text) -> type(tag, text) }
        choose("category")
        submit()
        // A single press is enough: this form asks for no PIN after the confirmation.
        press()
        assertEquals("REPORT_PROBLEM_PUBLIC request submitted", dialogText())
        val sent = server.submissions().last()
        // Only the typed keys are compared, since the submission also holds the chosen category
        // and the branch.
        assertEquals(typed, sent.filterKeys { it in typed })
        assertTrue("txnPin" !in sent && sent["branchCode"] != null)
        ApplicationConfiguration().setEnableImageFieldInReportProblemPublic(false)
        screen = open("REPORT_PROBLEM_PUBLIC")
        // With the screenshot flag off, the trailing "files" field is gone and issueTime becomes
        // the last field.
        assertEquals("issueTime", tags.last())
    }

    @Test
    fun fixedDepositFormWithDepositType() {
        login()
        screen = open("FIXED_DEPOSIT")
        assertEquals(listOf("accountNumber", "accountName", "amount", "depositType", "tenureId"), tags)
        // The deposit type dropdown offers three entries.
        assertEquals(3, (field("depositType").editText as AutoCompleteTextView).adapter.count)
    }
}
