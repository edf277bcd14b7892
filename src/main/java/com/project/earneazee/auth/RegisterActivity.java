/*
 * Collects sign-up details from a view-bound form and requires every field except the referral
 * code. It posts them as JSON through ApiManager. On a "success" status it shows the server's
 * message and finishes, returning to the screen that opened it. Any other status or error keeps
 * the form and its input for another try. A demo button opens SampleWorkActivity on top of this
 * screen.
 */
package com.project.earneazee.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.project.earneazee.databinding.ActivityRegisterBinding;
import com.project.earneazee.network.api.ApiConfig;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.ui.SampleWorkActivity;

import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Holds every form view; it is set in onCreate before any listener can use it.
     */
    private ActivityRegisterBinding binding;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        // Applied after inflating but before setContentView, so the flag is in place before the
        // form is first drawn.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(binding.getRoot());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Register is opened from the login screen, so finishing returns there.
        binding.backButton.setOnClickListener(v -> finish());
        // The login link also just finishes, revealing the screen below instead of starting a new
        // login activity.
        binding.btnLogin.setOnClickListener(v -> finish());

        binding.btnDemo.setOnClickListener(v -> startActivity(new Intent(RegisterActivity.this, SampleWorkActivity.class)));

        binding.btnRegistration.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            String email = binding.etEmail.getText().toString().trim();
            String password = binding.etPassword.getText().toString().trim();
            String phone = binding.etPhone.getText().toString().trim();
            String pincode = binding.etPincode.getText().toString().trim();
            String place = binding.etPlace.getText().toString().trim();
            String referCode = binding.etReferCode.getText().toString().trim();

            // Checked after trimming, so whitespace-only fields count as empty. The referral code
            // is left out of this check.
            if (name.isEmpty() || email.isEmpty() || password.isEmpty() || phone.isEmpty() || pincode.isEmpty() || place.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }

            registerUser(name, email, password, phone, pincode, place, referCode);
        });
    }

    private void registerUser(String name, String email, String password, String phone, String pincode, String place, String referCode) {
        progressDialog.show();
        try {
            JSONObject params = new JSONObject();
            // Server keys differ from the form: the name is sent as username and the place as
            // location.
            params.put("username", name);
            params.put("email", email);
            params.put("password", password);
            params.put("phone", phone);
            params.put("pincode", pincode);
            params.put("location", place);
            // Optional: empty when no code was entered.
            params.put("referred_by", referCode);

            ApiManager.post(ApiConfig.SIGNUP, params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    if ("success".equals(response.optString("status"))) {
                        Toast.makeText(RegisterActivity.this, response.optString("message", "Registration successful"), Toast.LENGTH_SHORT).show();
                        // Finishing sends the user back to sign in; nothing is stored in the
                        // session here.
                        finish();
                    } else {
                        // Shows the server's message, or the fallback when it has none; the form
                        // keeps its input.
                        Toast.makeText(RegisterActivity.this, response.optString("message", "Registration failed"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(RegisterActivity.this, "Registration failed: " + error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached only if building the body or starting the call throws. No callback will run,
            // so the dialog is dismissed here.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }
}
