/*
 * Opens PrePayActivity directly with chosen lines and a sale type, the way checkout is started. It
 * follows checkout through the address and invoice pickers, order creation, and the pay and result
 * screens, checking texts and the order the server stored. The pickers are real activities built
 * from the intents checkout starts, and their result intents are fed back with receiveResult.
 * Helpers wait for replies before reading views and idle the main looper after taps.
 */
package com.belvavik.gs.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.gs.ServerTest;
import com.belvavik.gs.bean.AddressBean;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.user.AddressListActivity;
import com.belvavik.gs.user.MyInvoiceActivity;
import com.interheart.bjxx.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout, its address and invoice pickers, and payment. */
public class CheckoutTest extends ServerTest {

    /**
     * Builds a chosen line with count 1 and group type -1; its gpId is carried in attrId and its
     * shop is named from the shop id.
     */
    private static ShoppingCartBean line(int gpId, int shopId, double price, int saleType) {
        ShoppingCartBean bean = new ShoppingCartBean();
        bean.setAttrId(gpId);
        bean.setAgentId(shopId);
        bean.setGroup("shop" + shopId);
        bean.setPrice(price);
        bean.setBuyGoodsNumber(1);
        bean.setSaleType(saleType);
        bean.setGroupType(-1);
        return bean;
    }

    /**
     * Shared by every test, so a test that changed them would change later tests.
     */
    private static final ShoppingCartBean RICE = line(1, 1, 59.9, 0);
    private static final ShoppingCartBean TOWEL = line(3, 2, 19.9, 0);

