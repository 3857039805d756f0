package com.lorlelor.driver.Other;

public class AppConstants {

    public static final String splashFragmentTag = "FragSplash";
    public static final String loginFragmentTag = "FragLogin";
    public static final String registerFragmentTag = "FragRegister";
    public static final String smsVerifyFragmentTag = "FragSmsVerify";
    public static final String homeFragmentTag = "FragHome";
    public static final String temporaryFragmentTag = "FragTemporary";
    public static final String permanentFragmentTag = "FragPermanent";

    // Tag of the fragment in front
    public static String sessionToken = "";

    // Fragment tags in drawer-menu order
    public static String[] defaultTags = new String[]{homeFragmentTag};

    public static String shareMessage = "Book a driver for a day or for good with this app: "
            + "https://play.google.com/store/apps/details?id=com.lorlelor.driver";

    // The logged-in user: attemptCount holds the id, userId the name, driverName the phone
    public static int attemptCount = 0;
    public static String userId = "";
    public static String driverName = "";
    public static String mobileVerified = "";

    // Device features read at startup
    public static Boolean isTemporaryDriver = false;
    public static Boolean isLoggedIn = false;
    public static Boolean isRegistered = false;
    public static Boolean isPermanentDriver = false;
}
