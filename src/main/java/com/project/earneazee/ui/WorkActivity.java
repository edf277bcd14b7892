/*
 * Runs a data-entry task screen: random company, city, website, email and code values are shown as
 * labels for the user to type into matching fields, and each valid submission becomes a QR code.
 * onCreate picks the plan, wires the buttons and starts three loads: random labels from bundled
 * JSON assets, the user's profile counts and the work-day count. Submitting validates the fields,
 * encodes them into a QR bitmap, posts them to the server and, on success, refreshes the counts
 * and shows the QR. Closing the QR dialog starts a timed dialog whose button clears the form and
 * draws new labels.
 */
package com.project.earneazee.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.project.earneazee.R;
import com.project.earneazee.databinding.ActivityWorkBinding;
import com.project.earneazee.models.PlanModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkActivity extends AppCompatActivity {

    private ActivityWorkBinding binding;
    /**
     * Stays null when no session user exists, and string concatenation then sends the literal text
     * "null" as the uid in the profile and work-day requests.
     */
    private String userId;
    /**
     * Picks labels from the asset arrays; the on-screen code uses its own SecureRandom instead.
     */
    private final Random random = new Random();
    /**
     * Stays null only if the intent carries "plan_model" but the extra reads back as null.
     * saveQRData then fails on plan.getId(), and its catch shows the failure toast.
     */
    private PlanModel plan = null;
    private double reward_value = 0.0;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkBinding.inflate(getLayoutInflater());
        // 🚫 Disable screenshots
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(binding.getRoot());
        // userModel is later replaced by each successful profile fetch.
        userModel = SessionManager.getUserModel(this);
        if (userModel != null) {
            userId = userModel.getUid();
        }

        // Get plan from Intent
        if(userModel!=null && getIntent()!= null && getIntent().hasExtra("plan_model")){
            plan = (PlanModel) getIntent().getSerializableExtra("plan_model");
            if(plan!=null) {
                reward_value = plan.getPer_qr_reward();
            }
        } else {
            // Fallback if no plan passed
            plan = new PlanModel();
            plan.setPlan_target(10);
            plan.setPer_qr_reward(0.50);
            // With no session user the fallback plan id is the empty string.
            plan.setId(userModel != null ? userModel.getPlanId() : "");
            reward_value = plan.getPer_qr_reward();
        }

        binding.backButton.setOnClickListener(v -> finish());

        // Validate before saving
        binding.btnSubmit.setOnClickListener(v -> validateAndSaveQR());

        // fetchUserAndUpdateUI below also calls fetchWorkDays, so the work-day label is requested
        // twice at startup.
        fetchWorkDays();
        setRandomFormData();
        fetchUserAndUpdateUI();
    }

    /**
     * Builds all five values first and sets the labels only at the end. Any parse failure, such as
     * an empty array or a missing file, therefore leaves every label unchanged instead of
     * half-filled.
     */
    private void setRandomFormData() {
        try {
            // Random Company
            String companiesJson = loadJSONFromAsset("company_names.json");
            // Unlike the other three assets, the companies file is an object holding a "companies"
            // array. The "[]" fallback from loadJSONFromAsset is not an object and throws here.
            JSONObject companiesObj = new JSONObject(companiesJson);
            JSONArray companies = companiesObj.getJSONArray("companies");
            String randomCompany = getRandomValueFromJSONArray(companies);
            // Random City
            String citiesJson = loadJSONFromAsset("city_names.json");
            JSONArray cities = new JSONArray(citiesJson);
            String randomCity = getRandomValueFromJSONArray(cities);
            // Random Website
            String websitesJson = loadJSONFromAsset("website_names.json");
            JSONArray websitesArray = new JSONArray(websitesJson);
            // Websites and emails are arrays of objects, read by the keys "website" and "email".
            String randomWebsite = getRandomValueFromObjectArray(websitesArray, "website");
            // Random Email
            String emailJson = loadJSONFromAsset("email_list.json");
            JSONArray emailArray = new JSONArray(emailJson);
            String randomEmail = getRandomValueFromObjectArray(emailArray, "email");
            // Random Code
            String randomCode = generateRandomString(8);
            // Set to labels
            binding.labelCompanyName.setText(randomCompany);
            binding.labelCity.setText(randomCity);
            binding.labelWebsite.setText(randomWebsite);
            binding.labelSupportEmail.setText(randomEmail);
            binding.labelRandomCode.setText(randomCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ✅ Step 1: Validate fields
    private void validateAndSaveQR() {
        String company = binding.etCompanyName.getText().toString().trim();
        String city = binding.etCity.getText().toString().trim();
        String website = binding.etWebsite.getText().toString().trim();
        String email = binding.etSupportEmail.getText().toString().trim();
        String code = binding.etRandomCode.getText().toString().trim();

        // Trimming only serves this emptiness check. generateQRData and the captcha parameter read
        // the raw, untrimmed text.
        if (company.isEmpty() || city.isEmpty() || website.isEmpty() || email.isEmpty() || code.isEmpty()) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            return;
        }

        // ✅ Step 2: Save only if valid
        saveQRData();
    }

    private void saveQRData() {
        // Non-cancelable, so every path below must dismiss it: API success, API error and a thrown
        // exception.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Saving QR and updating stats...");
        dialog.setCancelable(false);
        dialog.show();

        try {
            // 1. Generate QR Code Image locally
            String qrData = generateQRData();
            QRCodeWriter writer = new QRCodeWriter();
            // Requests a 600 by 600 module matrix, which toBitmap turns into a bitmap of the same
            // size.
            BitMatrix bitMatrix = writer.encode(qrData, BarcodeFormat.QR_CODE, 600, 600);
            Bitmap qrBitmap = toBitmap(bitMatrix);

            // 2. Update via API
            JSONObject params = new JSONObject();
            params.put("uid", userId);
            // The same five-line text that goes into the QR is stored as the description.
            params.put("description", qrData);
            params.put("captcha", binding.etRandomCode.getText().toString());
            params.put("plan_id", plan.getId());

            ApiManager.post("save_qr.php", params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    dialog.dismiss();
                    String status = response.optString("status");
                    if ("success".equals(status)) {
                        fetchUserAndUpdateUI();
                        // The bitmap built before the request is captured by this callback and
                        // shown only after the server reports success.
                        showQRDialog(qrBitmap);
                    } else {
                        Toast.makeText(WorkActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    dialog.dismiss();
                    Toast.makeText(WorkActivity.this, "Failed to update QR: " + errorMessage, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(this, "QR Generation Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    // Fetch latest user data from API and update local session and UI
    private void fetchUserAndUpdateUI() {
        ApiManager.get("profile.php?uid=" + userId, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONObject userObj = response.getJSONObject("user");
                        Gson gson = new Gson();
                        userModel = gson.fromJson(userObj.toString(), UserModel.class);
                        SessionManager.saveUserModel(WorkActivity.this, userModel); // Update session

                        // Update UI
                        String todayKey = new SimpleDateFormat("d-M-yyyy", Locale.US).format(new Date());
                        String todayKeyAlt = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
                        long todayCount = 0;
                        Map<String, Long> dailyQr = userModel.getDaily_qr();
                        if (dailyQr != null) {
                            if (dailyQr.containsKey(todayKey)) {
                                // Unboxes the Long; a null value throws and is swallowed by the
                                // catch below, leaving the labels unchanged.
                                todayCount = dailyQr.get(todayKey);
                            } else if (dailyQr.containsKey(todayKeyAlt)) {
                                todayCount = dailyQr.get(todayKeyAlt);
                            }
                        }
                        binding.tvTodayCount.setText(String.valueOf(todayCount));
                        binding.tvTotalCount.setText(String.valueOf(userModel.getTotal_qr()));
                        // Shows the normal wallet with two decimals in the device locale, so some
                        // locales print a comma.
                        binding.tvTotalEarnings.setText(String.format(Locale.getDefault(), "%.2f", userModel.getNormalWallet()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                Toast.makeText(WorkActivity.this, "Error fetching profile", Toast.LENGTH_SHORT).show();
            }
        });
        fetchWorkDays();
    }

    private void showQRDialog(Bitmap bitmap) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);

        ImageView qrImage = dialogView.findViewById(R.id.qrImageView);
        TextView title = dialogView.findViewById(R.id.dialogTitle);
        View closeBtn = dialogView.findViewById(R.id.closeButton);

        qrImage.setImageBitmap(bitmap);
        title.setText("QR Generated Successfully");

        // Non-cancelable, so the close button is the only way out, and it always leads into the
        // timer dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        closeBtn.setOnClickListener(v ->{
            showTimerDialog();
            dialog.dismiss();
        });


        dialog.show();

    }
    private void showTimerDialog() {
        // Inflate the custom view
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_timer, null);

        // Reference views
        TextView tvTimerValue = dialogView.findViewById(R.id.tvTimerValue);
        Button startTaskBtn = dialogView.findViewById(R.id.btnStartTask);

        // Create dialog (non-cancelable)
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        // Initially disable the button
        startTaskBtn.setEnabled(false);
        startTaskBtn.setBackgroundColor(Color.parseColor("#B0BEC5")); // light grey
        startTaskBtn.setTextColor(Color.WHITE); // white

        // Start timer (5 seconds)
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimerValue.setText(String.format("00:%02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvTimerValue.setText("Done!");

                // Enable the button and change color
                startTaskBtn.setEnabled(true);
                startTaskBtn.setBackgroundColor(Color.parseColor("#4CAF50")); // green
                startTaskBtn.setTextColor(Color.WHITE);       // white

            }
        };
        countDownTimer.start();
        // The button stays disabled until onFinish, so the form cannot be reset before the
        // countdown ends.
        startTaskBtn.setOnClickListener(v->{
            resetFormData();
            dialog.dismiss();
        });
        dialog.show();


    }


    /**
     * The labels are fixed. The random code field is printed as "Referral Code", and the lines are
     * joined with newline characters.
     */
    private String generateQRData() {
        return "Company: " + binding.etCompanyName.getText().toString() + "\n" +
               "City: " + binding.etCity.getText().toString() + "\n" +
               "Website: " + binding.etWebsite.getText().toString() + "\n" +
               "Email: " + binding.etSupportEmail.getText().toString() + "\n" +
               "Referral Code: " + binding.etRandomCode.getText().toString();
    }
    /**
     * Each true module becomes a black pixel and each false one white. A 600 by 600 matrix means
     * 360,000 setPixel calls on the calling thread.
     */
    private Bitmap toBitmap( BitMatrix bitMatrix) {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // RGB_565 has no alpha channel, which is enough for pure black and white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
    /**
     * Clears the inputs before drawing new labels, so the user retypes every field for the next
     * QR.
     */
    private void resetFormData() {
        binding.etCompanyName.setText("");
        binding.etCity.setText("");
        binding.etWebsite.setText("");
        binding.etSupportEmail.setText("");
        binding.etRandomCode.setText("");

        setRandomFormData(); // generate new random data
    }
    // Utility Methods
    private String generateRandomString(int length) {
        String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return sb.toString();
    }
    /**
     * An empty array makes nextInt(0) throw, which setRandomFormData catches. Non-string elements
     * are returned through toString.
     */
    private String getRandomValueFromJSONArray(JSONArray array) throws Exception {
        return array.get(random.nextInt(array.length())).toString();
    }
    /**
     * Returns "" for an empty array or a missing key. It throws if the chosen element is not an
     * object.
     */
    private String getRandomValueFromObjectArray(JSONArray array, String key) throws Exception {
        if (array.length() == 0) return "";
        return array.getJSONObject(random.nextInt(array.length())).optString(key, "");
    }
    /**
     * Reads the whole asset in one buffer sized by available() and decodes it as UTF-8. Any
     * failure returns "[]" so callers still get parseable array text.
     */
    private String loadJSONFromAsset(String filename) {
        try (InputStream is = getAssets().open(filename)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }
    /**
     * Only a "success" status shows the server's work_days, defaulting to "0" when that key is
     * absent. Any other status or an error also shows "0".
     */
    private void fetchWorkDays() {
        ApiManager.get("get_work_days.php?uid=" + userId, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if ("success".equals(response.optString("status"))) {
                    binding.tvWorkDays.setText(response.optString("work_days", "0"));
                } else {
                    binding.tvWorkDays.setText("0");
                }
            }

            @Override
            public void onError(String errorMessage) {
                binding.tvWorkDays.setText("0");
            }
        });
    }
}
