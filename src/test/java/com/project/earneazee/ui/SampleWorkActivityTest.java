/*
 * Tests the sample data-entry task. The screen shows label values, the h1 row copies them into the
 * form, and a form that matches every label counts one QR. Refused submits are checked field by
 * field, each with a message naming the field that fails.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;
import com.project.earneazee.tools.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SampleWorkActivityTest extends AppTestCase {

    @Test
    public void copyRowFillsTheFormAndAMatchingFormCountsAQr() {
        SampleWorkActivity a = Robolectric.setupActivity(SampleWorkActivity.class);
        assertLabelsFromAssets(a);
        // The area label must be one of the names in the asset file; the surrounding quotes stop a
        // match on part of a name.
        assertTrue(JsonUtils.loadJSONFromAsset(app, "area_names.json").contains('"' + text(a, R.id.labelArea) + '"'));
        a.findViewById(R.id.h1).performClick();
        assertEquals(text(a, R.id.labelArea), text(a, R.id.etArea));
        assertEquals(text(a, R.id.labelRandomCode), text(a, R.id.etRandomCode));

        a.findViewById(R.id.btnSubmit).performClick();
        await(() -> text(a, R.id.tvTodayCount).equals("1"));
        assertEquals("QR Generated! Total: 1", ShadowToast.getTextOfLatestToast());
        // After a counted submit the form is cleared for the next entry.
        assertEquals("", text(a, R.id.etCompanyName));
        assertEquals("", text(a, R.id.etRandomCode));
    }

    @Test
    public void aFieldUnlikeItsLabelIsRefusedWithThatFieldsMessage() {
        SampleWorkActivity a = Robolectric.setupActivity(SampleWorkActivity.class);
        // An empty form fails first on the company name, so that field is checked before the area
        // and the code.
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter correct Company Name", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.h1).performClick();
        ((TextView) a.findViewById(R.id.etArea)).setText("Elsewhere");
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter correct Area", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.h1).performClick();
        ((TextView) a.findViewById(R.id.etRandomCode)).setText(text(a, R.id.labelRandomCode).toLowerCase());
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter correct Referral Code", ShadowToast.getTextOfLatestToast());
        // No dialog and a count of 0 show that none of the refused submits was counted.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("0", text(a, R.id.tvTodayCount));
    }
}
