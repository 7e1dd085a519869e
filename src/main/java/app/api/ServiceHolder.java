/*
 * Keeps four lazily built service objects plus the device id that ApiInterceptor writes before it
 * adds its device hash. Only the first two have typed getters, which cast the Lazy value to BidApi
 * on each call.
 */
package app.api;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceHolder {
    
    /**
     * Device id sent in the x-device-hash header.
     */
    public static int deviceId;
    public static final app.api.ServiceHolder INSTANCE = new app.api.ServiceHolder();
    public static final Lazy firstService;
    public static final Lazy secondService;
    /**
     * The third and fourth services are reachable only through these public fields, as untyped
     * Lazy values.
     */
    public static final Lazy thirdService;
    public static final Lazy fourthService;
    
    static {
        firstService = LazyKt.lazy(FirstServiceProvider.INSTANCE);
        secondService = LazyKt.lazy(SecondServiceProvider.INSTANCE);
        thirdService = LazyKt.lazy(ThirdServiceProvider.INSTANCE);
        fourthService = LazyKt.lazy(FourthServiceProvider.INSTANCE);
    }
    
    public static app.api.BidApi getFirstService() {
        Object value = firstService.getValue();
        return (app.api.BidApi) value;
    }
    
    public static app.api.BidApi getSecondService() {
        Object value = secondService.getValue();
        return (app.api.BidApi) value;
    }
}
