package app.api;

/**
 * Each method takes a continuation as its last parameter and returns Object, as a coroutine
 * suspend function does when seen from Java. The result arrives through the continuation or as the
 * returned value.
 */
public abstract interface BidApi {
    /**
     * This constant forces ServiceHolder to load when BidApi is initialized, so its static
     * services exist before any lookup.
     */
    public static final app.api.ServiceHolder services = app.api.ServiceHolder.INSTANCE;
    
    @ab.o_2(value = "v1/user/logout")
    public abstract java.lang.Object logout(x9.e_2<? super com.example.bidmanagement.api.response.LogoutResponse> continuation);
    
    /**
     * This path matches the URL that ApiInterceptor special-cases. Requests to it also carry
     * fingerprint-id, so a VisitorId must already be stored before registering.
     */
    @ab.o_2(value = "v1/user/register")
    public abstract java.lang.Object registerUser(@ab.a_2()
    com.example.bidmanagement.api.request.RegisterRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.RegisterResponse> continuation);
    
    /**
     * This is one of the URLs listed in the interceptor's response switch. Changing the path would
     * drop it from that list unless the switch is updated too.
     */
    @ab.f_2(value = "v1/app/settings")
    public abstract java.lang.Object getAppSettings(x9.e_2<? super com.example.bidmanagement.api.response.AppSettingsResponse> continuation);
    
    /**
     * This endpoint sends an explicit JSON Content-Type header. Methods without that annotation
     * rely on whatever content type the body encoder sets.
     */
    @ab.o_2(value = "v1/market/result")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getBidResults(@ab.a_2()
    com.example.bidmanagement.api.request.BidGameResultsRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.BidGameResultsResponse> continuation);
    
    @ab.f_2(value = "v1/user/settings")
    public abstract java.lang.Object getUserSettings(x9.e_2<? super com.example.bidmanagement.api.response.UserSettingsResponse> continuation);
    
    @ab.o_2(value = "v1/user/settings")
    public abstract java.lang.Object saveUserSettings(@ab.a_2()
    com.example.bidmanagement.api.request.SaveSettingsRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.SaveSettingsResponse> continuation);
    
    /**
     * This is a POST that has no request body parameter, yet still declares a JSON Content-Type.
     */
    @ab.o_2(value = "v1/wallet/bank/history")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getBankHistory(x9.e_2<? super com.example.bidmanagement.api.response.BankChangesHistoryResponse> continuation);
    
    @ab.o_2(value = "v1/wallet/passbook")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getPassbook(@ab.a_2()
    com.example.bidmanagement.api.request.WalletDepositHistoryRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.PassbookResponse> continuation);
    
    @ab.o_2(value = "v1/bid/list")
    public abstract java.lang.Object getBidList(@ab.a_2()
    com.example.bidmanagement.api.request.BidListRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.BidListResponse> continuation);
    
    @ab.o_2(value = "v1/user/verify/mobile")
    public abstract java.lang.Object verifyMobile(@ab.a_2()
    com.example.bidmanagement.api.request.UserVerifyMobileRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.UserVerifyMobileResponse> continuation);
    
    @ab.o_2(value = "v1/user/otp/verify")
    public abstract java.lang.Object verifyOtp(@ab.a_2()
    com.example.bidmanagement.api.request.OtpVerifyRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.OTPVerifyResponse> continuation);
    
    /**
     * This is the market list URL named in the interceptor's response switch for modes 0 and
     * default, but not for mode 2.
     */
    @ab.o_2(value = "v1/market/list")
    public abstract java.lang.Object getMarketList(@ab.a_2()
    com.example.bidmanagement.api.request.MarketListRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.MarketListResponse> continuation);
    
    /**
     * Logs in with an MPIN. The Authorization header is still attached by the interceptor in modes
     * 0 and 2, whatever token is stored at the time.
     */
    @ab.o_2(value = "v1/user/auth")
    public abstract java.lang.Object loginWithMpin(@ab.a_2()
    com.example.bidmanagement.api.request.LoginWithMpinRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.LoginWithMpinResponse> continuation);
    
    @ab.o_2(value = "v1/wallet/withdraw/validate/bank")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object validateWithdrawBank(@ab.a_2()
    com.example.bidmanagement.api.request.WalletWithdrawValidateBankRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.AddOrChangeBankDetailsResponse> continuation);
    
