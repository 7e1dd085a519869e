package app.api;

import t9.j_2;

/**
 * Holds the shared device id and four lazily wrapped service instances created from their
 * providers.
 */
public final class ServiceHolder {
    
    /**
     * Device id sent in the x-device-hash header.
     */
    public static int deviceId;
    public static final app.api.ServiceHolder INSTANCE = new app.api.ServiceHolder();
    public static final j_2 firstService;
    public static final j_2 secondService;
    public static final j_2 thirdService;
    public static final j_2 fourthService;
    
    static {
        firstService = new j_2(FirstServiceProvider.INSTANCE);
        secondService = new j_2(SecondServiceProvider.INSTANCE);
        thirdService = new j_2(ThirdServiceProvider.INSTANCE);
        fourthService = new j_2(FourthServiceProvider.INSTANCE);
    }
    
    /**
     * Casts to BidApi; a ClassCastException follows if the provider yields another type.
     */
    public static app.api.BidApi getFirst() {
        Object value = firstService.getValue();
        return (app.api.BidApi) value;
    }
    
    public static app.api.BidApi getSecond() {
        Object value = secondService.getValue();
        return (app.api.BidApi) value;
    }
}
