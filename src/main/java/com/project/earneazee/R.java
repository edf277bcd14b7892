package com.project.earneazee;

public final class R {
  private R() {}

  public static final class color {
    public static int bg_status_green = 0x7f060021;

    public static int bg_status_orange = 0x7f060022;

    public static int bg_status_red = 0x7f060023;

    public static int black = 0x7f060025;

    public static int colorAccent = 0x7f060038;

    public static int colorBackground = 0x7f060039;

    public static int colorError = 0x7f06003a;

    public static int colorInfo = 0x7f06003b;

    public static int colorPrimary = 0x7f06003c;

    public static int colorPrimaryDark = 0x7f06003d;

    public static int colorPrimaryLight = 0x7f06003e;

    public static int colorStartWorkBlue = 0x7f06003f;

    public static int colorSuccess = 0x7f060040;

    public static int colorSurface = 0x7f060041;

    public static int colorTextPrimary = 0x7f060042;

    public static int colorTextSecondary = 0x7f060043;

    public static int colorWarning = 0x7f060044;

    public static int default_plan = 0x7f060050;

    public static int disabled_gray = 0x7f06007b;

    public static int gold_highlight = 0x7f060080;

    public static int gold_plan = 0x7f060081;

    public static int home_bg = 0x7f060084;

    public static int home_item_bg = 0x7f060085;

    public static int ic_launcher_background = 0x7f060086;

    public static int iconColorAccent = 0x7f060087;

    public static int iconColorGray = 0x7f060088;

    public static int iconColorPrimary = 0x7f060089;

    public static int iconColorSecondary = 0x7f06008a;

    public static int light_gray = 0x7f06008b;

    public static int platinum_highlight = 0x7f06031c;

    public static int platinum_plan = 0x7f06031d;

    public static int silver_highlight = 0x7f06032c;

    public static int silver_plan = 0x7f06032d;

    public static int status_green = 0x7f06032e;

    public static int status_orange = 0x7f06032f;

    public static int status_red = 0x7f060330;

    public static int white = 0x7f06033b;

    private color() {}
  }

  public static final class drawable {
    public static int bg_button_rounded = 0x7f08007a;

    public static int bg_card_rounded = 0x7f08007b;

    public static int bg_input_field = 0x7f08007c;

    public static int bg_spinner_popup = 0x7f08007d;

    public static int bg_status_default = 0x7f08007e;

    public static int demo_logo = 0x7f08009a;

    public static int demo_profile = 0x7f08009b;

    public static int demo_qr_code = 0x7f08009c;

    public static int help = 0x7f0800a7;

    public static int ic_back = 0x7f0800a9;

    public static int ic_bank = 0x7f0800aa;

    public static int ic_copy = 0x7f0800b3;

    public static int ic_gold_plan = 0x7f0800b4;

    public static int ic_holiday = 0x7f0800b5;

    public static int ic_home = 0x7f0800b6;

    public static int ic_launcher_background = 0x7f0800b8;

    public static int ic_launcher_foreground = 0x7f0800b9;

    public static int ic_logout = 0x7f0800ba;

    public static int ic_my_refers = 0x7f0800c2;

    public static int ic_password = 0x7f0800c5;

    public static int ic_plans = 0x7f0800c6;

    public static int ic_platinum_plan = 0x7f0800c7;

    public static int ic_profile = 0x7f0800c8;

    public static int ic_refer = 0x7f0800c9;

    public static int ic_right = 0x7f0800ca;

    public static int ic_silver_plan = 0x7f0800cc;

    public static int ic_support = 0x7f0800cd;

    public static int ic_transaction_history = 0x7f0800ce;

    public static int ic_visbility_on = 0x7f0800cf;

    public static int ic_visibility_off = 0x7f0800d0;

    public static int ic_wallet = 0x7f0800d1;

    public static int ic_withdrawal = 0x7f0800d2;

    public static int image_placeholder = 0x7f0800d3;

    public static int money_bag = 0x7f0800ea;

    public static int outline_bg = 0x7f08011e;

    public static int paytm_qr = 0x7f08011f;

    public static int profileplaceholder = 0x7f080120;

    public static int refer_image = 0x7f080122;

    public static int top_curved = 0x7f080128;

    public static int watch_earn_bg = 0x7f080129;

    public static int whatsapp = 0x7f08012a;

    public static int work_input_bg = 0x7f08012b;

    public static int youtube = 0x7f08012e;

    private drawable() {}
  }

  public static final class font {
    public static int poppins_black = 0x7f090000;

    public static int poppins_bold = 0x7f090001;

    public static int poppins_light = 0x7f090002;

    public static int poppins_medium = 0x7f090003;

