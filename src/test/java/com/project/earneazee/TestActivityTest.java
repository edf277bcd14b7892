/*
 * Checks TestActivity's form. Submitting shows a QR dialog, and closing it empties the inputs and
 * draws a new random code. Delete shows its toast, and export raises no permission request, toast
 * or dialog.
 */
package com.project.earneazee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TestActivityTest extends AppTestCase {

    @Test
    public void submitShowsTheQrAndCloseStartsAFreshForm() {
        TestActivity a = Robolectric.setupActivity(TestActivity.class);
        assertLabelsFromAssets(a);
        fillFromLabels(a);
        // The code shown before submit is kept so the test can prove that closing the dialog
        // replaced it.
        String code = text(a, R.id.labelRandomCode);
        a.findViewById(R.id.btnSubmit).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("QR Generated Successfully", ((TextView) qr.findViewById(R.id.dialogTitle)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrImageView)).getDrawable()).getBitmap();
        assertEquals(600, bitmap.getWidth());

        // After close the inputs are empty and the code label differs, while the labels pass the
        // same check they passed before submit.
        qr.findViewById(R.id.closeButton).performClick();
        assertFalse(qr.isShowing());
        assertEquals("", text(a, R.id.etCompanyName));
        assertEquals("", text(a, R.id.etRandomCode));
        assertNotEquals(code, text(a, R.id.labelRandomCode));
        assertLabelsFromAssets(a);
    }

    @Test
    public void deleteShowsItsMessageAndExportOnSdk35AsksNothing() {
        TestActivity a = Robolectric.setupActivity(TestActivity.class);
        a.findViewById(R.id.btnDelete).performClick();
        assertEquals("Firebase deleted from project.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btnExport).performClick();
        // No permission request, no dialog and a toast count of one (the delete toast) together
        // show that export produced nothing visible.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
