/*
 * Shows the shipment tracking history for one order. onCreate reads the order id, a type flag and
 * an express id and number from the launching Intent. It then sets up a vertical RecyclerView
 * backed by logiscisList and sends one network query. The type picks between two HttpManager
 * endpoints, and the result arrives on the main thread, where the courier name and rows are filled
 * in or an empty layout is shown. The subscription's Disposable is kept in queryDisposable so
 * onDestroy can cancel a request still in flight. Presenter and module are null and the MVP view
 * callbacks are empty, because loading and feedback are handled in the subscriber.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.LogiscisTimerAdapter;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryExpreeByOrderIdBean;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.utils.ConstantUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogiscisTimerActivity extends BaseActMvpActivity {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private Context mContext;
    private LogiscisTimerAdapter logiscisTimerAdapter;
    /**
     * Backing list handed to the adapter when it is created; on a response it is reassigned to the
     * response list, whose items are appended to the adapter with addData.
     */
    private List<QueryExpreeByOrderIdBean.DataBean.ResultBean.ListBean> logiscisList = new ArrayList<>();
    private String orderId;
    /**
     * Stays 0 when the Intent has no "type" extra, which sends the query down the express id and
     * number branch.
     */
    private int type;
    private String expressId;
    private String expressNo;
    /**
     * Set by onDisposable when the request subscribes, and null until then.
     */
    private Disposable queryDisposable;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logiscis_timer);
        setTitle("物流详情");
        setLeftTextView("");
        showTitle();
        mContext = this;
        orderId = getIntent().getStringExtra("orderId");
        // With a default of 0, anything other than an explicit 1 takes the express-info path.
        type = getIntent().getIntExtra("type", 0);
        expressId = getIntent().getStringExtra("expressId");
        expressNo = getIntent().getStringExtra("expressNo");
        // Must run before the query so the adapter exists when onSuccess calls addData.
        initRecycleView();
        queryExpreeByOrderId();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        logiscisTimerAdapter = new LogiscisTimerAdapter(logiscisList);
        recyclerView.setAdapter(logiscisTimerAdapter);
    }

    private void queryExpreeByOrderId() {
        Map<String, Object> map = new HashMap<>();
        Observable<QueryExpreeByOrderIdBean> observable;
        // type 1 queries by order id, otherwise by express id and number
        if (type == 1) {
            map.put("uid", ConstantUtils.UID);
            map.put("channelId", ConstantUtils.channelId);
            map.put("orderId", orderId);
            observable = HttpManager.getInstance().queryExpreeByOrderId(map);
        } else {
            map.put("orderId", orderId);
            map.put("expressId", expressId);
            map.put("expressNo", expressNo);
            // Unlike the type 1 branch, no uid or channelId is sent here; missing extras go into
            // the HashMap as null values.
            observable = HttpManager.getInstance().queryExpressInfo(map);
        }
        // The request runs on the io scheduler and callbacks run on the main thread, so the
        // ApiSubscriber may touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryExpreeByOrderIdBean>() {
                    @Override
                    public void onSuccess(QueryExpreeByOrderIdBean queryExpreeByOrderIdBean) {
                        // The loading dialog opened in onStart is closed first on both the success
                        // and the failure path.
                        stopIOSDialogLoading(LogiscisTimerActivity.this);
                        QueryExpreeByOrderIdBean.DataBean data = queryExpreeByOrderIdBean.getData();
                        // Only a missing data object switches to the empty layout. If data is
                        // present but result is null, the name and list views are still shown and
                        // tvName keeps its layout text.
                        if (data != null) {
                            QueryExpreeByOrderIdBean.DataBean.ResultBean result = data.getResult();
                            if (result != null) {
                                tvName.setText("配送快递：" + result.getCompany());
                                logiscisList = result.getList();
                                if (logiscisList != null && !logiscisList.isEmpty()) {
                                    // addData appends rather than replaces, so a null or empty
                                    // list leaves the adapter showing what it already held, here
                                    // the initial empty list.
                                    logiscisTimerAdapter.addData(logiscisList);
                                }
                            }
                            tvName.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                            tvName.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only the dialog is dismissed, and view visibility stays as
                        // the layout defines it.
                        stopIOSDialogLoading(LogiscisTimerActivity.this);
                    }

                    @Override
                    public void onStart() {
                        // Runs when the subscription starts, before the request goes out, so the
                        // dialog covers the whole call.
                        startIOSDialogLoading(mContext, "加载中..");
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        queryDisposable = d;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request before super.onDestroy, so no callback touches views of a
        // destroyed activity.
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            queryDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter or module is used; this screen calls HttpManager directly.
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }
}