    public static int poppins_regular = 0x7f090004;

    public static int poppins_semi = 0x7f090005;

    private font() {}
  }

  public static final class id {
    public static int appLogo = 0x7f0a0055;

    public static int appName = 0x7f0a0056;

    public static int autoPlaySwitch = 0x7f0a005e;

    public static int backButton = 0x7f0a0060;

    public static int bankSpinner = 0x7f0a0061;

    public static int bottomNavigation = 0x7f0a006a;

    public static int btnApplyHoliday = 0x7f0a0074;

    public static int btnBack = 0x7f0a0075;

    public static int btnDelete = 0x7f0a0076;

    public static int btnDemo = 0x7f0a0077;

    public static int btnExport = 0x7f0a0078;

    public static int btnHelp = 0x7f0a0079;

    public static int btnLogin = 0x7f0a007a;

    public static int btnNewAccount = 0x7f0a007b;

    public static int btnRedeem = 0x7f0a007c;

    public static int btnRegistration = 0x7f0a007d;

    public static int btnRetry = 0x7f0a007e;

    public static int btnSeeOther = 0x7f0a007f;

    public static int btnSendRequest = 0x7f0a0080;

    public static int btnSendReset = 0x7f0a0081;

    public static int btnShare = 0x7f0a0082;

    public static int btnStartTask = 0x7f0a0083;

    public static int btnStartTrial = 0x7f0a0084;

    public static int btnSubmit = 0x7f0a0085;

    public static int btnSubmitCode = 0x7f0a0086;

    public static int btnUpdate = 0x7f0a0087;

    public static int btnUpdateBank = 0x7f0a0088;

    public static int cardAdditional = 0x7f0a008d;

    public static int cardApplyHoliday = 0x7f0a008e;

    public static int cardFreeTrial = 0x7f0a008f;

    public static int cardPlan = 0x7f0a0090;

    public static int cardSilver = 0x7f0a0091;

    public static int cardSupport = 0x7f0a0092;

    public static int cardVideos = 0x7f0a0093;

    public static int closeButton = 0x7f0a00a6;

    public static int contentLayout = 0x7f0a00b0;

    public static int dialogTitle = 0x7f0a00c9;

    public static int dotsIndicator = 0x7f0a00d3;

    public static int etArea = 0x7f0a00eb;

    public static int etCity = 0x7f0a00ec;

    public static int etCompanyName = 0x7f0a00ed;

    public static int etEmail = 0x7f0a00ee;

    public static int etEmailForgot = 0x7f0a00ef;

    public static int etName = 0x7f0a00f0;

    public static int etPassword = 0x7f0a00f1;

    public static int etPhone = 0x7f0a00f2;

    public static int etPincode = 0x7f0a00f3;

    public static int etPlace = 0x7f0a00f4;

    public static int etPoints = 0x7f0a00f5;

    public static int etRandomCode = 0x7f0a00f6;

    public static int etReferCode = 0x7f0a00f7;

    public static int etReferralInput = 0x7f0a00f8;

    public static int etSupportEmail = 0x7f0a00f9;

    public static int etWebsite = 0x7f0a00fa;

    public static int firstPinView = 0x7f0a0107;

    public static int frameLayout = 0x7f0a0112;

    public static int fullImage = 0x7f0a0114;

    public static int h1 = 0x7f0a011f;

    public static int headerLayout = 0x7f0a0120;

    public static int header_title = 0x7f0a0121;

    public static int iconHome = 0x7f0a012b;

    public static int iconPlans = 0x7f0a012c;

    public static int iconProfile = 0x7f0a012d;

    public static int imgCopy = 0x7f0a0134;

    public static int imgProfile = 0x7f0a0135;

    public static int inputAccountHolder = 0x7f0a013a;

    public static int inputAccountNumber = 0x7f0a013b;

    public static int inputBankName = 0x7f0a013c;

    public static int inputConfirmAccount = 0x7f0a013d;

    public static int inputCreatedAt = 0x7f0a013e;

    public static int inputEmail = 0x7f0a013f;

    public static int inputIfsc = 0x7f0a0140;

    public static int inputPhone = 0x7f0a0141;

    public static int inputPincode = 0x7f0a0142;

    public static int inputTransactionId = 0x7f0a0143;

    public static int inputUsername = 0x7f0a0144;

    public static int iteLogout = 0x7f0a014a;

    public static int itemHolidays = 0x7f0a014b;

    public static int itemMyProfile = 0x7f0a014c;

    public static int itemMyRefers = 0x7f0a014d;

    public static int itemRefer = 0x7f0a014e;

    public static int itemSetPassword = 0x7f0a014f;

    public static int itemTransactionHistory = 0x7f0a0150;

