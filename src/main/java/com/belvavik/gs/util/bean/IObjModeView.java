package com.belvavik.gs.util.bean;

/**
 * A screen that a presenter answers: showData for the screen's main load, loadDataOKWithCode for
 * the other requests (tagged with the code the screen gave), loadDataFailureWithCode for errors.
 */
public interface IObjModeView {
    void showData(ObjModeBean objModeBean);

    void loadDataOKWithCode(int code, ObjModeBean objModeBean);

    void loadDataFailureWithCode(int code, String msg);
}
