package com.belvavik.gs.presenter;

import android.app.Activity;

import com.belvavik.gs.ServerTest;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Presenter tests against the stand-in server, with a screen double that records its callbacks.
 */
public abstract class PresenterCase extends ServerTest {

    public static class View extends Activity implements IObjModeView {
        final List<String> events = new ArrayList<>();
        Object data;

        @Override
        public void showData(ObjModeBean bean) {
            data = bean.getData();
            events.add("show");
        }

        @Override
        public void loadDataOKWithCode(int code, ObjModeBean bean) {
            data = bean.getData();
            events.add("ok " + code);
        }

        @Override
        public void loadDataFailureWithCode(int code, String msg) {
            data = null;
            events.add("fail " + code + " " + msg);
        }
    }

    protected static View view() {
        return Robolectric.buildActivity(View.class).get();
    }

    /**
     * Runs the call, waits for the view's next callback, checks it ("show", "ok CODE" or
     * "fail CODE MSG") and returns its data.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T expect(View view, String event, Runnable call) throws Exception {
        int n = view.events.size();
        call.run();
        waitUntil(() -> view.events.size() > n);
        assertEquals(event, view.events.get(n));
        return (T) view.data;
    }
}