    public static int itemUpdateBankDetails = 0x7f0a0151;

    public static int itemWallets = 0x7f0a0152;

    public static int itemWithdrawal = 0x7f0a0153;

    public static int ivCopy = 0x7f0a0155;

    public static int ivShare = 0x7f0a0156;

    public static int ivTogglePassword = 0x7f0a0157;

    public static int labelArea = 0x7f0a015a;

    public static int labelCity = 0x7f0a015b;

    public static int labelCompanyName = 0x7f0a015c;

    public static int labelRandomCode = 0x7f0a015d;

    public static int labelSupportEmail = 0x7f0a015e;

    public static int labelVerificationCode = 0x7f0a015f;

    public static int labelWebsite = 0x7f0a0160;

    public static int layout = 0x7f0a0162;

    public static int main = 0x7f0a016e;

    public static int navHome = 0x7f0a01ab;

    public static int navPlans = 0x7f0a01ac;

    public static int navProfile = 0x7f0a01ad;

    public static int nestedScrollView = 0x7f0a01b5;

    public static int paymentQR = 0x7f0a01de;

    public static int planImage = 0x7f0a01e2;

    public static int profileImage = 0x7f0a01e7;

    public static int progressBar = 0x7f0a01e8;

    public static int progressRow = 0x7f0a01e9;

    public static int progressbar = 0x7f0a01ec;

    public static int qrImage = 0x7f0a01ed;

    public static int qrImageView = 0x7f0a01ee;

    public static int recyclerTransactions = 0x7f0a01f3;

    public static int recyclerTransfer = 0x7f0a01f4;

    public static int recyclerView = 0x7f0a01f5;

    public static int recyclerview = 0x7f0a01f6;

    public static int redBar = 0x7f0a01f7;

    public static int rootScroll = 0x7f0a01ff;

    public static int rvPlans = 0x7f0a0202;

    public static int screenshot = 0x7f0a0208;

    public static int scrollview = 0x7f0a020e;

    public static int sliderImage = 0x7f0a0226;

    public static int spinnerItemText = 0x7f0a022e;

    public static int statsRow = 0x7f0a0240;

    public static int supportCard = 0x7f0a0245;

    public static int swipeRefreshLayout = 0x7f0a0246;

    public static int t1 = 0x7f0a0247;

    public static int textHome = 0x7f0a025a;

    public static int textPlans = 0x7f0a025b;

    public static int textProfile = 0x7f0a025c;

    public static int textUpi = 0x7f0a0261;

    public static int textView = 0x7f0a0262;

    public static int titleText = 0x7f0a026f;

    public static int topBar = 0x7f0a0273;

    public static int trialBanner = 0x7f0a0280;

    public static int tvAmountDays = 0x7f0a0282;

    public static int tvCurrentCoins = 0x7f0a0283;

    public static int tvDescription = 0x7f0a0284;

    public static int tvEmail = 0x7f0a0285;

    public static int tvEndDate = 0x7f0a0286;

    public static int tvEndLabel = 0x7f0a0287;

    public static int tvError = 0x7f0a0288;

    public static int tvExpireDate = 0x7f0a0289;

    public static int tvExpireDateLabel = 0x7f0a028a;

    public static int tvForgotTitle = 0x7f0a028b;

    public static int tvHolidayDates = 0x7f0a028c;

    public static int tvNoData = 0x7f0a028d;

    public static int tvNoPlans = 0x7f0a028e;

    public static int tvNote = 0x7f0a028f;

    public static int tvPlanLabel = 0x7f0a0290;

    public static int tvPlanName = 0x7f0a0291;

    public static int tvProfileLetter = 0x7f0a0292;

    public static int tvReferCode = 0x7f0a0293;

    public static int tvStartDate = 0x7f0a0294;

    public static int tvStartDateLabel = 0x7f0a0295;

    public static int tvStartLabel = 0x7f0a0296;

    public static int tvStatus = 0x7f0a0297;

    public static int tvSubmittedDate = 0x7f0a0298;

    public static int tvSupport = 0x7f0a0299;

    public static int tvTimerTitle = 0x7f0a029a;

    public static int tvTimerValue = 0x7f0a029b;

    public static int tvTodayCompleted = 0x7f0a029c;

    public static int tvTodayCount = 0x7f0a029d;

    public static int tvTotalCount = 0x7f0a029e;

    public static int tvTotalCounts = 0x7f0a029f;

    public static int tvTotalEarnings = 0x7f0a02a0;

    public static int tvUsername = 0x7f0a02a1;

    public static int tvWorkDays = 0x7f0a02a2;

    public static int tvWorkingHours = 0x7f0a02a3;

    public static int tv_bonus_wallet = 0x7f0a02a4;

