/*
 * Checkout screen that turns the cart items it is given into an order. onCreate groups the items
 * by agent into head, goods and foot rows for the list, then asks the presenter for addresses,
 * invoices, optionally the user's points, and a server-side price. Every result comes back through
 * loadDataOKWithCode and is dispatched on its objId. The confirm button builds order parameters
 * from the shared row list and the chosen address and invoice ids. The create-order reply then
 * decides between points payment, the payment screen, or the result screen. The activity returns
 * RESULT_OK to its caller once an order moves on to payment or its result.
 */
package com.belvavik.gs.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.interheart.bjxx.R;
import com.belvavik.gs.presenter.PrePayPresenter;
import com.belvavik.gs.bean.AddressBean;
import com.belvavik.gs.bean.CompanysBean;
import com.belvavik.gs.bean.IntegralBean;
import com.belvavik.gs.bean.InvoiceBean;
import com.belvavik.gs.bean.OrderMarkBean;
import com.belvavik.gs.bean.PrePayPrice;
import com.belvavik.gs.bean.RequestCreateOrderBean;
import com.belvavik.gs.bean.ResponseCreateOrderBean;
import com.belvavik.gs.bean.ShoppingBean;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.shoppingcart.adapter.PreOrderAdapter;
import com.belvavik.gs.user.AddressListActivity;
import com.belvavik.gs.user.MyInvoiceActivity;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description :提交订单 结算页面 按经销商分组展示商品
 */

public class PrePayActivity extends TranSlucentActivity implements IObjModeView {
  /**
   * Keys read from the optional "extras" bundle in onCreate, each with its own default when
   * absent.
   */
  public static final String ORDER_NO = "orderNo";
  public static final String SALE_TYPE = "sale_type";
  public static final String IS_ORPRICE = "isorprice";
  public static final String PAY_ROADFEE = "roadFee";
  public static final String group_id = "group_id";
  /**
   * startInstance launches with this code, and the caller gets RESULT_OK once an order moves on to
   * payment or its result.
   */
  public static final int INTENT_REQUEST_CODE = 101;
  /**
   * Request codes for the address and invoice pickers, matched again in onActivityResult.
   */
  private static final int REQUEST_ADDRESS = 1;
  private static final int REQUEST_INVOICE = 2;
  /**
   * Filled by ButterKnife.bind in onCreate before any of them are used.
   */
  @BindView(R.id.common_title_text)
  TextView common_title_text;
  @BindView(R.id.tv_add_address)
  TextView mTvAddAddress;
  @BindView(R.id.rl_address_info)
  RelativeLayout rl_address_info;
  @BindView(R.id.tv_user_info)
  TextView mTvUserInfo;
  @BindView(R.id.tv_user_address)
  TextView mTvUserAddress;
  @BindView(R.id.tv_all_money)
  TextView tv_all_money;
  @BindView(R.id.tv_bottom_price)
  TextView tv_bottom_price;
  @BindView(R.id.tv_all_goods_money)
  TextView tv_all_goods_money;
  @BindView(R.id.rcy_view)
  SuperRecyclerView mRcyView;
  @BindView(R.id.tv_all_postage)
  TextView tv_all_postage;
  @BindView(R.id.btn_confirm)
  Button btConfirm;
  @BindView(R.id.tv_ticket)
  TextView tvTicket;
  @BindView(R.id.sw_ticket)
  SwitchCompat swTicket;
  @BindView(R.id.lin_jicai)
  LinearLayout linJicai;
  @BindView(R.id.tv_jicai)
  TextView tvJicai;
  @BindView(R.id.v_jicai)
  View vJicai;
  @BindView(R.id.lin_jifen)
  LinearLayout linJifen;
  @BindView(R.id.tv_jifen)
  TextView tvJifen;
  @BindView(R.id.v_jifen)
  View vJifen;
  private PrePayPresenter mPresenter;
  private PreOrderAdapter mAdapter;
  /**
   * Holds the real goods plus a synthetic head row and foot row around each agent's group; isHead
   * and isFoot tell them apart.
   */
  private List<ShoppingCartBean> mGoodsList = new ArrayList<>();//商品数据列表
  /**
   * -1 means no address is chosen; confirm is then refused and the add-address prompt is shown
   * instead of the address box.
   */
  private int mAddressId = -1;
  /**
   * -1 means no invoice; createOrder then leaves "invoiceId" out of the request, as it does while
   * the invoice switch is off.
   */
  private int mInvoiceId = -1;//发票Id
  /**
   * Points cost. It is seeded in onCreate for a single points item, then replaced by the
   * create-order reply.
   */
  private int mIntegralPrice = 0;//积分
  /**
   * Set from the server price in refreshBottomPrice, then replaced by the create-order reply
   * before it is handed to PayActivity.
   */
  private double mPayPrice;//付款总价
  private int mSaleType = SaleType.NORMAL.getValue();
  /**
   * Stays 0 until the points request answers, so confirm then passes the points check only when
   * mIntegralPrice is 0 or less.
   */
  private int mUserJifen;
  /**
   * -1 means no group; any other value is sent as groupId on every goods line.
   */
  private int mGroupId = -1;
  /**
   * Only added to by statisticsPrice; it is passed to PayActivity with the order.
   */
  private int mGiveJifen;
  private double mRoadFee = 0;//路费
  /**
   * Set when any incoming item has a groupType other than -1. It makes the order type 7 and sets
   * the second price-request argument to 1.
   */
  private boolean mHasGroupBuy;
  /**
   * A non-empty value means an order already exists: the address can no longer be changed and
   * confirm goes straight to payment.
   */
  private String mOrderNo;
  private PrePayPrice mPrePayPrice;
  /**
   * objId sent with the price request and matched in loadDataOKWithCode.
   */
  private final int PRICE_REQUEST_CODE = 18;
  /**
   * Defaults to 1 and is only consulted for a single team-sale item.
   */
  private int mIsOrPrice = 1;
  /**
   * Taken from the first company of the signed-in user and attached only to group goods lines.
   */
  private int mAgentId = 0;//经销商编号

