/*
 * Fills ChooseListActivity's hooks for addresses. It loads them through
 * PrePayPresenter.getAddressList and shows the name and mobile over the joined province, city,
 * region and address. It marks the row whose id equals the addressId extra. In choose mode a
 * tapped address goes back whole under "address".
 */
package com.belvavik.gs.user;

import android.app.Activity;
import android.content.Intent;

import com.belvavik.gs.bean.AddressBean;
import com.belvavik.gs.presenter.PrePayPresenter;

/**
 * The user's delivery addresses, the one in use marked; a chosen one goes back as "address".
 */
public class AddressListActivity extends ChooseListActivity<AddressBean> {

    public static void startInstance(Activity activity, int addressId, boolean choose, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("choose", choose);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    String titleText() {
        return "收货地址";
    }

    @Override
    void load(PrePayPresenter presenter) {
        presenter.getAddressList();
    }

    @Override
    CharSequence rowTitle(AddressBean item) {
        return item.getName() + "  " + item.getMobile();
    }

    @Override
    CharSequence rowInfo(AddressBean item) {
        return item.getProvince() + item.getCity() + item.getRegion() + item.getAddress();
    }

    @Override
    boolean isCurrent(AddressBean item) {
        // A missing addressId reads as -1, so no row is marked unless an address has that id.
        return item.getId() == getIntent().getIntExtra("addressId", -1);
    }

    @Override
    void putResult(Intent data, AddressBean item) {
        data.putExtra("address", item);
    }
}
