/*
 * Signs a user in with email and password. The login button checks the input, posts a JSON body
 * through ApiManager, and on a "success" status turns the returned user object into a UserModel.
 * It stores that model and a login flag through SessionManager, then opens MainActivity and
 * finishes. A bottom sheet offers a password reset that posts only the email. One shared,
 * non-cancelable progress dialog covers each request and is dismissed on every success, error or
 * local exception path, and the window is marked secure against screenshots.
 */
package com.project.earneazee.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.project.earneazee.MainActivity;
import com.project.earneazee.R;
import com.project.earneazee.databinding.BottomForgotPasswordBinding;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiConfig;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    private EditText etEmail, etPassword;
    private ImageView ivTogglePassword;
    private ProgressDialog progressDialog;
    /**
     * False means masked, so the first tap on the toggle reveals the text; togglePassword flips it
     * after swapping.
     */
    private boolean isPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is applied, so the flag is in place before the form is first
        // drawn.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login);

        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        ivTogglePassword = findViewById(R.id.ivTogglePassword);
        MaterialButton btnLogin = findViewById(R.id.btnLogin);
        TextView txtForgot = findViewById(R.id.txtForgot);
        TextView btnNewAccount = findViewById(R.id.btnNewAccount);

        // Both login and reset requests reuse this one dialog. setCancelable(false) stops the back
        // key from closing it, so only the request paths dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        ivTogglePassword.setOnClickListener(v -> togglePassword());

        btnLogin.setOnClickListener(v -> {
            String email = etEmail.getText().toString().trim();
            String password = etPassword.getText().toString().trim();

            // Checked after trimming, so whitespace-only input is rejected here without any
            // network call.
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show();
                return;
            }

            loginUser(email, password);
        });

        txtForgot.setOnClickListener(v -> showForgotPasswordSheet());

        btnNewAccount.setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, RegisterActivity.class)));
    }

    private void togglePassword() {
        if (isPasswordVisible) {
            // Masks the text again and swaps the icon to match the new state.
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivTogglePassword.setImageResource(R.drawable.ic_visibility_off);
        } else {
            // HideReturnsTransformationMethod shows the characters as plain text.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivTogglePassword.setImageResource(R.drawable.ic_visbility_on);
        }
        isPasswordVisible = !isPasswordVisible;
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        etPassword.setSelection(etPassword.getText().length());
    }

    private void loginUser(String email, String password) {
        // Shown before the body is built, so the catch below must dismiss it too.
        progressDialog.show();
        try {
            JSONObject params = new JSONObject();
            params.put("email", email);
            params.put("password", password);

            ApiManager.post(ApiConfig.LOGIN, params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Dismissed first so the dialog closes on every server reply, whatever its
                    // status.
                    progressDialog.dismiss();
                    // Only the exact string "success" counts. A missing status gives an empty
                    // string through optString and falls to the message branch.
                    if ("success".equals(response.optString("status"))) {
                        try {
                            // getJSONObject throws if "user" is missing or is not an object; the
                            // catch below then shows "Login failed" and stays on this screen.
                            JSONObject userObj = response.getJSONObject("user");
                            UserModel user = new Gson().fromJson(userObj.toString(), UserModel.class);
                            SessionManager.saveUserModel(LoginActivity.this, user);
                            // Both the user and the flag are saved before MainActivity starts, so
                            // the next screen can read the session.
                            SessionManager.setBoolean(LoginActivity.this, "login", true);

                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Removes the login screen from the back stack, so pressing back in
                            // MainActivity does not return here.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "Login failed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Shows the server's message, or "Login failed" when the response has
                        // none.
                        Toast.makeText(LoginActivity.this, response.optString("message", "Login failed"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Login failed: " + error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached if building the body or starting the call throws. No callback will run in
            // that case, so the dialog is closed here.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }

    private void showForgotPasswordSheet() {
        // A new binding and sheet are built on each tap, so no typed text carries over between
        // openings.
        BottomForgotPasswordBinding sheetBinding = BottomForgotPasswordBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetBinding.getRoot());

        sheetBinding.btnSendReset.setOnClickListener(v -> {
            String email = sheetBinding.etEmailForgot.getText().toString().trim();

            // The sheet stays open on empty input so the user can type an email and retry.
            if (email.isEmpty()) {
                Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show();
                return;
            }

            // The sheet is passed along so it closes only when the server confirms success.
            sendResetRequest(email, dialog);
        });

        dialog.show();
    }

    private void sendResetRequest(String email, BottomSheetDialog dialog) {
        progressDialog.show();
        try {
            JSONObject params = new JSONObject();
            params.put("email", email);

            ApiManager.post(ApiConfig.FORGOT_PASSWORD, params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    if ("success".equals(response.optString("status"))) {
                        // On any other status the sheet is kept, so the email can be corrected and
                        // sent again.
                        dialog.dismiss();
                        Toast.makeText(LoginActivity.this, response.optString("message", "Password reset request sent"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginActivity.this, response.optString("message", "Request failed"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Request failed: " + error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Same as in loginUser: no callback will fire, so the dialog must be closed here.
            progressDialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }
}