  /**
   * The item list travels as the "chooseGoods" extra, and the bundle is attached only if non-null.
   */
  public static void startInstance(Activity context, ArrayList<ShoppingCartBean> list,
                                   Bundle bundle) {
    Intent intent = new Intent(context, PrePayActivity.class);
    intent.putExtra("chooseGoods", list);
    if (bundle != null) {
      intent.putExtra("extras", bundle);
    }
    context.startActivityForResult(intent, INTENT_REQUEST_CODE);
    Util.changeViewInAnim(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pre_pay);
    ButterKnife.bind(this);
    // A missing or empty list closes the screen at once, before any presenter request is made.
    ArrayList<ShoppingCartBean> lists = getIntent().getParcelableArrayListExtra("chooseGoods");
    if (lists == null || lists.size() == 0) {
      finish();
      return;
    }
    Bundle bundle = getIntent().getBundleExtra("extras");
    if (bundle != null) {
      mOrderNo = bundle.getString(ORDER_NO, "");
      mSaleType = bundle.getInt(SALE_TYPE, SaleType.NORMAL.getValue());
      mGroupId = bundle.getInt(group_id, -1);
      mRoadFee = bundle.getDouble(PAY_ROADFEE, 0.0);
      mIsOrPrice = bundle.getInt(IS_ORPRICE, 1);
    }

    // The LinkedHashMap keeps agents in first-seen order, keyed by agentId as a string. For
    // example, items a(3), b(5), c(3) become rows head, a, c, foot for agent 3, then head, b, foot
    // for agent 5.
    LinkedHashMap<String, List<ShoppingCartBean>> agentMap = new LinkedHashMap<>();
    for (ShoppingCartBean bean : lists) {
      if (agentMap.get("" + bean.getAgentId()) != null) {
        List<ShoppingCartBean> agentList = agentMap.get("" + bean.getAgentId());
        agentList.add(bean);
      } else {
        List<ShoppingCartBean> goodsByAgentId = new ArrayList<>();
        goodsByAgentId.add(bean);
        agentMap.put("" + bean.getAgentId(), goodsByAgentId);
      }
    }
    for (String agentId : agentMap.keySet()) {
      List<ShoppingCartBean> beanList = agentMap.get(agentId);
      // The head copies group and shop postage from the agent's first item. The foot copies group
      // and agentId from the last item, so createOrder can tag that agent's note.
      ShoppingCartBean headItem = buildHeadItem(beanList.get(0));
      ShoppingCartBean footItem = buildFootItem(beanList.get(beanList.size() - 1));
      mGoodsList.add(headItem);
      mGoodsList.addAll(beanList);
      mGoodsList.add(footItem);
    }

    // A single group item is enough to treat the whole order as a group purchase.
    for (ShoppingCartBean bean : lists) {//列表中有组合商品 则按组合商品处理
      if (bean.getGroupType() != -1) {
        mHasGroupBuy = true;
      }
    }
    initView();
    mPresenter = new PrePayPresenter(this);
    mPresenter.getAddressList();//获取地址列表
    mPresenter.getInvoiceList(0, 50);//获取发票列表

    // The price request depends on the items. A single item is handled by its sale type; several
    // items use only the group-buy flag. For example, one points item with price 200 and quantity
    // 2 sets mIntegralPrice to 400 and triggers a points lookup.
    if (lists.size() == 1) {
      if (lists.get(0).getSaleType() == SaleType.INTEGRAL.getValue()) {
        mIntegralPrice += lists.get(0).getPrice() * lists.get(0).getBuyGoodsNumber();
        if (mIntegralPrice != 0) {
          mPresenter.getUserIntegral(0, 1);
        }
        mPresenter.getPrePayPrice(PRICE_REQUEST_CODE, SaleType.INTEGRAL.getValue(), lists, 1);
      } else if (lists.get(0).getSaleType() == SaleType.TEAM.getValue()) {
        // Any mIsOrPrice other than 0 or 1 sends no price request, so the totals stay unset.
        if (mIsOrPrice == 1) {
          mPresenter.getPrePayPrice(PRICE_REQUEST_CODE, 0, lists, 1);
        } else if (mIsOrPrice == 0) {
          mPresenter.getPrePayPrice(PRICE_REQUEST_CODE, 0, lists, 0);
        }
      } else if (lists.get(0).getSaleType() == SaleType.RUSH.getValue()) {
        mPresenter.getPrePayPrice(PRICE_REQUEST_CODE, 0, lists, 0);
      } else {
        mPresenter.getPrePayPrice(PRICE_REQUEST_CODE, mHasGroupBuy ? 1 : 0, lists, 1);
      }
    } else {
      mPresenter.getPrePayPrice(PRICE_REQUEST_CODE, mHasGroupBuy ? 1 : 0, lists, 1);
    }
    // mAgentId is needed only later by createOrder, so reading it after the requests start is
    // fine.
    SignInfo signInfo = Util.getCurrentUserAndCompany();
    if (signInfo != null) {
      List<CompanysBean> companysBeans = signInfo.getCompanys();
      if (companysBeans != null && !companysBeans.isEmpty()) {
        mAgentId = companysBeans.get(0).getAgentId();
      }
    }
  }

