/*
 * Checks the two lists HistoryActivity shows, chosen by the "history" extra: referrals of the
 * signed-in user's code, and that user's withdrawals. Each test first creates data on the test
 * server through its endpoints, then signs in. It opens the activity and waits for the
 * RecyclerView to lay out rows, or for the no-data text to appear. One test rebinds a row by hand,
 * as recycling would, and checks that the earlier image request is dropped.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;
import com.project.earneazee.adapters.ReferrersAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryActivityTest extends AppTestCase {

    /** Opens the history as the signed-in user and waits for its first row (or the no-data text). */
    private View firstRow(String history, boolean empty) {
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(app, HistoryActivity.class).putExtra("history", history)).setup().get();
        RecyclerView rv = h.findViewById(R.id.recyclerTransactions);
        View noData = h.findViewById(R.id.txtNoData);
        // The list loads over the network, so the wait ends when exactly one row is laid out or
        // when the no-data view turns visible, whichever the caller expects; a wrong expectation
        // leaves the wait unmet.
        await(() -> empty ? noData.getVisibility() == View.VISIBLE : rv.getChildCount() == 1);
        return empty ? noData : rv.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void referralHistoryListsTheUsersWhoRedeemedTheCode() {
        JsonObject owner = newUser(null), friend = newUser(null);
        JsonObject p = new JsonObject();
        p.addProperty("current_uid", friend.get("uid").getAsString());
        p.addProperty("referral_code", owner.get("referral_code").getAsString());
        // The friend redeems the owner's code, which gives the owner one referral entry; its bonus
        // is expected to show as "+1.00".
        server.call("apply_referral.php", p);
        signIn(owner);
        View row = firstRow("referral_history", false);
        assertEquals(friend.get("username").getAsString(), text(row, R.id.txtUsername));
        assertEquals("+1.00", text(row, R.id.txtBonus));
    }

    @Test
    public void aReusedReferralRowWithoutAnImageDropsTheEarlierUsersImageRequest() {
        JsonObject owner = newUser(null);
        // Two friends redeem in turn, the first with a picture URL on the test server and the
        // second with an empty one, so list position 1 has no image.
        for (String image : new String[]{server.baseUrl() + "photo.png", ""}) {
            String friend = newUser(null).get("uid").getAsString();
            server.user(friend).addProperty("profile_image_url", image);
            JsonObject p = new JsonObject();
            p.addProperty("current_uid", friend);
            p.addProperty("referral_code", owner.get("referral_code").getAsString());
            server.call("apply_referral.php", p);
        }
        signIn(owner);
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(app, HistoryActivity.class).putExtra("history", "referral_history")).setup().get();
        RecyclerView rv = h.findViewById(R.id.recyclerTransactions);
        await(() -> rv.getChildCount() == 2);
        ReferrersAdapter.ViewHolder row = (ReferrersAdapter.ViewHolder) rv.getChildViewHolder(rv.getChildAt(0));
        // The request is captured before the rebind, so the test holds the first user's own
        // request object.
        Request photo = (Request) row.itemView.findViewById(R.id.imgProfile).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The row that showed the first user is bound to the second, as a scrolled list reuses it.
        ((ReferrersAdapter) rv.getAdapter()).onBindViewHolder(row, 1);
        // The row is rebound with an empty image URL, and isCleared shows that the request still
        // attached to the view was cancelled.
        assertTrue(photo.isCleared());
    }

    @Test
    public void withdrawalHistoryListsAmountBankAndAStatusColour() {
        String uid = newUser(null).get("uid").getAsString();
        // A wallet of 100 covers the withdrawal of 60 below.
        server.user(uid).addProperty("normal_wallet", 100.0);
        // The parameters returned by saveBank are reused as the withdrawal request, with the
        // amount added.
        JsonObject p = saveBank(uid, "123");
        p.addProperty("amount", 60);
        server.call("submit_withdrawal.php", p);
        signIn(server.user(uid));
        View row = firstRow("withdrawal_history", false);
        assertEquals("60 Coins", text(row, R.id.txtAmount));
        assertEquals("Bank: SBI - 123", text(row, R.id.txtBank));
        assertEquals("Status: pending", text(row, R.id.txtStatus));
        // Comparing the resolved colour value checks that a pending status maps to status_orange,
        // not just that the status text is right.
        assertEquals(ContextCompat.getColor(app, R.color.status_orange),
                ((TextView) row.findViewById(R.id.txtStatus)).getCurrentTextColor());
    }

    @Test
    public void anEmptyListShowsTheNoDataText() {
        signIn(newUser(null));
        // One user with no referrals and no withdrawals serves both lists, and each call opens a
        // fresh activity.
        firstRow("withdrawal_history", true);
        firstRow("referral_history", true);
    }
}
