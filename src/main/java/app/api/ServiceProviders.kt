/*
 * Builds the Retrofit services the app talks to. Every provider calls createService with its own
 * interceptor mode, and createService reads the base URL through baseUrl() at that moment. Each
 * invocation builds a fresh client and service and nothing is cached, so a baseUrl change reaches
 * every service built afterwards.
 */
package app.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Where the services send their requests. It defaults to the app's API; the system property
 * `bidapi.baseUrl` (or this field, set before the first request) points the app at another server,
 * e.g. a local replacement at http://127.0.0.1:PORT/api/. It is read when a service is first built.
 */
object ApiSettings {
    const val DEFAULT_BASE_URL = "https://api.service.example/api/"

    @JvmField
    var baseUrl: String? = null

    /**
     * The field is read first, then the system property, then the default; for example, with the
     * field null and the property unset, DEFAULT_BASE_URL is used.
     */
    @JvmStatic
    fun baseUrl(): String = baseUrl ?: System.getProperty("bidapi.baseUrl") ?: DEFAULT_BASE_URL

    /** A Retrofit BidApi whose requests pass through ApiInterceptor in the given mode. */
    @JvmStatic
    fun createService(mode: Int): BidApi {
        // The interceptor is the only one added, so every request of this service passes through
        // it in the given mode.
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor(mode))
            .build()
        // Retrofit rejects a base URL that does not end in a slash, so any override needs the
        // trailing slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BidApi::class.java)
    }
}

/**
 * The first service serves the calls made before login (register, login, OTP, reset MPIN); mode 2
 * is the interceptor mode that lists the register URL.
 */
object FirstServiceProvider : () -> BidApi {
    override fun invoke(): BidApi = ApiSettings.createService(2)
}

/** The second service serves the calls made with the session (markets, bids, wallet); mode 0. */
object SecondServiceProvider : () -> BidApi {
    override fun invoke(): BidApi = ApiSettings.createService(0)
}

/** Mode 1: without the device hash and Authorization headers. */
object ThirdServiceProvider : () -> BidApi {
    override fun invoke(): BidApi = ApiSettings.createService(1)
}

/** Any other mode: the interceptor's default branch (the full header set). */
object FourthServiceProvider : () -> BidApi {
    override fun invoke(): BidApi = ApiSettings.createService(3)
}
