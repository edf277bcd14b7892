/*
 * Holds the server base address and the relative script names that ApiManager appends to it to
 * form each request URL. The screens pass these constants, or the same literal names, as the
 * endpoint argument. The base can be overridden through the JVM system property api.base.url.
 */
package com.project.earneazee.network.api;

public class ApiConfig {
    /**
     * Read once when the class initializes, so setting the property later has no effect. Every
     * name below is relative and is joined to this value by plain concatenation, which is why the
     * base must end with a slash.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://backend.example/userapi/");

    // --- Authentication & User Management ---
    public static final String LOGIN = "login.php";
    public static final String SIGNUP = "signup.php";
    public static final String FORGOT_PASSWORD = "forgot_password.php";
    public static final String PROFILE = "profile.php";
    public static final String UPDATE_PROFILE = "update_profile.php";
    public static final String APPLY_REFERRAL = "apply_referral.php";

    // --- Settings & Bank Management ---
    public static final String SETTINGS = "settings.php";
    public static final String GET_BANK = "get_bank.php";
    public static final String SAVE_BANK = "save_bank.php";
    public static final String SAVE_QR = "save_qr.php";

    // --- History & Transactions ---
    public static final String GET_REFERRALS = "get_referrals.php";
    public static final String GET_WITHDRAWALS = "get_withdrawals.php";
    public static final String GET_WALLET_TRANSFERS = "get_wallet_transfers.php";
    public static final String SUBMIT_WITHDRAWAL = "submit_withdrawal.php";
    public static final String TRANSFER_WALLET = "transfer_wallet.php";

    // --- Plans ---
    public static final String GET_PLAN = "get_plan.php";
    public static final String GET_PLANS = "get_plans.php";
    public static final String UPLOAD_PAYMENT = "upload_payment.php";

    // --- Videos ---
    public static final String GET_DAILY_VIDEO = "get_daily_video.php";
    public static final String GET_VIDEOS = "get_videos.php";
    public static final String SAVE_VIDEO = "save_video.php";

    // --- Holidays & Work Days ---
    public static final String GET_HOLIDAYS = "get_holidays.php";
    public static final String GET_WORK_DAYS = "get_work_days.php";
    public static final String REQUEST_HOLIDAY = "request_holiday.php";

    public static final String GET_SLIDERS = "get_sliders.php";


}
