/*
 * Fills a form screen with sample values picked at random from bundled JSON assets and turns the
 * typed form fields into a QR code shown in a dialog. onCreate wires the buttons and fills the
 * labels once. Submit runs generateQR, which builds text from five edit fields, encodes it,
 * converts it through toBitmap and passes it to showQRDialog. Closing that dialog calls
 * resetFormData, which clears the fields and picks new label values. The progressDialog field is
 * shared by onCreate and generateQR, and each QR generation replaces it with a new instance.
 */
package com.project.earneazee;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.project.earneazee.databinding.ActivityTestBinding;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestActivity extends AppCompatActivity {

    Button btnExport, btnDelete;

    // ================= QR VARIABLES =================
    private final Random random = new Random();
    ProgressDialog progressDialog;

    /**
     * Not read by any method in this class.
     */
    private final List<String> allowedEmails = Arrays.asList(
            "user1@mail.example", "user2@mail.example", "user3@mail.example",
            "user4@mail.example", "user5@mail.example", "user6@mail.example", "user7@mail.example"
    );
    private ActivityTestBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> finish());

        binding.btnSubmit.setOnClickListener(v -> generateQR());
        // Filling happens once the binding exists; a failure here leaves the labels empty rather
        // than stopping the screen.
        setRandomFormData();

        btnExport = findViewById(R.id.btnExport);
        btnDelete = findViewById(R.id.btnDelete);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // ---------------- BUTTON CLICKS ----------------
        btnExport.setOnClickListener(v -> checkPermissionAndExport());
        btnDelete.setOnClickListener(v -> {
            deleteOtherUsers();
        });
    }

    // ========================= AUTO FILL RANDOM FORM DATA =========================
    private void setRandomFormData() {
        // One try covers every lookup, so the first failure skips all later label assignments. A
        // missing company file yields "[]", which new JSONObject rejects. An empty city array
        // makes nextInt(0) throw.
        try {
            // Load JSON files
            JSONArray companies = new JSONObject(loadJSONFromAsset("company_names.json")).getJSONArray("companies");
            String company = getRandomValueFromJSONArray(companies);

            JSONArray cities = new JSONArray(loadJSONFromAsset("city_names.json"));
            String city = getRandomValueFromJSONArray(cities);

            JSONArray websitesArray = new JSONArray(loadJSONFromAsset("website_names.json"));
            String website = getRandomValueFromObjectArray(websitesArray, "website");

            JSONArray emailsArray = new JSONArray(loadJSONFromAsset("email_list.json"));
            String email = getRandomValueFromObjectArray(emailsArray, "email");

            String referralCode = generateRandomString(8);

            // Fill form directly in labels
            binding.labelCompanyName.setText(company);
            binding.labelCity.setText(city);
            binding.labelWebsite.setText(website);
            binding.labelSupportEmail.setText(email);
            binding.labelRandomCode.setText(referralCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generateQR() {
        try {
            // Overwrites the dialog built in onCreate so each run shows its own message.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Generating QR...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Concatenate form data
            String qrData = "Company: " + binding.etCompanyName.getText().toString()
                    + "\nCity: " + binding.etCity.getText().toString()
                    + "\nWebsite: " + binding.etWebsite.getText().toString()
                    + "\nEmail: " + binding.etSupportEmail.getText().toString()
                    + "\nReferral Code: " + binding.etRandomCode.getText().toString();

            QRCodeWriter writer = new QRCodeWriter();
            // An encoding failure lands in the catch below, which hides the spinner and shows no
            // QR dialog.
            BitMatrix bitMatrix = writer.encode(qrData, BarcodeFormat.QR_CODE, 600, 600);
            Bitmap bitmap = toBitmap(bitMatrix);

            // The spinner is dismissed before the result dialog opens, so the two never overlap.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            showQRDialog(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Each matrix cell becomes one pixel: set cells are black, others white. RGB_565 is enough
     * because only those two colours occur.
     */
    private Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            }
        }
        return bitmap;
    }

    private void showQRDialog(Bitmap bitmap) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);
        ImageView qrImage = dialogView.findViewById(R.id.qrImageView);
        TextView title = dialogView.findViewById(R.id.dialogTitle);
        View closeBtn = dialogView.findViewById(R.id.closeButton);

        qrImage.setImageBitmap(bitmap);
        title.setText("QR Generated Successfully");

        // Not cancelable, so the close button is the only exit and always runs resetFormData.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        closeBtn.setOnClickListener(v -> {
            resetFormData();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Clears the five edit fields, then draws fresh label values for the next entry.
     */
    private void resetFormData() {
        binding.etCompanyName.setText("");
        binding.etCity.setText("");
        binding.etWebsite.setText("");
        binding.etSupportEmail.setText("");
        binding.etRandomCode.setText("");
        setRandomFormData(); // generate new random values
    }

    // ========================= RANDOM GENERATORS =========================
    private String generateRandomString(int length) {
        // 36 symbols, so each character is one of 36 equally likely picks. For example, nextInt
        // returning 26 appends '0', and length 8 gives codes such as "A7K02QZ9".
        String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        return sb.toString();
    }

    /**
     * Assumes a non-empty array. Elements that are not strings are converted with toString.
     */
    private String getRandomValueFromJSONArray(JSONArray array) throws Exception {
        return array.get(random.nextInt(array.length())).toString();
    }

    /**
     * An empty array or a missing key both give "" instead of throwing.
     */
    private String getRandomValueFromObjectArray(JSONArray array, String key) throws Exception {
        if (array.length() == 0) return "";
        JSONObject obj = array.getJSONObject(random.nextInt(array.length()));
        return obj.optString(key, "");
    }

    private String loadJSONFromAsset(String filename) {
        try (InputStream is = getAssets().open(filename)) {
            // Buffer size comes from available(), and the bytes are decoded as UTF-8. Any I/O
            // error returns "[]" so callers still get parsable array text.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }

    // ================= CHECK STORAGE PERMISSION =================
    private void checkPermissionAndExport() {

        // Only API 28 and below needs the runtime write permission. On newer versions, or when the
        // permission is already granted, the method does nothing further.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Request code 101 identifies this request. The method returns right after asking.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
                return;
            }
        }
    }

    // =================== DELETE OTHER USERS ===================
    private void deleteOtherUsers() {
        // Only shows a short toast; no data is changed here.
        Toast.makeText(this, "Firebase deleted from project.", Toast.LENGTH_SHORT).show();
    }

}
