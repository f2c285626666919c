/*
 * Robolectric tests for the transaction history and complaint screens used by retailers,
 * distributors and master distributors. Transactions are put into backend by seed before login,
 * and the lists are read with rowText once awaitRows has seen their rows laid out. A complaint is
 * raised from a history row, recorded in backend and then listed on the complaints screen. Each
 * screen's back control is checked for whether it returns to the retailer home or only finishes.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fenmetia.com.KushalRechargeDuniya.AppTest;
import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.AccountReportDist;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorHistoryActivity;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.MDistributorHistoryActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

public class HistoryAndComplaintTest extends AppTest {

    /** Records a transaction for the user the way the stand-in's Store does (newest first). */
    private static void seed(String mobile, String number, String amount, String operatorId) {
        // Inserts at index 0 so the newest transaction comes first. Its id is TXN plus 1001 plus
        // the current list size, so the first seed into an empty list gets TXN1001.
        backend.transactions().add(0, new Store.Transaction(backend.user(mobile).id, "TXN" + (1001 + backend.transactions().size()), number, amount, operatorId));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static String rowText(Activity activity, int position, int id) {
        // Reads a TextView inside the row bound at that position; the row must already be laid
        // out, which awaitRows makes sure of.
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void awaitRows(Activity activity, int count) {
        // Waits for the item count and for a holder at the last position, since
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        await(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == count
                && list(activity).findViewHolderForAdapterPosition(count - 1) != null);
    }

    @Test
    public void historyListsTransactionsNewestFirstRefreshesAndGoesBack() throws Exception {
        // The retailer gets two transactions; the third belongs to the distributor and must not
        // appear in this retailer's list.
        seed("9000000006", "9876543210", "149", "1");
        seed("9000000006", "9123456789", "399", "9");
        seed("9000000004", "9000000006", "500", "-1");
        login("9000000006", "ret@123");
        HistoryActivity history = Robolectric.setupActivity(HistoryActivity.class);
        // Only the retailer's two rows are listed.
        awaitRows(history, 2);
        assertEquals(View.GONE, history.findViewById(R.id.noData).getVisibility());
        // Row 0 is the later seed with operator 9, because seeds are stored newest first.
        assertEquals("Jio Recharge", rowText(history, 0, R.id.ope_name));
        assertEquals("9123456789", rowText(history, 0, R.id.mob_number));
        assertEquals("Airtel", rowText(history, 1, R.id.ope_name));
        // The older operator-1 recharge is listed with the status SUCCESS.
        assertEquals("SUCCESS", rowText(history, 1, R.id.rechargestatus));

        // A transaction added after the screen opened shows only after refresh.
        seed("9000000006", "9988776655", "49", "2");
        history.findViewById(R.id.refresh_history).performClick();
        // After refresh there are three rows, and the new one, with operator 2, is on top.
        awaitRows(history, 3);
        assertEquals("Idea", rowText(history, 0, R.id.ope_name));

        settle();
        // The floating back button goes to the retailer home and finishes the history screen.
        history.findViewById(R.id.float_back).performClick();
        assertEquals(ERechargeNewActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(history.isFinishing());
    }

    @Test
    public void historyWithNoTransactionsShowsNoData() {
        login("9000000006", "ret@123");
        HistoryActivity history = Robolectric.setupActivity(HistoryActivity.class);
        // With no transactions the noData view is shown once the empty reply arrives.
        await(() -> history.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals("No transactions", ((TextView) history.findViewById(R.id.noData)).getText().toString());
        // The system back key also goes to the retailer home.
        history.onBackPressed();
        assertEquals(ERechargeNewActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void complaintOnAHistoryRowIsRecordedAndListed() throws Exception {
        seed("9000000006", "9876543210", "149", "1");
        login("9000000006", "ret@123");
        // The complaints screen is opened first and stays open, so its refresh later must pick up
        // the new complaint.
        RetailerComplaintList complaints = Robolectric.setupActivity(RetailerComplaintList.class);
        await(() -> complaints.findViewById(R.id.noData).getVisibility() == View.VISIBLE);

        HistoryActivity history = Robolectric.setupActivity(HistoryActivity.class);
        awaitRows(history, 1);
        // Tapping a history row opens the complaint form for that transaction.
        list(history).findViewHolderForAdapterPosition(0).itemView.performClick();
        RetailerComplaintActivity complaint = next(history, RetailerComplaintActivity.class);
        // The form is prefilled with the row's amount.
        assertEquals("149", ((EditText) complaint.findViewById(R.id.et_amount)).getText().toString());
        type(complaint, R.id.et_qwuey, "Recharge not received");
        complaint.findViewById(R.id.btn_submit).performClick();
        // The form finishes itself once the server has recorded the complaint.
        await(complaint::isFinishing);
        assertEquals("Complaint registered. Complaint id 1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.complaints().size());
        // The single seed got TXN1001, and the complaint is tied to it.
        assertEquals("TXN1001", backend.complaints().get(0).transactionId);

        complaints.findViewById(R.id.refresh_history).performClick();
        awaitRows(complaints, 1);
        assertEquals(View.GONE, complaints.findViewById(R.id.noData).getVisibility());
        assertEquals("Airtel", rowText(complaints, 0, R.id.ope_name));
        // The complaint row shows the transaction id in the mob_number view, with the prefix "Txn
        // ".
        assertEquals("Txn TXN1001", rowText(complaints, 0, R.id.mob_number));
        assertEquals("Recharge not received", rowText(complaints, 0, R.id.remark));
        // A new complaint is listed as PENDING.
        assertEquals("PENDING", rowText(complaints, 0, R.id.rechargestatus));
    }

    @Test
    public void complaintWithAnEmptyFieldSendsNothingAndBackCloses() {
        login("9000000006", "ret@123");
        int sent = backend.requestCount();
        RetailerComplaintActivity complaint = Robolectric.buildActivity(RetailerComplaintActivity.class,
                new Intent().putExtra("transactionId", "TXN1001").putExtra("amount", "149")).setup().get();
        // The query field starts empty, so the first tap is refused there.
        complaint.findViewById(R.id.btn_submit).performClick();
        assertNotNull(((EditText) complaint.findViewById(R.id.et_qwuey)).getError());
        settle();
        // Clearing the prefilled amount is refused as well, even with a query typed.
        type(complaint, R.id.et_amount, "");
        type(complaint, R.id.et_qwuey, "Not received");
        complaint.findViewById(R.id.btn_submit).performClick();
        assertNotNull(((EditText) complaint.findViewById(R.id.et_amount)).getError());
        settle();
        // Both refusals happened before any request, and no complaint was stored.
        assertEquals(sent, backend.requestCount());
        assertEquals(0, backend.complaints().size());
        // The complaint form's back button only finishes it.
        complaint.findViewById(R.id.float_back).performClick();
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void distributorAndMasterHistoryScreensListTheUsersTransactionsAndGoBack() throws Exception {
        seed("9000000006", "9876543210", "149", "1");
        seed("9000000004", "9000000006", "500", "-1");
        seed("9000000003", "9000000004", "700", "-1");
        login("9000000004", "dist@123");
        // Page extras shared by both distributor screens; the range from 1 to 1000 covers every
        // seeded transaction.
        Intent drawer = new Intent().putExtra("startpage", "1").putExtra("endpage", "1000");
        for (Class<? extends HistoryActivity> screen : new Class[]{DistributorHistoryActivity.class, AccountReportDist.class}) {
            // Each screen gets the same page range plus an operatorId of "1".
            HistoryActivity history = Robolectric.buildActivity(screen, new Intent(drawer).putExtra("operatorId", "1")).setup().get();
            awaitRows(history, 1);
            // The only row is the distributor's own 500 transfer, which lists the retailer's
            // mobile; the retailer's recharge is not included.
            assertEquals("9000000006", rowText(history, 0, R.id.mob_number));
            // Amounts are shown with the prefix "Rs ".
            assertEquals("Rs 500", rowText(history, 0, R.id.txt_amount));
            settle();
            history.findViewById(R.id.float_back).performClick();
            assertTrue(history.isFinishing());
            // On these screens back only finishes, without starting the retailer home as
            // HistoryActivity does.
            assertNull(shadowOf(history).getNextStartedActivity());
        }
        login("9000000003", "md@123");
        // The master distributor's screen is built after the second login, so it lists that
        // account's transactions.
        HistoryActivity history = Robolectric.buildActivity(MDistributorHistoryActivity.class, new Intent().putExtra("startpage", "1").putExtra("endpage", "50")).setup().get();
        awaitRows(history, 1);
        // Its single row is the 700 transfer to the distributor's mobile.
        assertEquals("9000000004", rowText(history, 0, R.id.mob_number));
        history.onBackPressed();
        assertTrue(history.isFinishing());
        // Back here also finishes without starting another screen.
        assertNull(shadowOf(history).getNextStartedActivity());
    }
}
