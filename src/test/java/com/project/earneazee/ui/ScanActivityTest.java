/*
 * Follows the path from the plans tab of the main screen to the payment sheet's QR image. It then
 * builds ScanActivity from the captured intent and checks that it shows the full-size QR drawable.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.earneazee.AppTestCase;
import com.project.earneazee.MainActivity;
import com.project.earneazee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScanActivityTest extends AppTestCase {

    @Test
    public void paymentSheetsQrOpensFullSize() {
        signIn(newUser(null));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.navPlans).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        RecyclerView plans = main.findViewById(R.id.rvPlans);
        // Plans load asynchronously, and the click below needs at least one bound row.
        await(() -> plans.getChildCount() > 0);
        plans.getChildAt(0).performClick(); // "Activate" on the first plan opens the payment sheet
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.paymentQR).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is passed to buildActivity, so the scan screen gets whatever extras
        // the sheet put in it.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        ImageView qr = scan.findViewById(R.id.qrImage);
        assertTrue(qr.isShown());
        // getCreatedFromResId gives the resource a drawable was made from, so the check names the
        // exact image.
        assertEquals(R.drawable.paytm_qr, shadowOf(qr.getDrawable()).getCreatedFromResId());
    }
}