  private void initView() {
    common_title_text.setText("结算");
    // The list shows a fixed set of rows inside the page, so nested scrolling, refresh and
    // load-more are turned off.
    mRcyView.setLayoutManager(new PrePayLayoutManager(this, this, LinearLayoutManager.VERTICAL, false));
    mRcyView.setNestedScrollingEnabled(false);
    mRcyView.setHasFixedSize(true);
    mRcyView.setFocusable(false);
    mRcyView.setRefreshEnabled(false);
    mRcyView.setLoadMoreEnabled(false);
    mAdapter = new PreOrderAdapter(this, mGoodsList);
    mRcyView.setAdapter(mAdapter);
    // The invoice label is shown only while the switch is on.
    tvTicket.setVisibility(swTicket.isChecked() ? View.VISIBLE : View.GONE);
  }

  /**
   * 下单页合计计算：商品满足免运费条件（满金额或满数量）时不计运费
   */
  public void statisticsPrice() {
    // Postage starts from the route fee and adds each row's roadFee times its count. A row marked
    // free-send skips this when its subtotal or count reaches the threshold. For example, price
    // 30, count 2 and freeSendAmount 50 gives 60, which is at least 50, so that row is free.
    // mIntegralPrice and mGiveJifen are added to, not reset, on each call.
    double dAllPrice = 0.0D;
    double dPostage = mRoadFee;
    for (int i = 0; i < mGoodsList.size(); i++) {
      ShoppingCartBean item = mGoodsList.get(i);
      if (item.getSaleType() == SaleType.INTEGRAL.getValue()) {
        mIntegralPrice += item.getPrice() * item.getBuyGoodsNumber();
      } else {
        dAllPrice += item.getPrice() * item.getBuyGoodsNumber();
        mGiveJifen += item.getGiveJifen() * item.getBuyGoodsNumber();
      }
      if (item.getIsFreeSend() == 1) {//满金额或满数量则免运费
        if (item.getPrice() * item.getBuyGoodsNumber() >= item.getFreeSendAmount() || item.getBuyGoodsNumber() >= item.getFreeSendCount())
          continue;
      }
      dPostage += item.getRoadFee() * item.getBuyGoodsNumber();
    }
    // Goods, postage and their sum are each rounded to two decimals.
    dAllPrice = Util.getBigDecimalValueScale(2, dAllPrice);//订单商品总价
    dPostage = Util.getBigDecimalValueScale(2, dPostage);//邮费
    mPayPrice = dAllPrice + dPostage;//总计
    mPayPrice = Util.getBigDecimalValueScale(2, mPayPrice);
    String moneyString;
    String fPrice;
    // A points sale shows points only, or cash plus points when postage is due.
    if (mSaleType == SaleType.INTEGRAL.getValue()) {//积分兑换
      moneyString = getString(R.string.integral, String.valueOf(mIntegralPrice));
      fPrice = moneyString;
      tv_all_goods_money.setText(moneyString);
      if (dPostage != 0)
        fPrice = getString(R.string.rmb_integral, String.valueOf(dPostage), mIntegralPrice);
    } else {
      // Mixed cash-and-points orders drop the cash part from a label when that amount is 0.
      if (mIntegralPrice != 0) {//金额加积分支付的形式
        if (dAllPrice == 0)
          tv_all_goods_money.setText(getString(R.string.integral, String.valueOf(mIntegralPrice)));
        else
          tv_all_goods_money.setText(getString(R.string.rmb_integral, String.valueOf(dAllPrice), mIntegralPrice));
        if (mPayPrice == 0) {
          fPrice = getString(R.string.integral, String.valueOf(mIntegralPrice));
        } else {
          fPrice = getString(R.string.rmb_integral, String.valueOf(mPayPrice), mIntegralPrice);
        }
      } else {
        tv_all_goods_money.setText(getString(R.string.rmb, String.valueOf(dAllPrice)));
        fPrice = getString(R.string.rmb, String.valueOf(mPayPrice));
      }
    }
    tv_bottom_price.setText("合计" + " " + fPrice);

    // Zero postage shows a free-shipping label instead of an amount.
    if (dPostage == 0.0D) {
      tv_all_postage.setText("包邮");
    } else {
      tv_all_postage.setText(getString(R.string.rmb, String.valueOf(dPostage)));
    }
  }

