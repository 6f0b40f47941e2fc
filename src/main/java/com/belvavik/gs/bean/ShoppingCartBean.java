/*
 * Represents one cart line as a flat record of goods, spec, price, points, postage, seller and
 * agent fields, with getters, setters and an Android Parcelable form. writeToParcel and the Parcel
 * constructor move all 38 fields in one fixed order, so a parceled bean arrives complete as long
 * as the two methods change together. Several accessors expose fields under other names, such as
 * getCartId for bId and getBuyGoodsNumber for count, and getGiveJifen narrows its stored double to
 * an int.
 */
package com.belvavik.gs.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartBean implements Parcelable {

    /**
     * Fields are declared in a different order from the Parcel layout; the read and write methods,
     * not this list, fix the order on the wire.
     */
    private int bId;// 购物车id
    private String gId;// 商品标识
    private String name;// 商品名称
    private String info;// 商品简介
    private String logo;//商品图片
    private String goodsThumb;//商品图片
    private String remark;//备注
    private double price;//商品的销售价格
    /**
     * Held as a String although price is a double; nothing here converts between them, so setting
     * one does not update the other.
     */
    private String total;// 总金额
    private int pId;// 规格属性id
    private String pName;// 规格属性名称
    private int saleType;// 类别：0=寄售，1=集采
    /**
     * Kept as a double, but getGiveJifen narrows it to an int on the way out.
     */
    private double giveJifen;// 赠送积分数
    private int stockPoints;// 所需积分数
    private String group;// 商品分组
    private int isChoose;  // 是否选择标识：1=选择
    private int isHead;  // 是否批发商：1=是
    private int isFoot;  // 是否零售商：1=是
    private double freeSendAmount;
    private double postage;// 邮费
    private double roadFee;// 偏远地区附加费
    private int shopId;// 批发或零售商id
    private String company;//公司
    private String postageInfo;// 邮费子订单

    private int agentId;
    private int agentIdJiCai;

    private String shopPostage;// 同一批发商多个订单
    private String shopPostageInfo;

    private int isSale;// 区域是否销售：1=是

    private int groupType;// 分组类型
    private int isCollect;
    private int payway;
    private int storeCount;
    private int isFreeSend;// 是否包邮：1=包邮，0=不
    private int freeSendCount;// 包邮数量
    private String attName;
    private int count;// 购买数量
    private int gpId;

    /**
     * Leaves numbers at 0 and strings at null; callers fill the bean through the setters.
     */
    public ShoppingCartBean() {
    }

    /**
     * Rebuilds the bean by reading the 38 values in exactly the order writeToParcel wrote them; a
     * read out of step shifts every later value, for example reading the int bId where the double
     * price was written.
     */
    protected ShoppingCartBean(Parcel in) {
        logo = in.readString();
        gId = in.readString();
        price = in.readDouble();
        bId = in.readInt();
        count = in.readInt();
        goodsThumb = in.readString();
        shopId = in.readInt();
        name = in.readString();
        info = in.readString();
        attName = in.readString();
        stockPoints = in.readInt();
        isChoose = in.readInt();
        pId = in.readInt();
        pName = in.readString();
        giveJifen = in.readDouble();
        saleType = in.readInt();
        storeCount = in.readInt();
        payway = in.readInt();
        roadFee = in.readDouble();
        isFreeSend = in.readInt();
        freeSendAmount = in.readDouble();
        freeSendCount = in.readInt();
        isCollect = in.readInt();
        agentId = in.readInt();
        agentIdJiCai = in.readInt();
        company = in.readString();
        isSale = in.readInt();
        isHead = in.readInt();
        isFoot = in.readInt();
        group = in.readString();
        shopPostage = in.readString();
        shopPostageInfo = in.readString();
        total = in.readString();
        postageInfo = in.readString();
        groupType = in.readInt();
        postage = in.readDouble();
        remark = in.readString();
        // gpId is the last value written, so a field appended to writeToParcel after it must be
        // read here after it as well.
        gpId = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild one bean and newArray to size an array of them.
     */
    public static final Creator<ShoppingCartBean> CREATOR = new Creator<ShoppingCartBean>() {
        @Override
        public ShoppingCartBean createFromParcel(Parcel in) {
            return new ShoppingCartBean(in);
        }

        @Override
        public ShoppingCartBean[] newArray(int size) {
            return new ShoppingCartBean[size];
        }
    };

    /**
     * Returns 0 because the bean writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored and every field is written unconditionally; a null string is accepted by
     * writeString and comes back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(gId);
        // price, giveJifen, roadFee, freeSendAmount and postage go as doubles and every other
        // number as an int, matching the read side type for type.
        dest.writeDouble(price);
        dest.writeInt(bId);
        dest.writeInt(count);
        dest.writeString(goodsThumb);
        dest.writeInt(shopId);
        dest.writeString(name);
        dest.writeString(info);
        dest.writeString(attName);
        dest.writeInt(stockPoints);
        dest.writeInt(isChoose);
        dest.writeInt(pId);
        dest.writeString(pName);
        dest.writeDouble(giveJifen);
        dest.writeInt(saleType);
        dest.writeInt(storeCount);
        dest.writeInt(payway);
        dest.writeDouble(roadFee);
        dest.writeInt(isFreeSend);
        dest.writeDouble(freeSendAmount);
        dest.writeInt(freeSendCount);
        dest.writeInt(isCollect);
        dest.writeInt(agentId);
        dest.writeInt(agentIdJiCai);
        dest.writeString(company);
        dest.writeInt(isSale);
        dest.writeInt(isHead);
        dest.writeInt(isFoot);
        dest.writeString(group);
        dest.writeString(shopPostage);
        dest.writeString(shopPostageInfo);
        dest.writeString(total);
        dest.writeString(postageInfo);
        dest.writeInt(groupType);
        dest.writeDouble(postage);
        dest.writeString(remark);
        dest.writeInt(gpId);
    }

    public int getStockPoints() {
        return stockPoints;
    }

    public void setStockPoints(int stockPoints) {
        this.stockPoints = stockPoints;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * Exposes pId as the attribute id, while pName keeps its own getpName accessor.
     */
    public int getAttrId() {
        return pId;
    }

    public void setAttrId(int attrId) {
        this.pId = attrId;
    }

    public String getAttrName() {
        return attName;
    }

    public void setAttrName(String attrName) {
        this.attName = attrName;
    }


    /**
     * Exposes logo, not goodsThumb: the two image fields are separate and each keeps whatever
     * value it was given.
     */
    public String getGoodsImg() {
        return logo;
    }

    public void setGoodsImg(String goodsImg) {
        this.logo = goodsImg;
    }

    /**
     * The goods id is a String, unlike the int cart, spec and shop ids.
     */
    public String getGoodsId() {
        return gId;
    }

    public void setGoodsId(String goodsId) {
        this.gId = goodsId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * bId is read and written only through this CartId pair.
     */
    public int getCartId() {
        return bId;
    }

    public void setCartId(int cartId) {
        this.bId = cartId;
    }

    /**
     * count is exposed as BuyGoodsNumber and is parceled right after bId.
     */
    public int getBuyGoodsNumber() {
        return count;
    }

    public void setBuyGoodsNumber(int buyGoodsNumber) {
        this.count = buyGoodsNumber;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getGoodsName() {
        return name;
    }

    public void setGoodsName(String goodsName) {
        this.name = goodsName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }


    public double getRoadFee() {
        return roadFee;
    }

    public void setRoadFee(double roadFee) {
        this.roadFee = roadFee;
    }

    /**
     * The cast truncates toward zero, so a stored 12.9 returns 12 and -1.5 returns -1; values
     * beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE under Java's double-to-int
     * rule.
     */
    public int getGiveJifen() {
        return (int) giveJifen;
    }

    /**
     * Accepts the full double, so a later getGiveJifen may differ from what was set: setting 3.7
     * then reading gives 3.
     */
    public void setGiveJifen(double giveJifen) {
        this.giveJifen = giveJifen;
    }


    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getPayway() {
        return payway;
    }

    public void setPayway(int payway) {
        this.payway = payway;
    }

    /**
     * agentId and agentIdJiCai are separate values; setting one leaves the other unchanged.
     */
    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getIsHead() {
        return isHead;
    }

    public void setIsHead(int isHead) {
        this.isHead = isHead;
    }

    public int getIsFoot() {
        return isFoot;
    }

    public void setIsFoot(int isFoot) {
        this.isFoot = isFoot;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getShopPostage() {
        return shopPostage;
    }

    public void setShopPostage(String shopPostage) {
        this.shopPostage = shopPostage;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getShopPostageInfo() {
        return shopPostageInfo;
    }

    public void setShopPostageInfo(String shopPostageInfo) {
        this.shopPostageInfo = shopPostageInfo;
    }

    /**
     * Returns the stored text as given; no product of price and count is computed here, so with
     * price 10.0 and count 3 total stays whatever was last set.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPostageInfo() {
        return postageInfo;
    }

    public void setPostageInfo(String postageInfo) {
        this.postageInfo = postageInfo;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getAgentIdJiCai() {
        return agentIdJiCai;
    }

    public void setAgentIdJiCai(int agentIdJiCai) {
        this.agentIdJiCai = agentIdJiCai;
    }

    /**
     * postage and roadFee are stored separately and never added together by this class.
     */
    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    /**
     * Any int is accepted, and the bean does not check freeSendCount or freeSendAmount against it.
     */
    public int getIsFreeSend() {
        return isFreeSend;
    }

    public void setIsFreeSend(int isFreeSend) {
        this.isFreeSend = isFreeSend;
    }

    public double getFreeSendAmount() {
        return freeSendAmount;
    }

    public void setFreeSendAmount(double freeSendAmount) {
        this.freeSendAmount = freeSendAmount;
    }

    public int getFreeSendCount() {
        return freeSendCount;
    }

    public void setFreeSendCount(int freeSendCount) {
        this.freeSendCount = freeSendCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * gpId is the final value in the Parcel layout.
     */
    public int getGpId() {
        return gpId;
    }

    public void setGpId(int gpId) {
        this.gpId = gpId;
    }
}
