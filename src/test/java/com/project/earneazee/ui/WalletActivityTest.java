/*
 * Checks the wallet screen's three balances and its two transfers into the normal wallet.
 * amounts() reads the balances as one string, and await waits on the server's answers.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The fixed 360×640 dp screen gives the transfer list room to lay its rows out, since
 * RecyclerView.getChildCount counts only rows that have been laid out.
 */
@Config(qualifiers = "w360dp-h640dp")
public class WalletActivityTest extends AppTestCase {

    private static String amounts(WalletActivity w) {
        return ((TextView) w.findViewById(R.id.txtNormalAmount)).getText() + " "
                + ((TextView) w.findViewById(R.id.txtBonusAmount)).getText() + " "
                + ((TextView) w.findViewById(R.id.txtAdditionalAmount)).getText();
    }

    @Test
    public void transfersMoveBonusAndAdditionalCoinsToTheNormalWallet() {
        String uid = newUser(null).get("uid").getAsString();
        server.activatePlan(uid, "2");
        JsonObject u = server.user(uid);
        u.addProperty("normal_wallet", 5.0);
        u.addProperty("bonus_wallet", 1.5);
        // With plan 2, 40 counted tasks show as 10.00 additional coins, 0.25 coins each.
        u.addProperty("qr_count", 40);
        signIn(u);
        WalletActivity w = Robolectric.setupActivity(WalletActivity.class);
        assertEquals("5.00 1.50 10.00", amounts(w));
        // Waiting for the empty-history notice means the first history load has ended, so the two
        // rows counted later come from these transfers.
        await(() -> w.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE);

        w.findViewById(R.id.txtTransfer).performClick();
        // The bonus move gives 5.00 + 1.50 = 6.50, and the additional move then gives 6.50 + 10.00
        // = 16.50, which the server's record must also hold.
        await(() -> amounts(w).equals("6.50 0.00 10.00"));
        w.findViewById(R.id.txtAddTransfer).performClick();
        await(() -> amounts(w).equals("16.50 0.00 0.00"));
        assertEquals(16.5, server.user(uid).get("normal_wallet").getAsDouble(), 0);
        RecyclerView history = w.findViewById(R.id.recyclerTransfer);
        await(() -> history.getChildCount() == 2);
        assertEquals("10.00 Coins", ((TextView) history.getChildAt(1).findViewById(R.id.txtPoints)).getText().toString());

        // These are checked straight after each click with no await, so the refusal toasts must
        // appear during the click itself.
        w.findViewById(R.id.txtTransfer).performClick();
        assertEquals("No bonus coins to transfer", ShadowToast.getTextOfLatestToast());
        w.findViewById(R.id.txtAddTransfer).performClick();
        assertEquals("No additional coins to transfer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnActivePlanTheAdditionalCardIsHidden() {
        signIn(newUser(null));
        WalletActivity w = Robolectric.setupActivity(WalletActivity.class);
        assertEquals(View.GONE, w.findViewById(R.id.cardAdditional).getVisibility());
    }
}