  @OnClick({R.id.tv_add_address, R.id.rl_address_info, R.id.btn_confirm, R.id.tv_ticket, R.id.sw_ticket})
  void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_add_address://跳转收货地址列表
      case R.id.rl_address_info:
        // The address is locked once an order number exists.
        if (TextUtils.isEmpty(mOrderNo)) {
          AddressListActivity.startInstance(this, mAddressId, true, REQUEST_ADDRESS);
          Util.changeViewInAnim(this);
        }
        break;
      case R.id.btn_confirm:
        // An address is required even when paying an existing order.
        if (mAddressId == -1) {
          Util.showToast(this, "请选择收货地址");
          return;
        }
        if (!TextUtils.isEmpty(mOrderNo)) {
          goToPay(mOrderNo);
          return;
        }
        // Orders are created only when the known points balance covers the points cost.
        if (mUserJifen >= mIntegralPrice) {
          createOrder();//创建订单
        } else {
          Util.showToast(this, "您的积分不足支付");
        }
        break;
      case R.id.tv_ticket://跳转发票列表选择发票
        MyInvoiceActivity.startInstance(this, REQUEST_INVOICE, true);
        break;
      case R.id.sw_ticket://发票开关
        tvTicket.setVisibility(swTicket.isChecked() ? View.VISIBLE : View.GONE);
        break;

    }
  }

  /**
   * Opens payment with the current totals, then reports RESULT_OK and closes this screen.
   */
  private void goToPay(String orderId) {
    PayActivity.startInstance(this, mPayPrice, mIntegralPrice, orderId, mGiveJifen);
    Util.changeViewInAnim(this);
    setResult(RESULT_OK);
    onBackPressed();
  }

  /**
   * 创建订单
   */

  public void createOrder() {
    // The invoice is sent only while the switch is on and an invoice id has been set.
    HashMap<String, Object> params = new HashMap<>();
    params.put("addressId", mAddressId);
    if (swTicket.isChecked() && mInvoiceId != -1) {
      params.put("invoiceId", mInvoiceId);
    }
    List<RequestCreateOrderBean> beanList = new ArrayList<>();
    List<OrderMarkBean> markList = new ArrayList<>();//买家备注
    // Group purchases use order type 7; otherwise the sale type from the extras is used.
    params.put("orderType", mHasGroupBuy ? 7 : mSaleType);//订单类型
    for (int i = 0; i < mGoodsList.size(); i++) {
      ShoppingCartBean bean = mGoodsList.get(i);
      // Real goods become order lines, each foot row becomes one buyer note for its agent, and
      // head rows are skipped.
      if (bean.getIsFoot() == 0 && bean.getIsHead() == 0) {//购买商品保留
        RequestCreateOrderBean createOrderBean = new RequestCreateOrderBean();
        createOrderBean.setGpId("" + bean.getAttrId());
        if (mGroupId != -1) {
          createOrderBean.setGroupId(String.valueOf(mGroupId));
        }
        createOrderBean.setCount(bean.getBuyGoodsNumber());
        if (bean.getGroupType() != -1) {
          createOrderBean.setAgentId(mAgentId);
        }
        beanList.add(createOrderBean);
      } else if (bean.getIsFoot() == 1) {//备注信息保留
        OrderMarkBean markBean = new OrderMarkBean();
        markBean.setAgentId(bean.getAgentId());
        markBean.setNote(bean.getRemark());
        markList.add(markBean);
      }
    }
    params.put("notes", markList);
    params.put("goods", beanList);
    // The progress dialog is closed by whichever callback answers.
    DialogUtil.getInstance().showDialog(this);
    mPresenter.createOrder(params);
  }

  @Override
  public void showData(ObjModeBean obj) {
  }

  @Override
  public void loadDataOKWithCode(int objId, ObjModeBean obj) {
    // Every success callback closes the dialog first, whatever its objId.
    DialogUtil.getInstance().dismissDialog();
    if (mRcyView != null) {
      mRcyView.completeRefresh();
      mRcyView.completeLoadMore();
    }
    // objId 1 carries addresses. Only the first default one is shown; without one, mAddressId
    // keeps its earlier value.
    if (objId == 1) {
      List<AddressBean> addressList = (List<AddressBean>) obj.getData();
      if (addressList != null && addressList.size() > 0) {
        for (int i = 0; i < addressList.size(); i++) {
          AddressBean bean = addressList.get(i);
          if (bean.getIsDefault() == 1) {
            showAddress(bean);
            break;
          }
        }
      }
      if (mAddressId == -1) {
        rl_address_info.setVisibility(View.GONE);
        mTvAddAddress.setVisibility(View.VISIBLE);
      } else {
        mTvAddAddress.setVisibility(View.GONE);
        rl_address_info.setVisibility(View.VISIBLE);
      }
    } else if (objId == 2) {
      List<InvoiceBean> invoiceList = (List<InvoiceBean>) obj.getData();
      // An empty invoice list leaves the current invoice id untouched.
      if (invoiceList == null || invoiceList.isEmpty()) {
        return;
      }
      for (InvoiceBean bean : invoiceList) {
        if (bean.getDefaultX() == 1) {
          mInvoiceId = bean.getId();
          tvTicket.setText(bean.getTitle());
          break;
        }
      }
    } else if (objId == 3) {
      ResponseCreateOrderBean createOrderBean = (ResponseCreateOrderBean) obj.getData();
      if (createOrderBean == null) {
        Util.showToast(this, "创建订单异常");
        return;
      }
      // Server amounts replace the local ones before choosing the next screen.
      mPayPrice = createOrderBean.getOrderAmount();
      mIntegralPrice = (int) createOrderBean.getJifen();
      // A points order with no cash due is paid with points. mOrderNo is kept so that the objId 5
      // reply can open its result.
      if (mSaleType == SaleType.INTEGRAL.getValue() && mPayPrice == 0) {
        mOrderNo = createOrderBean.getOrderId();
        mPresenter.payByIntegral(createOrderBean.getOrderId(), SaleType.INTEGRAL.getValue());
        return;
      }
      // Nothing to pay opens the result screen directly; otherwise the payment screen opens.
      if (mPayPrice == 0) {
        mOrderNo = createOrderBean.getOrderId();
        PayResultActivity.startInstance(this, mOrderNo, SaleType.NORMAL.getValue(), 0);
        setResult(RESULT_OK);
        onBackPressed();
      } else {
        goToPay(createOrderBean.getOrderId());
      }
    } else if (objId == 4) {
      IntegralBean integralBean = (IntegralBean) obj.getData();
      if (integralBean != null) {
        // objId 4 sets the points balance checked by confirm.
        mUserJifen = (int) integralBean.getJifen();
      }
    } else if (objId == 5) {//积分支付成功回调
      PayResultActivity.startInstance(this, mOrderNo, SaleType.INTEGRAL.getValue(), 0);
      setResult(RESULT_OK);
      onBackPressed();
    } else if (objId == PRICE_REQUEST_CODE) {//结算价格
      // The server price replaces the local totals in the labels.
      mPrePayPrice = (PrePayPrice) obj.getData();
      showPrePayPrice();
    }
  }

  /**
   * 按结算得来的价格刷新合计
   */

  private void refreshBottomPrice() {
    // For example, an order price of 99.9 plus postage of 10 gives 109.9, rounded to two decimals.
    mPayPrice = mPrePayPrice.getOrderPrice() + mPrePayPrice.getPostagePrice();
    mPayPrice = Util.getBigDecimalValueScale(2, mPayPrice);//总计
    String fPrice = getString(R.string.rmb, String.valueOf(mPayPrice));
    tv_bottom_price.setText("合计" + fPrice);
  }

  private void showPrePayPrice() {
    refreshBottomPrice();
    double postage = mPrePayPrice.getPostagePrice();
    //用服务器返回的数据更新商品邮费
    List<ShoppingBean> serverList = mPrePayPrice.getGoods();
    if (serverList != null) {
      for (ShoppingBean shoppingBean : serverList) {
        List<ShoppingCartBean> shopList = shoppingBean.getList();
        for (ShoppingCartBean server : shopList) {
          for (ShoppingCartBean local : mGoodsList) {
            // A server line updates every local row whose attrId equals its gpId, so postage shown
            // per row follows the server.
            if (server.getGpId() == local.getAttrId()) {
              local.setPostage(server.getPostage());
              local.setPostageInfo(server.getPostageInfo());
            }
          }
        }
      }
      mAdapter.notifyDataSetChanged();
    }

    postage = Util.getBigDecimalValueScale(2, postage);
    if (postage == 0) {
      tv_all_postage.setText("免邮");
    } else {
      String fPostage = getString(R.string.rmb, String.valueOf(postage));
      fPostage = "+" + fPostage;
      tv_all_postage.setText(fPostage);
    }
    tv_all_goods_money.setText("" + Util.getBigDecimalValueScale(2, mPrePayPrice.getOrderPrice()));
    // The deduction rows are only ever made visible here; they stay hidden when the condition is
    // false.
    if (mHasGroupBuy) {
      linJicai.setVisibility(View.VISIBLE);
      vJicai.setVisibility(View.VISIBLE);
      tvJicai.setText("-" + getString(R.string.rmb, String.valueOf(mPrePayPrice.getJcJifenPrice())));
    }
    if (mSaleType == SaleType.INTEGRAL.getValue()) {
      linJifen.setVisibility(View.VISIBLE);
      vJifen.setVisibility(View.VISIBLE);
      tvJifen.setText("-" + mPrePayPrice.getJifen());
    }
  }

  /**
   * Header row for an agent group; it carries no goods data.
   */
  private ShoppingCartBean buildHeadItem(ShoppingCartBean shoppingCartBean) {
    ShoppingCartBean itemBean = new ShoppingCartBean();
    itemBean.setGroup(shoppingCartBean.getGroup());
    itemBean.setShopPostage(shoppingCartBean.getShopPostage());
    itemBean.setIsHead(1);
    itemBean.setIsFoot(0);
    return itemBean;
  }

  /**
   * Footer row for an agent group; its agentId and remark feed the notes sent in createOrder.
   */
  private ShoppingCartBean buildFootItem(ShoppingCartBean shoppingCartBean) {
    ShoppingCartBean itemBean = new ShoppingCartBean();
    itemBean.setGroup(shoppingCartBean.getGroup());
    itemBean.setAgentId(shoppingCartBean.getAgentId());
    itemBean.setIsHead(0);
    itemBean.setIsFoot(1);
    return itemBean;
  }

  /**
   * Setting mAddressId here is what unlocks confirm; the caller toggles which view is visible.
   */
  private void showAddress(AddressBean bean) {
    mTvUserInfo.setText(bean.getName() + "  " + bean.getMobile());
    mTvUserAddress.setText(bean.getProvince() + bean.getCity() + bean.getRegion() + bean.getAddress());
    mAddressId = bean.getId();
  }

  @Override
  public void loadDataFailureWithCode(int objId, String msg) {
    // Any failed request just closes the dialog and shows the message; no state is rolled back.
    DialogUtil.getInstance().dismissDialog();
    Util.showToast(this, msg);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_ADDRESS) {
      // A null result, as when the picker is left without a choice, keeps the current address.
      if (data != null) {
        AddressBean bean = (AddressBean) data.getSerializableExtra("address");
        showAddress(bean);
        if (mAddressId == -1) {
          rl_address_info.setVisibility(View.GONE);
          mTvAddAddress.setVisibility(View.VISIBLE);
        } else {
          mTvAddAddress.setVisibility(View.GONE);
          rl_address_info.setVisibility(View.VISIBLE);
        }
      }
    } else if (requestCode == REQUEST_INVOICE) {
      if (data == null) {
        return;
      }
      String title = data.getStringExtra("invoice_title");
      int id = data.getIntExtra("invoice_id", -1);
      // An empty title keeps the previous invoice, even if an id came back.
      if (!TextUtils.isEmpty(title)) {
        mInvoiceId = id;
        tvTicket.setText(title);
      }
    }

  }

  /**
   * Nothing extra is released here.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
