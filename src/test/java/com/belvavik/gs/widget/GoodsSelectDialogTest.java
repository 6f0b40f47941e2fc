/*
 * Shows GoodsSelectDialog over a bare activity with two properties, a cheaper one with stock 2 and
 * a dearer one with stock 5. It drives the dialog by clicking its radio buttons and its minus,
 * plus and confirm views, then reads the count and price texts back. The listener set in setUp
 * records what confirm hands out.
 */
package com.belvavik.gs.widget;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvavik.gs.bean.PropertyBean;
import com.belvavik.gs.widget.dialog.GoodsSelectDialog;
import com.interheart.bjxx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class GoodsSelectDialogTest {
    private GoodsSelectDialog dialog;
    private PropertyBean small;
    private PropertyBean big;
    /**
     * Filled by the listener; stays null until confirm passes a choice on.
     */
    private PropertyBean chosen;
    private int chosenCount;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new GoodsSelectDialog(activity, R.style.dialog_goods_select, 0, false);
        dialog.show();
        dialog.setOnGoodsSelectListener((property, count) -> {
            chosen = property;
            chosenCount = count;
        });
        // Price 10 with stock 2, and price 20 with stock 5.
        small = property(10, 2);
        big = property(20, 5);
        dialog.setPropertyList(Arrays.asList(small, big));
    }

    @Test
    public void countStaysWithinOneAndTheChosenStock() {
        choose(0);
        // Minus at 1 leaves 1; three pluses stop at 2, the small property's stock.
        click(R.id.tv_minus);
        assertEquals("1", text(R.id.tv_count));
        click(R.id.tv_plus);
        click(R.id.tv_plus);
        click(R.id.tv_plus);
        assertEquals("2", text(R.id.tv_count));
        assertEquals("¥10.0", text(R.id.tv_price));

        choose(1);
        // Switching keeps count 2, and two pluses reach 4 within stock 5; switching back cuts it
        // to 2.
        click(R.id.tv_plus);
        click(R.id.tv_plus);
        assertEquals("4", text(R.id.tv_count));
        assertEquals("¥20.0", text(R.id.tv_price));
        choose(0);
        assertEquals("2", text(R.id.tv_count));
    }

    @Test
    public void confirmWithNothingChosenOnlyToasts() {
        click(R.id.tv_confirm);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertNull(chosen);
    }

    @Test
    public void confirmHandsTheChoiceAndCountToTheListener() {
        choose(1);
        click(R.id.tv_plus);
        click(R.id.tv_plus);
        click(R.id.tv_confirm);
        assertSame(big, chosen);
        // 3 is the starting 1 plus two pluses, handed over with the same PropertyBean object that
        // was chosen.
        assertEquals(3, chosenCount);
    }

    private static PropertyBean property(double price, int stock) {
        PropertyBean property = new PropertyBean();
        property.setPrice(price);
        property.setStock(stock);
        property.setName("p" + stock);
        return property;
    }

    private void choose(int index) {
        ((RadioGroup) dialog.findViewById(R.id.rg_property)).getChildAt(index).performClick();
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
