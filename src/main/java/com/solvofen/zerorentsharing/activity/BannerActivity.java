/*
 * Shows a topic page built from one query. onCreate reads the banner id and name from the intent,
 * sends the id to the presenter and builds four lists: top ads, a horizontal row of category
 * titles, a three-column product grid and bottom ads. When the presenter answers,
 * onQueryBannerResult parses the JSON, fills the lists the adapters were built on and applies the
 * topic colours. A tap on a top ad goes through skipToAct, which maps a target URL to an app
 * screen. A tap on a category title switches the grid to that category's products, and a tap on a
 * product opens its detail screen.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.BannerBottomAdapter;
import com.solvofen.zerorentsharing.adapter.BannerCategoryTitleAdapter2;
import com.solvofen.zerorentsharing.adapter.BannerTabProductAdapter;
import com.solvofen.zerorentsharing.adapter.BannerTopAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.BannerBeanList;
import com.solvofen.zerorentsharing.bean.QueryBannerBean;
import com.solvofen.zerorentsharing.contract.BannerContract;
import com.solvofen.zerorentsharing.model.BannerModel;
import com.solvofen.zerorentsharing.presenter.BannerPresenter;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerActivity extends BaseActMvpActivity<BannerModel, BannerPresenter> implements BannerContract.View {

    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rvTopList)
    RecyclerView rvTopList;
    @BindView(R.id.rvCategoryTitle)
    RecyclerView rvCategoryTitle;
    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;
    @BindView(R.id.rvBottom)
    RecyclerView rvBottom;

    private Context mContext;
    /**
     * Backing list handed to the top adapter; the parser appends to it and then hands it back
     * through setNewData.
     */
    private List<QueryBannerBean.TopicBean.TopListBean> bannerTopList = new ArrayList<>();
    private BannerTopAdapter bannerTopAdapter;
    /**
     * One entry per labelProducts key whose value is an array; the title row and the grid both
     * index into it by the same position.
     */
    private List<BannerBeanList> dataList = new ArrayList<>();
    private BannerCategoryTitleAdapter2 bannerCategoryTitleAdapter2;
    /**
     * Starts as the grid adapter's backing list and is reassigned to the selected category's list
     * on each selection, so it then aliases that category's data.
     */
    private List<BannerBeanList.SubData> productList = new ArrayList<>();
    private BannerTabProductAdapter tabProductAdapter;
    private List<QueryBannerBean.TopicBean.BottomBean> bottomBeanList = new ArrayList<>();
    private BannerBottomAdapter bannerBottomAdapter;
    /**
     * Topic colours from the response, set to an empty string when the key is absent or JSON null;
     * the title click handler reads them again.
     */
    private String backgroundColor;
    private String navColor;
    private String buttonColor;


    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        setLeftTextView("");
        showTitle();

        // The id is sent to the server as indexId; when the name is missing or empty, the title is
        // set to an empty string.
        String bannerName = getIntent().getStringExtra("bannerName");
        String bannerId = getIntent().getStringExtra("bannerId");
        if (!StringUtils.isEmpty(bannerName)) {
            setTitle(bannerName);
        } else {
            setTitle("");
        }
        mContext = BannerActivity.this;

        // onQueryBannerResult writes into the adapters created by initRecycleView, so the response
        // has to be handled after that call has run.
        queryBannerInfo(bannerId);
        initRecycleView();
    }

    private void initRecycleView(){
        //顶部广告列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopList.setLayoutManager(linearLayoutManager);
        bannerTopAdapter = new BannerTopAdapter(bannerTopList);
        rvTopList.setAdapter(bannerTopAdapter);
        bannerTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to the top-list bean type that the parser stores; a null item
                // is ignored.
                QueryBannerBean.TopicBean.TopListBean topListBean = (QueryBannerBean.TopicBean.TopListBean) adapter.getItem(position);
                if (topListBean != null) {
                    String targetUrl = topListBean.getTargetUrl();
                    // Topic links followed from a top ad carry an empty banner name.
                    skipToAct(targetUrl,"");
                }
            }
        });

        //分类标题列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategoryTitle.setLayoutManager(linearLayoutManager2);
        bannerCategoryTitleAdapter2 = new BannerCategoryTitleAdapter2(dataList);
        rvCategoryTitle.setAdapter(bannerCategoryTitleAdapter2);
        bannerCategoryTitleAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Colours are set again before the clicked position, then notifyDataSetChanged
                // redraws every title so the highlight moves to the tapped one.
                bannerCategoryTitleAdapter2.setBigColor(backgroundColor);
                bannerCategoryTitleAdapter2.setButtonColor(buttonColor);
                bannerCategoryTitleAdapter2.setClickPos(position);
                // Swaps the grid to the tapped category's own product list; the title at position
                // n always pairs with dataList entry n.
                productList = dataList.get(position).getDataList();
                tabProductAdapter.setNewData(productList);
                adapter.notifyDataSetChanged();
            }
        });

        //分类对应商品列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false);
        rvCategoryProduct.setLayoutManager(gridLayoutManager);
        tabProductAdapter = new BannerTabProductAdapter(productList);
        rvCategoryProduct.setAdapter(tabProductAdapter);
        tabProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerBeanList.SubData subData = (BannerBeanList.SubData) adapter.getItem(position);
                if (subData != null) {
                    String productId = subData.getProductId();
                    // The product id is passed as a string extra named productId.
                    startActivity(new Intent(mContext, ProductDetailActivity.class)
                            .putExtra("productId",productId));
                }
            }
        });

        //底部广告列表
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvBottom.setLayoutManager(linearLayoutManager3);
        bannerBottomAdapter = new BannerBottomAdapter(bottomBeanList);
        // Bottom ads get no click listener here, so tapping them opens nothing.
        rvBottom.setAdapter(bannerBottomAdapter);
    }



    private void queryBannerInfo(String indexId) {
        Map<String, Object> map = new HashMap<>();
        // The banner id is sent under the key indexId, even when it is null.
        map.put("indexId", indexId);
        presenter.queryBanner(map);
    }


    @Override
    protected BannerPresenter initPresenter() {
        return new BannerPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new BannerModel();
    }

    @Override
    public void onQueryBannerResult(String response) {
        try {
            // A missing required key (topic, title, subtitle, adPic, topList, labelProducts,
            // bottom, or any field read per item) throws JSONException and ends parsing there.
            // Items already appended stay in their lists, and later sections are left unfilled.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject topicObject = jsonObject.getJSONObject("topic");
            // isNull is true both for an absent key and for JSON null, and either case gives "".
            backgroundColor = topicObject.isNull("backgroundColor") ? "" : topicObject.getString("backgroundColor");
            navColor = topicObject.isNull("navColor") ? "" : topicObject.getString("navColor");
            buttonColor = topicObject.isNull("buttonColor") ? "" : topicObject.getString("buttonColor");
            String title = topicObject.getString("title");
            String subtitle = topicObject.getString("subtitle");
            String adPic = topicObject.getString("adPic");
            // An empty adPic leaves the top background image unloaded.
            if (!TextUtils.isEmpty(adPic)) {
                GlideEngine.createGlideEngine().loadImage(mContext,adPic,ivTopBg);
            }
            // navColor must be a string that Color.parseColor accepts, such as "#RRGGBB". Anything
            // else is ignored and the default background stays.
            if (!TextUtils.isEmpty(navColor)) {
                try {
                    rvCategoryTitle.setBackgroundColor(Color.parseColor(navColor));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            //顶部推广图片列表
            JSONArray topListArray = topicObject.getJSONArray("topList");
            // Entries are appended in array order; order is stored on each bean but not used to
            // sort here.
            for (int i = 0; i < topListArray.length(); i++) {
                JSONObject topList = topListArray.getJSONObject(i);
                String imgUrl = topList.getString("imgUrl");
                String targetUrl = topList.getString("targetUrl");
                int order = topList.getInt("order");

                QueryBannerBean.TopicBean.TopListBean topListBean = new QueryBannerBean.TopicBean.TopListBean();
                topListBean.setImgUrl(imgUrl);
                topListBean.setTargetUrl(targetUrl);
                topListBean.setOrder(order);
                bannerTopList.add(topListBean);
            }
            if (bannerTopList != null && !bannerTopList.isEmpty()) {
                bannerTopAdapter.setNewData(bannerTopList);
            }

            JSONObject labelProductObject = topicObject.getJSONObject("labelProducts");
            Iterator<String> keys = labelProductObject.keys();
            // Each key of labelProducts names one category tab; a key whose value is not an array
            // is skipped and makes no tab.
            while (keys.hasNext()) {
                List<BannerBeanList.SubData> subDataList = new ArrayList<>();
                String next = keys.next();
                if (labelProductObject.get(next) instanceof JSONArray) {
                    JSONArray productArray = labelProductObject.getJSONArray(next);
                    BannerBeanList bannerBeanList = new BannerBeanList(next);
                    for (int i = 0; i < productArray.length(); i++) {
                        // Every product needs all ten fields shown below; one missing field aborts
                        // the whole parse.
                        JSONObject productObject = productArray.getJSONObject(i);

                        String createTime = productObject.getString("createTime");
                        int id = productObject.getInt("id");
                        String image = productObject.getString("image");
                        int indexId = productObject.getInt("indexId");
                        String label = productObject.getString("label");
                        int pageId = productObject.getInt("pageId");
                        double price = productObject.getDouble("price");
                        String productId = productObject.getString("productId");
                        String productName = productObject.getString("productName");
                        int status = productObject.getInt("status");
                        BannerBeanList.SubData subData = new BannerBeanList.SubData(createTime,id,image,indexId,
                                label,pageId,price,productId,productName,status);

                        subDataList.add(subData);
                    }
                    bannerBeanList.setDataList(subDataList);
                    dataList.add(bannerBeanList);
                    // Runs after each category is added. The title row gets the whole list and the
                    // grid is reset to the first category, so when parsing ends the first category
                    // is shown. For example, with keys A and B, the grid shows A's products after
                    // both passes.
                    if (dataList != null && !dataList.isEmpty()) {
                        bannerCategoryTitleAdapter2.setBigColor(backgroundColor);
                        bannerCategoryTitleAdapter2.setButtonColor(buttonColor);
                        bannerCategoryTitleAdapter2.setNewData(dataList);
                        productList = dataList.get(0).getDataList();
                        tabProductAdapter.setNewData(productList);
                    }
                }
            }

            //底部广告
            JSONArray bottomArray = topicObject.getJSONArray("bottom");
            // Each bottom entry needs both pic and url.
            for (int i = 0; i < bottomArray.length(); i++) {
                QueryBannerBean.TopicBean.BottomBean bottomBean = new QueryBannerBean.TopicBean.BottomBean();
                JSONObject bottomObject = bottomArray.getJSONObject(i);
                String pic = bottomObject.getString("pic");
                String url = bottomObject.getString("url");
                bottomBean.setPic(pic);
                bottomBean.setUrl(url);
                bottomBeanList.add(bottomBean);
            }
            if (bottomBeanList != null && !bottomBeanList.isEmpty()) {
                bannerBottomAdapter.setNewData(bottomBeanList);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks targetUrl against fixed markers in the order below and opens the screen for the first
     * match. Because contains is used, a marker matches anywhere in the URL. An empty or null URL
     * does nothing, and a URL that matches no marker opens EmptyActivity.
     */
    private void skipToAct(String targetUrl,String bannerName) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        if (targetUrl.contains("alipays://")) {
            //支付宝
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(targetUrl));
            // queryIntentActivities lists the activities able to handle the alipays URI. When
            // there are none, a toast is shown instead of calling startActivity, which would throw
            // ActivityNotFoundException.
            List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);
            boolean tag = resolveInfo.size() > 0;
            if (tag) {
                startActivity(intent);
            } else {
                ToastUtils.SingleToastUtil(mContext, "支付宝未安装，请安装后再次尝试！");
            }
        } else if (targetUrl.contains("/pages/productDetail/index?itemId=")) {
            //商品详情页
            String productId = StringUtils.stringBehind(targetUrl, "itemId=");
            startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", productId));
        } else if (targetUrl.contains("/activity/activityTimeLimitTOPIC/index?id=")) {
            //专题
            String topicId = StringUtils.stringBehind(targetUrl, "id=");
            // Opens another instance of this screen for the linked topic; bannerName is whatever
            // the caller passed, an empty string from the top-ad handler.
            startActivity(new Intent(mContext, BannerActivity.class)
                    .putExtra("bannerId", topicId)
                    .putExtra("bannerName",bannerName));
        } else if (targetUrl.contains("/activity/merchantsJoin/index")) {
            //招商加盟
            startActivity(new Intent(mContext, AttractInvestmentActivity.class));
        } else if (targetUrl.contains("/pages/orderList/index?type=")) {
            //我的订单
            startActivity(new Intent(mContext, MineOrderListActivity.class));

        } else if (targetUrl.contains("/pages/classifyAgain/index?id=")) {
            //分类列表页
            try {
                // The id runs from after the first "id=" up to the first "&", and tertiary runs
                // from after "tertiary=" up to "&tertiaryIndex". For example,
                // "...index?id=12&tertiary=5&tertiaryIndex=0" gives id "12" and categoryId 5. A
                // missing end marker makes substring throw IndexOutOfBoundsException, and a
                // non-numeric tertiary makes Integer.valueOf throw NumberFormatException; both are
                // caught, and no screen opens.
                String id = targetUrl.substring(targetUrl.indexOf("id=") + 3, targetUrl.indexOf("&"));
                String tertiary = targetUrl.substring(targetUrl.indexOf("tertiary=") + 9, targetUrl.indexOf("&tertiaryIndex"));
                // An empty id skips navigation.
                if (!StringUtils.isEmpty(id)) {
                    startActivity(new Intent(mContext, CategorySecondActivity.class)
                            .putExtra("categoryId", Integer.valueOf(tertiary))
                            .putExtra("id", id));
                }
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            //空页面
            startActivity(new Intent(mContext,EmptyActivity.class));
        }

    }

    /**
     * The loading, success and failure callbacks are empty; this screen reacts to the query only
     * through onQueryBannerResult.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {

    }
}
