/*
 * Fills every instance field of a ShoppingCartBean with its own value by reflection, writes it to
 * a Parcel, reads it back through CREATOR and checks that each field came back equal.
 */
package com.belvavik.gs.bean;

import android.os.Parcel;

import com.interheart.bjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartBeanTest {

    /**
     * Every field gets its own value, so a read out of write order shows up as a mismatch.
     */
    @Test
    public void comesBackWholeFromParcel() throws Exception {
        // The rmb resource must put a yen sign before its argument, so formatting "1.5" gives
        // "¥1.5".
        assertEquals("¥1.5", RuntimeEnvironment.getApplication().getString(R.string.rmb, "1.5"));
        ShoppingCartBean bean = new ShoppingCartBean();
        List<Field> fields = new ArrayList<>();
        for (Field field : ShoppingCartBean.class.getDeclaredFields()) {
            // Static fields such as CREATOR are skipped, since only instance fields travel through
            // the parcel.
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        int n = 1;
        for (Field field : fields) {
            // n is raised before use, so the fields get 2, 3, 4 and so on in declaration order: an
            // int gets n, a double gets n + 0.5 (3.5 for the second field), and any other type
            // gets a string such as "v4", so every other field must accept a String.
            n++;
            if (field.getType() == int.class) {
                field.setInt(bean, n);
            } else if (field.getType() == double.class) {
                field.setDouble(bean, n + 0.5);
            } else {
                field.set(bean, "v" + n);
            }
        }
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before CREATOR reads.
        parcel.setDataPosition(0);
        ShoppingCartBean copy = ShoppingCartBean.CREATOR.createFromParcel(parcel);
        for (Field field : fields) {
            // The field name is the failure message, naming the field that did not survive.
            assertEquals(field.getName(), field.get(bean), field.get(copy));
        }
    }
}