    @ab.f_2(value = "v1/user/detail")
    public abstract java.lang.Object getUserDetails(x9.e_2<? super com.example.bidmanagement.api.response.GetUserDetailsResponse> continuation);
    
    @ab.o_2(value = "v1/user/mobile/taken")
    public abstract java.lang.Object checkMobileTaken(@ab.a_2()
    com.example.bidmanagement.api.request.UserMobileTakenRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.UserMobileTakenResponse> continuation);
    
    /**
     * This sends no body. The token being refreshed travels only in the Authorization header added
     * by the interceptor, so it fails to carry one in mode 1.
     */
    @ab.o_2(value = "v1/user/refresh/token")
    public abstract java.lang.Object refreshToken(x9.e_2<? super com.example.bidmanagement.api.response.RefreshTokenResponse> continuation);
    
    @ab.o_2(value = "v1/wallet/deposit/status")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getDepositStatus(@ab.a_2()
    com.example.bidmanagement.api.request.WalletDepositStatusRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.WalletDepositStatusResponse> continuation);
    
    @ab.o_2(value = "v1/wallet/deposit/history")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getDepositHistory(@ab.a_2()
    com.example.bidmanagement.api.request.WalletDepositHistoryRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.FundDepositHistoryResponse> continuation);
    
    @ab.o_2(value = "v1/user/username/taken")
    public abstract java.lang.Object checkUsernameTaken(@ab.a_2()
    com.example.bidmanagement.api.request.UserNameTakenRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.UsernameTakenResponse> continuation);
    
    @ab.o_2(value = "v1/user/reset/mpin")
    public abstract java.lang.Object resetMpin(@ab.a_2()
    com.example.bidmanagement.api.request.UserSetMpinRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.ResetMPINResponse> continuation);
    
    @ab.o_2(value = "v1/wallet/withdraw/active/bank")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getActiveWithdrawBank(x9.e_2<? super com.example.bidmanagement.api.response.WithdrawActiveBankResponse> continuation);
    
    @ab.o_2(value = "v1/wallet/update/payment/status")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object updatePaymentStatus(@ab.a_2()
    com.example.bidmanagement.api.request.UpdatePaymentStatusRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.WalletUpdatePaymentStautsResponse> continuation);
    
    /**
     * Unlike the other paths, this has no "v1/" prefix, so it resolves against the base URL
     * directly.
     */
    @ab.o_2(value = "wallet/deposit")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object depositWallet(@ab.a_2()
    com.example.bidmanagement.api.request.WalletDepositRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.WalletDepositResponse> continuation);
    
    /**
     * Same as depositWallet, it has no "v1/" prefix. A base URL change affects this path
     * differently from the rest.
     */
    @ab.o_2(value = "wallet/withdraw")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object withdrawWallet(@ab.a_2()
    com.example.bidmanagement.api.request.WalletWithdrawRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.WalletWithdrawResponseData> continuation);
    
    @ab.o_2(value = "v1/wallet/withdraw/history")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getWithdrawHistory(@ab.a_2()
    com.example.bidmanagement.api.request.WalletWithdrawHistoryRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.WalletWithdrawHistoryResponse> continuation);
    
    @ab.o_2(value = "v1/market/game/types")
    public abstract java.lang.Object getMarketGameTypes(@ab.a_2()
    com.example.bidmanagement.api.request.MarketGameTypesRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.MarketGameTypesListResponse> continuation);
    
    /**
     * This URL appears in the interceptor's response switch for every mode except 1.
     */
    @ab.o_2(value = "v1/market/game/settings")
    public abstract java.lang.Object getMarketGameSettings(@ab.a_2()
    com.example.bidmanagement.api.request.MarketGameSettingsRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.MarketGameSettingsResponse> continuation);
    
    /**
     * Places a bid. Like every call, it is retried by nothing in the interceptor, and a network or
     * parse failure reaches here only as the generic IOException.
     */
    @ab.o_2(value = "v1/bid/place")
    public abstract java.lang.Object placeBid(@ab.a_2()
    com.example.bidmanagement.api.request.BidPlaceRequest request,
    x9.e_2<? super com.example.bidmanagement.api.response.BidPlaceResponseData> continuation);
    
    @ab.o_2(value = "v1/wallet/balance")
    @ab.k_2(value = {"Content-Type:application/json"})
    public abstract java.lang.Object getWalletBalance(x9.e_2<? super com.example.bidmanagement.api.response.WalletBalanceResponse> continuation);
}
