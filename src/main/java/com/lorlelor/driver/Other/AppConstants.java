/*
 * Process-wide static state for the app: fixed fragment tags used to pick screens, the tag of the
 * screen in front, the signed-in user's details and device feature flags. Nothing here saves
 * itself. SmsVerifyListener sets mobileVerified and stores it in shared preferences, and
 * AppUtils.setLoading reads currentFragmentTag to choose which activity's loader to drive.
 */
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
    public static String currentFragmentTag = "";

    // Fragment tags in drawer-menu order
    public static String[] drawerFragmentTags = new String[]{homeFragmentTag};

    public static String shareMessage = "Book a driver for a day or for good with this app: "
            + "https://play.google.com/store/apps/details?id=com.lorlelor.driver";

    // The logged-in user: id, name and phone number
    public static int userId = 0;
    public static String userName = "";
    public static String userNumber = "";
    /**
     * Set to "Yes" once the SMS check passes; empty until then.
     */
    public static String mobileVerified = "";

    // Device features read at startup
    public static Boolean hasPhoneNumber = false;
    public static Boolean isTablet = false;
    public static Boolean hasCamera = false;
    public static Boolean hasExternalStorage = false;
}
