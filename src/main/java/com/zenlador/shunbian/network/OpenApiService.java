/*
 * Declares the app's HTTP API as one Retrofit interface: each abstract method is one server route,
 * and Retrofit generates the implementation. Most paths are relative paths built from an "a/" or
 * "c/" prefix, a version constant and a resource path, and they resolve against the base URL of
 * the Retrofit instance that creates the proxy. Arguments travel as a query string for GET
 * methods, as form-encoded bodies for @FormUrlEncoded POSTs, as a JSON body for two methods and as
 * multipart parts for the error-log upload. Every method returns an RxJava 1 Observable, so a
 * request goes out only on subscribe, and its response is parsed into the declared type, usually
 * the BaseRes envelope. The interface holds no state and imposes no call order.
 */
package com.zenlador.shunbian.network;

import com.zenlador.shunbian.entity.AbilityValueDetailRes;
import com.zenlador.shunbian.entity.AccountBalanceRes;
import com.zenlador.shunbian.entity.AccountLog;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.entity.CompanyAuthStatusRes;
import com.zenlador.shunbian.entity.ContactsRes;
import com.zenlador.shunbian.entity.ContractRes;
import com.zenlador.shunbian.entity.CopperationRes;
import com.zenlador.shunbian.entity.CustomerServiceRes;
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.entity.EnergyDetailRes;
import com.zenlador.shunbian.entity.HtDetailRes;
import com.zenlador.shunbian.entity.IntentQueue;
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.entity.PartnerGroupRes;
import com.zenlador.shunbian.entity.PatchRes;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.entity.RedbagFulistRes;
import com.zenlador.shunbian.entity.TagRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.WithdrawLog;
import com.zenlador.shunbian.entity.extendsentity.FacetofaceRes;
import com.zenlador.shunbian.entity.index.CategoryRes;
import com.zenlador.shunbian.entity.index.IndexRes;
import com.zenlador.shunbian.entity.kaquan.Coupon;
import com.zenlador.shunbian.entity.kaquan.KaquanBean;
import com.zenlador.shunbian.entity.maoting.AreaListRes;
import com.zenlador.shunbian.entity.maoting.AreaRes;
import com.zenlador.shunbian.entity.maoting.EmployRes;
import com.zenlador.shunbian.entity.maoting.FeedbackRes;
import com.zenlador.shunbian.entity.maoting.MsgResumeRes;
import com.zenlador.shunbian.entity.maoting.OrderDetailRes;
import com.zenlador.shunbian.entity.maoting.OrderListRes;
import com.zenlador.shunbian.entity.maoting.ResumeRes;
import com.zenlador.shunbian.entity.maoting.ShopCarRes;
import com.zenlador.shunbian.entity.modle.IntentDetailRes;
import com.zenlador.shunbian.entity.modle.QueueRes;
import com.zenlador.shunbian.entity.modle.RecomdlistRes;
import com.zenlador.shunbian.entity.modle.StrRes;
import com.zenlador.shunbian.entity.request.AdCustomizeBaseRes;
import com.zenlador.shunbian.entity.request.AdCustomizeDetailRes;
import com.zenlador.shunbian.entity.request.AdCustomizeLogRes;
import com.zenlador.shunbian.entity.request.AdCustomizeOrderidRes;
import com.zenlador.shunbian.entity.request.BuyWhenLongLogRes;
import com.zenlador.shunbian.entity.request.DatabaseRes;
import com.zenlador.shunbian.entity.request.NoticeBean;
import com.zenlador.shunbian.entity.request.QiniuTokenBean;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.entity.request.UpdateInfoRes;
import com.zenlador.shunbian.entity.user.ChatLogRes;
import com.zenlador.shunbian.entity.user.EvaTagRes;
import com.zenlador.shunbian.entity.user.UserRes;
import com.zenlador.shunbian.ormlite.bean.AddressBean;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
import com.zenlador.shunbian.ormlite.bean.FenleiInfoBean;
import com.zenlador.shunbian.ormlite.bean.IntentTypeBean;
import com.zenlador.shunbian.ormlite.bean.MessageHeadBean;
import com.zenlador.shunbian.ormlite.bean.SelectBean;
import com.zenlador.shunbian.ormlite.bean.ServiceDillBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OpenApiService {
    /**
     * Interface fields are implicitly public static final compile-time constants, which is what
     * lets them appear inside annotation values. For example, "c/" + v1 + "/basedata/update" folds
     * to "c/v1/basedata/update". Changing this value moves every route built from v1 at once.
     */
    String v1 = "v1";
    /**
     * The same resource can exist under v1 and v2 with different reply types. The subtype path is
     * one case: getSubtype reads a FenleiBean list and getSubtypeInfo reads a single
     * FenleiInfoBean.
     */
    String v2 = "v2";
    /**
     * Only ychatReply and ychatJtcheck build their paths from v3.
     */
    String v3 = "v3";

    //基础版本更新业务v1
    @FormUrlEncoded
    @POST(value = "c/" + v1 + "/basedata/update")
    Observable<DatabaseRes> updateDatabase(
            @FieldMap Map<String, Object> options);

    /**
     * 检查更新
     */
    @GET(value = "c/" + v1 + "/software/update?client=0")
    Observable<BaseRes<UpdateInfoRes>> updateAppVersion();

    /**
     * 启动图
     */
    @GET(value = "c/" + v1 + "/common/start?key=start")
    Observable<BaseRes<String>> getStartupImg();

    //获取积分加成
    @GET(value = "c/" + v1 + "/common/energyincrs")
    Observable<PromoteEnergyRes> getEnergyPromote(@QueryMap Map<String, Object> stringMap);

    //工具-获取积分
    @GET(value = "a/" + v1 + "/service/redbag")
    Observable<BaseRes<Double>> getRedbag(@QueryMap Map<String, Object> map);
    //首页列表拉取
    @GET(value = "a/" + v1 + "/index/list")
    Observable<BaseRes<List<IndexRes>>> getIndex(@QueryMap Map<String, Object> map);

    /**
     * Query maps become the query string in the map's iteration order. For example, {a=1, b=2} is
     * sent as a/v1/hz/save?a=1&b=2. The reply's data is parsed as a String-to-String map.
     */
    @GET(value = "a/" + v1 + "/hz/save")
    Observable<BaseRes<Map<String, String>>> saveCopperation(@QueryMap Map<String, Object> params);

    /**
     * Unlike the form posts, the whole map is serialized as the request body by the Retrofit
     * request converter. The Content-Type header declares JSON, so that converter has to emit
     * JSON. The reply parses straight into ContactsRes with no BaseRes envelope.
     */
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "a/" + v1 + "/user/contacts/upload")
    Observable<ContactsRes> getContacts(@Body Map<String, Object> map);

    @GET(value = "a/" + v1 + "/energy/detail")
    Observable<AbilityValueDetailRes> getAbilityValue(@QueryMap Map<String, Object> stringMap);

    //通知消息获取
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/msg/list")
    Observable<BaseRes<List<RevMsgBean>>> getRevMsgInfo(@FieldMap Map<String, Object> map);

    //更新消息状态
    @POST(value = "a/" + v1 + "/msg/update/toreaded")
    @Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseRes<String>> updateRevMsgStatus(@Body Map<String, Object> optionMap);

    //获取首页动态详情
    @GET(value = "a/" + v1 + "/feed/detail")
    Observable<BaseRes<IndexRes>> getFeedDetails(@QueryMap Map<String, Object> stringMap);

    //动态评论
    @GET(value = "a/" + v1 + "/feed/comment")
    Observable<BaseRes> addComment(@QueryMap Map<String, Object> map);

    //删除动态评论
    @GET(value = "a/" + v1 + "/feed/delcomment")
    Observable<BaseRes> delComment(@QueryMap Map<String, Object> map);

    //编辑邀请码绑定用户
    @GET(value = "a/" + v1 + "/user/setrefid")
    Observable<BaseRes> inviteCode(@QueryMap Map<String, Object> map);

    //商户邀请
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sms/invite")
    Observable<BaseRes<String>> smsInvite(@FieldMap Map<String, Object> map);

    //地址列表
    @GET(value = "a/" + v1 + "/useraddresslist")
    Observable<BaseRes<List<AddressBean>>> addressList(@QueryMap Map<String, Object> map);

    //添加/更新地址
    @GET(value = "a/" + v1 + "/update/useraddress")
    Observable<BaseRes> addressAddAndEdit(@QueryMap Map<String, Object> map);

    //地址删除
    @GET(value = "a/" + v1 + "/useraddressdel")
    Observable<BaseRes> addressDelete(@QueryMap Map<String, Object> map);

    /**
     * Shares the proTypeList resource with noticeList and getXQList. The raw BaseRes reply leaves
     * the data field untyped, so callers can rely only on the envelope.
     */
    @GET(value = "a/" + v1 + "/proTypeList/read")
    Observable<BaseRes> gotoTY(@QueryMap Map<String, Object> map);

    //公告列表
    @GET(value = "a/" + v1 + "/proTypeList")
    Observable<BaseRes<List<NoticeBean>>> noticeList(@QueryMap Map<String, Object> map);

    //类别获取
    @GET(value = "a/" + v1 + "/all/providertype")
    Observable<BaseRes<List<FenleiBean>>> allProvidertype(@QueryMap Map<String, Object> map);

    /**
     * Parses the same FenleiBean list type as allProvidertype but from the cancall route, so
     * switching between the two changes only the source, not the parsing.
     */
    @GET(value = "a/" + v1 + "/cancall/providertype")
    Observable<BaseRes<List<FenleiBean>>> providertype(@QueryMap Map<String, Object> map);

    //消息获取公用接口
    @GET(value = "a/" + v1 + "/user/serviceCntInfo")
    Observable<BaseRes<MessageHeadBean>> messageHead(@QueryMap Map<String, Object> map);

    //浏览记录
    @GET(value = "a/" + v1 + "/browse/list")
    Observable<BaseRes<List<UserBeanRes>>> browseList(@QueryMap Map<String, Object> map);

    /**
     * Shares the UserBeanRes element type with browseList, signUserlist and getBrowsingHistory.
     */
    @GET(value = "a/" + v1 + "/member/list")
    Observable<BaseRes<List<UserBeanRes>>> memberList(@QueryMap Map<String, Object> map);

    //根据合作获取合作ABT
    @FormUrlEncoded
    @POST(value = "a/" + v2 + "/partner/list")
    Observable<BaseRes<List<UserBeanRes>>> getAbcardByCooperated(@FieldMap Map<String, Object> map);

    /**
     * Every argument travels in the URL as a GET query string, and the raw BaseRes reply carries
     * no typed data.
     */
    @GET(value = "a/" + v1 + "/main/business")
    Observable<BaseRes> mainBusiness(@QueryMap Map<String, Object> map);

    //创建和订单号
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/chat")
    Observable<BaseRes<Integer>> createOrder(@FieldMap Map<String, Object> params);

    //上传订单号
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/up/orderid")
    Observable<BaseRes<String>> upOrderid(@FieldMap Map<String, Object> params);


    /**
     * Reads the feed/list route into DynamicRes items, the same element type getDynamicMylist
     * reads from feed/mylist.
     */
    @GET(value = "a/" + v1 + "/feed/list")
    Observable<BaseRes<List<DynamicRes>>> getExampleList(@QueryMap Map<String, Object> map);

    /**
     * Lists ContractRes items, while the single-item ht calls below parse HtDetailRes instead.
     */
    @GET(value = "a/" + v1 + "/ht/list")
    Observable<BaseRes<List<ContractRes>>> htList(@QueryMap Map<String, Object> map);

    /**
     * Parses into the same HtDetailRes as htDetail, htTosign, tzSet and getHtmsg, so a change to
     * that class affects all five routes.
     */
    @GET(value = "a/" + v1 + "/ht/download")
    Observable<BaseRes<HtDetailRes>> htDownload(@QueryMap Map<String, Object> map);

    /**
     * Query parameters select the item. For example, {a=3} is sent as a/v1/ht/detail?a=3.
     */
    @GET(value = "a/" + v1 + "/ht/detail")
    Observable<BaseRes<HtDetailRes>> htDetail(@QueryMap Map<String, Object> map);

    @GET(value = "a/" + v1 + "/ht/tosign")
    Observable<BaseRes<HtDetailRes>> htTosign(@QueryMap Map<String, Object> map);

    /**
     * Only the BaseRes envelope is typed here; any data payload stays an untyped object.
     */
    @GET(value = "a/" + v1 + "/ht/invite/auth")
    Observable<BaseRes> htInviteAuth(@QueryMap Map<String, Object> map);

    //合约履行获取模板
    @GET(value = "a/" + v1 + "/htmb/list")
    Observable<BaseRes<List<Map<String, Object>>>> htmbList(@QueryMap Map<String, Object> map);

    //合约发布
    @GET(value = "a/" + v1 + "/send/htmb")
    Observable<BaseRes> sendHtmb(@QueryMap Map<String, Object> map);

    //修改HT变更
    @GET(value = "a/" + v1 + "/tz/set")
    Observable<BaseRes<HtDetailRes>> tzSet(@QueryMap Map<String, Object> map);

    /**
     * Uses the c/ prefix while its neighbours use a/, so the prefix is chosen per route and must
     * match the server route exactly.
     */
    @GET(value = "c/" + v1 + "/tag/search")
    Observable<BaseRes<List<TagRes>>> tagSearch(@QueryMap Map<String, Object> map);

    /**
     * getTradeDetail returns one CopperationRes for a single item, and getPayTimetableList reads
     * the nested CopperationRes.Timetable type.
     */
    @GET(value = "a/" + v1 + "/trade/list")
    Observable<BaseRes<List<CopperationRes>>> myCopperation(@QueryMap Map<String, Object> map);

    @GET(value = "a/" + v1 + "/trade/detail")
    Observable<BaseRes<CopperationRes>> getTradeDetail(@QueryMap Map<String, Object> map);

    /**
     * The path segment is sent verbatim as trade/cancle and must match the server route character
     * for character.
     */
    @GET(value = "a/" + v1 + "/trade/cancle")
    Observable<BaseRes> cancelOrStopHz(@QueryMap Map<String, Object> map);

    /**
     * A single route serves both outcomes in the method's name, so the choice has to travel inside
     * the query map.
     */
    @GET(value = "a/" + v1 + "/trade/confirm")
    Observable<BaseRes> agreeOrRefuseAccept(@QueryMap Map<String, Object> map);

    @GET(value = "a/" + v1 + "/trade/complete")
    Observable<BaseRes> overCooperation(@QueryMap Map<String, Object> map);

    @GET(value = "a/" + v1 + "/trade/pay")
    Observable<BaseRes> balancePay(@QueryMap Map<String, Object> map);

    //获取回款时间表
    @GET(value = "a/" + v1 + "/get/paylog/list")
    Observable<BaseRes<List<CopperationRes.Timetable>>> getPayTimetableList(@QueryMap Map<String, Object> map);

    //协作
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/agree/invite")
    Observable<BaseRes<String>> agreeInvite(@FieldMap Map<String, Object> options);

    //协作
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/agree/apply")
    Observable<BaseRes<String>> agreeApply(@FieldMap Map<String, Object> options);

    /**
     * Returns the same DetailsDataRes type as getDetailsData and CooperateDetail.
     */
    @GET(value = "a/" + v1 + "/teammsg/detail")
    Observable<BaseRes<DetailsDataRes>> teamMsgDetailP(@QueryMap Map<String, Object> stringMap);

    /**
     * team/out, team/apply and team/evict share one shape: query parameters in, raw BaseRes out.
     */
    @GET(value = "a/" + v1 + "/team/out")
    Observable<BaseRes> teamOut(@QueryMap Map<String, Object> stringMap);

    @GET(value = "a/" + v1 + "/team/apply")
    Observable<BaseRes> teamApply(@QueryMap Map<String, Object> stringMap);

    /**
     * Which member is affected is decided only by the query parameters passed in.
     */
    @GET(value = "a/" + v1 + "/team/evict")
    Observable<BaseRes> teamEvict(@QueryMap Map<String, Object> stringMap);

    /**
     * Reply data is a single string, while getWeiPay's reply is a string map, so the two payment
     * routes need different handling of data.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/trade/qbvip/alipay")
    Observable<BaseRes<String>> getAliPay(@FieldMap Map<String, Object> params);

    /**
     * Reply data is a map of string fields rather than a class, so a key the server omits is
     * simply absent from the map.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/trade/qbvip/wxpay")
    Observable<BaseRes<Map<String, String>>> getWeiPay(@FieldMap Map<String, Object> params);

    /**
     * Query-string read of DetailsDataRes. CooperateDetail posts a form to the sns/hz/detail route
     * and parses the same type.
     */
    @GET(value = "a/" + v1 + "/user/card")
    Observable<BaseRes<DetailsDataRes>> getDetailsData(@QueryMap Map<String, Object> stringMap);

    /**
     * Each map entry becomes a name=value pair in an application/x-www-form-urlencoded body. For
     * example, {a=5, b=x} is sent as a=5&b=x.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/hz/detail")
    Observable<BaseRes<DetailsDataRes>> CooperateDetail(@FieldMap Map<String, Object> stringMap);

    /**
     * Posts to the same sns/hz/add route as addFocus with the same signature, so both methods send
     * identical requests for identical maps.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/hz/add")
    Observable<BaseRes<String>> CooperateWith(@FieldMap Map<String, Object> stringMap);

    /**
     * Sends a request identical to CooperateWith; only the caller's map can make the two differ.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/hz/add")
    Observable<BaseRes<String>> addFocus(@FieldMap Map<String, Object> stringMap);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/partner/confirm")
    Observable<BaseRes<String>> CooperateConfirm(@FieldMap Map<String, Object> stringMap);

    /**
     * Read through a form POST rather than a GET, and parsed into the same ResumeRes type that
     * resumeEdit returns.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/resume/detail")
    Observable<BaseRes<ResumeRes>> resumeDetail(@FieldMap Map<String, Object> stringMap);

    //简历编辑
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/resume/edit")
    Observable<BaseRes<ResumeRes>> resumeEdit(@FieldMap Map<String, Object> stringMap);

    //职位收藏
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/zp/collect")
    Observable<BaseRes> collectJob(@FieldMap Map<String, Object> stringMap);

    //职位不想要了
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/zp/uncollect")
    Observable<BaseRes> unCollectJob(@FieldMap Map<String, Object> stringMap);

    /**
     * Uses the c/ prefix like updateDatabase and updateAppVersion, and reads a list of PatchRes
     * entries.
     */
    @GET(value = "c/" + v1 + "/get/patch/list")
    Observable<BaseRes<List<PatchRes>>> updatePatch(@QueryMap Map<String, Object> stringMap);

    //User获取人才招聘
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/zp/list")
    Observable<BaseRes<List<EmployRes>>> employSearch(@FieldMap Map<String, Object> stringMap);

    /**
     * Uses the same EmployRes element type as employSearch, but reads from the collect/list route.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/zp/collect/list")
    Observable<BaseRes<List<EmployRes>>> employCollected(@FieldMap Map<String, Object> stringMap);

    //获取人才招聘详情
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/zp/detail")
    Observable<BaseRes<EmployRes>> employDetail(@FieldMap Map<String, Object> stringMap);

    //获取投递信息
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/zp/msglist")
    Observable<BaseRes<List<MsgResumeRes>>> employMsg(@FieldMap Map<String, Object> stringMap);

    //投递简历
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/zp/sendjl")
    Observable<BaseRes> jobInfoMailing(@FieldMap Map<String, Object> stringMap);

    /**
     * Items parse as FacetofaceRes, whereas getFacetofaceLogs reads ChatLogRes from chat/list.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/recently/added")
    Observable<BaseRes<List<FacetofaceRes>>> getFacetoface(@FieldMap Map<String, Object> stringMap);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/partner/top")
    Observable<BaseRes<String>> topFocus(@FieldMap Map<String, Object> stringMap);

    //检查免费服务权限
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/check/cancall")
    Observable<BaseRes<String>> checkCancall(@FieldMap Map<String, Object> map);

    /**
     * Like checkCancall, returns the check result as a string in the data field.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/check/orderid")
    Observable<BaseRes<String>> checkOrderid(@FieldMap Map<String, Object> map);

    //确认订单
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/fusure")
    Observable<BaseRes> confirmOrRefuseOrder(@FieldMap Map<String, Object> map);

    //删除订单
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/delete")
    Observable<BaseRes> deleteOrder(@FieldMap Map<String, Object> map);

    //订单评价
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/comment")
    Observable<BaseRes> commentOrder(@FieldMap Map<String, Object> map);

    /**
     * The order form posts from here through confirmOverOrder all return the raw BaseRes, so
     * success is judged from the envelope alone.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/report")
    Observable<BaseRes> complaintDeal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/pay")
    Observable<BaseRes> payOrderForBalance(@FieldMap Map<String, Object> map);

    /**
     * Same signature as payOrderForBalance; only the order/repair route differs.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/repair")
    Observable<BaseRes> repairOrderForBalance(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/cancel")
    Observable<BaseRes> cancelDeal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/done")
    Observable<BaseRes> confirmOverOrder(@FieldMap Map<String, Object> map);

    //上传错误日志
    @Multipart
    @POST(value = "c/" + v1 + "/common/uperrlogs")
    Observable<BaseRes> uploadErrorLogs(@PartMap Map<String, RequestBody> map, @Part(value = "logFile\"; filename=\"error.log") RequestBody playLoad);

    //账户余额查询
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/mytrade")
    Observable<AccountBalanceRes> getMyBalance(@FieldMap Map<String, Object> map);

    //提款记录
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/withdraw/list")
    Observable<BaseRes<List<WithdrawLog>>> getWithdrawLogs(@FieldMap Map<String, Object> map);

    //账号流水
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/accountlist")
    Observable<BaseRes<List<AccountLog>>> getAccountLogs(@FieldMap Map<String, Object> map);

    //添加取现信息
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/withdraw")
    Observable<BaseRes> withdrawAlipayUnionCard(@FieldMap Map<String, Object> map);

    /**
     * Login uses the c/ prefix with the v2 constant. Reply data becomes UserBeanRes, the same type
     * getMineInfo returns.
     */
    @FormUrlEncoded
    @POST(value = "c/" + v2 + "/user/userlogin")
    Observable<BaseRes<UserBeanRes>> login(@FieldMap Map<String, Object> map);

    /**
     * chat/read types its data as String, while chatLogCancelAll on chat/readall leaves the reply
     * raw.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/chat/read")
    Observable<BaseRes<String>> chatRead(@FieldMap Map<String, Object> map);

    //获取消息列表
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/chat/list")
    Observable<BaseRes<List<ChatLogRes>>> getFacetofaceLogs(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/chat/readall")
    Observable<BaseRes> chatLogCancelAll(@FieldMap Map<String, Object> map);


    /**
     * Reply data is declared as HashMap rather than Map, so the converter has to produce a
     * HashMap, as ychatInvite also expects.
     */
    @GET(value = "c/" + v1 + "/calltype/callinvite")
    Observable<BaseRes<HashMap<String, String>>> callinvite(@QueryMap Map<String, Object> map);

    /**
     * Any paging or filter values must be placed in the query map; the list parses into
     * BuyWhenLongLogRes items.
     */
    @GET(value = "a/" + v1 + "/purchase/history")
    Observable<BaseRes<List<BuyWhenLongLogRes>>> purchaseHistory(@QueryMap Map<String, Object> map);

    /**
     * Form POST to common/sendsms. getSMS reaches the same path by GET with a query string, and
     * both read the data as a string.
     */
    @FormUrlEncoded
    @POST(value = "c/" + v1 + "/common/sendsms")
    Observable<BaseRes<String>> sendSmsCode(@FieldMap Map<String, Object> stringMap);

    //注册分步骤
    @FormUrlEncoded
    @POST(value = "c/" + v1 + "/user/register")
    Observable<BaseRes> register(@FieldMap Map<String, Object> stringMap);

    //打开成就列表
    @GET(value = "a/" + v1 + "/chengjiu/list")
    Observable<BaseRes<List<Map<String, String>>>> getChengjiu(@QueryMap Map<String, Object> stringMap);

    /**
     * Same route as sendSmsCode but sent as a GET, so the parameters end up in the URL instead of
     * the body.
     */
    @GET(value = "c/" + v1 + "/common/sendsms")
    Observable<BaseRes<String>> getSMS(@QueryMap Map<String, Object> options);

    /**
     * A form post on the c/ prefix, like register and sendSmsCode.
     */
    @FormUrlEncoded
    @POST(value = "c/" + v1 + "/user/findpwd")
    Observable<BaseRes> findpwd(@FieldMap Map<String, Object> stringMap);

    /**
     * The query map goes into the URL of a c/ route, and reply data parses into
     * CustomerServiceRes.
     */
    @GET(value = "c/" + v1 + "/user/services")
    Observable<BaseRes<CustomerServiceRes>> getServiceInfo(@QueryMap Map<String, Object> map);

    //时间校对
    @GET(value = "a/" + v1 + "/get/time")
    Observable<BaseRes> getTime(@QueryMap Map<String, Object> options);

    /**
     * Uses v1, while changeLoginPassword uses v2, so the two password routes differ in version as
     * well as in path.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/changepaypwd")
    Observable<BaseRes> changePayPasswrod(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v2 + "/user/changepwd")
    Observable<BaseRes> changeLoginPassword(@FieldMap Map<String, Object> map);

    /**
     * feed/collect and feed/delcollect return string data. getCollectList reads feed/collectList
     * into IndexRes, the type getIndex also uses.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/feed/collect")
    Observable<BaseRes<String>> collect(@FieldMap Map<String, Object> map);

    /**
     * Removal goes to v1 collect/cards/del while collectCards reads from v2, so their version
     * constants change independently.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/collect/cards/del")
    Observable<BaseRes<String>> collectCancelCard(@FieldMap Map<String, Object> map);

    @GET(value = "a/" + v2 + "/collect/cards")
    Observable<BaseRes> collectCards(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/partner/del")
    Observable<BaseRes> cooperateCancelCard(@FieldMap Map<String, Object> map);

    /**
     * chatlog/top, chatlog/cancletop and chatlog/del share one shape: form fields in, string data
     * out.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/chatlog/top")
    Observable<BaseRes<String>> topFacetofaceLogs(@FieldMap Map<String, Object> map);

    /**
     * The segment cancletop is sent verbatim and must match the server route exactly.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/chatlog/cancletop")
    Observable<BaseRes<String>> delTopFacetofaceLogs(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/chatlog/del")
    Observable<BaseRes<String>> deleteFacetofaceLogs(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/feed/collectList")
    Observable<BaseRes<List<IndexRes>>> getCollectList(@FieldMap Map<String, Object> map);

    /**
     * Parses into PartnerGroupRes, the same type addPartnerGroup returns for a single group.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/get/group/list")
    Observable<BaseRes<List<PartnerGroupRes>>> getPartnerGroup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/feed/delcollect")
    Observable<BaseRes<String>> delcollect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/partner/readnew")
    Observable<BaseRes<String>> updatePartnerNew(@FieldMap Map<String, Object> map);

    @GET(value = "a/" + v1 + "/feed/delete")
    Observable<BaseRes> deleteDynamic(@QueryMap Map<String, Object> map);

    /**
     * Publishing goes through GET, so every parameter is URL-encoded into the query string rather
     * than carried in a body.
     */
    @GET(value = "a/" + v1 + "/feed/publish")
    Observable<BaseRes> publishDynamic(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/change/group")
    Observable<BaseRes> changePartnerGroup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/change/nickname")
    Observable<BaseRes> changeNickname(@FieldMap Map<String, Object> map);

    /**
     * A GET, while changeNickname is a form POST, so these two profile updates carry their values
     * differently.
     */
    @GET(value = "a/" + v1 + "/change/jobtitle")
    Observable<BaseRes> changeJobtitle(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/partner/group/add")
    Observable<BaseRes<PartnerGroupRes>> addPartnerGroup(@FieldMap Map<String, Object> map);

    /**
     * The delete route is group/del, not under partner/ like the add route; each must match its
     * server route exactly.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/group/del")
    Observable<BaseRes> delPartnerGroup(@FieldMap Map<String, Object> map);

    @GET(value = "a/" + v1 + "/feed/last")
    Observable<BaseRes<DynamicRes>> getDynamicLast(@QueryMap Map<String, Object> map);

    @GET(value = "a/" + v1 + "/feed/mylist")
    Observable<BaseRes<List<DynamicRes>>> getDynamicMylist(@QueryMap Map<String, Object> map);

    /**
     * feed/info returns a single DynamicRes, while getFeedDetails reads feed/detail into IndexRes
     * instead.
     */
    @GET(value = "a/" + v1 + "/feed/info")
    Observable<BaseRes<DynamicRes>> getDynamicDetails(@QueryMap Map<String, Object> map);

    /**
     * A GET on v2 user/modifybasic; uploadUserInfo posts a form to the same route. The server
     * therefore gets the same fields either in the URL or in the body, depending on which method
     * is called.
     */
    @GET(value = "a/" + v2 + "/user/modifybasic")
    Observable<BaseRes> modifybasic(@QueryMap Map<String, Object> map);

    //社交用户获取基本信息
    @FormUrlEncoded
    @POST(value = "a/" + v2 + "/user/get/userinfo")
    Observable<BaseRes<UserRes>> getBaseinfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/del")
    Observable<BaseRes> HatJoinOrderDel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/list")
    Observable<BaseRes<List<OrderListRes>>> HatJoinOrderlist(@FieldMap Map<String, Object> map);

    /**
     * The detail reply is typed as a list of OrderDetailRes, not a single object, exactly like
     * HatJoinOrderAgain's reply.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/detail")
    Observable<BaseRes<List<OrderDetailRes>>> HatJoinOrderDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/order/copy")
    Observable<BaseRes<List<OrderDetailRes>>> HatJoinOrderAgain(@FieldMap Map<String, Object> map);

    /**
     * shopCarAdd and shopCarConfirm both read data as a String-to-Integer map, so numeric values
     * are expected under every key.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/shopcart/add")
    Observable<BaseRes<Map<String, Integer>>> shopCarAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/join/mt")
    Observable<BaseRes<Map<String, Integer>>> shopCarConfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/shopcart/del")
    Observable<BaseRes> shopCarDel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/shopcart/list")
    Observable<BaseRes<List<ShopCarRes>>> shopCarList(@FieldMap Map<String, Object> map);

    /**
     * Updated values travel in the form body, and the reply is the bare envelope.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/shopcart/update")
    Observable<BaseRes> shopCarUpdate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/area/detail")
    Observable<BaseRes<AreaRes>> districtDetail(@FieldMap Map<String, Object> map);

    /**
     * Returns one AreaListRes object rather than a list, so any list lives inside that object.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/area/list")
    Observable<BaseRes<AreaListRes>> districtList(@FieldMap Map<String, Object> map);

    /**
     * A c/ route whose list items parse as CategoryRes.
     */
    @GET(value = "c/" + v1 + "/shop/typelist")
    Observable<BaseRes<List<CategoryRes>>> getCategoryList(@QueryMap Map<String, Object> map);

    //优惠券删除
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/coupon/delete")
    Observable<BaseRes> delKaquan(@FieldMap Map<String, Object> map);

    //优惠券使用
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/coupon/hx")
    Observable<BaseRes<String>> kaquanUse(@FieldMap Map<String, Object> map);

    //优惠券获取
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/coupon/get")
    Observable<BaseRes<Map<String, Object>>> getKaquan(@FieldMap Map<String, Object> map);

    //优惠券列表
    @FormUrlEncoded
    @POST(value = "c/" + v1 + "/provider/card/list")
    Observable<BaseRes<KaquanBean>> getKaquanList(@FieldMap Map<String, Object> map);

    //优惠券列表
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/coupon/sendlist")
    Observable<BaseRes<List<Coupon>>> kaquanByshop(@FieldMap Map<String, Object> map);

    /**
     * A GET on cauth/info. getProfession posts a form to the same route and parses it as
     * CertDetailRes instead of CompanyAuthStatusRes, so both types must fit what that route
     * returns.
     */
    @GET(value = "a/" + v1 + "/cauth/info")
    Observable<BaseRes<CompanyAuthStatusRes>> companyAuthStatus(@QueryMap Map<String, Object> map);

    /**
     * Leaving posts to exitqueue and joining posts to joinqueue, both returning string data.
     * intentMyQueue and getQueuelist read queue state by GET.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/intent/exitqueue")
    Observable<BaseRes<String>> intentExitqueue(@FieldMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/intent/myqueue")
    Observable<BaseRes<IntentQueue>> intentMyQueue(@QueryMap Map<String, Object> params);

    /**
     * Reply data is a single QueueRes, distinct from the IntentQueue that intentMyQueue returns.
     */
    @GET(value = "a/" + v1 + "/intent/queuelist")
    Observable<BaseRes<QueueRes>> getQueuelist(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/intent/joinqueue")
    Observable<BaseRes<String>> joinQueue(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/join")
    Observable<BaseRes<String>> joinRecommend(@FieldMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/recommend/list")
    Observable<BaseRes<List<RecomdlistRes>>> getRecommend(@QueryMap Map<String, Object> params);

    /**
     * A form post whose reply parses into the same UserBeanRes as login.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/mine")
    Observable<BaseRes<UserBeanRes>> getMineInfo(@FieldMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/intent/info")
    Observable<BaseRes<IntentDetailRes>> getIntentDetails(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/intent/list")
    Observable<BaseRes<List<IntentRes>>> getIntentList(@QueryMap Map<String, Object> params);

    /**
     * Deletion of intents is a GET with a raw BaseRes reply, so the target is named only in the
     * query string.
     */
    @GET(value = "a/" + v1 + "/intent/del")
    Observable<BaseRes> deleteIntent(@QueryMap Map<String, Object> params);

    /**
     * Calls the intent/edit route and returns the raw envelope.
     */
    @GET(value = "a/" + v1 + "/intent/edit")
    Observable<BaseRes> publishIntent(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/itype/all")
    Observable<BaseRes<List<IntentTypeBean>>> itypeAll(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters, so the request is always the bare a/v1/proTypeList/all with no query
     * string.
     */
    @GET(value = "a/" + v1 + "/proTypeList/all")
    Observable<BaseRes<List<SelectBean>>> getXQList();

    /**
     * Reads the same SelectBean list type as getXQList, selected by whatever the query map holds.
     */
    @GET(value = "a/" + v1 + "/gys/findDistrictByClassify")
    Observable<BaseRes<List<SelectBean>>> getTypeAddress(@QueryMap Map<String, Object>params);

    /**
     * No parameters. The reply parses straight into AdCustomizeBaseRes with no BaseRes envelope,
     * as do the other ewm reads.
     */
    @GET(value = "a/" + v1 + "/ewm/basic/info")
    Observable<AdCustomizeBaseRes> getBaseQRCodeInfo();

    @GET(value = "a/" + v1 + "/ewm/order/list")
    Observable<AdCustomizeLogRes> getQRCodeOrder(@QueryMap Map<String, Object> params);

    /**
     * The reply goes directly to AdCustomizeDetailRes, while getQRCodeOrder's reply goes to
     * AdCustomizeLogRes.
     */
    @GET(value = "a/" + v1 + "/ewm/order/info")
    Observable<AdCustomizeDetailRes> getQRCodeOrderInfo(@QueryMap Map<String, Object> params);

    //获取签名
    @FormUrlEncoded
    @POST(value = "a/pay/aliPayAppConsume")
    Observable<BaseRes<Map<String, Object>>> getAlipaySign(@FieldMap Map<String, Object> params);

    //获取银联支付单号
    @FormUrlEncoded
    @POST(value = "a/pay/unionPayAppConsume")
    Observable<BaseRes<Map<String, Object>>> getUnionPayTn(@FieldMap Map<String, Object> params);

    /**
     * Submission is a form post parsed into AdCustomizeOrderidRes. payQRCodePrintService and
     * cancelQrCodeOrder are GETs on sibling ewm/order routes.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/ewm/order/submit")
    Observable<AdCustomizeOrderidRes> submitQRCodeOrder(@FieldMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/ewm/order/pay")
    Observable<BaseRes> payQRCodePrintService(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/ewm/order/cancel")
    Observable<BaseRes> cancelQrCodeOrder(@QueryMap Map<String, Object> params);

    /**
     * Reuses PromoteEnergyRes as the list element, the same class getEnergyPromote returns
     * unwrapped; here each element sits inside the BaseRes data list.
     */
    @GET(value = "a/" + v1 + "/auth/list")
    Observable<BaseRes<List<PromoteEnergyRes>>> getChengjiuAuthList(@QueryMap Map<String, Object> params);

    /**
     * Reply data parses into StrRes, the same type getInviteTel reads.
     */
    @GET(value = "a/" + v1 + "/auth/check")
    Observable<BaseRes<StrRes>> submitManAuth(@QueryMap Map<String, Object> params);

    //认证处理
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/auth/certauth")
    Observable<BaseRes<String>> uploadUserProfessionCert(@FieldMap Map<String, Object> params);

    /**
     * A form POST to auth/delcertauth. delCertAuth reaches the same path by GET with a query
     * string, and the two read the reply with different types.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/auth/delcertauth")
    Observable<BaseRes<String>> deleteUserAuth(@FieldMap Map<String, Object> params);

    //认证删除
    @GET(value = "a/" + v1 + "/auth/delcertauth")
    Observable<BaseRes> delCertAuth(@QueryMap Map<String, Object> params);

    //个人认证
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/auth/personauth")
    Observable<BaseRes<String>> uploadUserAuthByPerson(@FieldMap Map<String, Object> params);

    //商户认证
    @FormUrlEncoded
    @POST(value = "a/" + v2 + "/auth/companyauth")
    Observable<BaseRes<String>> uploadUserAuthByCompany(@FieldMap Map<String, Object> params);

    /**
     * Every field to change must be in the form map, since only the map's entries reach
     * company/edit.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/company/edit")
    Observable<BaseRes<String>> uploadCompanyInfo(@FieldMap Map<String, Object> params);

    /**
     * Parses into CertDetailRes, the same type getProfession uses for cauth/info.
     */
    @GET(value = "a/" + v1 + "/auth/detail")
    Observable<BaseRes<CertDetailRes>> getAuthDetail(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/cauth/info")
    Observable<BaseRes<CertDetailRes>> getProfession(@FieldMap Map<String, Object> params);

    /**
     * The feedback values are form-encoded into the request body, not placed in the URL.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/addfeedback")
    Observable<BaseRes> feedBack(@FieldMap Map<String, Object> params);
    //批量删除消息中心
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/msg/batchdel")
    Observable<BaseRes<String>> batchdel(@FieldMap Map<String, Object> params);
    //传递分享邀请码
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/user/reftel")
    Observable<BaseRes<StrRes>> getInviteTel(@FieldMap Map<String, Object> params);

    //提交基本信息
    @FormUrlEncoded
    @POST(value = "a/" + v2 + "/user/modifybasic")
    Observable<BaseRes<String>> uploadUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Same form-post shape and string reply as uploadUserAuthByPerson, but on the privateBusiness
     * route.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/auth/privateBusiness")
    Observable<BaseRes<String>> uploadUserAuthByBusiness(@FieldMap Map<String, Object> params);

    //检查邀请码
    @GET(value = "a/" + v1 + "/check/referid")
    Observable<BaseRes> checkReferid(@QueryMap Map<String, Object> params);

    /**
     * Publishing and answering questions use separate sns routes with the same form-post shape and
     * raw replies.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/publish/question")
    Observable<BaseRes> submitQuestion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/sns/answer/question")
    Observable<BaseRes> replyQuestion(@FieldMap Map<String, Object> map);



    /**
     * On v1 the subtype path returns a FenleiBean list, while the same path on v2 returns a single
     * FenleiInfoBean, so the version constant changes the reply shape.
     */
    @GET(value = "a/" + v1 + "/subtype")
    Observable<BaseRes<List<FenleiBean>>> getSubtype(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v2 + "/subtype")
    Observable<BaseRes<FenleiInfoBean>> getSubtypeInfo(@QueryMap Map<String, Object> params);

    /**
     * A c/ route whose reply is a map of untyped values. Each value's Java type is left to the
     * converter, so callers must cast each one.
     */
    @GET(value = "c/" + v1 + "/sProvider/meeting/info")
    Observable<BaseRes<Map<String, Object>>> meetingInfo(@QueryMap Map<String, Object> params);

    /**
     * Reads msg/getht into HtDetailRes, the same type as the ht detail calls.
     */
    @GET(value = "a/" + v1 + "/msg/getht")
    Observable<BaseRes<HtDetailRes>> getHtmsg(@QueryMap Map<String, Object> params);

    //xiaobao状态
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/xb/getstat")
    Observable<BaseRes<Map<String, String>>> getXiaobaoStatus(@FieldMap Map<String, Object> params);

    //xiaobao状态
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/xb/setstat")
    Observable<BaseRes<String>> setXiaobaoStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/evaluate")
    Observable<BaseRes> evaluateXiaobao(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/feed/feedback/info")
    Observable<BaseRes<FeedbackRes>> feedbackDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/feed/feedback/uhasread")
    Observable<BaseRes> feedbackHasread(@FieldMap Map<String, Object> params);

    /**
     * The reply is a list of generic maps, so each item's fields are looked up by key and cast by
     * the caller.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/feed/feedback/list")
    Observable<BaseRes<List<Map<String, Object>>>> getXiaobaoFeedbackList(@FieldMap Map<String, Object> params);

    //拉取系统消息通知类型
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/msg/detail")
    Observable<BaseRes<String>> msgDetail(@FieldMap Map<String, Object> params);

    /**
     * Only form fields are sent and no multipart part is declared, so the map's values are all
     * that reaches chat/uptape.
     */
    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/chat/uptape")
    Observable<BaseRes<String>> uploadChataudio(@FieldMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/chat/guide")
    Observable<BaseRes<List<Map<String, String>>>> chatGuide(@QueryMap Map<String, Object> params);

    /**
     * Raw reply. A separate c/ route, reached by pingJia, also ends in pingjia.
     */
    @GET(value = "a/" + v1 + "/chat/pingjia")
    Observable<BaseRes>chatPingjia(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters, so the request is always c/v1/chat/tags.
     */
    @GET(value = "c/" + v1 + "/chat/tags")
    Observable<BaseRes<EvaTagRes>> getEvaluateTags();

    /**
     * The reply parses directly into RedbagFulistRes, not into BaseRes.
     */
    @GET(value = "a/" + v1 + "/ex/advertisement")
    Observable<RedbagFulistRes>advertisement(@QueryMap Map<String, Object> params);

    /**
     * The reply is also declared as RedbagFulistRes, so logout's response is read through that
     * class's fields.
     */
    @GET(value = "a/" + v1 + "/user/logout")
    Observable<RedbagFulistRes>logout(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/user/setAvatar")
    Observable<BaseRes>setAvatar(@QueryMap Map<String, Object> params);

    /**
     * A GET, so the token value is sent URL-encoded in the query string.
     */
    @GET(value = "a/" + v1 + "/user/devicetoken/update")
    Observable<BaseRes> updateToken(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/user/invite")
    Observable<BaseRes> userInvite(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/sign/userlist")
    Observable<BaseRes<List<UserBeanRes>>> signUserlist(@QueryMap Map<String, Object> params);

    /**
     * Same UserBeanRes list type as browseList, but read from the sns visiter list route.
     */
    @GET(value = "a/" + v1 + "/sns/get/visiter/list")
    Observable<BaseRes<List<UserBeanRes>>> getBrowsingHistory(@QueryMap Map<String, Object> params);

    /**
     * No parameters, so the request is the fixed path a/v1/get7niuuploadtoken; the result comes
     * back as QiniuTokenBean inside BaseRes data.
     */
    @GET(value = "a/" + v1 + "/get7niuuploadtoken")
    Observable<BaseRes<QiniuTokenBean>> getQiniuToken();

    /**
     * getcache and delcache are both c/ form posts with string data; the same field map shape
     * serves both.
     */
    @FormUrlEncoded
    @POST(value = "c/" + v1 + "/push/getcache")
    Observable<BaseRes<String>>getVideochatMsgPush(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "c/" + v1 + "/push/delcache")
    Observable<BaseRes<String>>getVideochatMsgPushReaded(@FieldMap Map<String, Object> params);

    /**
     * A v2 route whose reply data is a HashMap, the same declared type as callinvite.
     */
    @GET(value = "a/" + v2 + "/ychat/invite")
    Observable<BaseRes<HashMap<String,String>>>ychatInvite(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(value = "a/" + v1 + "/ychat/frominfo")
    Observable<BaseRes<Map<String,Object>>>getVideochatInfo(@FieldMap Map<String, Object> params);

    //初始化SDK
    @GET(value = "c/" + v1 + "/videosdk/initsdk")
    Observable<BaseRes> initSDK(@QueryMap Map<String, Object> params);

    /**
     * One of the two routes built from v3; ychatJtcheck is the other.
     */
    @GET(value = "a/" + v3 + "/ychat/reply")
    Observable<BaseRes> ychatReply(@QueryMap Map<String, Object> params);

    //通话结束接口
    @GET(value = "a/" + v3 + "/ychat/jtcheck")
    Observable<BaseRes> ychatJtcheck(@QueryMap Map<String, Object> params);

    /**
     * Reply data is a generic map, so the type of each value is left to the converter and the
     * caller.
     */
    @GET(value = "a/" + v1 + "/call/pre")
    Observable<BaseRes<Map<String, Object>>> callPre(@QueryMap Map<String, Object> params);

    //V2模式扣费接口
    @GET(value = "a/" + v2 + "/call/mintime")
    Observable<BaseRes> callMintime(@QueryMap Map<String, Object> params);

    /**
     * A c/ route with string data. complainApplend is the a/ route beside it, and its reply is
     * raw.
     */
    @GET(value = "c/" + v1 + "/qxbcomplaints")
    Observable<BaseRes<String>>complain(@QueryMap Map<String, Object> params);

    @GET(value = "a/" + v1 + "/complain/applend")
    Observable<BaseRes>complainApplend(@QueryMap Map<String, Object> params);

    /**
     * A c/ route whose list items parse as ServiceDillBean, a class from the ormlite bean package
     * rather than the entity package.
     */
    @GET(value = "c/" + v1 + "/sprovideOrder/list")
    Observable<BaseRes<List<ServiceDillBean>>> sprovideOrder(@QueryMap Map<String, Object> params);

    /**
     * Same sprovideOrder path as the list read, with a raw BaseRes reply.
     */
    @GET(value = "c/" + v1 + "/sprovideOrder/pingjia")
    Observable<BaseRes> pingJia(@QueryMap Map<String, Object> params);

}
