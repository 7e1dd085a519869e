/*
 * Declares the HTTP calls of the bid service for Retrofit. Each annotated method maps to one HTTP
 * method and relative path, serialises its @Body argument into the request, and parses the reply
 * into the type named in its Continuation. Every method takes a Continuation and returns Object,
 * the shape of a Kotlin suspend function, so callers run them inside coroutines. Instances come
 * from ServiceHolder through the two static getters at the end, which build each service on first
 * use.
 */
package app.api;

public abstract interface BidApi {
    /**
     * Shortcut to the ServiceHolder singleton. Reading it loads ServiceHolder and creates its Lazy
     * holders, but builds no service until a getter asks for one.
     */
    public static final app.api.ServiceHolder services = app.api.ServiceHolder.INSTANCE;
    
    @retrofit2.http.POST(value = "v1/user/logout")
    public abstract java.lang.Object logout(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.LogoutResponse> continuation);
    
    /**
     * ApiInterceptor treats a request as registration only when the full URL equals its own
     * register URL, and only then adds fingerprint-id.
     */
    @retrofit2.http.POST(value = "v1/user/register")
    public abstract java.lang.Object registerUser(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.RegisterRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.RegisterResponse> continuation);
    
    /**
     * A GET with no parameters. ApiInterceptor lists this URL in its response switches, but the
     * response gets no different handling there.
     */
    @retrofit2.http.GET(value = "v1/app/settings")
    public abstract java.lang.Object getAppSettings(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.AppSettingsResponse> continuation);
    
    /**
     * Results are fetched by a POST with a JSON body rather than by GET query parameters.
     */
    @retrofit2.http.POST(value = "v1/market/result")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getBidResults(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.BidGameResultsRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.BidGameResultsResponse> continuation);
    
    /**
     * Shares its path with saveUserSettings; the two calls differ only in HTTP method.
     */
    @retrofit2.http.GET(value = "v1/user/settings")
    public abstract java.lang.Object getUserSettings(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.UserSettingsResponse> continuation);
    
