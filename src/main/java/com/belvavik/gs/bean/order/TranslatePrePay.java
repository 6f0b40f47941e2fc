package com.belvavik.gs.bean.order;

import com.belvavik.gs.bean.HotGoodsDetails;
import com.belvavik.gs.bean.PropertyBean;
import com.belvavik.gs.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a goods detail into the cart line checkout takes for an immediate buy.
 */
public class TranslatePrePay {

    /**
     * One line for the property selectedGpId, or the first property when it is -1 or unknown; none
     * when the goods has no property. jicaiType becomes the line's groupType: -1, the cart's
     * goodsGroupType, is a plain buy.
     */
    public static ArrayList<ShoppingCartBean> goodsDetailsToShoppingCartBean(String goodsId, double realPrice,
            HotGoodsDetails details, int buyCount, int selectedGpId, int jicaiType) {
        ArrayList<ShoppingCartBean> beans = new ArrayList<>();
        List<PropertyBean> properties = details.getPropertyList();
        if (properties == null || properties.isEmpty()) {
            return beans;
        }
        PropertyBean property = properties.get(0);
        for (PropertyBean bean : properties) {
            if (bean.getId() == selectedGpId) {
                property = bean;
            }
        }
        ShoppingCartBean bean = new ShoppingCartBean();
        bean.setGoodsId(goodsId);
        bean.setGoodsName(details.getName());
        bean.setGoodsImg(details.getLogo());
        bean.setPrice(realPrice);
        bean.setBuyGoodsNumber(buyCount);
        bean.setAttrId(property.getId());
        bean.setpName(property.getName());
        bean.setSaleType(details.getSaleType());
        bean.setGiveJifen(details.getGiveJifen());
        bean.setAgentId(details.getAgentId());
        bean.setShopId(details.getAgentId());
        bean.setGroup(details.getAgentName());
        bean.setShopPostage(details.getShopPostage());
        bean.setIsFreeSend(details.getIsFreeSend());
        bean.setFreeSendAmount(details.getFreeSendAmount());
        bean.setFreeSendCount(details.getFreeSendCount());
        bean.setGroupType(jicaiType);
        beans.add(bean);
        return beans;
    }
}