    public static int tv_normal_wallet = 0x7f0a02a5;

    public static int txtAddTransfer = 0x7f0a02a6;

    public static int txtAdditionalAmount = 0x7f0a02a7;

    public static int txtAmount = 0x7f0a02a8;

    public static int txtBank = 0x7f0a02a9;

    public static int txtBonus = 0x7f0a02aa;

    public static int txtBonusAmount = 0x7f0a02ab;

    public static int txtBonusWallet = 0x7f0a02ac;

    public static int txtCoins = 0x7f0a02ad;

    public static int txtDate = 0x7f0a02ae;

    public static int txtForgot = 0x7f0a02af;

    public static int txtFreeTrialSubtitle = 0x7f0a02b0;

    public static int txtFreeTrialTitle = 0x7f0a02b1;

    public static int txtNoData = 0x7f0a02b2;

    public static int txtNormalAmount = 0x7f0a02b3;

    public static int txtNormalWallet = 0x7f0a02b4;

    public static int txtPoints = 0x7f0a02b5;

    public static int txtReferralCode = 0x7f0a02b6;

    public static int txtSeconds = 0x7f0a02b7;

    public static int txtStatus = 0x7f0a02b8;

    public static int txtTransfer = 0x7f0a02b9;

    public static int txtTxnId = 0x7f0a02ba;

    public static int txtUsername = 0x7f0a02bb;

    public static int txtWatchEarn = 0x7f0a02bc;

    public static int viewPagerSlider = 0x7f0a02c4;

    public static int webView = 0x7f0a02ce;

    private id() {}
  }

  public static final class layout {
    public static int activity_history = 0x7f0d001c;

    public static int activity_holidays = 0x7f0d001d;

    public static int activity_login = 0x7f0d001e;

    public static int activity_main = 0x7f0d001f;

    public static int activity_profile = 0x7f0d0020;

    public static int activity_refer = 0x7f0d0021;

    public static int activity_register = 0x7f0d0022;

    public static int activity_sample_video = 0x7f0d0023;

    public static int activity_sample_work = 0x7f0d0024;

    public static int activity_scan = 0x7f0d0025;

    public static int activity_splash = 0x7f0d0026;

    public static int activity_test = 0x7f0d0027;

    public static int activity_update_bank = 0x7f0d0028;

    public static int activity_videos = 0x7f0d0029;

    public static int activity_wallet = 0x7f0d002a;

    public static int activity_withdrawal = 0x7f0d002b;

    public static int activity_work = 0x7f0d002c;

    public static int bottom_forgot_password = 0x7f0d002d;

    public static int dialog_qr_code = 0x7f0d0040;

    public static int dialog_timer = 0x7f0d0041;

    public static int fragment_home = 0x7f0d0044;

    public static int fragment_plan_details = 0x7f0d0045;

    public static int fragment_plans = 0x7f0d0046;

    public static int fragment_profile = 0x7f0d0047;

    public static int full_scree_image = 0x7f0d0048;

    public static int item_holiday = 0x7f0d004b;

    public static int item_plan = 0x7f0d004c;

    public static int item_profile_option = 0x7f0d004d;

    public static int item_referrer = 0x7f0d004e;

    public static int item_slider = 0x7f0d004f;

    public static int item_spinner_dropdown = 0x7f0d0050;

    public static int item_transaction = 0x7f0d0051;

    public static int item_try_free_trial = 0x7f0d0052;

    public static int item_wallet_transfer = 0x7f0d0053;

    public static int layout_redeem_bottom = 0x7f0d0054;

    public static int payment_dialogue = 0x7f0d008e;

    public static int support_card = 0x7f0d0093;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f12001e;

    public static int gcm_defaultSenderId = 0x7f12005d;

    public static int gold_text = 0x7f120061;

    public static int google_api_key = 0x7f120062;

    public static int google_app_id = 0x7f120063;

    public static int google_crash_reporting_api_key = 0x7f120064;

    public static int google_storage_bucket = 0x7f120065;

    public static int hello_blank_fragment = 0x7f120066;

    public static int payment_instructions = 0x7f1200eb;

    public static int platinum_text = 0x7f1200ec;

    public static int project_id = 0x7f1200ed;

    public static int qr_code_details = 0x7f1200ee;

    public static int silver_text = 0x7f1200f8;

    public static int thank_you_for_waiting_next_video_will_be_in_few_seconds = 0x7f1200fd;

    public static int withdrawal_info = 0x7f1200fe;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_QRCardJob = 0x7f130078;

    public static int InputBox = 0x7f130126;

    public static int InputLabel = 0x7f130127;

    public static int Theme_QRCardJob = 0x7f13027e;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
