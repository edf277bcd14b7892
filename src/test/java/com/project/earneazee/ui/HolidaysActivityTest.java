/*
 * Tests holiday requests in HolidaysActivity. Dates are chosen through the real DatePickerDialog
 * that each date field opens. The apply button then sends the request, and the list refreshes with
 * the new entry. pick sets and confirms a day in January 2030.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HolidaysActivityTest extends AppTestCase {

    private static void pick(HolidaysActivity h, int field, int day) {
        h.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so 0 is January. Day 5 shows in the field as
        // "05-01-2030", in day-month-year order.
        picker.updateDate(2030, 0, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dialog's callbacks, so the field text is set before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHolidayPickedWithTheDatePickersIsRequestedAndListed() {
        signIn(newUser(null));
        HolidaysActivity h = Robolectric.setupActivity(HolidaysActivity.class);
        // Waits for the empty first load so that the later count of one row comes from the new
        // request alone.
        await(() -> h.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        pick(h, R.id.tvStartDate, 5);
        pick(h, R.id.tvEndDate, 9);
        assertEquals("05-01-2030", ((TextView) h.findViewById(R.id.tvStartDate)).getText().toString());
        h.findViewById(R.id.btnApplyHoliday).performClick();
        RecyclerView rv = h.findViewById(R.id.recyclerView);
        await(() -> rv.getChildCount() == 1);
        assertEquals("From: 05-01-2030  •  To: 09-01-2030", ((TextView) rv.getChildAt(0).findViewById(R.id.tvHolidayDates)).getText().toString());
        assertEquals("Pending", ((TextView) rv.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void aMissingDateIsRefused() {
        signIn(newUser(null));
        HolidaysActivity h = Robolectric.setupActivity(HolidaysActivity.class);
        // Only the start date is set and the end date stays empty, which the activity refuses with
        // a toast.
        pick(h, R.id.tvStartDate, 5);
        h.findViewById(R.id.btnApplyHoliday).performClick();
        assertEquals("Please select both dates", ShadowToast.getTextOfLatestToast());
    }
}
