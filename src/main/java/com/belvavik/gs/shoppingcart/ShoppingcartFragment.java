/*
 * Shows the signed-in user's shopping cart as a flat list and forwards each edit to
 * ShoppingCartPresenter, reloading the whole cart when the server answers with code "0".
 * refreshCart starts a load, and showData flattens the reply into cartItems, wrapping each shop's
 * goods lines in a made-up header bean and footer bean. Delete, add, reduce and check actions and
 * the bottom-bar clicks all call the presenter, and loadDataOKWithCode reloads on success.
 * cartItems is shared with the adapter, so it is changed in place and then redrawn. initView must
 * run before refreshCart can do anything, because the presenter is created there.
 */
package com.belvavik.gs.shoppingcart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.interheart.bjxx.R;
import com.belvavik.gs.MainActivity;
import com.belvavik.gs.presenter.ShoppingCartPresenter;
import com.belvavik.gs.bean.ShoppGroupBean;
import com.belvavik.gs.bean.ShoppingBean;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.goods.GoodsHotDetailsActivity;
import com.belvavik.gs.shoppingcart.adapter.ShoppingCartAdapter;
import com.belvavik.gs.util.BaseFragment;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.teyou.commonlib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingcartFragment extends BaseFragment implements ShoppingCartAdapter.OnItemActionListener,
        IObjModeView, SuperBaseAdapter.OnItemClickListener {

    private ShoppingCartPresenter presenter;
    //采购区商品
    public static final int goodsGroupType = -1;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.lin_bt)
    LinearLayout linBt;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.txt_buy)
    TextView txtBuy;//结算
    @BindView(R.id.tv_title_money)
    TextView tv_title_money;//全选
    @BindView(R.id.txt_count)
    TextView txt_count;//合计
    /**
     * Holds headers, goods lines and footers in display order; it is only cleared and refilled,
     * never replaced, because the adapter holds this same list.
     */
    private List<ShoppingCartBean> cartItems = new ArrayList<ShoppingCartBean>();
    private ShoppingCartAdapter adapter;
    private SignInfo currentUser;
    /**
     * Records the line whose deletion was last requested.
     */
    private ShoppingCartBean selectedBean;
    /**
     * Total text from the last server reply; updateSelectAllView shows it only while allChosen is
     * true.
     */
    private String totalText;
    /**
     * True when at least one entry in cartItems is chosen, as set by refreshAllChosen, not only
     * when every entry is.
     */
    private boolean allChosen; //全选状态
    /**
     * Badge count from the last reply, passed to MainActivity.setShopCarRed.
     */
    private int bucketCount;

    public static ShoppingcartFragment newInstance() {
        return new ShoppingcartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    protected void initView(View view) {
        // The views are bound before the presenter exists, so refreshCart does nothing until this
        // has run.
        ButterKnife.bind(this, view);
        presenter = new ShoppingCartPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //1.初始化LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //2.设置为垂直布局，这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //3.设置LayoutManager
        rcyView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off, so the list changes only through refreshCart.
        rcyView.setRefreshEnabled(false);//是否开启刷新
        rcyView.setLoadMoreEnabled(false);//是否开启加载更多
        //4.设置Adapter
        adapter = new ShoppingCartAdapter(this, cartItems);
        // The adapter reports item buttons here and plain row taps to onItemClick.
        adapter.setOnItemActionListener(this);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
    }


    @Override
    public void onDelete(int position, ShoppingCartBean shoppingCartBean) {
        selectedBean = shoppingCartBean;
        // The reply arrives in loadDataOKWithCode, which reloads the cart on success.
        presenter.deleteCart(shoppingCartBean.getCartId());
    }


    @Override
    public void onAdd(int position, ShoppingCartBean shoppingCartBean) {
        // A delta of +1, for example quantity 2 becomes 3 once the server accepts it and the cart
        // reloads.
        presenter.changeCount(shoppingCartBean.getGoodsId(), 1, shoppingCartBean.getAttrId(), shoppingCartBean.getCartId());
    }

    @Override
    public void onReduce(int position, ShoppingCartBean shoppingCartBean) {
        // At quantity 1 the line is deleted instead of sent -1, so a count never reaches 0; at
        // quantity 3 the request is -1, giving 2.
        if (shoppingCartBean.getBuyGoodsNumber() == 1) {
            selectedBean = shoppingCartBean;
            presenter.deleteCart(shoppingCartBean.getCartId());
        } else {
            presenter.changeCount(shoppingCartBean.getGoodsId(), -1, shoppingCartBean.getAttrId(), shoppingCartBean.getCartId());
        }
    }

    @Override
    public void onCheck(int position, ShoppingCartBean shoppingCartBean) {
        // If a chosen line of the other group conflicts, a toast appears; the clicked line can
        // still be unchosen, but choosing it is refused with no redraw or request.
        if (!checkGroupSelection(shoppingCartBean.getGroupType())) {
            if (shoppingCartBean.getIsChoose() == 1)
                shoppingCartBean.setIsChoose(0);
            else
                return;
        } else
            shoppingCartBean.setIsChoose(shoppingCartBean.getIsChoose() == 1 ? 0 : 1);

        // Only this one line is sent to the server, after the local flag, the list and the
        // select-all box are updated.
        adapter.notifyDataSetChanged();
        refreshAllChosen();
        List<ShoppingCartBean> updateItem = new ArrayList<ShoppingCartBean>();
        updateItem.add(shoppingCartBean);
        presenter.updateChoose(updateItem);
    }

    /**
     * Returns false, with a toast, when a chosen line exists on the other side. For the goods
     * group (-1) that is any chosen line of another type; for any other type it is any chosen
     * goods line. Example: a chosen -1 line blocks choosing a line of type 2.
     */
    private boolean checkGroupSelection(int groupType) {
        boolean flag = true;
        String groupTypeString = "";
        if (goodsGroupType == groupType) {
            for (ShoppingCartBean bean : cartItems) {
                if (bean.getGroupType() != goodsGroupType) {
                    if (bean.getIsChoose() == 1) {
                        groupTypeString = getResources().getString(R.string.shoppingcart_select_tips);
                        flag = false;
                        break;
                    }
                }
            }
        } else {
            for (ShoppingCartBean bean : cartItems) {
                if (bean.getGroupType() == goodsGroupType) {
                    if (bean.getIsChoose() == 1) {
                        groupTypeString = getResources().getString(R.string.shoppingcart_select_tips);
                        flag = false;
                        break;
                    }
                }
            }
        }
        if (!flag)
            Util.showToast(getContext(), groupTypeString);
        return flag;
    }

    /**
     * One chosen entry is enough to set allChosen; with 5 lines and 1 chosen it is true.
     */
    private void refreshAllChosen() {
        allChosen = false;
        for (ShoppingCartBean bean : cartItems) {
            if (bean.getIsChoose() == 1) {
                allChosen = true;
                break;
            }
        }
        updateSelectAllView();
    }

    private void refreshCart() {
        // The user is read again on every refresh, so signing out empties the cart on the next
        // one.
        currentUser = Util.getCurrentUser();
        if (presenter != null) {
            // With no signed-in user nothing is requested, the old lines and the bottom bar go and
            // the empty view is shown. Before initView the presenter is null, so nothing happens
            // at all.
            if (currentUser == null) {
                cartItems.clear();
                adapter.notifyDataSetChanged();
                linBt.setVisibility(View.GONE);
                rcyView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                presenter.loadCart(currentUser);
            }
        }
    }

    @Override
    public void showData(ObjModeBean bBean) {
        // A loading dialog may be open from the request, so it is closed first.
        DialogUtil.getInstance().dismissDialog();
        // The payload is assumed to be a ShoppGroupBean.
        ShoppGroupBean shopGroupList = (ShoppGroupBean) bBean.getData();
        List<ShoppingBean> list = shopGroupList.getList();

        totalText = shopGroupList.getTotal();
        bucketCount = shopGroupList.getBucketCount();
        //数据整理
        cartItems.clear();
        // A null or empty list leaves cartItems empty, and the check below then shows the empty
        // view.
        if (list != null && list.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            linBt.setVisibility(View.VISIBLE);

            for (ShoppingBean shoppingBean : list) {
                List<ShoppingCartBean> goodsList = shoppingBean.getList();
                //编织商品详情
                for (ShoppingCartBean bean : goodsList) {
                    // Each goods line takes its shop's name, id, postage and totals and is put in
                    // the goods group (-1), so the header, footer and checkout code can read them
                    // from any line.
                    bean.setGroup(shoppingBean.getShopName());
                    bean.setAgentId(shoppingBean.getShopId());
                    bean.setGroupType(goodsGroupType);
                    bean.setShopPostage(shoppingBean.getShopPostage());
                    bean.setTotal(shoppingBean.getTotal());
                    bean.setShopPostageInfo(shoppingBean.getShopPostageInfo());
                }
                // A shop with lines A and B becomes header(A), A, B, footer(B) in cartItems.
                cartItems.add(createHeaderBean(goodsList.get(0), 0));
                cartItems.addAll(goodsList);
                cartItems.add(createFooterBean(goodsList.get(goodsList.size() - 1)));
            }
        }

        // Visibility is decided by the final size, which covers the null-list case too.
        if (cartItems.size() == 0) {
            linBt.setVisibility(View.GONE);
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            linBt.setVisibility(View.VISIBLE);
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        ((MainActivity) getActivity()).setShopCarRed(bucketCount);
        // Resyncs the select-all box with the chosen flags that came from the server.
        refreshAllChosen();
    }

    /**
     * A header has isHead 1 and only shop-level fields; isCollect is passed in, and showData
     * passes 0.
     */
    private ShoppingCartBean createHeaderBean(ShoppingCartBean bean, int isCollect) {
        ShoppingCartBean headerBean = new ShoppingCartBean();
        headerBean.setIsCollect(isCollect);
        headerBean.setGroup(bean.getGroup());
        headerBean.setShopPostage(bean.getShopPostage());
        headerBean.setIsHead(1);
        headerBean.setIsFoot(0);
        return headerBean;
    }

    /**
     * A footer has isFoot 1 and carries the shop id, total and postage info for the row that
     * closes the group.
     */
    private ShoppingCartBean createFooterBean(ShoppingCartBean bean) {
        ShoppingCartBean foot = new ShoppingCartBean();
        foot.setGroup(bean.getGroup());
        foot.setAgentId(bean.getAgentId());
        foot.setTotal(bean.getTotal());
        foot.setShopPostageInfo(bean.getShopPostageInfo());
        foot.setIsHead(0);
        foot.setIsFoot(1);
        return foot;
    }

    @Override
    public void loadDataOKWithCode(int where, ObjModeBean bBean) {
        DialogUtil.getInstance().dismissDialog();
        if (where == 1) {//删除
            if (bBean.getCode().equals("0")) {
                refreshCart();
            } else
                Util.showToast(getActivity(), (TextUtils.isEmpty(bBean.getMsg())) ? "删除失败！" : bBean.getMsg());
        } else if (where == 2) {//数量
            if (bBean.getCode().equals("0")) {
                refreshCart();
            } else
                Util.showToast(getActivity(), "操作失败！");
        } else if (where == 3) {//选中状态
            if (bBean.getCode().equals("0")) {
                refreshCart();
            } else
                Util.showToast(getActivity(), "操作失败！");
        } else if (where == 4) {
            if (bBean.getCode().equals("0")) {
                refreshCart();
            } else
                Util.showToast(getActivity(), "操作失败！");
        }
    }

    @Override
    public void loadDataFailureWithCode(int where, String msg) {
        // Any request kind that fails only closes the dialog and shows the message; the list is
        // left as it was.
        DialogUtil.getInstance().dismissDialog();
        Util.showToast(getContext(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that was destroyed before initView ran.
        if (presenter != null)
            presenter.detachView();
    }


    @OnClick({R.id.rl_empty, R.id.txt_buy, R.id.tv_title_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_buy:
                ArrayList<ShoppingCartBean> items = new ArrayList<ShoppingCartBean>();
                // Gathers every chosen bean in list order, whatever its kind.
                for (int i = 0; i < cartItems.size(); i++) {
                    ShoppingCartBean bean = cartItems.get(i);
                    if (bean.getIsChoose() == 1)
                        items.add(bean);
                }
                if (items.size() != 0) {
                    // The mix check runs only when the first chosen bean is a goods line; [-1, -1,
                    // 3] aborts with a toast, while [3, -1] passes.
                    int groupType = items.get(0).getGroupType();
                    if (goodsGroupType == groupType) {
                        for (ShoppingCartBean bean : items) {
                            if (groupType != bean.getGroupType()) {
                                Util.showToast(getContext(), getResources().getString(R.string.shoppingcart_select_tips));
                                return;
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    // Checkout is always started with the NORMAL sale type.
                    bundle.putInt("sale_type", SaleType.NORMAL.getValue());
                    PrePayActivity.startInstance(getActivity(), items, bundle);

                } else
                    Util.showToast(getContext(), "请选择商品！");
                break;
            case R.id.tv_title_money:
                // Because allChosen means "any chosen", clicking with part of the list chosen
                // clears every entry, and clicking with none chosen chooses all of them.
                allChosen = !allChosen;
                for (int i = 0; i < cartItems.size(); i++) {
                    if (allChosen)
                        cartItems.get(i).setIsChoose(1);
                    else
                        cartItems.get(i).setIsChoose(0);
                }
                adapter.notifyDataSetChanged();
                // The whole list, headers and footers included, is sent in one update.
                presenter.updateChoose(cartItems);
                updateSelectAllView();
                break;
            case R.id.rl_empty:
                // Tapping the empty view retries the load.
                refreshCart();
                break;
        }
    }

    /**
     * txt_count is cleared first, so the server total shows only while allChosen is true and
     * totalText is not empty.
     */
    public void updateSelectAllView() {
        Drawable drawableLeft = null;
        txt_count.setText("");
        if (allChosen) {
            drawableLeft = getResources().getDrawable(R.drawable.square_choose_h);
            if (!TextUtils.isEmpty(totalText))
                txt_count.setText(totalText);
        } else
            drawableLeft = getResources().getDrawable(R.drawable.square_choose);

        // setCompoundDrawables draws with the drawable's existing bounds, so they must be set
        // first.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tv_title_money.setCompoundDrawables(drawableLeft,
                null, null, null);
    }

    // 结算价格
    public void updateTotalPrice() {
        // Counts every entry, headers and footers included, and this count becomes the badge
        // number.
        int goodsTypes = cartItems.size();

        double totalPrice = 0.00;
        int giveJi = 0;//该需求送积分
        for (int i = 0; i < cartItems.size(); i++) {
            ShoppingCartBean selectedShoppingCart = cartItems.get(i);

            if (1 == selectedShoppingCart.getIsChoose()) {

                double price = selectedShoppingCart.getPrice();
                // Price times quantity for each chosen entry; for example 12.5 × 2 + 3.0 × 1 gives
                // 28.0.
                totalPrice += price * selectedShoppingCart.getBuyGoodsNumber();
                giveJi += selectedShoppingCart.getGiveJifen() * selectedShoppingCart.getBuyGoodsNumber();
            }
        }
        // The postage term is fixed at 0.00, so money equals goods, scaled to 2 decimals.
        double goods = Util.getBigDecimalValueScale(2, totalPrice);//商品
        double foot = Util.getBigDecimalValueScale(2, 0.00);//尾部运费
        double money = Util.getBigDecimalValueScale(2, goods + foot);
        // This local hides the totalText field, so the server total kept there is not changed.
        String totalText = String.valueOf(money);
        // With zero points only the price string is shown.
        if (giveJi == 0)
            txt_count.setText(getString(R.string.rmb, totalText));
        else
            txt_count.setText(getString(R.string.rmb_integral_give, totalText, giveJi));

        ((MainActivity) getActivity()).setShopCarRed(goodsTypes);
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        // Only goods-group lines open the details page; taps on lines of any other group type do
        // nothing.
        if (cartItems.get(position).getGroupType() == goodsGroupType)//点击商品跳转到详情页
            GoodsHotDetailsActivity.startInstance(getActivity(), "" + cartItems.get(position).getGoodsId());

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.getInstance().e("onResume   car");
        // The cart is reloaded every time the fragment resumes.
        refreshCart();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cart is also reloaded each time the fragment is shown again after being hidden.
        if (!hidden) {
            LogUtil.getInstance().e("onHiddenChanged   car");
            refreshCart();
            setScreamColor("#ffffff");
        }
    }
}
