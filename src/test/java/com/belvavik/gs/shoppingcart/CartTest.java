/*
 * Runs MainActivity opened on its cart tab, with user 1's server cart holding three lines across
 * two shops. It checks what the cart fragment's list shows and what taps send to the server. Taps
 * idle the main looper, and the tests wait wherever a server reply must redraw the list before
 * rows are read.
 */
package com.belvavik.gs.shoppingcart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvavik.gs.MainActivity;
import com.belvavik.gs.ServerTest;
import com.interheart.bjxx.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import static com.belvavik.gs.shoppingcart.CheckoutTest.awaitAddressAndPrice;
import static com.belvavik.gs.shoppingcart.CheckoutTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab of MainActivity, on user 1's cart on the server. */
public class CartTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View cart;

    /** Puts the goods lines in user 1's cart on the server (chosen), as the goods page does. */
    private void openCart(boolean signedIn) throws Exception {
        // Rice with property 1 twice, one towel from the other shop, then rice with property 2
        // once.
        addToCart("1001", 1, 2);
        addToCart("1002", 3, 1);
        addToCart("1001", 2, 1);
        if (signedIn) {
            signIn();
        }
        // A tall screen lets the RecyclerView lay out all seven rows, since getChildCount counts
        // only the rows it has laid out.
        RuntimeEnvironment.setQualifiers("h1000dp");
        // mainIndex 2 selects the cart tab.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("mainIndex", 2)).setup();
        main = controller.get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingcartFragment) {
                cart = f.getView();
            }
        }
        if (signedIn) {
            // Seven rows: header, two rice lines and footer for shop 1, then header, towel line
            // and footer for shop 2.
            waitUntil(() -> list().getChildCount() == 7);
        }
    }

    private RecyclerView list() {
        return (RecyclerView) cart.findViewById(R.id.rcy_view);
    }

    private View row(int position) {
        return list().getChildAt(position);
    }

    /**
     * Idling the main looper runs whatever the click posted, so assertions see its effect.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        tap(cart.findViewById(id));
    }

    private String foot(int position) {
        return text(row(position), R.id.tv_group_amout);
    }

    @Test
    public void signedOutShowsEmptyViewThenTapLoadsShopRows() throws Exception {
        openCart(false);
        // Signed out, the list and the bottom bar stay hidden behind the empty view.
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.lin_bt).getVisibility());

        signIn();
        // Tapping the empty view after signing in reloads the cart.
        tap(R.id.rl_empty);
        waitUntil(() -> list().getChildCount() == 7);
        assertEquals(View.GONE, cart.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("优选好物", text(row(0), R.id.tv_group_title));
        assertEquals("东北有机大米", text(row(1), R.id.tv_name));
        assertEquals("10kg", text(row(2), R.id.tv_content));
        // Shop 1's footer total: 2 × 59.90 + 159.00 = 278.80.
        assertEquals("¥278.80", foot(3));
        assertEquals("北欧小铺", text(row(4), R.id.tv_group_title));
        // The badge on the main screen counts the three cart lines.
        assertEquals("3", text(main, R.id.tv_cart_red));
    }

    @Test
    public void checkingIsRefusedWhileRowOfOtherGroupTypeIsChosen() throws Exception {
        openCart(true);
        // These clicks skip the looper idle that tap adds.
        View selectAll = cart.findViewById(R.id.tv_title_money);
        selectAll.performClick();
        selectAll.performClick();
        View check = row(1).findViewById(R.id.v_check);
        check.performClick();
        check.performClick();
        assertEquals(main.getString(R.string.shoppingcart_select_tips), ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.txt_buy).performClick();
        assertEquals(6, chosenLines());
    }

    private int chosenLines() {
        // getNextStartedActivityForResult takes the next launched intent off Robolectric's queue,
        // so each call reads a different launch.
        return shadowOf(main).getNextStartedActivityForResult().intent.getParcelableArrayListExtra("chooseGoods").size();
    }

    @Test
    public void selectAllAndBuyingTheChosenLinesOpensCheckout() throws Exception {
        openCart(true);
        // The lines arrive already chosen, so the first tap clears every choice and the second
        // selects them all again.
        tap(R.id.tv_title_money);
        waitUntil(() -> "¥0.00".equals(foot(3)) && "¥0.00".equals(foot(6)));
        assertEquals("", text(cart, R.id.txt_count));
        tap(R.id.txt_buy);
        // Buying with nothing chosen only shows the please-choose-goods toast.
        assertEquals("请选择商品！", ShadowToast.getTextOfLatestToast());

        tap(R.id.tv_title_money);
        waitUntil(() -> "¥19.90".equals(foot(6)));
        // ¥298.70 is shop 1's 278.80 plus shop 2's 19.90.
        assertEquals("¥298.70", text(cart, R.id.txt_count));
        tap(R.id.txt_buy);
        assertEquals(3, chosenLines());
    }

    @Test
    public void orderedLinesLeaveTheCart() throws Exception {
        openCart(true);
        // Unchecking the towel leaves only shop 1's two lines for checkout.
        tap(row(5).findViewById(R.id.v_check));
        waitUntil(() -> "¥0.00".equals(foot(6)));
        tap(R.id.txt_buy);
        PrePayActivity checkout = Robolectric.buildActivity(PrePayActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        awaitAddressAndPrice(checkout);
        tap(checkout.findViewById(R.id.btn_confirm));
        waitUntil(checkout::isFinishing);

        // After pausing and resuming, the list shows only the towel's shop, because the ordered
        // lines have left the server cart.
        controller.pause().resume();
        waitUntil(() -> list().getChildCount() == 3);
        assertEquals("纯棉毛巾三条装", text(row(1), R.id.tv_name));
        assertEquals("1", text(main, R.id.tv_cart_red));
    }

    @Test
    public void addReduceAndDeleteChangeTheServerCart() throws Exception {
        openCart(true);
        tap(row(1).findViewById(R.id.bt_add));
        waitUntil(() -> "3".equals(text(row(1), R.id.tx_num)));
        tap(row(1).findViewById(R.id.bt_reduce));
        waitUntil(() -> "2".equals(text(row(1), R.id.tx_num)));
        // Reducing a line at count 1 removes it, dropping the list from seven rows to six.
        tap(row(2).findViewById(R.id.bt_reduce));
        waitUntil(() -> list().getChildCount() == 6);

        // With rice property 2 gone, row 4 is the towel; deleting asks first, so nothing changes
        // until the dialog's positive button is tapped.
        tap(row(4).findViewById(R.id.tv_del));
        assertEquals(6, list().getChildCount());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> list().getChildCount() == 3);
        assertEquals("1", text(main, R.id.tv_cart_red));
    }
}
