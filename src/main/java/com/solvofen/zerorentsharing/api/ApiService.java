/*
 * Declares the rental app's client-side HTTP contract for Retrofit. Each method maps to one fixed
 * absolute endpoint and returns an RxJava Observable of a response bean or of a raw String.
 * Retrofit builds the implementation at runtime, so callers get it from a configured Retrofit
 * instance and subscribe to send the request. Writes and most order actions post a RequestBody
 * that the caller builds, lookups send a Map as query parameters, and uploads go out as multipart.
 * Because every path is absolute, the Retrofit base URL has no effect on where these requests go.
 */
package com.solvofen.zerorentsharing.api;

import com.solvofen.zerorentsharing.bean.AddCollectionBean;
import com.solvofen.zerorentsharing.bean.AddOrderComplaintBean;
import com.solvofen.zerorentsharing.bean.AddUserAddressBean;
import com.solvofen.zerorentsharing.bean.BindCouponPackageBean;
import com.solvofen.zerorentsharing.bean.BuyOutOrderPayBean;
import com.solvofen.zerorentsharing.bean.CancelUserOrderBean;
import com.solvofen.zerorentsharing.bean.CommitOrderBackBean;
import com.solvofen.zerorentsharing.bean.CommitUserSubmitOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmReceiptBean;
import com.solvofen.zerorentsharing.bean.DeleteAddressBean;
import com.solvofen.zerorentsharing.bean.DeleteUserHistoryBean;
import com.solvofen.zerorentsharing.bean.GetCodeBean;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.GetLastUserAddressBean;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.bean.MerchantAddBean;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.QueryAddressListBean;
import com.solvofen.zerorentsharing.bean.QueryAvaialableCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryBuyOutInfoBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryComplaintsTypeBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryDtoInfoListBean;
import com.solvofen.zerorentsharing.bean.QueryExpreeByOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QueryMineCollectBean;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryMineOrderListBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderGiveBackAddressBean;
import com.solvofen.zerorentsharing.bean.QueryOrderStatusCountBean;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.bean.QueryProductCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.bean.QueryProductListByCouponIdBean;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.bean.QueryShopDetailBean;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.bean.QueryUserAlreadyGetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.QueryUserOrderAgreementBean;
import com.solvofen.zerorentsharing.bean.QueryUserOrderByOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryUserWordHistoryBean;
import com.solvofen.zerorentsharing.bean.RealNameAuthBean;
import com.solvofen.zerorentsharing.bean.SubmitOrderBean;
import com.solvofen.zerorentsharing.bean.UploadBean;
import com.solvofen.zerorentsharing.bean.UserAllNewOrderReletBean;
import com.solvofen.zerorentsharing.bean.UserMakeOrderInfoBean;
import com.solvofen.zerorentsharing.bean.UserModifySettlmentApplyBean;
import com.solvofen.zerorentsharing.bean.UserOrderAddressModifyBean;
import com.solvofen.zerorentsharing.bean.UserPayMakeOrderBean;
import com.solvofen.zerorentsharing.bean.UserPaySettlementBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 用户订单列表
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/userOrderList")
    Observable<QueryMineOrderListBean> queryMineOrderList(@Body RequestBody params);
    /**
     * 获取人脸认证地址
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/appGetFaceAuthCertifyUrl")
    Observable<GetFaceAuthCertifyUrlBean> getFaceAuthCertifyUrl(@Body RequestBody params);
    /**
     * 用户订单协议
     * */
    @POST("https://www.rental.example/rent-api-web//hzsx/api/order/userOrderAgreementV2")
    Observable<QueryUserOrderAgreementBean> queryUserOrderAgreement(@Body RequestBody params);
    /**
     * 获取用户订单信息
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/selectUserOrderDetail")
    Observable<QueryUserOrderByOrderIdBean> queryUserOrderByOrderId(@Body RequestBody params);
    /**
     * 确认订单
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/confirm")
    Observable<ConfirmOrderBean> confirmOrder(@Body RequestBody params);
    /**
     * 用户提交订单
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/userSubmitOrder")
    Observable<CommitUserSubmitOrderBean> submitOrder(@Body RequestBody params);
    /**
     * 用户再次冻结
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/userFreezeAgain")
    Observable<SubmitOrderBean> userFreezeAgain(@Body RequestBody params);

    /**
     *  获取订单归还地址信息
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/giveBack/queryOrderGiveBackAddress")
    Observable<QueryOrderGiveBackAddressBean> queryOrderGiveBackAddress(@Body RequestBody params);
    /**
     * 用户提交归还订单
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/giveBack/userOrderBackSubmitConfirm")
    Observable<CommitOrderBackBean> commitOrderBack(@Body RequestBody params);

    /**
     * 用户确认收货
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/userConfirmReceipt")
    Observable<ConfirmReceiptBean> confirmReceipt(@Body RequestBody params);
    /**
     * 取消订单 或者 删除订单
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/setUserOrderStatus")
    Observable<CancelUserOrderBean> setUserOrderStatus(@Body RequestBody params);
    /**
     * 用户订单状态数量
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/userOrderStatusCount")
    Observable<QueryOrderStatusCountBean> queryOrderStatusCount(@Body RequestBody params);
    /**
     * 用户分期付款订单信息查询
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/api/orderByStages/queryOrderByStagesByOrderId")
    Observable<QueryOrderByStagesByOrderIdBean> queryOrderByStagesByOrderId(@QueryMap Map<String, Object> params);
    /**
     * 根据买断订单id查询分期信息
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/api/orderByStages/queryOrderByStagesByBuyOutOrderId")
    Observable<QueryOrderByStagesByBuyOutOrderIdBean> queryOrderByStagesByBuyOutOrderId(@QueryMap Map<String, Object> params);
    /**
     * 用户续租订单
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/orderRelet/userAllNewOrderRelet")
    Observable<UserAllNewOrderReletBean> userAllNewOrderRelet(@Body RequestBody params);
    /**
     * 用户结算申请
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/settlement/userModifySettlementApply")
    Observable<UserModifySettlmentApplyBean> userModifySettlementApply(@Body RequestBody params);
    /**
     * 用户结算支付
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/settlement/userPaySettlement")
    Observable<UserPaySettlementBean> userPaySettlement(@Body RequestBody params);
    /**
     * 分期试算
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/trailOrderByStage")
    Observable<QueryDtoInfoListBean> queryDtoList(@Body RequestBody params);
    /**
     * 修改订单收货地址
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/order/userOrderAddressModify")
    Observable<UserOrderAddressModifyBean> userOrderAddressModify(@Body RequestBody params);
    /**
     * 由订单id获得快递信息
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/api/order/userGetExpressByOrderId")
    Observable<QueryExpreeByOrderIdBean> queryExpreeByOrderId(@QueryMap Map<String, Object> params);
    /**
     * 查询快递信息
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/api/components/queryExpressInfo")
    Observable<QueryExpreeByOrderIdBean> queryExpressInfo(@QueryMap Map<String, Object> params);
    /**
     * 人脸识别初始化
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/api/components/appFaceAuthInitAsync")
    Observable<String> queryFaceAuthInitAsync(@QueryMap Map<String, Object> params);
    /**
     * 分期支付
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/orderByStages/orderByStagesPay")
    Observable<OrderByStagerPayBean> orderByStagesPay(@Body RequestBody params);
    /**
     * 买断支出金额查询
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/buyOutOrder/buyOutPage")
    Observable<QueryBuyOutInfoBean> queryBuyOutInfo(@Body RequestBody params);

    /**
     * 买断支付
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/buyOutOrder/buyOutOrderPay")
    Observable<BuyOutOrderPayBean> buyOutOrderPay(@Body RequestBody params);

    /**
     * 用户提交待支付分期订单
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/makeOrder/userMakeOrderInfo")
    Observable<UserMakeOrderInfoBean> userMakeOrderInfo(@Body RequestBody params);
    /**
     * 用户预授权支付待支付分期订单
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/api/makeOrder/userPayMakeOrder")
    Observable<UserPayMakeOrderBean> userPayMakeOrder(@Body RequestBody params);
    /**
     * 登录
     *
     */
    @POST("https://www.rental.example/login/login")
    Observable<LoginBean> login(@Body RequestBody params);
    /**
     * 验证码登录
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/aliPay/user/appLogin")
    Observable<LoginBean> verifyCodeLogin(@Body RequestBody params);
    /**
     * 实名认证
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/userCertification/userCertificationAuth")
    Observable<RealNameAuthBean> userCertificationAuth(@Body RequestBody params);
    /**
     * 查询用户收货地址列表
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/userAddress/getUserAddress")
    Observable<QueryAddressListBean> queryAddressList(@QueryMap Map<String, Object> params);
    /**
     * 新增用户收货地址
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/userAddress/addUserAddress")
    Observable<AddUserAddressBean> addUserAddress(@Body RequestBody params);

    /**
     * 修改用户收货地址
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/userAddress/modifyUserAddress")
    Observable<AddUserAddressBean> modifyUserAddress(@Body RequestBody params);
    /**
     * 查询用户最后当前收货地址
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/userAddress/getLastUserAddress")
    Observable<GetLastUserAddressBean> getLastUserAddress(@QueryMap Map<String, Object> params);
    /**
     * 删除用户当前收货地址
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/userAddress/deleteUserAddress")
    Observable<DeleteAddressBean> deleteUserAddress(@QueryMap Map<String, Object> params);
    /**
     * 获取历史搜索
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/userWordHistory/getUserWordHistory")
    Observable<QueryUserWordHistoryBean> queryUserWordHistory(@QueryMap Map<String, Object> params);
    /**
     * 删除历史搜索
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/userWordHistory/deleteUserWordHistory")
    Observable<DeleteUserHistoryBean> deleteUserWordHistory(@QueryMap Map<String, Object> params);
    /**
     * 发送验证码
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/user/sendCode")
    Observable<GetCodeBean> getVerifyCode(@QueryMap Map<String, Object> params);

    /**
     * 查询收藏分类
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/category/queryCategoryCollectionPage")
    Observable<QueryCategoryCollectionBean> queryCategoryCollectionPage(@QueryMap Map<String, Object> params);


    /**
     * 用户收藏商品列表
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/userCollection/getProductCollection")
    Observable<QueryMineCollectBean> queryMineCollect(@QueryMap Map<String, Object> params);

    /**
     * 用户收藏商品
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/userCollection/addProductCollection")
    Observable<AddCollectionBean> addCollection(@Body RequestBody params);

    /**
     * 用户取消商品收藏
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/userCollection/cancelProductCollection")
    Observable<AddCollectionBean> cancelCollection(@Body RequestBody params);

    /**
     * 实名认证查询
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/userCertification/getByUid")
    Observable<QueryRealNameAuthInfoBean> getByUid(@QueryMap Map<String, Object> params);

    /**
     * 获取用户预授权状态
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/userCertification/appUserCertifyOpenQuery")
    Observable<QueryUserCertifyBean> queryUserCertify(@Body RequestBody params);


    /**
     * 获取优惠券已领取数量
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/couponCenter/getUserAlreadyGetCoupon")
    Observable<QueryUserAlreadyGetCouponBean> queryUserAlreadyGetCoupon(@QueryMap Map<String, Object> params);

    /**
     * 优惠券领取
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/aliPay/couponCenter/bindCoupon")
    Observable<GetCouponBean> getCoupon(@Body RequestBody params);

    /**
     * 获取平台物流公司列表
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/platformExpress/selectExpressList")
    Observable<String> selectExpressList();



    /**
     * 绑定优惠券包
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/aliPay/couponCenter/bindCouponPackage")
    Observable<BindCouponPackageBean> bindCouponPackage(@Body RequestBody params);


    /**
     * 我的优惠券列表
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/couponCenter/myCoupons")
    Observable<QueryMineCouponListBean> queryMineCouponList(@QueryMap Map<String, Object> params);

    /**
     * 获取优惠券中心列表
     *
     */
    @GET("https://www.rental.example/rent-api-web//hzsx/aliPay/couponCenter/home")
    Observable<QueryCouponListBean> queryCouponList(@QueryMap Map<String, Object> params);

    /**
     * 投诉申请主体类型
     * */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/orderComplaints/getOrderComplaintsTypes")
    Observable<QueryComplaintsTypeBean> queryComplaintsType();
    /**
     * 查询可用优惠券列表
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/couponCenter/index")
    Observable<QueryAvaialableCouponListBean> queryAvaialableCouponList(@QueryMap Map<String, Object> params);
    /**
     * 根据分类id获取商品分类列表
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/category/selectReceptionCategoryList")
    Observable<QueryProductCategoryBean> queryProductCategory(@QueryMap Map<String, Object> params);
    /**
     * 获取商品详情
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/product/selectProductDetail")
    Observable<QueryProductDetailBean> queryProductDetail(@QueryMap Map<String, Object> params);

    /**
     * 根据优惠券id查询商品
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/couponCenter/getCouponProduct")
    Observable<QueryProductListByCouponIdBean> queryProductListByCouponId(@QueryMap Map<String, Object> params);

    /**
     * 投诉添加
     * */
    @POST("https://www.rental.example/rent-api-web/hzsx/aliPay/orderComplaints/addOrderComplaints")
    Observable<AddOrderComplaintBean> addOrderComplaint(@Body RequestBody params);
    /**
     * 首页严选
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/product/getStringentSelectDto")
    Observable<QueryStrictSelectionBean> queryStrictSelection();

    /**
     * 首页优选商品列表
     *
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/product/getOpeIndexOptimizationList")
    Observable<QuerySelectGoodProductListBean> queryIndexOptimizationList();

    /**
     * 商城tab根据id查询商品
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/index/getIndexTabAndProductByPage")
    Observable<QueryIndexTabProductListBean> queryIndexTabProductById(@QueryMap Map<String, Object> params);

    /**
     * 活动查询
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/index/getIndexActionListByPage")
    Observable<QueryIndexActionListBean> getIndexActionListByPage(@QueryMap Map<String, Object> params);
    /**
     * 专题页数据
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/special/getTopicSpecialPageData")
    Observable<String> queryBanner(@QueryMap Map<String, Object> params);

    /**
     * 店铺商品分类展示
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/product/selectShopProductListAndShop")
    Observable<QueryShopDetailBean> queryShopDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取商品优惠券列表
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/couponCenter/getProductCoupon")
    Observable<QueryProductCouponListBean> queryProductCouponList(@QueryMap Map<String, Object> params);
    /**
     * 分类选品
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/aliPay/category/selectCategoryProduct")
    Observable<QueryProductListBean> queryCategoryProduct(@Body RequestBody params);
    /**
     * 商品查询
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/aliPay/product/searchProduct")
    Observable<QueryProductListBean> queryProductList(@Body RequestBody params);
    /**
     * 店铺查询
     *
     */
    @POST("https://www.rental.example/rent-api-web/hzsx/aliPay/product/searchShop")
    Observable<String> queryShopList(@Body RequestBody params);
    /**
     * 推荐商品
     *
     */
    @GET("https://www.rental.example/rent-api-web/hzsx/aliPay/product/recommendproducts")
    Observable<QueryRecommendProductBean> queryRecommendProduct(@QueryMap Map<String, Object> params);


    /**
     * 商户添加
     * */
    @POST("https://www.rental.example/rent-api-web//rent/merchant/add")
    Observable<MerchantAddBean> addMerchant(@Body RequestBody params);

    /**
     * 图片上传
     * */
    @Multipart
    @POST("https://www.rental.example/rent-api-web/hzsx/api/components/uploadFile")
    Observable<UploadBean> upload(@PartMap Map<String, RequestBody> params);
    /**
     * 图片上传
     * */
    @Multipart
    @POST("https://www.rental.example/rent-api-web/hzsx/api/components/uploadFile")
    Observable<UploadBean> upload(@Part MultipartBody.Part params);
}
