package com.zensator.core.network

import io.reactivex.l_2

import payload.Payload

import response.ApiResponse

class ApiEndPointTester : ApiEndpoint {
    override fun get(url: String): l_2<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }

    override fun post(url: String): l_2<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }

    override fun get(url: String, params: Map<String, Any>): l_2<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }

    override fun post(url: String, params: Map<String, Any>): l_2<ApiResponse<Payload>> {
        TODO("Not yet implemented")
    }
}
