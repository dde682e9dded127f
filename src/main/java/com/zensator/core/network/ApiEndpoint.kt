/*
 * Declares GET and POST calls by url, each with or without a parameter map, and all of them answer
 * with an ApiResponse around a Payload.
 */
package com.zensator.core.network

import io.reactivex.Observable
import payload.Payload
import response.ApiResponse

interface ApiEndpoint {
    fun get(url: String): Observable<ApiResponse<Payload>>

    fun post(url: String): Observable<ApiResponse<Payload>>

    fun get(url: String, params: Map<String, Any>): Observable<ApiResponse<Payload>>

    fun post(url: String, params: Map<String, Any>): Observable<ApiResponse<Payload>>
}
