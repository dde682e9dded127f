/*
 * Passes InfoRepo's tenure reply through unchanged; FixedDepositFormData turns its tenures and
 * depositTypes lists into option maps.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.fixeddeposit.tenure

import com.dalbetra.banksmart.android.core.domain.model.TenureApi
import com.dalbetra.banksmart.android.core.domain.repository.InfoRepo
import io.reactivex.Observable

class TenureUc(private val infoRepo: InfoRepo) {
    fun tenures(): Observable<TenureApi> = infoRepo.tenures()
}
