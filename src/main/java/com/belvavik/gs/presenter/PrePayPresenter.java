package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.AddressBean;
import com.belvavik.gs.bean.IntegralBean;
import com.belvavik.gs.bean.InvoiceBean;
import com.belvavik.gs.bean.PrePayPrice;
import com.belvavik.gs.bean.PrePayReqParams;
import com.belvavik.gs.bean.ResponseCreateOrderBean;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.util.bean.IObjModeView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Checkout: addresses 1, invoices 2, new order 3, user integral 4, integral payment 5, and the
 * price before payment under the code the screen passes. The address and invoice screens share it.
 */
public class PrePayPresenter extends BasePresenter {

    public PrePayPresenter(IObjModeView view) {
        super(view);
    }

    public void getAddressList() {
        post("user/address", params(), new TypeToken<List<AddressBean>>() {
        }.getType(), 1);
    }

    public void getInvoiceList(int pageNo, int pageSize) {
        post("user/invoice", params("pageNo", pageNo, "pageSize", pageSize), new TypeToken<List<InvoiceBean>>() {
        }.getType(), 2);
    }

    public void getUserIntegral(int pageNo, int pageSize) {
        post("user/integral", params(), IntegralBean.class, 4);
    }

    /**
     * saleType 4 prices the goods in integral; isOrPrice 1 asks for the group-buy price of team
     * goods, 0 for the price of buying alone. Shop head and foot rows are left out.
     */
    public void getPrePayPrice(int code, int saleType, ArrayList<ShoppingCartBean> beans, int isOrPrice) {
        List<PrePayReqParams> goods = new ArrayList<>();
        for (ShoppingCartBean bean : beans) {
            if (bean.getIsHead() == 0 && bean.getIsFoot() == 0) {
                PrePayReqParams line = new PrePayReqParams();
                line.setGpId(bean.getAttrId());
                line.setCount(bean.getBuyGoodsNumber());
                line.setAgentId(bean.getAgentId());
                line.setAgentIdJiCai(bean.getAgentIdJiCai());
                goods.add(line);
            }
        }
        post("order/price", params("saleType", saleType, "isOrPrice", isOrPrice, "goods", goods), PrePayPrice.class, code);
    }

    public void createOrder(HashMap<String, Object> params) {
        post("order/create", params, ResponseCreateOrderBean.class, 3);
    }

    public void payByIntegral(String orderId, int saleType) {
        post("order/payIntegral", params("orderId", orderId), null, 5);
    }
}
