/*
 * Binds one rental order per row of a BaseQuickAdapter list, using the item_mine_order_list
 * layout. For each record, convert first writes the product name, order time, spec and total rent.
 * It then turns the two-digit status code into a label and runs one status branch that sets the
 * visibility of all seventeen action views, with showCountBtn, withholdType, userIsSigned,
 * faceAuthStatus and buyOutSupport choosing among them. Taps on those action views are only
 * registered here and reach the host through the adapter's child-click listener. Last, it rebuilds
 * a right-aligned grid of service tags, four per row, and each tag opens SelectServiceActivity for
 * its goods order.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.SelectServiceActivity;
import com.solvofen.zerorentsharing.bean.QueryMineOrderListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.widget.CenteredImageSpan;

import java.util.List;

/**
 * 我的订单列表
 */
public class MineOrderListAdapter extends BaseQuickAdapter<QueryMineOrderListBean.DataBean.RecordsBean, MineOrderListAdapter.MyViewHolder> {

    /**
     * The given list becomes the adapter's row data, and every row inflates item_mine_order_list.
     */
    public MineOrderListAdapter(List<QueryMineOrderListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_mine_order_list, data);
    }

    /**
     * Holder that also keeps the container LinearLayout, looked up once per inflated row; convert
     * empties and refills it with service-tag rows on every bind.
     */
    public class MyViewHolder extends BaseViewHolder {

        public LinearLayout container;

        public MyViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
        }
    }

    /**
     * Shows str followed by the icon_xuzu image. Seven spaces are appended and an image span
     * covers only the first of them, at index str.length(): for a 6-character name the span runs
     * from 6 to 7 and the six spaces after it keep room behind the icon. str must not be null,
     * because str.length() is called on it.
     */
    private void setTvIcon(TextView view, String str) {
        SpannableString spannableString = new SpannableString(str + "       ");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_xuzu);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//设置边界
        CenteredImageSpan cis = new CenteredImageSpan(drawable);
        // SPAN_EXCLUSIVE_EXCLUSIVE limits the span to exactly that one space, so the name text
        // itself stays plain.
        spannableString.setSpan(cis, str.length(), str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    /**
     * Runs on every bind, including holders reused from another order, so each view state below
     * has to be set on every path or the previous order's state would stay on screen.
     */
    @Override
    protected void convert(MyViewHolder helper, QueryMineOrderListBean.DataBean.RecordsBean item) {
        TextView tvProductName = helper.getView(R.id.tvProductName);
        // Order type "03" gets the trailing icon. Any other type, including null, gets the plain
        // name, which also replaces a spanned text left by an earlier bind of this holder.
        if ("03".equals(item.getOrderType())) {
            setTvIcon(tvProductName, item.getProductName());
        } else {
            tvProductName.setText(item.getProductName());
        }
        // Kept for the image load after the action views are set.
        ImageView ivProductPic = helper.getView(R.id.ivProductPic);//商品图片
        // Each addOnClickListener sends taps on that child view to the item-child click listener
        // the host sets on the adapter, which receives the view and the row position; this method
        // only decides which of these views are visible.
        helper.setText(R.id.tvTime, item.getCreateTime())//下单时间
                .setText(R.id.tvType, "规格：" + item.getSkuTitle())//规格
                .setText(R.id.tvPrice, item.getTotalRent() + "")//订单总租
                .addOnClickListener(R.id.tvModifyAddress)//修改地址
                .addOnClickListener(R.id.tvComplaint)//投诉
                .addOnClickListener(R.id.tvContactCustomer)//联系客服
                .addOnClickListener(R.id.tvCancelDispatch)//取消发货
                .addOnClickListener(R.id.tvReorder)//再来一单
                .addOnClickListener(R.id.tvImmediateOrder)//立即下单
                .addOnClickListener(R.id.tvConfirmReceipt)//确认收货
                .addOnClickListener(R.id.tvPayBill)//缴纳账单
                .addOnClickListener(R.id.tvReturnCondition)//归还情况
                .addOnClickListener(R.id.tvMore)//更多
                .addOnClickListener(R.id.tvReturn)//归还
                .addOnClickListener(R.id.tvBuyOut)//买断
                .addOnClickListener(R.id.tvLogiscis)//物流
                .addOnClickListener(R.id.tvFaceAuth)//人脸识别给认证
                .addOnClickListener(R.id.tvComment)//评论
                .addOnClickListener(R.id.tvApplyModify)//申请改押
                .addOnClickListener(R.id.tvConfirmPay)//改押后支付
        ;

        // The seventeen action views are looked up here so the status branches below can switch
        // them. Every branch sets all seventeen, because a reused row keeps whatever visibility
        // its previous order left.
        TextView tvModifyAddress = helper.getView(R.id.tvModifyAddress);//修改地址
        TextView tvComplaint = helper.getView(R.id.tvComplaint);//投诉
        TextView tvContactCustomer = helper.getView(R.id.tvContactCustomer);//联系客服
        TextView tvCancelDispatch = helper.getView(R.id.tvCancelDispatch);//取消发货
        TextView tvReorder = helper.getView(R.id.tvReorder);//再来一单
        TextView tvImmediateOrder = helper.getView(R.id.tvImmediateOrder);//立即下单
        TextView tvConfirmReceipt = helper.getView(R.id.tvConfirmReceipt);//确认收货
        TextView tvPayBill = helper.getView(R.id.tvPayBill);//缴纳账单
        TextView tvReturnCondition = helper.getView(R.id.tvReturnCondition);//归还情况
        TextView tvReturn = helper.getView(R.id.tvReturn);//归还
        TextView tvBuyOut = helper.getView(R.id.tvBuyOut);//买断
        TextView tvLogiscis = helper.getView(R.id.tvLogiscis);//物流
        TextView tvMore = helper.getView(R.id.tvMore);//更多
        TextView tvFaceAuth = helper.getView(R.id.tvFaceAuth);//人脸识别给认证
        TextView tvComment = helper.getView(R.id.tvComment);//评论
        TextView tvApplyModify = helper.getView(R.id.tvApplyModify);//申请改押
        TextView tvConfirmPay = helper.getView(R.id.tvConfirmPay);//改押后支付

        // Maps the status code to its label; "04", "11" and "13" all read 待发货. Codes are compared
        // as strings, so "4" or a null status matches none of them.
        if ("01".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "待下单");
        } else if ("02".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "支付中");
        } else if ("03".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "申请关单");
        } else if ("04".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "待发货");
        } else if ("05".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "待收货");
        } else if ("06".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "租用中");
        } else if ("07".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "待结算");
        } else if ("08".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "结算中");
        } else if ("09".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "已完成");
        } else if ("10".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "已关闭");
        } else if ("11".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "待发货");
        } else if ("12".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "待归还");
        } else if ("13".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "待发货");
        } else if ("14".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "申请取消中");
        } else if ("15".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "商家关单，等待重新分配新的商家审核");
        } else if ("16".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "订单等待完结中");
        } else if ("17".equals(item.getStatus())) {
            helper.setText(R.id.tvStatus, "订单撤销");
        }

        // Status "01" offers only modify address, order now and contact customer.
        if ("01".equals(item.getStatus())) {//待下单
            tvModifyAddress.setVisibility(View.VISIBLE);
            tvComplaint.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.VISIBLE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.VISIBLE);
            tvFaceAuth.setVisibility(View.GONE);
        } else if ("04".equals(item.getStatus()) || "02".equals(item.getStatus()) || "11".equals(item.getStatus())) {//待发货,支付中
            // Statuses "04", "02" and "11" share this branch, but pay bill appears only for "04",
            // and then only if withholdType is not "2" or userIsSigned is "2". Example: status
            // "04" with withholdType "2" and userIsSigned "1" hides it; the same with userIsSigned
            // "2" shows it; status "11" always hides it.
            if (("04".equals(item.getStatus()) && (!"2".equals(item.getWithholdType()) || "2".equals(item.getUserIsSigned()))))
                tvPayBill.setVisibility(View.VISIBLE);
            else
                tvPayBill.setVisibility(View.GONE);
            // Face auth is hidden once faceAuthStatus is "03"; any other value, including null,
            // shows it. The same test is repeated in the later branches.
            if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus()))
                tvFaceAuth.setVisibility(View.GONE);
            else
                tvFaceAuth.setVisibility(View.VISIBLE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvModifyAddress.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.VISIBLE);
            tvReorder.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
            // showCountBtn 4 puts the more view in place of complaint; any other number shows
            // complaint and hides more.
            if (item.getShowCountBtn() == 4) {
                tvMore.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.GONE);
                tvComplaint.setVisibility(View.VISIBLE);
            }
        } else if ("05".equals(item.getStatus())) {//待收货
            // Status 05 sets tvPayBill and tvComplaint only when showCountBtn is 4 or 5. Other
            // values hide both.
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            // While awaiting receipt, confirm receipt, logistics and more are always offered, and
            // contact customer never is.
            tvConfirmReceipt.setVisibility(View.VISIBLE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.VISIBLE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
            if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus()))
                tvFaceAuth.setVisibility(View.GONE);
            else
                tvFaceAuth.setVisibility(View.VISIBLE);
            // Only 4 shows pay bill. Since complaint is hidden in all three arms, it never shows
            // for this status.
            if (item.getShowCountBtn() == 5) {
                tvPayBill.setVisibility(View.GONE);
                tvComplaint.setVisibility(View.GONE);
            } else if (item.getShowCountBtn() == 4) {
                tvPayBill.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.GONE);
            } else {
                tvPayBill.setVisibility(View.GONE);
                tvComplaint.setVisibility(View.GONE);
            }
        } else if ("06".equals(item.getStatus())) {//租用中
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
            if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus()))
                tvFaceAuth.setVisibility(View.GONE);
            else
                tvFaceAuth.setVisibility(View.VISIBLE);
            // This buyOutSupport result is not final: the showCountBtn 6 arm below hides buy out
            // again, so with 6 it never shows whatever buyOutSupport says.
            if (item.getBuyOutSupport() == 1) {
                tvBuyOut.setVisibility(View.VISIBLE);
            } else {
                tvBuyOut.setVisibility(View.GONE);
            }
            // tvReorder, tvReturn and tvPayBill are shown only for 6, 7 or 8. Only 6 shows reorder,
            // and 8 hides pay bill.
            if (item.getShowCountBtn() == 6) {
                tvReorder.setVisibility(View.VISIBLE);
                // Overrides the buyOutSupport check above. If that check were moved after this
                // block, buyOutSupport would win instead.
                tvBuyOut.setVisibility(View.GONE);
                tvReturn.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
            } else if (item.getShowCountBtn() == 7) {
                tvReorder.setVisibility(View.GONE);
                tvReturn.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
            } else if (item.getShowCountBtn() == 8) {
                tvReorder.setVisibility(View.GONE);
                tvReturn.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.GONE);
            } else {
                tvReorder.setVisibility(View.GONE);
                tvReturn.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.GONE);
            }
        } else if ("07".equals(item.getStatus())) {//"待结算";
            // Status "07" always shows more and hides contact customer and the delivery views. The
            // showCountBtn check below adds reorder, pay bill and return condition.
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
            if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus()))
                tvFaceAuth.setVisibility(View.GONE);
            else
                tvFaceAuth.setVisibility(View.VISIBLE);
            // Status 07 shows reorder, pay bill and return condition only for showCountBtn 5 or 6.
            // Value 5 additionally shows reorder.
            if (item.getShowCountBtn() == 5) {
                tvReorder.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
                tvReturnCondition.setVisibility(View.VISIBLE);
            } else if (item.getShowCountBtn() == 6) {
                tvReorder.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.VISIBLE);
                tvReturnCondition.setVisibility(View.VISIBLE);
            } else {
                tvReorder.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.GONE);
                tvReturnCondition.setVisibility(View.GONE);
            }
        } else if ("08".equals(item.getStatus())) {//结算中
            // In status "08", apply-modify and confirm-pay are not set before the showCountBtn
            // check; all three of its arms set them, so that check must stay exhaustive.
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus()))
                tvFaceAuth.setVisibility(View.GONE);
            else
                tvFaceAuth.setVisibility(View.VISIBLE);
            // Status 08 shows apply-modify and confirm-pay for 6 or 7, and only 6 adds pay bill.
            // Other values hide these three views.
            if (item.getShowCountBtn() == 6) {
                tvPayBill.setVisibility(View.VISIBLE);
                tvApplyModify.setVisibility(View.VISIBLE);
                tvConfirmPay.setVisibility(View.VISIBLE);
            } else if (item.getShowCountBtn() == 7) {
                tvPayBill.setVisibility(View.GONE);
                tvApplyModify.setVisibility(View.VISIBLE);
                tvConfirmPay.setVisibility(View.VISIBLE);
            } else {
                tvPayBill.setVisibility(View.GONE);
                tvApplyModify.setVisibility(View.GONE);
                tvConfirmPay.setVisibility(View.GONE);
            }
        } else if ("09".equals(item.getStatus())) {//"已完成";
            tvModifyAddress.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
            if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus()))
                tvFaceAuth.setVisibility(View.GONE);
            else
                tvFaceAuth.setVisibility(View.VISIBLE);
            // A completed order shows pay bill and reorder in both arms. showCountBtn 4 only
            // decides whether more or complaint takes the remaining place.
            if (item.getShowCountBtn() == 4) {
                tvMore.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
                tvReorder.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.GONE);
            } else {
                tvPayBill.setVisibility(View.VISIBLE);
                tvReorder.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
            }
        } else if ("10".equals(item.getStatus())) {//"已关闭";
            // A closed order offers only reorder, and no face auth test is made here.
            tvMore.setVisibility(View.GONE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.VISIBLE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
        } else if ("13".equals(item.getStatus())) {//待发货
            // Status "13" differs from the "04" group by offering cancel dispatch and never pay
            // bill. More versus complaint follows the same showCountBtn 4 rule.
            tvCancelDispatch.setVisibility(View.VISIBLE);
            tvContactCustomer.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
            if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus()))
                tvFaceAuth.setVisibility(View.GONE);
            else
                tvFaceAuth.setVisibility(View.VISIBLE);
            if (item.getShowCountBtn() == 4) {
                tvMore.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.GONE);
                tvComplaint.setVisibility(View.VISIBLE);
            }
        } else {
            // Every other code, such as "03", "12", "14" to "17" or null, hides all seventeen
            // action views and leaves only the status label.
            tvMore.setVisibility(View.GONE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvImmediateOrder.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
        }

        //设置图片
        GlideEngine.createGlideEngine().loadImage(mContext, item.getMainImageUrl(), ivProductPic);

        // The holder may hold tags from the order it showed before. Without this removal, tags
        // would pile up on each rebind.
        helper.container.removeAllViews(); // 移除原有布局
        // One row is created before the goods list is checked. If the list is empty, the container
        // is hidden below, so this row is never seen.
        LinearLayout currentRowLayout = createNewRowLayout(helper.container); // 创建新的行布局
        // Number of tags in currentRowLayout; it goes back to 0 after the fourth.
        int count = 0;

        List<QueryMineOrderListBean.DataBean.RecordsBean.OrderGoodsDtoListBean> orderGoodsDtoList = item.getOrderGoodsDtoList();
        // A null or empty goods list hides the whole container.
        if (orderGoodsDtoList != null && !orderGoodsDtoList.isEmpty()) {
            for (QueryMineOrderListBean.DataBean.RecordsBean.OrderGoodsDtoListBean data : orderGoodsDtoList) {
                // Tags are built anew on every bind rather than reused, because the container was
                // emptied above.
                TextView textView = createNewTextView(data); // 创建新的TextView
                setTextViewClickListener(textView, data); // 设置点击事件监听器
                currentRowLayout.addView(textView); // 添加到当前行布局中
                count++;
                // A new row starts after the fourth tag. Example: 6 goods give rows of 4 and 2,
                // and exactly 4 goods give one full row plus a trailing row with no children.
                if (count == 4) {
                    currentRowLayout = createNewRowLayout(helper.container); // 创建新的行布局
                    count = 0;
                }
            }
            helper.container.setVisibility(View.VISIBLE);
        } else {
            helper.container.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a full-width horizontal row to container and returns it. Gravity.RIGHT packs the row's
     * tags against the right edge, so a short last row lines up on the right.
     */
    private LinearLayout createNewRowLayout(LinearLayout container) {
        LinearLayout rowLayout = new LinearLayout(mContext);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.RIGHT);
        container.addView(rowLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return rowLayout;
    }

    /**
     * Builds one service tag showing a single line of at most 4 ems, cut at the end with an
     * ellipsis, 29 dp high with a 9 dp right margin. The horizontal padding of 16 is in raw
     * pixels, unlike the dip2px sizes.
     */
    private TextView createNewTextView(QueryMineOrderListBean.DataBean.RecordsBean.OrderGoodsDtoListBean data) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setMaxEms(4);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(16, 0, 16, 0);
        textView.setText(data.getServiceName());
        // Goods status "01" gets the first colour and the bordered background. Any other status,
        // including null, gets the grey text and the filled background.
        if ("01".equals(data.getStatus())) {
            textView.setTextColor(Color.parseColor("#F43A4F"));
            textView.setBackgroundResource(R.drawable.shape_bg_a50_15dp_radius_border);
        } else {
            textView.setTextColor(Color.parseColor("#B2B2B2"));
            textView.setBackgroundResource(R.drawable.shape_bg_4f8_15dp_radius);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, StringUtils.dip2px(mContext, 29));
        params.rightMargin = StringUtils.dip2px(mContext, 9);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Each tag gets its own listener holding its own data, so a tap opens SelectServiceActivity
     * with that goods order's id under the extra key "id".
     */
    private void setTextViewClickListener(TextView textView, QueryMineOrderListBean.DataBean.RecordsBean.OrderGoodsDtoListBean data) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 响应点击事件，使用data获取相关数值
                mContext.startActivity(new Intent(mContext, SelectServiceActivity.class)
                        .putExtra("id", data.getGoodsOrderId()));
            }
        });
    }
}
