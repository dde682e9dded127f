/*
 * Tests loan account fetching against a test server by counting its hits, along with the JSON keys
 * the models read, the bounds of the string helpers and the removal of container scopes. The loan
 * tests log in before a fetch can succeed.
 */
package com.example.mobilebanking

import com.dalbetra.banksmart.android.core.domain.interactor.myaccounts.LoanAccountUc
import com.dalbetra.banksmart.android.core.domain.model.MyAccounts
import com.dalbetra.banksmart.android.core.domain.model.Wallet
import com.dalbetra.banksmart.android.core.domain.model.ccms.CCMSBranchApi
import com.dalbetra.banksmart.android.core.domain.model.ccms.CCMSCardBlockReasonApi
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import stringutil.drop
import stringutil.dropLast
import stringutil.firstOrNull
import stringutil.take

class AccountsAndHelpersTest : BankTest() {
    /**
     * Hits so far on the loans path; each test compares counts taken before and after a call.
     */
    private val loans get() = server.hits("/webbackend/loans")

    @Test
    fun loanAccountsAreFetchedOnceThenRefreshedAndCleared() {
        login()
        val uc = get<LoanAccountUc>()
        val start = loans
        val seen = mutableListOf<MyAccounts>()
        // The subscriber stays attached, so later pushes land in seen.
        uc.getLoanInformation().subscribe { seen += it }
        // A second request right after the first is served without a new hit, as start + 1 below
        // shows.
        uc.getLoanInformation().blockingFirst()
        assertEquals(listOf("0019900011111", "0019900022222"), seen.single().loanInformations.map { it.accountNumber })
        assertEquals(start + 1, loans)
        uc.refreshLoanAccounts()
        // A refresh costs one more hit and pushes the new list to the existing subscriber, so seen
        // grows to 2.
        assertEquals(listOf(start + 2, 2), listOf(loans, seen.size))
        uc.clearData()
        // After clearData the next request fetches again, which brings the count to start + 3.
        uc.getLoanInformation().blockingFirst()
        assertEquals(start + 3, loans)
    }

    @Test
    fun failedLoanFetchGivesItsErrorAndTheNextRequestFetchesAgain() {
        val uc = get<LoanAccountUc>()
        // Without login the server refuses, and the error reaches the subscriber as an
        // HttpException.
        uc.getLoanInformation().test().assertError(retrofit2.HttpException::class.java)
        login()
        // The failure was not kept: after login the next request fetches and gets two loans.
        assertEquals(2, uc.getLoanInformation().blockingFirst().loanInformations.size)
    }

    @Test
    fun modelsReadTheServersKeys() {
        // The JSON uses the server's keys, each mapped to a field with another name:
        // cardInformations to creditCards, tdaInformations to fixedDeposits, emiLoanInformations
        // to loanInformations, data to bankAccountInformation and depositInformationList to
        // recurringDeposits.
        val accounts = Gson().fromJson("""{"success":true,"cardInformations":[{"cardType":"CREDIT"}],"tdaInformations":[{"amount":"5"}],
            "emiLoanInformations":[{"loanType":"Home"}],"data":{"accountNumber":"001"},"depositInformationList":[{}]}""", MyAccounts::class.java)
        assertEquals(listOf(true, "CREDIT", "5", "Home", "001", 1), listOf(accounts.isSuccess, accounts.creditCards[0].cardType,
            accounts.fixedDeposits[0].amount, accounts.loanInformations[0].loanType, accounts.bankAccountInformation!!.accountNumber, accounts.recurringDeposits.size))
        // The key branch fills branches, and dataList fills reasons.
        assertEquals("Main", Gson().fromJson("""{"branch":[{"name":"Main","code":"1"}]}""", CCMSBranchApi::class.java).branches[0].name)
        assertEquals("Lost", Gson().fromJson("""{"dataList":[{"label":"Lost"}]}""", CCMSCardBlockReasonApi::class.java).reasons[0].label)
        assertEquals(true, Gson().fromJson("""{"success":true,"redirectionUrl":"u"}""", Wallet::class.java).isSuccess)
    }

    @Test
    fun stringHelpersClampAndRefuseNegativeCounts() {
        // Counts past the length are clamped: drop(5) on three letters leaves none, and take(9)
        // keeps all three.
        assertEquals(listOf("", "c", "ab", "abc"), listOf("abc".drop(5), "abc".drop(2), "abc".dropLast(1), "abc".take(9)))
        assertEquals("", "abc".dropLast(5))
        assertNull("".firstOrNull())
        assertEquals('a', "abc".firstOrNull())
        // Each negative count fails with the same message, whichever helper gets it.
        listOf<() -> Any>({ "abc".drop(-1) }, { "abc".dropLast(-1) }, { "abc".take(-1) }).forEach {
            assertEquals("Requested character count -1 is less than zero.", runCatching(it).exceptionOrNull()!!.message)
        }
    }

    @Test
    fun containerRootResolvesFromTheRootScopeAndRemovesScopes() {
        val root = ar.a_2()
        assertSame(get<LoanAccountUc>(), root.b<LoanAccountUc>(LoanAccountUc::class, null, null))
        // The scope qualifier has to be declared before createScope can use it.
        GlobalContext.get().loadModules(listOf(module { scope(named("screen")) { } }))
        GlobalContext.get().createScope("s1", named("screen"))
        root.a("s1")
        // Passes only when no scope with id s1 is left in the global container.
        assertNull(GlobalContext.get().getScopeOrNull("s1"))
    }
}
