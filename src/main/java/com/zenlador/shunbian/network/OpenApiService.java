package com.zenlador.shunbian.network;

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
import com.zenlador.shunbian.ormlite.bean.MessageHeadBean;
import com.zenlador.shunbian.ormlite.bean.SelectBean;
import com.zenlador.shunbian.ormlite.bean.ServiceDillBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.b.a;
import retrofit2.b.d;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.k;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;
import retrofit2.b.r;
import retrofit2.b.u;

import rx.c_2;

public interface OpenApiService {
    String v1 = "v1";
    String v2 = "v2";
    String v3 = "v3";

    //基础版本更新业务v1
    @e
    @o(a = "c/" + v1 + "/basedata/update")
    c_2<DatabaseRes> updateDatabase(
            @d Map<String, Object> options);

    /**
     * 检查更新
     */
    @f(a = "c/" + v1 + "/software/update?client=0")
    c_2<BaseRes<UpdateInfoRes>> updateAppVersion();

    /**
     * 启动图
     */
    @f(a = "c/" + v1 + "/common/start?key=start")
    c_2<BaseRes<String>> getStartupImg();

    //获取积分加成
    @f(a = "c/" + v1 + "/common/energyincrs")
    c_2<PromoteEnergyRes> getEnergyPromote(@u Map<String, Object> stringMap);

