/*
 * Implements ApiEndpoint's four request methods, get and post, each taking a URL and optionally a
 * parameter map, and each declared to return an RxJava Observable of ApiResponse<Payload>.
 */
package com.zensator.core.network

import io.reactivex.Observable

import payload.Payload

import response.ApiResponse

class ApiEndPointTester : ApiEndpoint {
    override fun get(url: String): Observable<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }

    override fun post(url: String): Observable<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }

    /**
     * This overload and the one below differ from the URL-only versions only by the extra params
     * map.
     */
    override fun get(url: String, params: Map<String, Any>): Observable<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }

    override fun post(url: String, params: Map<String, Any>): Observable<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }
}
