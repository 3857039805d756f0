/*
 * Holds the web service base address and the names of its scripts as public static fields that
 * other classes read.
 */
package com.lorlelor.driver;

public class ApiEndpoints {
    public static String baseUrl = "https://driver-api.example/webservices/my_driver/";

    public static String loginScript = "login.php";
    public static String registerScript = "registration.php";

    public static String sendOtpScript = "sendOTP.php";
    public static String verifyNumberScript = "update_number_verification.php";
    public static String checkSplashScript = "check_splash.php";
    public static String insTempDriverScript = "ins_temporary_driver.php";
    public static String insPermanentDriverScript = "ins_permanent_driver.php";
}
