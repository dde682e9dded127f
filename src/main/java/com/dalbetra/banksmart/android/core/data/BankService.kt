/*
 * Retrofit interface to the bank backend: nearly every call POSTs a map as a JSON object to a path
 * relative to the base url and answers with an RxJava Observable. These Observables are cold, so
 * every subscription sends the request again, which is why BankRepository caches the country list.
 * The two GET calls take their url at call time.
 */
package com.dalbetra.banksmart.android.core.data

import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.AppConfig
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.domain.model.BranchesApi
import com.dalbetra.banksmart.android.core.domain.model.ComplainCategoriesApi
import com.dalbetra.banksmart.android.core.domain.model.CrossBorderApi
import com.dalbetra.banksmart.android.core.domain.model.FormApi
import com.dalbetra.banksmart.android.core.domain.model.LoginApi
import com.dalbetra.banksmart.android.core.domain.model.MenuApi
import com.dalbetra.banksmart.android.core.domain.model.MyAccounts
import com.dalbetra.banksmart.android.core.domain.model.TenureApi
import com.dalbetra.banksmart.android.core.domain.model.TxnLimitApi
import com.dalbetra.banksmart.android.core.domain.model.VpaInquiryApi
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Without this annotation, Kotlin would emit Map<String, ? extends Object> for the body
 * parameters, and Retrofit refuses parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface BankService {
    @GET
    fun appConfig(@Url url: String): Observable<AppConfig>

    /**
     * The paths have no leading slash, so they are appended to the base url's path instead of
     * replacing it; with a base path of /api/, this call goes to /api/login.
     */
    @POST("login")
    fun login(@Body body: Map<String, Any>): Observable<LoginApi>

    @POST("accounts/payable")
    fun payableAccounts(@Body body: Map<String, Any>): Observable<MyAccounts>

    @POST("cards")
    fun cards(@Body body: Map<String, Any>): Observable<MyAccounts>

    @POST("cards/menus")
    fun cardMenus(@Body body: Map<String, Any>): Observable<MenuApi>

    @POST("loans")
    fun loans(@Body body: Map<String, Any>): Observable<MyAccounts>

    @POST("branches")
    fun branches(@Body body: Map<String, Any>): Observable<BranchesApi>

    @POST("complain/categories")
    fun complainCategories(@Body body: Map<String, Any>): Observable<ComplainCategoriesApi>

    @POST("menus")
    fun menus(@Body body: Map<String, Any>): Observable<MenuApi>

    @POST("fixeddeposit/tenures")
    fun tenures(@Body body: Map<String, Any>): Observable<TenureApi>

    @POST("crossborder/countries")
    fun countries(@Body body: Map<String, Any>): Observable<CrossBorderApi>

    @POST("crossborder/purposes")
    fun purposes(@Body body: Map<String, Any>): Observable<CrossBorderApi>

    @POST("crossborder/relationships")
    fun relationships(@Body body: Map<String, Any>): Observable<CrossBorderApi>

    @POST("transfer/crossborder")
    fun crossBorderTransfer(@Body body: Map<String, Any>): Observable<ApiModel>

    @POST("vpa/create")
    fun createVpa(@Body body: Map<String, Any>): Observable<ApiModel>

    @POST("vpa/accounts")
    fun vpaAccounts(@Body body: Map<String, Any>): Observable<VpaInquiryApi>

    @POST("form")
    fun form(@Body body: Map<String, Any>): Observable<FormApi>

    /**
     * A relative url passed here is resolved against the base url, and an absolute one is used as
     * it is.
     */
    @GET
    fun formFromUrl(@Url url: String): Observable<FormApi>

    @POST("form/submit")
    fun submitForm(@Body body: Map<String, Any>): Observable<ApiModel>

    @POST("payment/book")
    fun bookPayment(@Body body: Map<String, Any>): Observable<BookPaymentDetailsApi>

    @POST("card/repin")
    fun cardRePin(@Body body: Map<String, Any>): Observable<ApiModel>

    @POST("txnlimit")
    fun txnLimits(@Body body: Map<String, Any>): Observable<TxnLimitApi>
}
