/*
 * Retrofit endpoint that reports a purchase by POSTing a PurchaseRequest body and returns the raw
 * response with no payload.
 */
package com.quanobex.moonworshipper.features.purchase_notifier.api

import purchase.PurchaseRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PurchaseNotifierApi {
    @POST("https://purchase-notifier.example")
    suspend fun purchaseMade(@Body purchaseMade: PurchaseRequest): Response<Unit>
}
