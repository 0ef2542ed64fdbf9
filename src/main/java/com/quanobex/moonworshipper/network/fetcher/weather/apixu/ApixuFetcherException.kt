/*
 * Turns a failed HTTP forecast response into an IOException whose message holds the status code
 * and message.
 */
package com.quanobex.moonworshipper.network.fetcher.weather.apixu

import okhttp3.Response
import java.io.IOException

class ApixuFetcherException(forecastResponse: Response) : IOException("Response Failed with ${forecastResponse.code}\n${forecastResponse.message}")
