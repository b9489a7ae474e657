/*
 * Checks a supplier's wallet screens against the local shop server, with user 10001 logged in as
 * type "2". It covers the income and expense totals and their record list, the verdict a supplier
 * sends on a retailer's trusted-payment application, and the list of those applications by status.
 * Each test waits for the screens' asynchronous loads with WalletTests.await. It then reads both
 * the views and the form fields the server recorded for each endpoint.
 */
package dalvevex.cn.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Income_Expenditure_QueryActivity;
import dalvevex.cn.activity.cn.Income_Expenditure_Query_Transaction_RecordsActivity;
import dalvevex.cn.activity.cn.RetailerManagementActivity;
import dalvevex.cn.activity.cn.SupplierForDetailsActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A supplier's income totals, and its answer to a retailer's trusted-payment application. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletSupplierTest {
    /**
     * Stays null if serve threw, so the tear-down only stops a server that started.
     */
    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void incomeIsTotalLessPay() throws Exception {
        server = WalletTests.serve("2");
        Income_Expenditure_QueryActivity query = Robolectric.buildActivity(Income_Expenditure_QueryActivity.class).setup().visible().get();
        final TextView income = (TextView) query.findViewById(R.id.income_expenditure_query_num1);
        // Waits on the income text rather than on a request, since the view is filled only once
        // the totals answer arrives.
        WalletTests.await(() -> income.getText().toString().contains("22760.00"));
        assertEquals("收入：22760.00", income.getText().toString());
        assertEquals("支出：3120.00", ((TextView) query.findViewById(R.id.income_expenditure_query_num2)).getText().toString());
        assertEquals("10001", WalletTests.form(server, "incomeQuery/getIncomeQueryTotalPrice").getString("supplierId"));
        WalletTests.png(query, "wallet-income");

        // The totals and the record button sit below the chart on the first screen.
        for (int line : new int[]{R.id.income_expenditure_query_num1, R.id.income_expenditure_query_num2, R.id.income_expenditure_query_record}) {
            // The 360 x 640 dp xhdpi qualifier gives a 720 x 1280 pixel window, the height
            // onScreen checks against.
            assertTrue(onScreen(query.findViewById(line)));
        }
        assertEquals("交易记录", ((TextView) query.findViewById(R.id.income_expenditure_query_record)).getText().toString());
        // The record button opens the month-by-month records of the same supplier.
        query.findViewById(R.id.income_expenditure_query_record).performClick();
        // The click only records the intent; the records screen is built from it so its extras,
        // and so its supplier, carry over.
        Intent next = shadowOf(query).getNextStartedActivity();
        Income_Expenditure_Query_Transaction_RecordsActivity records = Robolectric.buildActivity(Income_Expenditure_Query_Transaction_RecordsActivity.class, next).setup().visible().get();
        WalletTests.await(() -> records.getExpandableListAdapter() != null);
        // One group with two children is what the server's records data gives for this supplier.
        assertEquals(1, records.getExpandableListAdapter().getGroupCount());
        assertEquals(2, records.getExpandableListAdapter().getChildrenCount(0));
        WalletTests.png(records, "wallet-income-records");
        assertEquals("10001", WalletTests.form(server, "incomeQuery/getIncomeQueryDetail").getString("supplierId"));
    }

    @Test
    public void grantingAndRefusingSendTheirOwnVerdicts() throws Exception {
        server = WalletTests.serve("2");
        // The grant button sends isVerify 1 and the refuse button isVerify 2, each with the
        // application and user ids; every answer call opens its own details screen.
        assertEquals("1", answer(R.id.supplier_for_details_bt).getString("isVerify"));
        JSONObject refused = answer(R.id.supplier_for_details_isbt);
        assertEquals("2", refused.getString("isVerify"));
        assertEquals("tr-1", refused.getString("id"));
        assertEquals("10001", refused.getString("companyUserId"));
    }

    /** A supplier's list shows the applications instead of its empty note; each status tab asks for its own; a row opens its details. */
    @Test
    public void applicationsListByStatusAndOpenTheirDetails() throws Exception {
        server = WalletTests.serve("2");
        RetailerManagementActivity screen = Robolectric.buildActivity(RetailerManagementActivity.class).setup().visible().get();
        final RecyclerView all = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Waits for both the adapter count and the laid-out children, since the click below needs
        // child 0 to exist.
        WalletTests.await(() -> all.getAdapter().getItemCount() == 3 && all.getChildCount() == 3);
        assertFalse(screen.findViewById(R.id.none_text).isShown());
        assertEquals("10001", WalletTests.form(server, "userCompanyTrusted/getList").getString("companyUserId"));
        // Four list requests in all; the loop below checks that statuses 0, 1 and 2 each appear
        // among the recorded forms, matched as JSON text.
        WalletTests.await(() -> WalletTests.sent(server, "userCompanyTrusted/getList").size() == 4);
        for (String status : new String[]{"0", "1", "2"}) {
            assertTrue(WalletTests.sent(server, "userCompanyTrusted/getList").toString().contains("\"isVerify\":\"" + status + "\""));
        }
        WalletTests.png(screen, "wallet-trusted-list");

        assertTrue(onScreen(all.getChildAt(0).findViewById(R.id.management_rl)));
        all.getChildAt(0).findViewById(R.id.management_rl).performClick();
        // The row passes its application id under the same extra name that answer uses to open a
        // details screen.
        assertEquals("t-1", shadowOf(screen).getNextStartedActivity().getStringExtra("SupplierForDetailsAid"));
    }

    /** Whether a user sees the view: shown, with some of it on the 720 x 1280 window. */
    private static boolean onScreen(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        // isShown needs the view and all its ancestors visible, and getGlobalVisibleRect is false
        // when the view is wholly clipped. A view whose visible top is at 1300 px lies below the
        // 1280 px window and fails.
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() > 0 && seen.top < 1280;
    }

    /** Opens the application tr-1, presses one of its two buttons and confirms in the dialog. */
    private JSONObject answer(int button) throws Exception {
        // The extra names application tr-1, whose detail the server serves with the store name
        // waited for below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierForDetailsActivity.class).putExtra("SupplierForDetailsAid", "tr-1");
        SupplierForDetailsActivity details = Robolectric.buildActivity(SupplierForDetailsActivity.class, intent).setup().visible().get();
        final TextView store = (TextView) details.findViewById(R.id.supplier_for_details_desing);
        WalletTests.await(() -> "城东鞋店".equals(store.getText().toString()));
        assertEquals("tr-1", WalletTests.form(server, "userCompanyTrusted/detail").getString("applyId"));
        // Counts the verify requests before the click, so the wait below is met by this call's
        // request and not an earlier one.
        int before = WalletTests.sent(server, "userCompanyTrusted/verify").size();
        assertTrue(((TextView) details.findViewById(button)).getText().toString().endsWith("授权"));
        WalletTests.png(details, "wallet-trusted-details");
        details.findViewById(button).performClick();
        // The button only opens a confirm dialog; nothing is sent until its confirm text is
        // clicked.
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.suppliers_consent_is_tv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.suppliers_consent_is_tv).performClick();
        WalletTests.await(() -> WalletTests.sent(server, "userCompanyTrusted/verify").size() > before);
        return WalletTests.form(server, "userCompanyTrusted/verify");
    }
}