    /**
     * Same path as getUserSettings, but a POST carrying a SaveSettingsRequest body.
     */
    @retrofit2.http.POST(value = "v1/user/settings")
    public abstract java.lang.Object saveUserSettings(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.SaveSettingsRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.SaveSettingsResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/wallet/bank/history")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getBankHistory(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.BankChangesHistoryResponse> continuation);
    
    /**
     * Takes the same WalletDepositHistoryRequest type as getDepositHistory but is parsed into a
     * PassbookResponse.
     */
    @retrofit2.http.POST(value = "v1/wallet/passbook")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getPassbook(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.WalletDepositHistoryRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.PassbookResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/bid/list")
    public abstract java.lang.Object getBidList(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.BidListRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.BidListResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/user/verify/mobile")
    public abstract java.lang.Object verifyMobile(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.UserVerifyMobileRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.UserVerifyMobileResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/user/otp/verify")
    public abstract java.lang.Object verifyOtp(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.OtpVerifyRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.OTPVerifyResponse> continuation);
    
    /**
     * ApiInterceptor lists this URL in the response switch of mode 0 and the default mode but not
     * mode 2. None of these changes the response.
     */
    @retrofit2.http.POST(value = "v1/market/list")
    public abstract java.lang.Object getMarketList(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.MarketListRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.MarketListResponse> continuation);
    
    /**
     * The path is v1/user/auth, and the body is a LoginWithMpinRequest.
     */
    @retrofit2.http.POST(value = "v1/user/auth")
    public abstract java.lang.Object loginWithMpin(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.LoginWithMpinRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.LoginWithMpinResponse> continuation);
    
    /**
     * The reply is parsed into AddOrChangeBankDetailsResponse, the same type name used for bank
     * detail changes, rather than a validate-specific type.
     */
    @retrofit2.http.POST(value = "v1/wallet/withdraw/validate/bank")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object validateWithdrawBank(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.WalletWithdrawValidateBankRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.AddOrChangeBankDetailsResponse> continuation);
    
    @retrofit2.http.GET(value = "v1/user/detail")
    public abstract java.lang.Object getUserDetails(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.GetUserDetailsResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/user/mobile/taken")
    public abstract java.lang.Object checkMobileTaken(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.UserMobileTakenRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.UserMobileTakenResponse> continuation);
    
    /**
     * Another POST without a body. In every mode except 1, ApiInterceptor adds the stored Bearer
     * token to this request as well.
     */
    @retrofit2.http.POST(value = "v1/user/refresh/token")
    public abstract java.lang.Object refreshToken(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.RefreshTokenResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/wallet/deposit/status")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getDepositStatus(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.WalletDepositStatusRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.WalletDepositStatusResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/wallet/deposit/history")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getDepositHistory(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.WalletDepositHistoryRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.FundDepositHistoryResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/user/username/taken")
    public abstract java.lang.Object checkUsernameTaken(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.UserNameTakenRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.UsernameTakenResponse> continuation);
    
    /**
     * The body type is UserSetMpinRequest, although the path is the reset one.
     */
    @retrofit2.http.POST(value = "v1/user/reset/mpin")
    public abstract java.lang.Object resetMpin(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.UserSetMpinRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.ResetMPINResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/wallet/withdraw/active/bank")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getActiveWithdrawBank(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.WithdrawActiveBankResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/wallet/update/payment/status")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object updatePaymentStatus(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.UpdatePaymentStatusRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.WalletUpdatePaymentStautsResponse> continuation);
    
    /**
     * Unlike the other calls, this path has no v1/ prefix. Retrofit therefore resolves it to a
     * different path under the base URL than the v1 wallet calls.
     */
    @retrofit2.http.POST(value = "wallet/deposit")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object depositWallet(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.WalletDepositRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.WalletDepositResponse> continuation);
    
    /**
     * Also lacks the v1/ prefix, and its reply type is a ...Data model rather than a ...Response
     * one.
     */
    @retrofit2.http.POST(value = "wallet/withdraw")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object withdrawWallet(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.WalletWithdrawRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.WalletWithdrawResponseData> continuation);
    
    @retrofit2.http.POST(value = "v1/wallet/withdraw/history")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getWithdrawHistory(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.WalletWithdrawHistoryRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.WalletWithdrawHistoryResponse> continuation);
    
    @retrofit2.http.POST(value = "v1/market/game/types")
    public abstract java.lang.Object getMarketGameTypes(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.MarketGameTypesRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.MarketGameTypesListResponse> continuation);
    
    /**
     * The full URL of this call appears in every ApiInterceptor response switch, where it falls
     * through like any other.
     */
    @retrofit2.http.POST(value = "v1/market/game/settings")
    public abstract java.lang.Object getMarketGameSettings(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.MarketGameSettingsRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.MarketGameSettingsResponse> continuation);
    
    /**
     * Like withdrawWallet, the reply is parsed into a ...Data type.
     */
    @retrofit2.http.POST(value = "v1/bid/place")
    public abstract java.lang.Object placeBid(@retrofit2.http.Body()
    com.example.bidmanagement.api.request.BidPlaceRequest request,
    kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.BidPlaceResponseData> continuation);
    
    /**
     * A bodiless POST with a JSON Content-Type; the balance comes back as a WalletBalanceResponse.
     */
    @retrofit2.http.POST(value = "v1/wallet/balance")
    @retrofit2.http.Headers(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getWalletBalance(kotlin.coroutines.Continuation<? super com.example.bidmanagement.api.response.WalletBalanceResponse> continuation);

    /**
     * The service of the calls made before login (register, verify, login, reset MPIN ...); the
     * same as ServiceHolder.getFirstService().
     */
    static app.api.BidApi getFirstService() {
        // Goes through the Lazy in ServiceHolder, so the first call anywhere builds the service
        // and later calls return that same instance.
        return app.api.ServiceHolder.getFirstService();
    }

    /**
     * The service of the calls made with the user's session; the same as
     * ServiceHolder.getSecondService().
     */
    static app.api.BidApi getSecondService() {
        // Same lazy rule as getFirstService, but backed by the separate secondService holder, so
        // the two services are built independently.
        return app.api.ServiceHolder.getSecondService();
    }
}