    private static PrePayActivity start(int saleType, ShoppingCartBean... lines) {
        Bundle extras = new Bundle();
        extras.putInt("sale_type", saleType);
        // sale_type goes in a nested Bundle under "extras", beside the chooseGoods list.
        return Robolectric.buildActivity(PrePayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PrePayActivity.class).putExtra("chooseGoods", new ArrayList<>(Arrays.asList(lines)))
                .putExtra("extras", extras)).setup().get();
    }

    /** Checkout as PrePayActivity.startInstance opens it, once its address and price are in. */
    private static PrePayActivity checkout(int saleType, ShoppingCartBean... lines) throws Exception {
        PrePayActivity activity = start(saleType, lines);
        awaitAddressAndPrice(activity);
        return activity;
    }

    static void awaitAddressAndPrice(PrePayActivity activity) throws Exception {
        // Both texts are filled only from server replies, so once neither is empty the address and
        // the price have come back.
        waitUntil(() -> !text(activity, R.id.tv_bottom_price).isEmpty() && !text(activity, R.id.tv_user_info).isEmpty());
    }

    static String text(Object in, int id) {
        // Any other object must be a View, or the cast fails.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rcy_view)).getChildAt(position);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) throws Exception {
        // A one-element array lets the lambda hand the intent out, since a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Activity pick(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity list = Robolectric.buildActivity(type, intent).setup().get();
        // Waiting for row 1 means the list has loaded at least two entries.
        waitUntil(() -> row(list, 1) != null);
        // Row 1 is marked as the current choice; tapping row 0 picks the other entry and finishes
        // the picker with its result.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_check).getVisibility());
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        return list;
    }

    @Test
    public void groupsByShopShowsDefaultsAndServerPriceAndTakesChosenAddressAndInvoice() throws Exception {
        signIn();
        PrePayActivity activity = checkout(0, RICE, TOWEL, line(2, 1, 159, 0));
        waitUntil(() -> !text(activity, R.id.tv_ticket).isEmpty());
        // Seven items: shop 1 header, rice, the 159 line, shop 1 footer, shop 2 header, towel,
        // shop 2 footer.
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rcy_view)).getAdapter().getItemCount());
        assertEquals("shop2", text(row(activity, 4), R.id.tv_group_title));
        assertEquals("张晓  13800000001", text(activity, R.id.tv_user_info));
        assertEquals("示例科技有限公司", text(activity, R.id.tv_ticket));
        // 244.8 is 59.9 + 159 + 19.9 in goods plus 6 postage for shop 2; shop 1, at 218.9, is
        // above its 199 threshold and pays none here.
        assertEquals("合计¥244.8", text(activity, R.id.tv_bottom_price));

        ShadowActivity shadow = shadowOf(activity);
        tap(activity.findViewById(R.id.rl_address_info));
        Intent forAddress = shadow.getNextStartedActivityForResult().intent;
        Intent address = shadowOf(pick(AddressListActivity.class, forAddress)).getResultIntent();
        assertEquals(1, ((AddressBean) address.getSerializableExtra("address")).getId());
        shadow.receiveResult(forAddress, Activity.RESULT_OK, address);
        assertEquals("浙江省杭州市西湖区文三路100号", text(activity, R.id.tv_user_address));

        // The invoice switch is turned on before picking, so the chosen invoice goes with the
        // order.
        tap(activity.findViewById(R.id.sw_ticket));
        tap(activity.findViewById(R.id.tv_ticket));
        Intent forInvoice = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(forInvoice, Activity.RESULT_OK,
                shadowOf(pick(MyInvoiceActivity.class, forInvoice)).getResultIntent());
        assertEquals("个人", text(activity, R.id.tv_ticket));
        tap(activity.findViewById(R.id.btn_confirm));
        next(activity);
        // The stored order D101 carries the invoice picked above, id 1.
        assertEquals(1, order("D101").get("invoiceId").getAsInt());
    }

    @Test
    public void confirmIsRefusedWithoutAddressAndCreatesTheOrderWithNotes() throws Exception {
        // Signed out, no address loads, so confirming is refused with a toast and nothing is
        // started.
        PrePayActivity signedOut = start(0, RICE);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        tap(signedOut.findViewById(R.id.btn_confirm));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signedOut).getNextStartedActivity());

        signIn();
        PrePayActivity activity = checkout(0, RICE, TOWEL);
        waitUntil(() -> !text(activity, R.id.tv_ticket).isEmpty());
        ((EditText) row(activity, 2).findViewById(R.id.et_remark)).setText("请周末送货");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcy_view);
        // Binding a fresh holder at the footer's position shows the remark again, so the typed
        // text is kept in the adapter's data, not only in the EditText.
        RecyclerView.ViewHolder fresh = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
        list.getAdapter().bindViewHolder(fresh, 2);
        assertEquals("请周末送货", text(fresh.itemView, R.id.et_remark));

        tap(activity.findViewById(R.id.btn_confirm));
        // 95.8 is 59.9 plus 10 postage for shop 1, and 19.9 plus 6 postage for shop 2; checkout
        // finishes once it starts the next screen.
        assertEquals(95.8, next(activity).getDoubleExtra("payPrice", 0), 0.001);
        assertTrue(activity.isFinishing());
        // The default invoice is not sent while the invoice switch is off.
        assertTrue(order("D101").get("invoiceId").isJsonNull());
    }

    @Test
    public void integralOrderWithNoCashIsPaidByIntegral() throws Exception {
        signIn();
        // Sale type 4 with a 500-point line: the points show as a negative deduction.
        PrePayActivity activity = checkout(4, line(40, 3, 500, 4));
        assertEquals("-500.0", text(activity, R.id.tv_jifen));
        // the user's integral shows nowhere: give its reply time to come in and be handled
        idleFor(200);
        tap(activity.findViewById(R.id.btn_confirm));
        // With no cash owed, confirming goes straight to the result screen, which reports success
        // for order D101.
        Activity result = Robolectric.buildActivity(PayResultActivity.class, next(activity)).setup().get();
        assertEquals("支付成功", text(result, R.id.tv_pay_status));
        assertEquals("订单号：D101", text(result, R.id.tv_order_no));
    }

    private static PayActivity payFor(ShoppingCartBean line) throws Exception {
        PrePayActivity checkout = checkout(0, line);
        tap(checkout.findViewById(R.id.btn_confirm));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next(checkout)).setup().get();
        // Waits until the first pay option's title holds an opening bracket followed by a digit,
        // which the server reply fills in.
        waitUntil(() -> text(row(pay, 0), R.id.tv_pay_title).matches(".*\\(\\d.*"));
        return pay;
    }

    private static String payResult(PayActivity pay) throws Exception {
        tap(pay.findViewById(R.id.btn_pay));
        return text(Robolectric.buildActivity(PayResultActivity.class, next(pay)).setup().get(), R.id.tv_pay_status);
    }

    @Test
    public void walletPaysTheOrderOnce() throws Exception {
        signIn();
        PayActivity pay = payFor(RICE);
        // 69.9 is the rice plus 10 postage.
        assertEquals("¥69.9", text(pay, R.id.tv_pay_price));
        assertEquals("支付成功", payResult(pay));

        // A fresh pay screen for the same order is refused by the server as already paid.
        tap(Robolectric.buildActivity(PayActivity.class, pay.getIntent()).setup().get().findViewById(R.id.btn_pay));
        waitUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shortWalletIsRefusedAndWeChatComesBackUnpaid() throws Exception {
        // The second user's wallet cannot cover the towel order, and the refusal toast leaves the
        // pay screen open.
        signIn2();
        PayActivity pay = payFor(TOWEL);
        tap(pay.findViewById(R.id.btn_pay));
        waitUntil(() -> "钱包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // Row 1 is the WeChat option; its result screen reports the order unpaid.
        tap(row(pay, 1));
        assertEquals("未支付", payResult(pay));
    }
}
