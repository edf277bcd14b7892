/*
 * Runs a copy-typing exercise that ends in a QR code. On start it fills six labels with random
 * values: a company, city, area, website and email from bundled JSON assets, plus an
 * eight-character code. The user copies each label into its matching input field, and tapping h1
 * can copy all six at once. Submit compares every field with its label and, only if all match,
 * encodes the typed text as a QR code on a background thread. The labels serve as the answer key
 * for the fill, validate and encode steps, and totalCodesGenerated counts successful encodes.
 */
package com.project.earneazee.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.project.earneazee.databinding.ActivitySampleWorkBinding;
import com.project.earneazee.tools.JsonUtils;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class SampleWorkActivity extends AppCompatActivity {

    private ActivitySampleWorkBinding binding;
    private final Random random = new Random();
    private String planName = "Silver Plan";
    /**
     * Kept only in memory, so a newly created instance of this activity starts again at zero.
     */
    private int totalCodesGenerated = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySampleWorkBinding.inflate(getLayoutInflater());
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(binding.getRoot());

        // The labels must be set before any click can validate, because validation compares the
        // inputs against them; updateCodeCount then shows the initial 0.
        setRandomFormData();
        updateCodeCount();

        binding.h1.setOnClickListener(v -> fillDataFromLabels());
        binding.btnSubmit.setOnClickListener(v -> validateAndGenerateQR());
    }

    private void setRandomFormData() {
        // All five assets are read and picked from before any label is set, so a missing asset or
        // bad JSON skips every setText and leaves all labels at their layout values; the error is
        // only printed.
        try {
            // Load all JSON data
            JSONArray companies = new JSONObject(JsonUtils.loadJSONFromAsset(this, "company_names.json")).getJSONArray("companies");
            String company = JsonUtils.getRandomValueFromJSONArray(companies);

            JSONArray cities = new JSONArray(JsonUtils.loadJSONFromAsset(this, "city_names.json"));
            String city = JsonUtils.getRandomValueFromJSONArray(cities);

            JSONArray areas = new JSONArray(JsonUtils.loadJSONFromAsset(this, "area_names.json"));
            String area = JsonUtils.getRandomValueFromObjectArray(areas, "area_name");

            JSONArray websites = new JSONArray(JsonUtils.loadJSONFromAsset(this, "website_names.json"));
            String website = JsonUtils.getRandomValueFromObjectArray(websites, "website");

            JSONArray emails = new JSONArray(JsonUtils.loadJSONFromAsset(this, "email_list.json"));
            String email = JsonUtils.getRandomValueFromObjectArray(emails, "email");

            String referralCode = generateRandomString(8);

            // Set data to labels
            binding.labelCompanyName.setText(company);
            binding.labelCity.setText(city);
            binding.labelArea.setText(area);
            binding.labelWebsite.setText(website);
            binding.labelSupportEmail.setText(email);
            binding.labelRandomCode.setText(referralCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks each character uniformly from 36 uppercase letters and digits with SecureRandom, so
     * length 8 gives 36^8 = 2,821,109,907,456 possible codes; length 0 returns an empty string.
     */
    private String generateRandomString(int length) {
        String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(CHARACTERS.length());
            sb.append(CHARACTERS.charAt(index));
        }
        return sb.toString();
    }

    /**
     * Copies every label into its field with trimming, overwriting anything already typed.
     */
    private void fillDataFromLabels() {
        binding.etCompanyName.setText(binding.labelCompanyName.getText().toString().trim());
        binding.etCity.setText(binding.labelCity.getText().toString().trim());
        binding.etArea.setText(binding.labelArea.getText().toString().trim());
        binding.etWebsite.setText(binding.labelWebsite.getText().toString().trim());
        binding.etSupportEmail.setText(binding.labelSupportEmail.getText().toString().trim());
        binding.etRandomCode.setText(binding.labelRandomCode.getText().toString().trim());
    }

    /**
     * Checks the fields in a fixed order and stops at the first mismatch, so only one toast
     * appears; the comparison is exact and case-sensitive after trimming the input, so "pune"
     * typed against the label "Pune" gives the City message.
     */
    private void validateAndGenerateQR() {
        String errorMessage = null;

        if (!binding.etCompanyName.getText().toString().trim().equals(binding.labelCompanyName.getText().toString()))
            errorMessage = "Please enter correct Company Name";
        else if (!binding.etCity.getText().toString().trim().equals(binding.labelCity.getText().toString()))
            errorMessage = "Please enter correct City";
        else if (!binding.etArea.getText().toString().trim().equals(binding.labelArea.getText().toString()))
            errorMessage = "Please enter correct Area";
        else if (!binding.etWebsite.getText().toString().trim().equals(binding.labelWebsite.getText().toString()))
            errorMessage = "Please enter correct Website";
        else if (!binding.etSupportEmail.getText().toString().trim().equals(binding.labelSupportEmail.getText().toString()))
            errorMessage = "Please enter correct Support Email";
        else if (!binding.etRandomCode.getText().toString().trim().equals(binding.labelRandomCode.getText().toString()))
            errorMessage = "Please enter correct Referral Code";

        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            showQRDialog(generateQRData(), planName);
        }
    }

    /**
     * Builds six "Label: value" lines joined by newlines from the raw field text; the trimmed text
     * was already checked equal to the labels.
     */
    private String generateQRData() {
        return "Company: " + binding.etCompanyName.getText().toString() +
                "\nCity: " + binding.etCity.getText().toString() +
                "\nArea: " + binding.etArea.getText().toString() +
                "\nWebsite: " + binding.etWebsite.getText().toString() +
                "\nEmail: " + binding.etSupportEmail.getText().toString() +
                "\nReferral Code: " + binding.etRandomCode.getText().toString();
    }

    /**
     * Shows a progress dialog that cannot be cancelled, encodes on a new thread so the UI thread
     * is not blocked, then posts every view and toast change back with runOnUiThread. Both the
     * success and failure paths dismiss the dialog.
     */
    private void showQRDialog(String qrData, String planName) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Generating QR Code...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Thread(() -> {
            try {
                QRCodeWriter writer = new QRCodeWriter();
                int size = 600;
                // Encodes a 600 by 600 module matrix.
                BitMatrix bitMatrix = writer.encode(qrData, BarcodeFormat.QR_CODE, size, size);

                toBitmap(bitMatrix);

                runOnUiThread(() -> {
                    progressDialog.dismiss();

                    // The counter is only changed here, on the UI thread.
                    totalCodesGenerated++;
                    updateCodeCount();

                    // Reset form for next generation
                    resetFormData();

                    Toast.makeText(this, "QR Generated! Total: " + totalCodesGenerated, Toast.LENGTH_SHORT).show();
                });

            } catch (Exception e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "QR Generation Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    /**
     * Sets each pixel black where the matrix bit is set and white otherwise, column by column;
     * RGB_565 uses 2 bytes per pixel, so 600 by 600 takes 720,000 bytes.
     */
    private Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bmp;
    }

    private void updateCodeCount() {
        // Appending "" turns the int into text; setText(int) would instead look it up as a string
        // resource id.
        binding.tvTodayCount.setText(totalCodesGenerated + "");
    }

    private void resetFormData() {
        binding.etCompanyName.setText("");
        binding.etCity.setText("");
        binding.etArea.setText("");
        binding.etWebsite.setText("");
        binding.etSupportEmail.setText("");
        // Clears firstPinView along with the six copy fields.
        binding.firstPinView.setText("");
        binding.etRandomCode.setText("");
    }
}
