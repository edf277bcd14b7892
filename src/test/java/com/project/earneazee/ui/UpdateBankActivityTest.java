/*
 * Tests the bank details form. Saved details must load into all five fields. A full form with
 * matching account numbers must be saved to the server and end the activity with a result. Blank
 * or mismatched input must be refused with a toast. FORM fixes the field order that form and fill
 * both use.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UpdateBankActivityTest extends AppTestCase {

    /**
     * The order matters, because fill assigns values by index and form joins the texts in this
     * order, each followed by ";".
     */
    private static final int[] FORM = {R.id.inputAccountNumber, R.id.inputConfirmAccount,
            R.id.inputAccountHolder, R.id.inputIfsc, R.id.inputBankName};

    private static String form(Activity a) {
        String out = "";
        for (int id : FORM) out += ((EditText) a.findViewById(id)).getText() + ";";
        return out;
    }

    private static void fill(Activity a, String... values) {
        // values needs at least FORM.length entries, or the loop throws.
        for (int i = 0; i < FORM.length; i++) ((EditText) a.findViewById(FORM[i])).setText(values[i]);
    }

    @Test
    public void savedDetailsLoadAndAFullFormIsSaved() {
        JsonObject user = newUser(null);
        JsonObject bank = saveBank(user.get("uid").getAsString(), "111");
        signIn(user);
        UpdateBankActivity a = Robolectric.setupActivity(UpdateBankActivity.class);
        // The saved details arrive from the server, and the confirm field is filled with the
        // account number as well, so "111" appears twice.
        await(() -> form(a).equals("111;111;Asha;SBIN0001;SBI;"));

        fill(a, "222", "222", "Asha R", "HDFC0002", "HDFC");
        a.findViewById(R.id.btnUpdateBank).performClick();
        // The activity finishes only after the save reply, so this wait covers the network round
        // trip.
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("yes", shadowOf(a).getResultIntent().getStringExtra("update"));
        // The saveBank result is reused as the request to read the bank back; the stored object
        // holds four values and no confirm field.
        assertEquals("{\"account_number\":\"222\",\"account_holder\":\"Asha R\",\"ifsc\":\"HDFC0002\",\"bank_name\":\"HDFC\"}",
                server.call("get_bank.php", bank).get("bank").toString());
    }

    @Test
    public void aBlankFieldOrMismatchedAccountNumbersAreRefused() {
        signIn(newUser(null));
        UpdateBankActivity a = Robolectric.setupActivity(UpdateBankActivity.class);
        // A blank IFSC is refused first; the second fill sets every field but gives two different
        // account numbers.
        fill(a, "222", "222", "Asha", "", "HDFC");
        a.findViewById(R.id.btnUpdateBank).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        fill(a, "222", "223", "Asha", "HDFC0002", "HDFC");
        a.findViewById(R.id.btnUpdateBank).performClick();
        assertEquals("Account numbers do not match", ShadowToast.getTextOfLatestToast());
    }
}
