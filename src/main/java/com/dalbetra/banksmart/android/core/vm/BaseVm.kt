/*
 * Base for view models. It runs Rx calls off the main thread while keeping a loading flag. It
 * sends API answers to success, failure or a shared invalid-PIN LiveData, and drops its
 * subscriptions when its lifecycle owner is destroyed. Subclasses call launch on a use case's
 * Observable and post the results to their own LiveData.
 */
package com.dalbetra.banksmart.android.core.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.dalbetra.banksmart.android.core.domain.model.ApiModel
import com.dalbetra.banksmart.android.core.domain.model.BookPaymentDetailsApi
import com.dalbetra.banksmart.android.core.utils.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class BaseVm : LifecycleObserver {
    /**
     * Set to true when a launch subscribes, and back to false when it ends, fails or is disposed.
     */
    val loading = MutableLiveData<Boolean>()
    val invalidTxnPinLive = MutableLiveData<String>()
    /**
     * Holds every launched subscription so that clear can stop them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both callbacks run on the main thread, so they can set LiveData values directly; every error
     * is logged before onError runs.
     */
    protected fun <T> Observable<T>.launch(onError: (Throwable) -> Unit = Logger::error, onNext: (T) -> Unit) {
        disposables.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe(onNext, { Logger.error(it); onError(it) })
        )
    }

    protected fun ApiModel.dispatch(success: MutableLiveData<ApiModel>, failure: MutableLiveData<ApiModel>) {
        when {
            // Success wins over any code; an invalid PIN goes to the shared LiveData instead of
            // failure.
            isSuccess -> success.value = this
            code == INVALID_TXN_PIN -> invalidTxnPinLive.value = message
            else -> failure.value = this
        }
    }

    /** A booking's answer goes to [success] when it succeeded, else to [failure], as does a failed call. */
    protected fun Observable<BookPaymentDetailsApi>.book(
        success: MutableLiveData<BookPaymentDetailsApi>,
        failure: MutableLiveData<BookPaymentDetailsApi>
    ) = launch({ failure.value = BookPaymentDetailsApi(message = it.message.orEmpty()) }) {
        if (it.isSuccess) success.value = it else failure.value = it
    }

    /**
     * Unlike dispose, clear leaves the composite able to take new subscriptions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() = disposables.clear()

    companion object {
        const val INVALID_TXN_PIN = "INVALID_TXN_PIN"
    }
}
