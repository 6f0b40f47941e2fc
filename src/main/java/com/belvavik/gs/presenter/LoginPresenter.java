/*
 * Posts the mobile and password to user/login under code 1; the reply is read as a SignInfo.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.util.bean.IObjModeView;

public class LoginPresenter extends BasePresenter {

    public LoginPresenter(IObjModeView view) {
        super(view);
    }

    public void login(String mobile, String password) {
        post("user/login", params("mobile", mobile, "password", password), SignInfo.class, 1);
    }
}