    //工具-获取积分
    @f(a = "a/" + v1 + "/service/redbag")
    c_2<BaseRes<Double>> getRedbag(@u Map<String, Object> map);
    //首页列表拉取
    @f(a = "a/" + v1 + "/index/list")
    c_2<BaseRes<List<IndexRes>>> getIndex(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/hz/save")
    c_2<BaseRes<Map<String, String>>> saveCopperation(@u Map<String, Object> params);

    @k(a = {"Content-Type: application/json", "Accept: application/json"})
    @o(a = "a/" + v1 + "/user/contacts/upload")
    c_2<ContactsRes> getContacts(@a Map<String, Object> map);

    @f(a = "a/" + v1 + "/energy/detail")
    c_2<BaseRes<List<EnergyDetailRes>>> getAbilityValue(@u Map<String, Object> stringMap);

    //通知消息获取
    @e
    @o(a = "a/" + v1 + "/msg/list")
    c_2<BaseRes<List<RevMsgBean>>> getRevMsgInfo(@d Map<String, Object> map);

    //更新消息状态
    @o(a = "a/" + v1 + "/msg/update/toreaded")
    @k(a = {"Content-Type: application/json", "Accept: application/json"})
    c_2<BaseRes<String>> updateRevMsgStatus(@a Map<String, Object> optionMap);

    //获取首页动态详情
    @f(a = "a/" + v1 + "/feed/detail")
    c_2<BaseRes<IndexRes>> getFeedDetails(@u Map<String, Object> stringMap);

    //动态评论
    @f(a = "a/" + v1 + "/feed/comment")
    c_2<BaseRes> addComment(@u Map<String, Object> map);

    //删除动态评论
    @f(a = "a/" + v1 + "/feed/delcomment")
    c_2<BaseRes> delComment(@u Map<String, Object> map);

    //编辑邀请码绑定用户
    @f(a = "a/" + v1 + "/user/setrefid")
    c_2<BaseRes> inviteCode(@u Map<String, Object> map);

    //商户邀请
    @e
    @o(a = "a/" + v1 + "/sms/invite")
    c_2<BaseRes<String>> smsInvite(@d Map<String, Object> map);

    //地址列表
    @f(a = "a/" + v1 + "/useraddresslist")
    c_2<BaseRes<List<AddressBean>>> addressList(@u Map<String, Object> map);

    //添加/更新地址
    @f(a = "a/" + v1 + "/update/useraddress")
    c_2<BaseRes> addressAddAndEdit(@u Map<String, Object> map);

    //地址删除
    @f(a = "a/" + v1 + "/useraddressdel")
    c_2<BaseRes> addressDelete(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/proTypeList/read")
    c_2<BaseRes> gotoTY(@u Map<String, Object> map);

    //公告列表
    @f(a = "a/" + v1 + "/proTypeList")
    c_2<BaseRes<List<NoticeBean>>> noticeList(@u Map<String, Object> map);

    //类别获取
    @f(a = "a/" + v1 + "/all/providertype")
    c_2<BaseRes<List<FenleiBean>>> allProvidertype(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/cancall/providertype")
    c_2<BaseRes<List<FenleiBean>>> providertype(@u Map<String, Object> map);

    //消息获取公用接口
    @f(a = "a/" + v1 + "/user/serviceCntInfo")
    c_2<BaseRes<MessageHeadBean>> messageHead(@u Map<String, Object> map);

    //浏览记录
    @f(a = "a/" + v1 + "/browse/list")
    c_2<BaseRes<List<UserBeanRes>>> browseList(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/member/list")
    c_2<BaseRes<List<UserBeanRes>>> memberList(@u Map<String, Object> map);

    //根据合作获取合作ABT
    @e
    @o(a = "a/" + v2 + "/partner/list")
    c_2<BaseRes<List<UserBeanRes>>> getAbcardByCooperated(@d Map<String, Object> map);

    @f(a = "a/" + v1 + "/main/business")
    c_2<BaseRes> mainBusiness(@u Map<String, Object> map);

    //创建和订单号
    @e
    @o(a = "a/" + v1 + "/order/chat")
    c_2<BaseRes<Integer>> createOrder(@d Map<String, Object> params);

    //上传订单号
    @e
    @o(a = "a/" + v1 + "/up/orderid")
    c_2<BaseRes<String>> upOrderid(@d Map<String, Object> params);


    @f(a = "a/" + v1 + "/feed/list")
    c_2<BaseRes<List<DynamicRes>>> getExampleList(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/ht/list")
    c_2<BaseRes<List<ContractRes>>> htList(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/ht/download")
    c_2<BaseRes<HtDetailRes>> htDownload(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/ht/detail")
    c_2<BaseRes<HtDetailRes>> htDetail(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/ht/tosign")
    c_2<BaseRes<HtDetailRes>> htTosign(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/ht/invite/auth")
    c_2<BaseRes> htInviteAuth(@u Map<String, Object> map);

    //合约履行获取模板
    @f(a = "a/" + v1 + "/htmb/list")
    c_2<BaseRes<List<Map<String, Object>>>> htmbList(@u Map<String, Object> map);

    //合约发布
    @f(a = "a/" + v1 + "/send/htmb")
    c_2<BaseRes> sendHtmb(@u Map<String, Object> map);

    //修改HT变更
    @f(a = "a/" + v1 + "/tz/set")
    c_2<BaseRes<HtDetailRes>> tzSet(@u Map<String, Object> map);

    @f(a = "c/" + v1 + "/tag/search")
    c_2<BaseRes<List<TagRes>>> tagSearch(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/trade/list")
    c_2<BaseRes<List<CopperationRes>>> myCopperation(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/trade/detail")
    c_2<BaseRes<CopperationRes>> getTradeDetail(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/trade/cancle")
    c_2<BaseRes> cancelOrStopHz(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/trade/confirm")
    c_2<BaseRes> agreeOrRefuseAccept(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/trade/complete")
    c_2<BaseRes> overCooperation(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/trade/pay")
    c_2<BaseRes> balancePay(@u Map<String, Object> map);

    //获取回款时间表
    @f(a = "a/" + v1 + "/get/paylog/list")
    c_2<BaseRes<List<CopperationRes.Timetable>>> getPayTimetableList(@u Map<String, Object> map);

    //协作
    @e
    @o(a = "a/" + v1 + "/agree/invite")
    c_2<BaseRes<String>> agreeInvite(@d Map<String, Object> options);

    //协作
    @e
    @o(a = "a/" + v1 + "/agree/apply")
    c_2<BaseRes<String>> agreeApply(@d Map<String, Object> options);

    @f(a = "a/" + v1 + "/teammsg/detail")
    c_2<BaseRes<DetailsDataRes>> teamMsgDetailP(@u Map<String, Object> stringMap);

    @f(a = "a/" + v1 + "/team/out")
    c_2<BaseRes> teamOut(@u Map<String, Object> stringMap);

    @f(a = "a/" + v1 + "/team/apply")
    c_2<BaseRes> teamApply(@u Map<String, Object> stringMap);

    @f(a = "a/" + v1 + "/team/evict")
    c_2<BaseRes> teamEvict(@u Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/trade/qbvip/alipay")
    c_2<BaseRes<String>> getAliPay(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/trade/qbvip/wxpay")
    c_2<BaseRes<Map<String, String>>> getWeiPay(@d Map<String, Object> params);

    @f(a = "a/" + v1 + "/user/card")
    c_2<BaseRes<DetailsDataRes>> getDetailsData(@u Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/sns/hz/detail")
    c_2<BaseRes<DetailsDataRes>> CooperateDetail(@d Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/sns/hz/add")
    c_2<BaseRes<String>> CooperateWith(@d Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/sns/hz/add")
    c_2<BaseRes<String>> addFocus(@d Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/sns/partner/confirm")
    c_2<BaseRes<String>> CooperateConfirm(@d Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/resume/detail")
    c_2<BaseRes<ResumeRes>> resumeDetail(@d Map<String, Object> stringMap);

    //简历编辑
    @e
    @o(a = "a/" + v1 + "/resume/edit")
    c_2<BaseRes<ResumeRes>> resumeEdit(@d Map<String, Object> stringMap);

    //职位收藏
    @e
    @o(a = "a/" + v1 + "/zp/collect")
    c_2<BaseRes> collectJob(@d Map<String, Object> stringMap);

    //职位不想要了
    @e
    @o(a = "a/" + v1 + "/zp/uncollect")
    c_2<BaseRes> unCollectJob(@d Map<String, Object> stringMap);

    @f(a = "c/" + v1 + "/get/patch/list")
    c_2<BaseRes<List<PatchRes>>> updatePatch(@u Map<String, Object> stringMap);

    //User获取人才招聘
    @e
    @o(a = "a/" + v1 + "/zp/list")
    c_2<BaseRes<List<EmployRes>>> employSearch(@d Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/zp/collect/list")
    c_2<BaseRes<List<EmployRes>>> employCollected(@d Map<String, Object> stringMap);

    //获取人才招聘详情
    @e
    @o(a = "a/" + v1 + "/zp/detail")
    c_2<BaseRes<EmployRes>> employDetail(@d Map<String, Object> stringMap);

    //获取投递信息
    @e
    @o(a = "a/" + v1 + "/zp/msglist")
    c_2<BaseRes<List<MsgResumeRes>>> employMsg(@d Map<String, Object> stringMap);

    //投递简历
    @e
    @o(a = "a/" + v1 + "/zp/sendjl")
    c_2<BaseRes> jobInfoMailing(@d Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/recently/added")
    c_2<BaseRes<List<FacetofaceRes>>> getFacetoface(@d Map<String, Object> stringMap);

    @e
    @o(a = "a/" + v1 + "/partner/top")
    c_2<BaseRes<String>> topFocus(@d Map<String, Object> stringMap);

    //检查免费服务权限
    @e
    @o(a = "a/" + v1 + "/check/cancall")
    c_2<BaseRes<String>> checkCancall(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/check/orderid")
    c_2<BaseRes<String>> checkOrderid(@d Map<String, Object> map);

    //确认订单
    @e
    @o(a = "a/" + v1 + "/order/fusure")
    c_2<BaseRes> confirmOrRefuseOrder(@d Map<String, Object> map);

    //删除订单
    @e
    @o(a = "a/" + v1 + "/order/delete")
    c_2<BaseRes> deleteOrder(@d Map<String, Object> map);

    //订单评价
    @e
    @o(a = "a/" + v1 + "/order/comment")
    c_2<BaseRes> commentOrder(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/report")
    c_2<BaseRes> complaintDeal(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/pay")
    c_2<BaseRes> payOrderForBalance(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/repair")
    c_2<BaseRes> repairOrderForBalance(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/cancel")
    c_2<BaseRes> cancelDeal(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/done")
    c_2<BaseRes> confirmOverOrder(@d Map<String, Object> map);

    //上传错误日志
    @l
    @o(a = "c/" + v1 + "/common/uperrlogs")
    c_2<BaseRes> uploadErrorLogs(@r Map<String, RequestBody> map, @q(a = "logFile\"; filename=\"error.log") RequestBody playLoad);

    //账户余额查询
    @e
    @o(a = "a/" + v1 + "/user/mytrade")
    c_2<AccountBalanceRes> getMyBalance(@d Map<String, Object> map);

    //提款记录
    @e
    @o(a = "a/" + v1 + "/withdraw/list")
    c_2<BaseRes<List<WithdrawLog>>> getWithdrawLogs(@d Map<String, Object> map);

    //账号流水
    @e
    @o(a = "a/" + v1 + "/user/accountlist")
    c_2<BaseRes<List<AccountLog>>> getAccountLogs(@d Map<String, Object> map);

    //添加取现信息
    @e
    @o(a = "a/" + v1 + "/user/withdraw")
    c_2<BaseRes> withdrawAlipayUnionCard(@d Map<String, Object> map);

    @e
    @o(a = "c/" + v2 + "/user/userlogin")
    c_2<BaseRes<UserBeanRes>> login(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/chat/read")
    c_2<BaseRes<String>> chatRead(@d Map<String, Object> map);

    //获取消息列表
    @e
    @o(a = "a/" + v1 + "/chat/list")
    c_2<BaseRes<List<ChatLogRes>>> getFacetofaceLogs(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/chat/readall")
    c_2<BaseRes> chatLogCancelAll(@d Map<String, Object> map);


    @f(a = "c/" + v1 + "/calltype/callinvite")
    c_2<BaseRes<HashMap<String, String>>> callinvite(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/purchase/history")
    c_2<BaseRes<List<BuyWhenLongLogRes>>> purchaseHistory(@u Map<String, Object> map);

    @e
    @o(a = "c/" + v1 + "/common/sendsms")
    c_2<BaseRes<String>> sendSmsCode(@d Map<String, Object> stringMap);

    //注册分步骤
    @e
    @o(a = "c/" + v1 + "/user/register")
    c_2<BaseRes> register(@d Map<String, Object> stringMap);

    //打开成就列表
    @f(a = "a/" + v1 + "/chengjiu/list")
    c_2<BaseRes<List<Map<String, String>>>> getChengjiu(@u Map<String, Object> stringMap);

    @f(a = "c/" + v1 + "/common/sendsms")
    c_2<BaseRes<String>> getSMS(@u Map<String, Object> options);

    @e
    @o(a = "c/" + v1 + "/user/findpwd")
    c_2<BaseRes> findpwd(@d Map<String, Object> stringMap);

    @f(a = "c/" + v1 + "/user/services")
    c_2<BaseRes<CustomerServiceRes>> getServiceInfo(@u Map<String, Object> map);

    //时间校对
    @f(a = "a/" + v1 + "/get/time")
    c_2<BaseRes> getTime(@u Map<String, Object> options);

    @e
    @o(a = "a/" + v1 + "/user/changepaypwd")
    c_2<BaseRes> changePayPasswrod(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v2 + "/user/changepwd")
    c_2<BaseRes> changeLoginPassword(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/feed/collect")
    c_2<BaseRes<String>> collect(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/collect/cards/del")
    c_2<BaseRes<String>> collectCancelCard(@d Map<String, Object> map);

    @f(a = "a/" + v2 + "/collect/cards")
    c_2<BaseRes> collectCards(@u Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/sns/partner/del")
    c_2<BaseRes> cooperateCancelCard(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/chatlog/top")
    c_2<BaseRes<String>> topFacetofaceLogs(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/chatlog/cancletop")
    c_2<BaseRes<String>> delTopFacetofaceLogs(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/chatlog/del")
    c_2<BaseRes<String>> deleteFacetofaceLogs(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/feed/collectList")
    c_2<BaseRes<List<IndexRes>>> getCollectList(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/get/group/list")
    c_2<BaseRes<List<PartnerGroupRes>>> getPartnerGroup(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/feed/delcollect")
    c_2<BaseRes<String>> delcollect(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/sns/partner/readnew")
    c_2<BaseRes<String>> updatePartnerNew(@d Map<String, Object> map);

    @f(a = "a/" + v1 + "/feed/delete")
    c_2<BaseRes> deleteDynamic(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/feed/publish")
    c_2<BaseRes> publishDynamic(@u Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/change/group")
    c_2<BaseRes> changePartnerGroup(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/change/nickname")
    c_2<BaseRes> changeNickname(@d Map<String, Object> map);

    @f(a = "a/" + v1 + "/change/jobtitle")
    c_2<BaseRes> changeJobtitle(@u Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/partner/group/add")
    c_2<BaseRes<PartnerGroupRes>> addPartnerGroup(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/group/del")
    c_2<BaseRes> delPartnerGroup(@d Map<String, Object> map);

    @f(a = "a/" + v1 + "/feed/last")
    c_2<BaseRes<DynamicRes>> getDynamicLast(@u Map<String, Object> map);

    @f(a = "a/" + v1 + "/feed/mylist")
    c_2<BaseRes<List<DynamicRes>>> getDynamicMylist(@u Map<String, Object> map);

    @f(a = "a/" + v2 + "/user/modifybasic")
    c_2<BaseRes> modifybasic(@u Map<String, Object> map);

    //社交用户获取基本信息
    @e
    @o(a = "a/" + v2 + "/user/get/userinfo")
    c_2<BaseRes<UserRes>> getBaseinfo(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/del")
    c_2<BaseRes> HatJoinOrderDel(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/list")
    c_2<BaseRes<List<OrderListRes>>> HatJoinOrderlist(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/detail")
    c_2<BaseRes<List<OrderDetailRes>>> HatJoinOrderDetail(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/order/copy")
    c_2<BaseRes<List<OrderDetailRes>>> HatJoinOrderAgain(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/shopcart/add")
    c_2<BaseRes<Map<String, Integer>>> shopCarAdd(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/join/mt")
    c_2<BaseRes<Map<String, Integer>>> shopCarConfirm(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/shopcart/del")
    c_2<BaseRes> shopCarDel(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/shopcart/list")
    c_2<BaseRes<List<ShopCarRes>>> shopCarList(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/shopcart/update")
    c_2<BaseRes> shopCarUpdate(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/area/detail")
    c_2<BaseRes<AreaRes>> districtDetail(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/area/list")
    c_2<BaseRes<AreaListRes>> districtList(@d Map<String, Object> map);

    @f(a = "c/" + v1 + "/shop/typelist")
    c_2<BaseRes<List<CategoryRes>>> getCategoryList(@u Map<String, Object> map);

    //优惠券删除
    @e
    @o(a = "a/" + v1 + "/coupon/delete")
    c_2<BaseRes> delKaquan(@d Map<String, Object> map);

    //优惠券使用
    @e
    @o(a = "a/" + v1 + "/coupon/hx")
    c_2<BaseRes<String>> kaquanUse(@d Map<String, Object> map);

    //优惠券获取
    @e
    @o(a = "a/" + v1 + "/coupon/get")
    c_2<BaseRes<Map<String, Object>>> getKaquan(@d Map<String, Object> map);

    //优惠券列表
    @e
    @o(a = "c/" + v1 + "/provider/card/list")
    c_2<BaseRes<KaquanBean>> getKaquanList(@d Map<String, Object> map);

    //优惠券列表
    @e
    @o(a = "a/" + v1 + "/coupon/sendlist")
    c_2<BaseRes<List<Coupon>>> kaquanByshop(@d Map<String, Object> map);

    @f(a = "a/" + v1 + "/cauth/info")
    c_2<BaseRes<CompanyAuthStatusRes>> companyAuthStatus(@u Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/intent/exitqueue")
    c_2<BaseRes<String>> intentExitqueue(@d Map<String, Object> params);

    @f(a = "a/" + v1 + "/intent/myqueue")
    c_2<BaseRes<IntentQueue>> intentMyQueue(@u Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/intent/joinqueue")
    c_2<BaseRes<String>> joinQueue(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/user/join")
    c_2<BaseRes<String>> joinRecommend(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/user/mine")
    c_2<BaseRes<UserBeanRes>> getMineInfo(@d Map<String, Object> params);

    @f(a = "a/" + v1 + "/intent/info")
    c_2<BaseRes<IntentRes>> getIntentDetails(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/intent/list")
    c_2<BaseRes<List<IntentRes>>> getIntentList(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/intent/del")
    c_2<BaseRes> deleteIntent(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/intent/edit")
    c_2<BaseRes> publishIntent(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/proTypeList/all")
    c_2<BaseRes<List<SelectBean>>> getXQList();

    @f(a = "a/" + v1 + "/gys/findDistrictByClassify")
    c_2<BaseRes<List<SelectBean>>> getTypeAddress(@u Map<String, Object>params);

    @f(a = "a/" + v1 + "/ewm/basic/info")
    c_2<AdCustomizeBaseRes> getBaseQRCodeInfo();

    @f(a = "a/" + v1 + "/ewm/order/list")
    c_2<AdCustomizeLogRes> getQRCodeOrder(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/ewm/order/info")
    c_2<AdCustomizeDetailRes> getQRCodeOrderInfo(@u Map<String, Object> params);

    //获取签名
    @e
    @o(a = "a/pay/aliPayAppConsume")
    c_2<BaseRes<Map<String, Object>>> getAlipaySign(@d Map<String, Object> params);

    //获取银联支付单号
    @e
    @o(a = "a/pay/unionPayAppConsume")
    c_2<BaseRes<Map<String, Object>>> getUnionPayTn(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/ewm/order/submit")
    c_2<AdCustomizeOrderidRes> submitQRCodeOrder(@d Map<String, Object> params);

    @f(a = "a/" + v1 + "/ewm/order/pay")
    c_2<BaseRes> payQRCodePrintService(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/ewm/order/cancel")
    c_2<BaseRes> cancelQrCodeOrder(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/auth/list")
    c_2<BaseRes<List<PromoteEnergyRes>>> getChengjiuAuthList(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/auth/check")
    c_2<BaseRes<StrRes>> submitManAuth(@u Map<String, Object> params);

    //认证处理
    @e
    @o(a = "a/" + v1 + "/auth/certauth")
    c_2<BaseRes<String>> uploadUserProfessionCert(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/auth/delcertauth")
    c_2<BaseRes<String>> deleteUserAuth(@d Map<String, Object> params);

    //认证删除
    @f(a = "a/" + v1 + "/auth/delcertauth")
    c_2<BaseRes> delCertAuth(@u Map<String, Object> params);

    //个人认证
    @e
    @o(a = "a/" + v1 + "/auth/personauth")
    c_2<BaseRes<String>> uploadUserAuthByPerson(@d Map<String, Object> params);

    //商户认证
    @e
    @o(a = "a/" + v2 + "/auth/companyauth")
    c_2<BaseRes<String>> uploadUserAuthByCompany(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/company/edit")
    c_2<BaseRes<String>> uploadCompanyInfo(@d Map<String, Object> params);

    @f(a = "a/" + v1 + "/auth/detail")
    c_2<BaseRes<CertDetailRes>> getAuthDetail(@u Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/cauth/info")
    c_2<BaseRes<CertDetailRes>> getProfession(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/user/addfeedback")
    c_2<BaseRes> feedBack(@d Map<String, Object> params);
    //批量删除消息中心
    @e
    @o(a = "a/" + v1 + "/msg/batchdel")
    c_2<BaseRes<String>> batchdel(@d Map<String, Object> params);
    //传递分享邀请码
    @e
    @o(a = "a/" + v1 + "/user/reftel")
    c_2<BaseRes<StrRes>> getInviteTel(@d Map<String, Object> params);

    //提交基本信息
    @e
    @o(a = "a/" + v2 + "/user/modifybasic")
    c_2<BaseRes<String>> uploadUserInfo(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/auth/privateBusiness")
    c_2<BaseRes<String>> uploadUserAuthByBusiness(@d Map<String, Object> params);

    //检查邀请码
    @f(a = "a/" + v1 + "/check/referid")
    c_2<BaseRes> checkReferid(@u Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/sns/publish/question")
    c_2<BaseRes> submitQuestion(@d Map<String, Object> map);

    @e
    @o(a = "a/" + v1 + "/sns/answer/question")
    c_2<BaseRes> replyQuestion(@d Map<String, Object> map);



    @f(a = "a/" + v1 + "/subtype")
    c_2<BaseRes<List<FenleiBean>>> getSubtype(@u Map<String, Object> params);

    @f(a = "a/" + v2 + "/subtype")
    c_2<BaseRes<FenleiInfoBean>> getSubtypeInfo(@u Map<String, Object> params);

    @f(a = "c/" + v1 + "/sProvider/meeting/info")
    c_2<BaseRes<Map<String, Object>>> meetingInfo(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/msg/getht")
    c_2<BaseRes<HtDetailRes>> getHtmsg(@u Map<String, Object> params);

    //xiaobao状态
    @e
    @o(a = "a/" + v1 + "/xb/getstat")
    c_2<BaseRes<Map<String, String>>> getXiaobaoStatus(@d Map<String, Object> params);

    //xiaobao状态
    @e
    @o(a = "a/" + v1 + "/xb/setstat")
    c_2<BaseRes<String>> setXiaobaoStatus(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/evaluate")
    c_2<BaseRes> evaluateXiaobao(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/feed/feedback/info")
    c_2<BaseRes<FeedbackRes>> feedbackDetail(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/feed/feedback/uhasread")
    c_2<BaseRes> feedbackHasread(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/feed/feedback/list")
    c_2<BaseRes<List<Map<String, Object>>>> getXiaobaoFeedbackList(@d Map<String, Object> params);

    //拉取系统消息通知类型
    @e
    @o(a = "a/" + v1 + "/msg/detail")
    c_2<BaseRes<String>> msgDetail(@d Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/chat/uptape")
    c_2<BaseRes<String>> uploadChataudio(@d Map<String, Object> params);

    @f(a = "a/" + v1 + "/chat/guide")
    c_2<BaseRes<List<Map<String, String>>>> chatGuide(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/chat/pingjia")
    c_2<BaseRes>chatPingjia(@u Map<String, Object> params);

    @f(a = "c/" + v1 + "/chat/tags")
    c_2<BaseRes<EvaTagRes>> getEvaluateTags();

    @f(a = "a/" + v1 + "/ex/advertisement")
    c_2<RedbagFulistRes>advertisement(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/user/logout")
    c_2<RedbagFulistRes>logout(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/user/setAvatar")
    c_2<BaseRes>setAvatar(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/user/devicetoken/update")
    c_2<BaseRes> updateToken(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/user/invite")
    c_2<BaseRes> userInvite(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/sign/userlist")
    c_2<BaseRes<List<UserBeanRes>>> signUserlist(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/sns/get/visiter/list")
    c_2<BaseRes<List<UserBeanRes>>> getBrowsingHistory(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/get7niuuploadtoken")
    c_2<BaseRes<QiniuTokenBean>> getQiniuToken();

    @e
    @o(a = "c/" + v1 + "/push/getcache")
    c_2<BaseRes<String>>getVideochatMsgPush(@d Map<String, Object> params);

    @e
    @o(a = "c/" + v1 + "/push/delcache")
    c_2<BaseRes<String>>getVideochatMsgPushReaded(@d Map<String, Object> params);

    @f(a = "a/" + v2 + "/ychat/invite")
    c_2<BaseRes<HashMap<String,String>>>ychatInvite(@u Map<String, Object> params);

    @e
    @o(a = "a/" + v1 + "/ychat/frominfo")
    c_2<BaseRes<Map<String,Object>>>getVideochatInfo(@d Map<String, Object> params);

    //初始化SDK
    @f(a = "c/" + v1 + "/videosdk/initsdk")
    c_2<BaseRes> initSDK(@u Map<String, Object> params);

    @f(a = "a/" + v3 + "/ychat/reply")
    c_2<BaseRes> ychatReply(@u Map<String, Object> params);

    //通话结束接口
    @f(a = "a/" + v3 + "/ychat/jtcheck")
    c_2<BaseRes> ychatJtcheck(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/call/pre")
    c_2<BaseRes<Map<String, Object>>> callPre(@u Map<String, Object> params);

    //V2模式扣费接口
    @f(a = "a/" + v2 + "/call/mintime")
    c_2<BaseRes> callMintime(@u Map<String, Object> params);

    @f(a = "c/" + v1 + "/qxbcomplaints")
    c_2<BaseRes<String>>complain(@u Map<String, Object> params);

    @f(a = "a/" + v1 + "/complain/applend")
    c_2<BaseRes>complainApplend(@u Map<String, Object> params);

    @f(a = "c/" + v1 + "/sprovideOrder/list")
    c_2<BaseRes<List<ServiceDillBean>>> sprovideOrder(@u Map<String, Object> params);

    @f(a = "c/" + v1 + "/sprovideOrder/pingjia")
    c_2<BaseRes> pingJia(@u Map<String, Object> params);

}
