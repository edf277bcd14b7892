/*
 * Shows the signed-in user's profile from the locally saved session and lets the user edit
 * username, phone and pincode. Loading makes no network call: loadUserProfile copies the session
 * UserModel into the fields. An update posts the three edited values with the uid. Only when the
 * server returns a success status are they written back into the session model and saved, so the
 * local copy changes only after the server accepts the update. One progress dialog serves both the
 * load step and the update request.
 */
package com.project.earneazee.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.project.earneazee.databinding.ActivityProfileBinding;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiConfig;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {

    private ActivityProfileBinding binding;
    /**
     * Null if no user is saved in the session when the screen is created.
     */
    private String uid;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(binding.getRoot());

        UserModel user = SessionManager.getUserModel(this);
        if (user != null) uid = user.getUid();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the dialog stays up until one of the update callbacks dismisses it.
        progressDialog.setCancelable(false);

        loadUserProfile();

        binding.backButton.setOnClickListener(v -> finish());

        binding.btnUpdate.setOnClickListener(v -> {
            String username = binding.inputUsername.getText().toString().trim();
            String phone = binding.inputPhone.getText().toString().trim();
            String pincode = binding.inputPincode.getText().toString().trim();

            // Values are trimmed, so input made only of spaces counts as empty; the pincode is
            // optional and may be sent empty.
            if (!username.isEmpty() && !phone.isEmpty()) {
                updateProfileApi(username, phone, pincode);
            } else {
                Toast.makeText(this, "Fields cannot be empty", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void loadUserProfile() {
        UserModel user = SessionManager.getUserModel(this);

        if (user == null) {
            progressDialog.dismiss();
            Toast.makeText(this, "User data not found", Toast.LENGTH_SHORT).show();
            return;
        }

        String username = user.getUsername();
        String email = user.getEmail();
        String phone = user.getPhone();
        String pincode = user.getPincode();

        binding.inputUsername.setText(username);
        binding.inputEmail.setText(email);
        binding.inputPhone.setText(phone);
        binding.inputPincode.setText(pincode);

        // Set Profile Initial Letter
        if (username != null && !username.isEmpty()) {
            // Only the first character, upper-cased; e.g. "user1" gives "U".
            binding.tvProfileLetter.setText(username.substring(0, 1).toUpperCase());
        }

        // Created At (Human Readable Date/Time Conversion)
        long timestamp = user.getCreatedAt();

        // The value is treated as epoch milliseconds, and zero or a negative value is shown as
        // "N/A".
        if (timestamp > 0) {
            // Java Date object banaya milliseconds se
            Date date = new Date(timestamp);

            // Format define kiya: dd MMM yyyy, hh:mm a
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());

            // The formatter uses the device locale, so the month abbreviation and the AM/PM marker
            // follow the device language.
            String formattedDate = sdf.format(date);
            binding.inputCreatedAt.setText(formattedDate);
        } else {
            binding.inputCreatedAt.setText("N/A");
        }

        // Progress dialog band kiya
        progressDialog.dismiss();
    }
    private void updateProfileApi(String username, String phone, String pincode) {
        progressDialog.show();
        try {
            JSONObject params = new JSONObject();
            params.put("uid", uid);
            params.put("username", username);
            params.put("phone", phone);
            params.put("pincode", pincode);

            ApiManager.post(ApiConfig.UPDATE_PROFILE, params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    if ("success".equals(response.optString("status"))) {

                        // Reloads the saved model and changes only the three edited fields, so
                        // email, created-at and the other stored fields keep their values.
                        UserModel model = SessionManager.getUserModel(ProfileActivity.this);
                        if (model != null) {
                            model.setUsername(username);
                            model.setPhone(phone);
                            model.setPincode(pincode);
                            // The click handler already rejected an empty username, so
                            // substring(0,1) always has a character to take.
                            binding.tvProfileLetter.setText(username.substring(0,1).toUpperCase());
                            SessionManager.saveUserModel(ProfileActivity.this,model);
                        }

                        Toast.makeText(ProfileActivity.this, "Profile updated", Toast.LENGTH_SHORT).show();
                    } else {
                        // Shows the server's message when the response has one, and otherwise the
                        // default text.
                        Toast.makeText(ProfileActivity.this, response.optString("message", "Update failed"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(ProfileActivity.this, "Update failed: " + error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }
}
