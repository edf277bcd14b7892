/*
 * Activity that only sets activity_scan as its content view and reads no extras or saved state.
 */
package com.project.earneazee.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.project.earneazee.R;

/**
 * Shows the payment QR image full size, for scanning from another device.
 */
public class ScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
    }
}
