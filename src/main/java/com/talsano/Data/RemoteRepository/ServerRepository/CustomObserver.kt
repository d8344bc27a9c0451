package com.talsano.Data.RemoteRepository.ServerRepository

import com.talsano.source.remote.rxjava.CustomError
import com.talsano.source.remote.rxjava.DisposableManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException

/**
 * Observer for the server calls. A result goes to onSuccess; a failure goes to onError with
 * whether the connection failed and the HTTP error, if any. onRequestComplete follows either.
 */
abstract class CustomObserver<T : Any> : Observer<T> {

    abstract fun onSuccess(t: T)

    abstract fun onError(e: Throwable, isInternetError: Boolean, error: CustomError?)

    abstract fun onRequestComplete()

    override fun onSubscribe(d: Disposable) {
        DisposableManager.add(d)
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // No response at all (no network, unknown host, timeout) is an internet error.
        val error = if (e is HttpException) CustomError(e.message(), e.code()) else null
        onError(e, e is IOException, error)
        onRequestComplete()
    }

    override fun onComplete() {
        onRequestComplete()
    }
}
