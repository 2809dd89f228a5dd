package com.braveNia.ffFreeFire;

/**
 * App Configuration and customization
 */
public class AppConfig {

    /**
     * Admob Ad Unit IDs.
     */
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000000";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/1111111111";

    /**
     * Your publicly available email support for your application
     */
    public static String supportEmail = "support@mail.example";


    /**
     * When true, both screens switch the window to right-to-left and use the RTL back icon.
     */
    public static boolean useRtlLayout=false;
}
