/*
 * Takes a phone number and password, checks that both are filled in, and posts them through
 * LoginPresenter under the loading dialog. A successful reply's SignInfo becomes the current user
 * through Util.setCurrentUser, a LogoutEvent carrying 1 is posted on the default EventBus, and the
 * screen closes. A failure keeps the screen open and toasts the server message.
 */
package com.belvavik.gs.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.presenter.LoginPresenter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.belvavik.gs.util.event.LogoutEvent;
import com.interheart.bjxx.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in with phone and password; the user is kept and the home told.
 */
public class LoginActivity extends TranSlucentActivity implements IObjModeView, View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.common_title_text)).setText("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        iPresenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // The phone is trimmed but the password is sent as typed, spaces included.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // An empty field only toasts; no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Util.showToast(this, "请输入手机号和密码");
            return;
        }
        DialogUtil.getInstance().showDialog(this);
        ((LoginPresenter) iPresenter).login(phone, password);
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        // The data is cast straight to SignInfo, the type LoginPresenter asks for.
        Util.setCurrentUser((SignInfo) objModeBean.getData());
        EventBus.getDefault().post(new LogoutEvent(1));
        finish();
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissDialog();
        Util.showToast(this, msg);
    }
}
