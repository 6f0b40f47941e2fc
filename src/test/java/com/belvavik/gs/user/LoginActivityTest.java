/*
 * Signs in through LoginActivity's fields and button, then checks the toasts, the stored current
 * user and the LogoutEvent the activity posts on success.
 */
package com.belvavik.gs.user;

import android.widget.EditText;

import com.belvavik.gs.ServerTest;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.event.LogoutEvent;
import com.interheart.bjxx.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LoginActivityTest extends ServerTest {
    /**
     * The last LogoutEvent received while this test is registered on the default EventBus.
     */
    private LogoutEvent event;

    @Subscribe
    public void onEvent(LogoutEvent event) {
        this.event = event;
    }

    private static void signInWith(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void signInKeepsTheUserAndRefusesAWrongPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password is refused with the enter-phone-and-password toast.
        signInWith(activity, "13800000001", "");
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        signInWith(activity, "13800000001", "654321");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in stores no user and keeps the activity open.
        assertNull(Util.getCurrentUser());
        assertFalse(activity.isFinishing());

        // Registered only around the successful sign-in, and unregistered in finally so a failed
        // wait does not leave this test on the shared bus.
        EventBus.getDefault().register(this);
        try {
            signInWith(activity, "13800000001", "123456");
            waitUntil(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("token-user1", Util.getCurrentUser().getToken());
        // A successful sign-in posts a LogoutEvent of type 1.
        assertEquals(1, event.getType());
    }
}
