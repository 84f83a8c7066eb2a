/*
 * Declares the client side of the app's HTTP backend as Retrofit endpoint methods: login and
 * registration, profile and identity checks, job posting and enrolment, wallets and withdrawals,
 * agent earnings, promotion tasks and chat groups. Each abstract method maps one relative path to
 * one of three request kinds: a GET whose arguments become query parameters, a form-encoded POST
 * whose arguments become body fields, or a multipart upload. Each method returns an RxJava 1
 * Observable of the decoded body, most wrapped in NetResult with a typed payload and a few as a
 * bare bean. The interface keeps no state and enforces no call order, so sequences such as
 * checking a code before binding a phone are left to callers.
 */
package com.norrolix.jianyouquan.api;

import com.norrolix.jianyouquan.bean.AgentEarningsHomeBean;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.BannerBean;
import com.norrolix.jianyouquan.bean.BindPhone3Bean;
import com.norrolix.jianyouquan.bean.BusinessAuthMsgBean;
import com.norrolix.jianyouquan.bean.BusinessInfoBean;
import com.norrolix.jianyouquan.bean.BusinessJobPeopleBean;
import com.norrolix.jianyouquan.bean.BusinessListBean;
import com.norrolix.jianyouquan.bean.BusinessWalletMsgBean;
import com.norrolix.jianyouquan.bean.CeritificationAgentBean;
import com.norrolix.jianyouquan.bean.CertificationBean;
import com.norrolix.jianyouquan.bean.CityListBean;
import com.norrolix.jianyouquan.bean.ClockInBean;
import com.norrolix.jianyouquan.bean.CommentBean;
import com.norrolix.jianyouquan.bean.CommonDataBean;
import com.norrolix.jianyouquan.bean.CompanyDesBean;
import com.norrolix.jianyouquan.bean.DistrictBean;
import com.norrolix.jianyouquan.bean.EventNotificationBean;
import com.norrolix.jianyouquan.bean.ExtensionPostListBean;
import com.norrolix.jianyouquan.bean.FavouriteBean;
import com.norrolix.jianyouquan.bean.GetAgentByWalletMsgBean;
import com.norrolix.jianyouquan.bean.HotTagBean;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.norrolix.jianyouquan.bean.JobSallaryListBean;
import com.norrolix.jianyouquan.bean.ListAgentEarningBean;
import com.norrolix.jianyouquan.bean.ListAgentEarningDetailBean;
import com.norrolix.jianyouquan.bean.ListAgentInviteUserBean;
import com.norrolix.jianyouquan.bean.ListAgentJuniorBean;
import com.norrolix.jianyouquan.bean.ListOrdinaryVipBean;
import com.norrolix.jianyouquan.bean.ListUserExtensionBean;
import com.norrolix.jianyouquan.bean.ListWalletDetailsRecordBean;
import com.norrolix.jianyouquan.bean.ListWelfareBean;
import com.norrolix.jianyouquan.bean.LoginBean;
import com.norrolix.jianyouquan.bean.LoginWeChatYesMobileBean;
import com.norrolix.jianyouquan.bean.ProductWatingSettleBean;
import com.norrolix.jianyouquan.bean.PublishJobListBean;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.bean.PublishStatusBean;
import com.norrolix.jianyouquan.bean.RYUserBean;
import com.norrolix.jianyouquan.bean.RateBean;
import com.norrolix.jianyouquan.bean.RecruitmentPositionBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.bean.RongCloud.CreatGroupBean;
import com.norrolix.jianyouquan.bean.RongCloud.ListGroupMessageBean;
import com.norrolix.jianyouquan.bean.RongCloud.RYTokenBean;
import com.norrolix.jianyouquan.bean.SaveProductBean;
import com.norrolix.jianyouquan.bean.SelectAgentWithMsgBean;
import com.norrolix.jianyouquan.bean.SendVerificationBean;
import com.norrolix.jianyouquan.bean.ShortPeroidListBean;
import com.norrolix.jianyouquan.bean.SignUpListExtensionBean;
import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.bean.SystemNotificationBean;
import com.norrolix.jianyouquan.bean.TaskBean;
import com.norrolix.jianyouquan.bean.TaskDetailBean;
import com.norrolix.jianyouquan.bean.TaskExtensionListBean;
import com.norrolix.jianyouquan.bean.TaskNumBean;
import com.norrolix.jianyouquan.bean.TaskNumExtensionBean;
import com.norrolix.jianyouquan.bean.UpdatePayProductOrderBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.bean.UserRevenueBean;
import com.norrolix.jianyouquan.bean.UserWalletBean;
import com.norrolix.jianyouquan.bean.WXPayBean;
import com.norrolix.jianyouquan.bean.WalletBean;
import com.norrolix.jianyouquan.bean.WithDrawRecordedBean;
import com.norrolix.jianyouquan.bean.WithDrawRecordedDesBean;
import com.norrolix.jianyouquan.bean.listOrdiSettleBean;
import com.norrolix.jianyouquan.bean.selectAgentTreeShowBean;
import com.norrolix.jianyouquan.bean.userJobInfoBean;
import com.norrolix.jianyouquan.http.NetResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpGetService {
    /**
     * Posts seven form fields to loginWeChatYesMobile in a single body. These are the platform,
     * mobile, regId, userId, verifyCode and the two WeChat identifiers, and the reply is decoded
     * into LoginWeChatYesMobileBean. All parameters are Strings, so the compiler cannot catch two
     * arguments passed in swapped order; each value must be placed by position.
     * getBindPhoneWithWechat posts to loginWeChatNoMobile instead. That call adds password, sex
     * and userImg and drops userId, so the two methods are not interchangeable. Any null argument,
     * for example an empty userId, is left out of the body entirely.
     */
    @FormUrlEncoded
    @POST("loginWeChatYesMobile")
    Observable<NetResult<LoginWeChatYesMobileBean>> loginWeChatYesMobile(
            @Field("platform") String platform,
            @Field("mobile") String mobile,
            @Field("regId") String regId,
            @Field("userId") String userId,
            @Field("verifyCode") String verifyCode,
            @Field("wechatUnionId") String wechatUnionId,
            @Field("wechatOpenid") String wechatOpenid
    );

    /**
     * 个人端登录页
     */
    @FormUrlEncoded
    @POST("login")
    Observable<NetResult<LoginBean>> getLogin(@Field("mobile") String mobile,
                                              @Field("password") String password,
                                              @Field("regId") String regId);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<NetResult<String>> getLogout(@Field("userId") String userId,
                                            @Field("mobile") String mobile);

    /**
     * 发送验证码
     */
    @GET("verCode/downCode")
    Observable<NetResult<SendVerificationBean>> getVerificationCode(@Query("mobile") String mobile);

    /**
     * 发送验证码
     */
    @GET("verCode/test")
    Observable<NetResult<SendVerificationBean>> getVerificationCodeTest(@Query("mobileCode") String mobileCode);

    /**
     * 获取第三方用户基本信息
     */
    @FormUrlEncoded
    @POST("pay/getWxUserMsg")
    Observable<NetResult<String>> getWxUserMsg(@Query("accessToken") String accessToken,
                                               @Query("openid") String openid);

    /**
     * 返回第三方openid，unionid
     */
    @FormUrlEncoded
    @POST("pay/getWxOpenid")
    Observable<NetResult<String>> getWxOpenid(@Query("code") String code);

    /**
     * 获取微信APPID
     */
    @FormUrlEncoded
    @POST("pay/getWxAPPID")
    Observable<NetResult<String>> getWxAPPID();

    /**
     * 获取预支付ID
     */
    @FormUrlEncoded
    @POST("pay/getPrepayId")
    Observable<NetResult<String>> getPrepayId();


    /**
     * 个人端新用户注册
     */

    @FormUrlEncoded
    @POST("register")
    Observable<NetResult<String>> getRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("verifyCode") String verifyCode, @Field("platform") String platform, @Field("regId") String regId);

    /**
     * 个人端修改重置密码
     */
    @FormUrlEncoded
    @POST("api/updateUserbyPwd")
    Observable<NetResult<String>> getModifyPwd(
            @Field("userId") String userId,
            @Field("mobile") String mobile,
            @Field("token") String token,
            @Field("password") String password,
            @Field("passwordTwo") String passwordTwo);

    /**
     * 个人端忘记密码
     */
    @FormUrlEncoded
    @POST("forgetPwd")
    Observable<NetResult<String>> getForgetPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("verifyCode") String verifyCode);


    /**
     * 个人端个人认证
     */
    @FormUrlEncoded
    @POST("api/updateIndBusCer")
    Observable<NetResult<String>> getAuthenricationPersion(
            @Field("userId") String userId,
            @Field("username") String username,
            @Field("userImg") String userImg,
            @Field("fullName") String fullName,
            @Field("mobile") String mobile,
            @Field("idCardNum") String idCardNum,
            @Field("idCardNationalEmblem") String idCardNationalEmblem,
            @Field("idCardPeople") String idCardPeople,
            @Field("businessRole") String businessRole);

    /**
     * 个人端个人信息认证
     */
    @FormUrlEncoded
    @POST("api/updateUserMsg")
    Observable<NetResult<String>> updateUserMsg(@Field("userId") String userId,
                                                @Field("userImg") String userImg,
                                                @Field("username") String username,
                                                @Field("fullName") String fullName,
                                                @Field("idCardNum") String idCardNum,
                                                @Field("idCardNationalEmblem") String idCardNationalEmblem,
                                                @Field("idCardPeople") String idCardPeople,
                                                @Field("sex") String sex,
                                                @Field("nation") String nation,
                                                @Field("age") String age,
                                                @Field("birthday") String birthday,
                                                @Field("familyAddress") String familyAddress,
                                                @Field("mobile") String mobile,
                                                @Field("partTime") String partTime,
                                                @Field("education") String education,
                                                @Field("schoolName") String schoolName,
                                                @Field("schoolStartEndTime") String schoolStartEndTime,
                                                @Field("schoolMajor") String schoolMajor,
                                                @Field("schoolWordExp") String schoolWordExp,
                                                @Field("personTag") String personTag,
                                                @Field("workExp") String workExp,
                                                @Field("skillsCert") String skillsCert,
                                                @Field("liveCityName") String liveCityName,
                                                @Field("liveCountyName") String liveCountyName,
                                                @Field("liveAddress") String liveAddress);


    /**
     * Sends the enterprise certification form to api/updateEntBusCer: userId, businessRole,
     * businessLicense, company name, code, short name, industry and legal person. The method has
     * the same shape as getAuthenricationPersion, which posts to api/updateIndBusCer with id-card
     * fields, and both carry businessRole. Here businessLicense is a plain form string, not a file
     * part, so this call uploads no image bytes. Only a String payload comes back inside
     * NetResult, and reading it is left to the caller.
     */
    @FormUrlEncoded
    @POST("api/updateEntBusCer")
    Observable<NetResult<String>> getAuthenricationBusiness(
            @Field("userId") String userId,
            @Field("businessRole") String businessRole,
            @Field("businessLicense") String businessLicense,
            @Field("companyName") String companyName,
            @Field("companyCode") String companyCode,
            @Field("legalPersonName") String legalPersonName,
            @Field("companyReferred") String companyReferred,
            @Field("companyIndustry") String companyIndustry);


    /**
     * 个人端实名认证
     */
    @FormUrlEncoded
    @POST("api/realNameAuth")
    Observable<NetResult<CertificationBean>> getRealNameAuth(
            @Field("idCardPeople") String idCardPeople,
            @Field("idCardNationalEmblem") String idCardNationalEmblem,
            @Field("fullName") String fullName,
            @Field("idCardNum") String idCardNum);

    /**
     * 个人端实名认证
     */
    @FormUrlEncoded
    @POST("api/realNameAuth")
    Observable<CeritificationAgentBean> getRealNameAuth2(
            @Field("idCardPeople") String idCardPeople,
            @Field("idCardNationalEmblem") String idCardNationalEmblem,
            @Field("fullName") String fullName,
            @Field("idCardNum") String idCardNum);


    /**
     * 个人端切换角色
     */
    @FormUrlEncoded
    @POST("saveUserRole")
    Observable<NetResult<SwichRoleBean>> getSaveUserRole(
            @Field("userId") String userId,
            @Field("mobile") String mobile,
            @Field("currentRole") String currentRole);

    /**
     * 获取我的页面个人用户信息
     */
    @GET("api/userInfo")
    Observable<NetResult<UserInfoBean2>> getUserInfo();


    /**
     * 保存用户消费记录
     */
    @FormUrlEncoded
    @POST("api/walletOpenAgentRole")
    Observable<NetResult<String>> walletOpenAgentRole(@Field("userId") String userId,
                                                      @Field("agentOpen") String agentOpen,
                                                      @Field("months") String months,
                                                      @Field("money") String money);


    /**
     * 验证用户支付密码
     */
    @FormUrlEncoded
    @POST("api/judgeUserPayPwd")
    Observable<NetResult<String>> judgeUserPayPwd(@Field("userId") String userId,
                                                  @Field("mobile") String mobile,
                                                  @Field("currentRole") String currentRole,
                                                  @Field("payPwd") String payPwd);
    /**
     * 验证用户支付密码
     */
    @FormUrlEncoded
    @POST("api/judgeUserPayPwd")
    Observable<CommonDataBean> judgeUserPayPwdNormal(@Field("userId") String userId,
                                                  @Field("mobile") String mobile,
                                                  @Field("currentRole") String currentRole,
                                                  @Field("payPwd") String payPwd);


    /**
     * 个人端获取余额钱包信息
     */
    @GET("api/getOrdinaryMeWalleMsg")
    Observable<NetResult<UserWalletBean>> getOrdinaryMeWalleMsg();

    /**
     * 去付款充值礼包（微信）
     */
    @FormUrlEncoded
    @POST("wxPay/unifiedOrder")
    Observable<NetResult<WXPayBean>> toWXRecharge(@Field("orderNo") String orderNo,
                                                  @Field("amount") String amount,
                                                  @Field("userId") String userId,
                                                  @Field("roleType") String roleType,
                                                  @Field("payType") String payType,
                                                  @Field("publicParam") String publicParam);

    /**
     * 去付款充值礼包（支付宝）
     */
    @FormUrlEncoded
    @POST("alipay/createOrder")
    Observable<NetResult<String>> toRecharge(@Field("orderNo") String orderNo,
                                             @Field("amount") String amount,
                                             @Field("userId") String userId,
                                             @Field("roleType") String roleType,
                                             @Field("payType") String payType,
                                             @Field("publicParam") String publicParam);


    /**
     * 个人信息认证查看信息
     */
    @GET("api/selectOrdinaryUserMsg")
    Observable<NetResult<ResumeBean>> getselectOrdinaryUserMsg(@Query("userId") String userId);

    /**
     * 上传图片
     */
    @Headers({"CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000"})
    @Multipart
    @POST("oss/upload")
    Observable<NetResult<AllRoundBean>> upLoadImg(@PartMap Map<String, Integer> params,
                                                  @Part MultipartBody.Part file);

    /**
     * 上传Base64图片
     */
    @FormUrlEncoded
    @POST("oss/uploadBase64")
    Observable<NetResult<String>> upLoadImg64(@Field("file") String file, @Field("imgType") String imgType);


    /**
     * 个人端所有bannner
     */
    @GET("dict/listBanner")
    Observable<NetResult<List<BannerBean>>> getBanner(@Query("bannerType") String bannerType,
                                                      @Query("bannerCity") String bannerCity);


    /**
     * 根据id查询用户信息
     */
    @GET("api/selectRecommendUse")
    Observable<NetResult<String>> geselectRecommendUse(@Query("userId") String userId);


    /**
     * 个人端提交反馈信息
     */
    @FormUrlEncoded
    @POST("open/saveFeedback")
    Observable<NetResult<String>> getFeedback(@Field("labelName") String labelName, @Field("feedbackDesc") String feedbackDesc, @Field("mobile") String mobile);


    /**
     * 个人端获赞企业
     */
    @FormUrlEncoded
    @POST("api/updateOrdinaryGiveALikeBusiness")
    Observable<NetResult<Boolean>> updateOrdinaryGiveALikeBusiness(@Field("enrollId") String enrollId);


    /**
     * 个人端我的收藏
     */
    @GET("api/listOrdiFavoJob")
    Observable<NetResult<FavouriteBean>> getListOrdiFavoJob(@Query("currPage") String currPage, @Query("pageSize") String pageSize);


    /**
     * 地区列表
     */
    @GET("dict/listCity")
    Observable<NetResult<List<CityListBean>>> getCityList();


    /**
     * 地区区县
     */
    @GET("dict/listCounty")
    Observable<NetResult<List<DistrictBean>>> getCountyList(@Query("cityName") String cityName);


    /**
     * 获取默认排序方式
     */
    @GET("dict/listDefaultSort")
    Observable<NetResult<String>> getListDefaultSort();


    /**
     * 获取首页所有类型icon
     */
    @GET("dict/listIcon")
    Observable<NetResult<String>> getListIcon();


    /**
     * 职位搜索
     */
    @GET("api/listJobSearch")
    Observable<NetResult<JobListBean>> getListJobSearch(@Query("currPage") String currPage, @Query("pageSize") String pageSize, @Query("lng") String lng, @Query("lat") String lat, @Query("paramType") String paramType,
                                                        @Query("jobType") String jobType, @Query("countyName") String countyName, @Query("sex") String sex, @Query("welfareLableName") String welfareLableName, @Query("search") String search);

    /**
     * 长期兼职
     */
    @GET("dict/listLongType")
    Observable<NetResult<List<ShortPeroidListBean>>> getLongPeriodList();


    /**
     * 获取兼职列表
     */
    @GET("dict/listPostType")
    Observable<NetResult<String>> getPeriodList();

    /**
     * 个人端收藏职位或是取消收藏
     */
    @FormUrlEncoded
    @POST("api/saveOrdinaryFavoriteJob")
    Observable<NetResult<String>> getSaveOrdinaryFavoriteJob(@Field("jobId") String jobId, @Field("idents") String idents);
    /**
     * 个人端收藏企业或是取消收藏
     */
    @FormUrlEncoded
    @POST("api/saveOrdiFavoriteBusi")
    Observable<NetResult<String>> saveOrdiFavoriteBusi(@Field("busiUserId") String busiUserId, @Field("idents") String idents);

    /**
     * 个人端根据工作ID获取工作信息
     */
    @GET("api/selectHomeJobMsg")
    Observable<NetResult<userJobInfoBean>> getUserJobMsg(@Query("jobId") String jobId);

    /**
     * 获取所有短期兼职类型
     */
    @GET("dict/listPartTime")
    Observable<NetResult<List<ShortPeroidListBean>>> getListPartTime();


    /**
     * 保存用户消费记录
     */
    @FormUrlEncoded
    @POST("api/savePayJobOrder")
    Observable<NetResult<PublishStatusBean>> getPayJob(@Field("jobId") String jobId);


    /**
     * 动态职位列表
     */
    @GET("api/listJob")
    Observable<NetResult<JobListBean>> getlistJob(@Query("currPage") String currPage,
                                                  @Query("pageSize") String pageSize,
                                                  @Query("cityName") String cityName,
                                                  @Query("paramType") String paramType,
                                                  @Query("lng") String lng,
                                                  @Query("lat") String lat,
                                                  @Query("jobType") String jobType,
                                                  @Query("industryId") String industryId,
                                                  @Query("positionId") String positionId,
                                                  @Query("countyName") String countyName,
                                                  @Query("sex") String sex,
                                                  @Query("welfareLableName") String welfareLableName,
                                                  @Query("jobId") String jobId);

    /**
     * Posts only liveCityName to api/updateOrdinaryAddress, so this request sets just the city.
     * updateUserMsg sends liveCityName together with liveCountyName and liveAddress. The request
     * has no userId field, so which account it applies to is not chosen by any parameter of this
     * method. If the argument is null, Retrofit sends a form body with no fields at all.
     */
    @FormUrlEncoded
    @POST("api/updateOrdinaryAddress")
    Observable<NetResult<String>> updateOrdinaryAddress(@Field("liveCityName") String liveCityName);

    /**
     * Posts one userImg field to api/updateUserImg. A separate method with the same single field,
     * the one-argument toupdateJobDeduCauseMsg, posts to api/updateOrdiUserImg instead. The two
     * are different server paths, so a caller must pick the method by the path it needs, not by
     * the field. The image travels as a string value, typically one that an earlier upload call
     * returned.
     */
    @FormUrlEncoded
    @POST("api/updateUserImg")
    Observable<NetResult<String>> updateUserImg(@Field("userImg") String userImg);


    /**
     * Pages through api/listOrdiPartJob and decodes the reply into TaskBean. Paging values are
     * strings: passing "1", "10" and a types value produces ?currPage=1&pageSize=10&types=… on the
     * URL. A null types argument drops that parameter, so the server sees only the two paging
     * keys. This method does not check that currPage or pageSize are numeric.
     */
    @GET("api/listOrdiPartJob")
    Observable<NetResult<TaskBean>> getlistOrdiPartJob(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("types") String types);

    /**
     * 个人我的钱包所有消费记录
     */
    @GET("api/listOrdinaryConsRecordMsg")
    Observable<NetResult<BusinessWalletMsgBean>> getlistOrdinaryConsRecordMsg(@Query("currPage") String currPage,
                                                                              @Query("pageSize") String pageSize,
                                                                              @Query("years") String years);


    /**
     * 我的钱包所有消费记录
     */
    @GET("api/listOrdinaryConsRecordMsg")
    Observable<NetResult<BusinessWalletMsgBean>> listOrdinaryConsRecordMsg(@Query("currPage") String currPage,
                                                                           @Query("pageSize") String pageSize,
                                                                           @Query("years") String years,
                                                                           @Query("idents") String idents);

    /**
     * 个人我的钱包所有提现记录
     */
    @GET("api/listOrdinaryWithRecord")
    Observable<NetResult<String>> getlistOrdinaryWithRecord(@Query("currPage") String currPage, @Query("pageSize") String pageSize);

    /**
     * 个人提现
     */
    @FormUrlEncoded
    @POST("api/saveOrdinaryWithRecord")
    Observable<NetResult<String>> getSaveOrdinaryWithRecord(@Field("waterType") String waterType, @Field("applyWithMoney") String applyWithMoney, @Field("payeeAccount") String payeeAccount, @Field("payeeName") String payeeName);


    /**
     * 我的钱包
     */
    @GET("api/selectOrdinaryMeWalle")
    Observable<NetResult<WalletBean>> getUserWalle();


    /**
     * 兼职成功页面入账了多少兼职费
     */
    @GET("api/selectOrdiEnrollJobMsg")
    Observable<NetResult<TaskDetailBean>> getSelectOrdiEnrollJobMsg(@Query("enrollId") String enrollId);


    /**
     * 选择时间入账记录详情
     */
    @GET("api/listOrdinaryJobProfitSalary")
    Observable<NetResult<UserRevenueBean>> listOrdinaryJobProfitSalary(@Query("currPage") String currPage, @Query("pageSize") String pageSize, @Query("selectTime") String selectTime);


    /**
     * 兼职任务数
     */
    @GET("api/selectOrdiTaskNumber")
    Observable<NetResult<TaskNumBean>> getSelectOrdiTaskNumber();


    /**
     * Posts the new business pay password under the form key newPayPawd, spelled exactly as the
     * server expects. Renaming the key in the annotation would change what is sent, even though
     * the Java parameter name is free to change. By contrast, updateUserPayPwd uses the key
     * newPayPwd and also sends userId and currentRole, so the two methods build different request
     * bodies.
     */
    @FormUrlEncoded
    @POST("api/updateBusiUserPayPwd")
    Observable<NetResult<String>> getUpdateBusiUserPayPwd(@Field("newPayPawd") String newPayPawd);

    /**
     * 校验密码
     */
    @FormUrlEncoded
    @POST("api/judgeOrdiUserPayPwd")
    Observable<NetResult<String>> judgeOrdiUserPayPwd(@Field("payPawd") String payPawd);


    /**
     * Posts seven fields to api/updateOrdiForcedToCancel. These cover the enrolment, the user's
     * name, the job title, two margin amounts, the chat groupId and the regId. Both amounts are
     * strings, so the text the caller formats is exactly what the server receives. For example,
     * passing "12.50" for ordinaryMarginMoney sends ordinaryMarginMoney=12.50 with no rounding or
     * validation here. A null amount is dropped from the body instead of being sent as zero.
     */
    @FormUrlEncoded
    @POST("api/updateOrdiForcedToCancel")
    Observable<NetResult<String>> updateOrdiForcedToCancel(
            @Field("enrollId") String enrollId,
            @Field("username") String username,
            @Field("jobPositionTitle") String jobPositionTitle,
            @Field("ordinaryMarginMoney") String ordinaryMarginMoney,
            @Field("ordinaryDeductMarginMoney") String ordinaryDeductMarginMoney,
            @Field("groupId") String groupId,
            @Field("regId") String regId);

    /**
     * 发布兼职验证支付密码
     */
    @FormUrlEncoded
    @POST("api/validationBusiUserPwd")
    Observable<NetResult<String>> getValidationBusiUserPwd(@Field("payPawd") String payPawd);


    /**
     * Posts jobId and idents to api/busiEndRecruJob. getCloseJobRecruit posts only jobId to a
     * different path, api/closingJobRecruit. Because the paths differ, the two calls cannot stand
     * in for each other. The idents value is passed through as given, and a null idents leaves
     * only jobId in the body.
     */
    @FormUrlEncoded
    @POST("api/busiEndRecruJob")
    Observable<NetResult<String>> getStopJobRecruit(@Field("jobId") String jobId, @Field("idents") String idents);


    /**
     * 获取融云token
     */
    @GET("api/getToken")
    Observable<RYTokenBean> getToken(@Query("userId") String userId, @Query("userHead") String userHead, @Query("userName") String userName);


    /**
     * 退出兼职
     */
    @FormUrlEncoded
    @POST("api/saveOrdinaryQuitJob")
    Observable<NetResult<String>> getQuitJob(
            @Field("enrollId") String enrollId,
            @Field("quitOptions") String quitOptions,
            @Field("quitContent") String quitContent,
            @Field("jobId") String jobId,
            @Field("groupId") String groupId,
            @Field("jobPositionTitle") String jobPositionTitle,
            @Field("regId") String regId
    );


    /**
     * 融云创建群
     */
    @FormUrlEncoded
    @POST("api/createGroup")
    Observable<NetResult<CreatGroupBean>> createGroupChat(@Field("createStaffId") String createStaffId);


    /**
     * 查询群信息
     */
    @GET("api/getGroupMessage")
    Observable<NetResult<ListGroupMessageBean>> getGroupMessage(@Query("groupId") String groupId);

    /**
     * 查询用户是否已经报名
     */
    @GET("api/listUserEnrollMsg")
    Observable<NetResult<String>> getlistUserEnrollMsg();


    /**
     * 完成打卡
     */
    @FormUrlEncoded
    @POST("api/saveOrdinaryJobClockIn")
    Observable<NetResult<String>> saveOrdinaryJobClockIn(
            @Field("enrollId") String enrollId,
            @Field("userId") String userId,
            @Field("jobId") String jobId,
            @Field("clockAddress") String clockAddress);

    /**
     * 融云分组成员
     */
    @GET("api/queryGroupMembers")
    Observable<NetResult<List<RYUserBean>>> getqueryGroupMembers(@Query("groupId") String groupId);


    /**
     * 已经打卡的日期
     */
    @GET("api/listOrdinaryJobClockInRecord")
    Observable<NetResult<List<ClockInBean>>> listOrdinaryJobClockInRecord(@Query("jobId") String jobId);

    /**
     * Posts six fields to api/deleteOrdinaryJob: the jobId, the userId and username of the person
     * concerned, and the chat groupId, regId and jobPositionTitle. All six are positional Strings,
     * so the compiler accepts arguments passed in the wrong order. Callers must match the declared
     * order: jobId, userId, username, groupId, regId, then jobPositionTitle.
     */
    @FormUrlEncoded
    @POST("api/deleteOrdinaryJob")
    Observable<NetResult<String>> toDeletePartUser(@Field("jobId") String jobId, @Field("userId") String userId, @Field("username") String username, @Field("groupId") String groupId, @Field("regId") String regId, @Field("jobPositionTitle") String jobPositionTitle);


    /**
     * Issues GET api/selectJobDeduCause?jobId=… and returns the payload as a raw String inside
     * NetResult. No bean is declared for this reply, so any structure in the string must be parsed
     * by the caller. A null jobId sends the request with no query string.
     */
    @GET("api/selectJobDeduCause")
    Observable<NetResult<String>> getselectJobDeduCause(@Query("jobId") String jobId);


    /**
     * Posts one veriCode field to api/judgeVeriCode. The key is veriCode, the same key
     * getBindingMobile and getvalidatMobile use. The register, forgetPwd and WeChat login calls
     * send the code under verifyCode instead. Each method keeps the key its own endpoint reads, so
     * the two spellings must not be unified in one place.
     */
    @FormUrlEncoded
    @POST("api/judgeVeriCode")
    Observable<NetResult<String>> judgeVeriCode(@Field("veriCode") String veriCode);


    /**
     * 立即加入群聊
     */
    @FormUrlEncoded
    @POST("api/joinGroup")
    Observable<NetResult<String>> toJoinGroup(
            @Field("groupId") String groupId,
            @Field("groupName") String groupName,
            @Field("userId") String userId,
            @Field("username") String username,
            @Field("userImg") String userImg);

    /**
     * 获取商端所有职稿列表
     */
    @GET("api/listBusinessReleaseJob")
    Observable<NetResult<PublishJobListBean>> getPublishJobList(
            @Query("jobStatus") String jobStatus,
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("jobType") String jobType
    );

    /**
     * 兼职员工管理
     */
    @GET("api/listBusiJobPeoples")
    Observable<NetResult<BusinessJobPeopleBean>> getBusinessJobPeoples(
            @Query("jobId") String jobId,
            @Query("jobStatus") String jobStatus,
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize
    );

    /**
     * 完成兼职结算列表
     */
    @GET("api/listBusiSettlementSalary")
    Observable<NetResult<JobSallaryListBean>> getBusinessSalaryList(
            @Query("jobId") String jobId,
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize
    );

    /**
     * 切换员工与否
     */
    @FormUrlEncoded
    @POST("api/switchContact")
    Observable<NetResult<PublishStatusBean>> getswitchContact(@Field("jobId") String jobId);


    /**
     * Pages through api/listBusinessRecommendUser with optional filters for city, sex, an age
     * range, education and idents, and decodes the reply into BusinessListBean. The age bounds are
     * strings: minage "18" and maxage "25" add &minage=18&maxage=25 to the URL. Leaving a filter
     * null omits its key, so an unfiltered call sends only the paging values. Nothing here checks
     * that minage is not greater than maxage.
     */
    @GET("api/listBusinessRecommendUser")
    Observable<NetResult<BusinessListBean>> getBusinessList(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("cityName") String cityName,
            @Query("sex") String sex,
            @Query("minage") String minage,
            @Query("maxage") String maxage,
            @Query("education") String education,
            @Query("idents") String idents
    );


    /**
     * 关闭招聘
     */
    @FormUrlEncoded
    @POST("api/closingJobRecruit")
    Observable<NetResult<String>> getCloseJobRecruit(@Field("jobId") String jobId);


    /**
     * Posts an evaluation to api/saveOrdiCounterBusiEval carrying enrollId, productId, jobId,
     * busiUserId, a score, a label and free text. Both productId and jobId are declared, and
     * either can be null, in which case only the other is sent. evalScore is a string, so whatever
     * score format the caller builds goes to the server unchanged.
     */
    @FormUrlEncoded
    @POST("api/saveOrdiCounterBusiEval")
    Observable<NetResult<String>> saveOrdiCounterBusiEval(
            @Field("enrollId") String enrollId,
            @Field("productId") String productId,
            @Field("jobId") String jobId,
            @Field("busiUserId") String busiUserId,
            @Field("evalScore") String evalScore,
            @Field("evalLabel") String evalLabel,
            @Field("evalContent") String evalContent);

    /**
     * Issues GET dict/getCost?rateType=… and decodes a single RateBean. getJobRate and
     * getRateMsgType1 take no parameter and decode a List of RateBean. A caller that needs one
     * rate by type uses this method, while the other two return whole lists.
     */
    @GET("dict/getCost")
    Observable<NetResult<RateBean>> getCost(@Query("rateType") String rateType);


    /**
     * Issues GET api/selectBusinessMeWalle with no parameters and decodes a WalletBean.
     * getUserWalle decodes the same bean type from api/selectOrdinaryMeWalle. The two methods
     * share the bean class, but they read different server paths.
     */
    @GET("api/selectBusinessMeWalle")
    Observable<NetResult<WalletBean>> getWallet();


    /**
     * 发布职位提醒跟踪
     */
    @GET("api/selectJobMsg")
    Observable<NetResult<PublishJobMsgBean>> getPublishJobMsg(@Query("jobId") String jobId);

    /**
     * 发布职位 - 兼职
     */
    @FormUrlEncoded
    @POST("api/saveJob")
    Observable<NetResult<PublishStatusBean>> toPublish(@Field("userId") String userId,
                                                       @Field("jobType") String jobType,
                                                       @Field("industryId") String industryId,
                                                       @Field("industryName") String industryName,
                                                       @Field("positionId") String positionId,
                                                       @Field("positionName") String positionName,
                                                       @Field("jobPositionTitle") String jobPositionTitle,
                                                       @Field("jobContent") String jobContent,
                                                       @Field("jobPeopleNum") String jobPeopleNum,
                                                       @Field("jobSettlementMethodId") String jobSettlementMethodId,
                                                       @Field("jobSalary") String jobSalary,
                                                       @Field("jobUnit") String jobUnit,
                                                       @Field("jobWelfareLableName") String jobWelfareLableName,
                                                       @Field("jobCommissionType") String jobCommissionType,
                                                       @Field("jobCommission") String jobCommission,
                                                       @Field("cityName") String cityName,
                                                       @Field("countyName") String countyName,
                                                       @Field("jobAddress") String jobAddress,
                                                       @Field("jobLng") String jobLng,
                                                       @Field("jobLat") String jobLat,
                                                       @Field("jobStartDate") String jobStartDate,
                                                       @Field("jobEndDate") String jobEndDate,
                                                       @Field("contactNumber") String contactNumber,
                                                       @Field("jobTime") String jobTime,
                                                       @Field("peopleAge") String peopleAge,
                                                       @Field("peopleSex") String peopleSex,
                                                       @Field("peopleXl") String peopleXl,
                                                       @Field("peopleHeight") String peopleHeight,
                                                       @Field("health") String health,
                                                       @Field("marginMoney") String marginMoney,
                                                       @Field("serviceMoney") String serviceMoney,
                                                       @Field("jobDayNum") String jobDayNum,
                                                       @Field("ordinarySalary") String ordinarySalary,
                                                       @Field("ordinaryMarginMoney") String ordinaryMarginMoney,
                                                       @Field("oneServiceMoney") String oneServiceMoney,
                                                       @Field("busiJobServiceScale") String busiJobServiceScale,
                                                       @Field("ordiEnrollServiceScale") String ordiEnrollServiceScale);


    /**
     * 修改职位 - 兼职
     */
    @FormUrlEncoded
    @POST("api/updateJob")
    Observable<NetResult<String>> getModifyPublish(
            @Field("jobId") String jobId,
            @Field("userId") String userId,
            @Field("jobType") String jobType,
            @Field("industryId") String industryId,
            @Field("industryName") String industryName,
            @Field("positionId") String positionId,
            @Field("positionName") String positionName,
            @Field("jobPositionTitle") String jobPositionTitle,
            @Field("jobContent") String jobContent,
            @Field("jobPeopleNum") String jobPeopleNum,
            @Field("jobSettlementMethodId") String jobSettlementMethodId,
            @Field("jobSalary") String jobSalary,
            @Field("jobUnit") String jobUnit,
            @Field("jobWelfareLableName") String jobWelfareLableName,
            @Field("jobCommissionType") String jobCommissionType,
            @Field("jobCommission") String jobCommission,
            @Field("cityName") String cityName,
            @Field("countyName") String countyName,
            @Field("jobAddress") String jobAddress,
            @Field("jobLng") String jobLng,
            @Field("jobLat") String jobLat,
            @Field("jobStartDate") String jobStartDate,
            @Field("jobEndDate") String jobEndDate,
            @Field("contactNumber") String contactNumber,
            @Field("jobTime") String jobTime,
            @Field("peopleAge") String peopleAge,
            @Field("peopleSex") String peopleSex,
            @Field("peopleXl") String peopleXl,
            @Field("peopleHeight") String peopleHeight,
            @Field("health") String health,
            @Field("marginMoney") String marginMoney,
            @Field("serviceMoney") String serviceMoney,
            @Field("jobDayNum") String jobDayNum,
            @Field("ordinarySalary") String ordinarySalary,
            @Field("ordinaryMarginMoney") String ordinaryMarginMoney);


    /**
     *获取互动通知
     */
    @GET("api/listOrdiAgentBusiActivityNotice")
    Observable<NetResult<EventNotificationBean>> listOrdiAgentBusiActivityNotice(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize
    );

    /**
     * 获取系统通知
     */
    @GET("api/listOrdiAgentBusiNotice")
    Observable<NetResult<SystemNotificationBean>> listOrdiAgentBusiNotice(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize
    );

    /**
     * 获取未读通知数
     */
    @GET("api/getOrdiAgentBusiNoReadNum")
    Observable<NetResult<String>> getOrdiAgentBusiNoReadNum();

    /**
     * 商家端取消操作，兼职审核
     */
    @GET("api/listOrdinaryQuit")
    Observable<NetResult<String>> getListOrdinaryQuit(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("jobId") String jobId,
            @Query("busiUserId") String busiUserId
    );

    /**
     * 修改互动通知状态
     */
    @FormUrlEncoded
    @POST("api/updateOrdiAgentBusiReadNotice")
    Observable<NetResult<String>> updateOrdiAgentBusiReadNotice(
            @Field("noticeId") String noticeId,
            @Field("allRead") String allRead
    );

    /**
     * 删除兼职
     */
    @FormUrlEncoded
    @POST("api/deleteJob")
    Observable<NetResult<String>> getDeleteJob(@Field("jobId") String jobId);


    /**
     * Issues GET api/selectOrdiWithRecordMsg?withId=… and decodes a WithDrawRecordedDesBean.
     * selectOrdiWithRecordMsg declares the same path, parameter and return type, so the two
     * methods build identical requests. getselectBusiWithRecordMsg reads the same bean type from
     * api/selectBusiWithRecordMsg.
     */
    @GET("api/selectOrdiWithRecordMsg")
    Observable<NetResult<WithDrawRecordedDesBean>> getselectOrdiWithRecordMsg(@Query("withId") String withId);


    /**
     * Issues GET api/getBusinessAuthMsg with no query and decodes a BusinessAuthMsgBean. The
     * overload that takes userId hits the same path but returns the payload as a raw String. Java
     * chooses between them by argument count alone, so adding or removing the userId argument also
     * changes how the reply is decoded.
     */
    @GET("api/getBusinessAuthMsg")
    Observable<NetResult<BusinessAuthMsgBean>> getBusinessAuthMsg();

    /**
     * 代理认证记录
     */
    @GET("api/getBusinessAuthMsg")
    Observable<NetResult<String>> getBusinessAuthMsg(@Query("userId") String userId);

    /**
     * 获取商家信息
     */
    @GET("api/getBusiUserById")
    Observable<NetResult<BusinessInfoBean>> getBusiUserById(@Query("userId") String userId);

    /**
     * 个人端查看企业信息
     */
    @GET("api/getOrdiSelectBudiMsg")
    Observable<NetResult<CompanyDesBean>> getOrdiSelectBudiMsg(@Query("busiUserId") String busiUserId);


    /**
     * 申诉
     */
    @FormUrlEncoded
    @POST("api/saveOrdiAppeal")
    Observable<NetResult<String>> saveOrdiAppeal(
            @Field("enrollId") String enrollId,
            @Field("jobId") String jobId,
            @Field("busiUserId") String busiUserId,
            @Field("ordinarySalary") String ordinarySalary,
            @Field("deductionAmount") String deductionAmount,
            @Field("appealMoney") String appealMoney,
            @Field("appealContent") String appealContent,
            @Field("appealImg") String appealImg);


    /**
     * 商家提现记录
     */
    @GET("api/listBusinessWithRecord")
    Observable<NetResult<WithDrawRecordedBean>> getBusinessRecordList(@Query("currPage") String currPage, @Query("pageSize") String pageSize);


    /**
     * 商家我的钱包
     */
    @GET("api/listBusinessConsRecordMsg")
    Observable<NetResult<BusinessWalletMsgBean>> getWalletDes(@Query("currPage") String currPage, @Query("pageSize") String pageSize, @Query("years") String years);


    /**
     * 商家提现记录
     */
    @GET("api/selectBusiWithRecordMsg")
    Observable<NetResult<WithDrawRecordedDesBean>> getselectBusiWithRecordMsg(@Query("withId") String withId);

    /**
     * Issues GET dict/getOrdiForceToExitDeduRate?idents=… and returns the result as a String
     * payload. Converting it to a number is left to the caller. If idents is null, the request
     * carries no query and the server sees the bare path.
     */
    @GET("dict/getOrdiForceToExitDeduRate")
    Observable<NetResult<String>> getOrdiForceToExitDeduRate(@Query("idents") String idents);


    /**
     * Issues GET dict/listHotSearch?searchType=… and decodes a List of HotTagBean. The searchType
     * value is passed through as given, so different search screens can share this one endpoint by
     * sending different strings.
     */
    @GET("dict/listHotSearch")
    Observable<NetResult<List<HotTagBean>>> getListHotSearch(@Query("searchType") String searchType);


    /**
     * Posts a single userImg field to api/updateOrdiUserImg. It shares its name with the
     * two-argument overload, which posts jobId and deduState to api/updateJobDeduCauseMsg. Java
     * picks between them by argument count, so a call with one String reaches the image path and a
     * call with two reaches the deduction-state path.
     */
    @FormUrlEncoded
    @POST("api/updateOrdiUserImg")
    Observable<NetResult<String>> toupdateJobDeduCauseMsg(
            @Field("userImg") String userImg
    );


    /**
     * 修改兼职状态
     */
    @FormUrlEncoded
    @POST("api/updateJobDeduCauseMsg")
    Observable<NetResult<String>> toupdateJobDeduCauseMsg(
            @Field("jobId") String jobId,
            @Field("deduState") String deduState
    );

    /**
     * Posts six fields to api/busiSettlementSalary: jobId, enrollId, userId, settAmount, regId and
     * jobPositionTitle. settAmount is sent as the caller's text with no parsing here, so "100" and
     * "100.00" reach the server as different strings. Every argument is a String, so the declared
     * order is the only thing that keeps userId and enrollId from being swapped.
     */
    @FormUrlEncoded
    @POST("api/busiSettlementSalary")
    Observable<NetResult<String>> toSettlementSalary(
            @Field("jobId") String jobId,
            @Field("enrollId") String enrollId,
            @Field("userId") String userId,
            @Field("settAmount") String settAmount,
            @Field("regId") String regId,
            @Field("jobPositionTitle") String jobPositionTitle
    );

    /**
     * Posts a deduction to api/saveOrdiDuctionCause with enrollId, amount, type, reason, image,
     * regId and jobPositionTitle. deductionImg is a plain string field, not a multipart part, so
     * any image has to exist on the server already and be referred to by this value. A null
     * deductionImg leaves the key out of the body.
     */
    @FormUrlEncoded
    @POST("api/saveOrdiDuctionCause")
    Observable<NetResult<String>> toDuction(
            @Field("enrollId") String enrollId,
            @Field("deductionAmount") String deductionAmount,
            @Field("deductionType") String deductionType,
            @Field("deductionReason") String deductionReason,
            @Field("deductionImg") String deductionImg,
            @Field("regId") String regId,
            @Field("jobPositionTitle") String jobPositionTitle
    );

    /**
     * Posts six fields to api/updateBusiOrdiQuitJobStatus: jobId, userId, username, idents, regId
     * and jobPositionTitle. The idents value is passed as given and carries whatever choice the
     * caller encodes, with no check here. A null idents drops the key, and the server then
     * receives only the other five fields.
     */
    @FormUrlEncoded
    @POST("api/updateBusiOrdiQuitJobStatus")
    Observable<NetResult<String>> toDealQuit(
            @Field("jobId") String jobId,
            @Field("userId") String userId,
            @Field("username") String username,
            @Field("idents") String idents,
            @Field("regId") String regId,
            @Field("jobPositionTitle") String jobPositionTitle
    );

    /**
     * Issues GET dict/selectWithdPoundmsg?idents=… and returns the result as a raw String payload.
     * The idents argument selects what the server reports. The reply is not bound to a bean, so
     * callers parse it themselves.
     */
    @GET("dict/selectWithdPoundmsg")
    Observable<NetResult<String>> getselectWithdPoundmsg(
            @Query("idents") String idents
    );

    /**
     * 商家提现记录
     */
    @FormUrlEncoded
    @POST("api/saveBusinessWithRecord")
    Observable<NetResult<String>> toCreateBusinessWithRecord(
            @Field("waterType") String waterType,
            @Field("applyWithMoney") String applyWithMoney,
            @Field("tradeNo") String tradeNo,
            @Field("payeeAccount") String payeeAccount,
            @Field("payeeName") String payeeName
    );

    /**
     * 验证商端用户提交提现密码
     */
    @FormUrlEncoded
    @POST("api/judgeBusiUserPayPwd")
    Observable<NetResult<String>> tojudgeBusiUserPayPwd(
            @Field("payPawd") String payPawd
    );

    /**
     * Posts orderNo, amount and refundReason to wxPay/refund and returns a String payload.
     * toWXRecharge posts to wxPay/unifiedOrder and decodes a WXPayBean instead. The amount is the
     * caller's string, sent unchanged, so its units and decimal format must match what the
     * endpoint reads.
     */
    @FormUrlEncoded
    @POST("wxPay/refund")
    Observable<NetResult<String>> toRefundWX(
            @Field("orderNo") String orderNo,
            @Field("amount") String amount,
            @Field("refundReason") String refundReason
    );


    /**
     * Posts twenty-two profile fields to api/agent. Several keys differ from updateUserMsg for
     * similar data: school versus schoolName, major versus schoolMajor, wordExp versus workExp,
     * and separate schoolStartTime and schoolEndTime versus one schoolStartEndTime. Reusing a
     * value built for one method in the other therefore lands under a different key. Every
     * parameter is a String, so arguments must follow the declared order exactly.
     */
    @FormUrlEncoded
    @POST("api/agent")
    Observable<NetResult<String>> getAgent(
            @Field("userId") String userId,
            @Field("username") String username,
            @Field("userImg") String userImg,
            @Field("fullName") String fullName,
            @Field("sex") String sex,
            @Field("birthday") String birthday,
            @Field("partTime") String partTime,
            @Field("mobile") String mobile,
            @Field("wechatNum") String wechatNum,
            @Field("qqNum") String qqNum,
            @Field("cityName") String cityName,
            @Field("countyName") String countyName,
            @Field("jobAddress") String jobAddress,
            @Field("education") String education,
            @Field("school") String school,
            @Field("major") String major,
            @Field("schoolStartTime") String schoolStartTime,
            @Field("schoolEndTime") String schoolEndTime,
            @Field("selfDesc") String selfDesc,
            @Field("personTag") String personTag,
            @Field("wordExp") String wordExp,
            @Field("skillsCert") String skillsCert
    );

    /**
     * Posts mobile and veriCode to api/bindingMobile. getvalidatMobile below sends the same two
     * keys to api/validatMobile. Only the path differs between the two requests, so choosing the
     * wrong method sends identical data to the other endpoint.
     */
    @FormUrlEncoded
    @POST("api/bindingMobile")
    Observable<NetResult<String>> getBindingMobile(
            @Field("mobile") String mobile,
            @Field("veriCode") String veriCode
    );

    /**
     * Posts mobile and veriCode to api/validatMobile. The body is built the same way as
     * getBindingMobile's; the two differ only in the server path.
     */
    @FormUrlEncoded
    @POST("api/validatMobile")
    Observable<NetResult<String>> getvalidatMobile(
            @Field("mobile") String mobile,
            @Field("veriCode") String veriCode
    );

    /**
     * 第三方登录是否绑定手机号
     */
    @GET("judgeRegiste")
    Observable<NetResult<String>> judgeRegiste(@Query("wechatOpenid") String wechatOpenid, @Query("regId") String regId);

    /**
     * 虚拟手机号
     */
    @GET("getFalseUser")
    Observable<NetResult<String>> getFalseUser(@Query("mobile") String mobile);

    /**
     * Posts eleven fields to api/updateBusinessAuth. These combine the identity-card fields used
     * by getAuthenricationPersion with the company fields used by getAuthenricationBusiness, plus
     * userId and businessRole. Any field passed as null is omitted rather than sent empty. A
     * caller filling only the personal part therefore sends a body with no company keys at all.
     */
    @FormUrlEncoded
    @POST("api/updateBusinessAuth")
    Observable<NetResult<String>> getupdateBusinessAuth(
            @Field("userId") String userId,
            @Field("fullName") String fullName,
            @Field("idCardNum") String idCardNum,
            @Field("idCardNationalEmblem") String idCardNationalEmblem,
            @Field("idCardPeople") String idCardPeople,
            @Field("companyName") String companyName,
            @Field("companyReferred") String companyReferred,
            @Field("legalPersonName") String legalPersonName,
            @Field("companyCode") String companyCode,
            @Field("businessLicense") String businessLicense,
            @Field("businessRole") String businessRole
    );

    /**
     * 保存用户
     */
    @FormUrlEncoded
    @POST("api/updateUserWeChat")
    Observable<NetResult<String>> getupdateUserWeChat(
            @Field("openid") String openid,
            @Field("unionId") String unionId
    );


    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("loginWeChatNoMobile")
    Observable<NetResult<BindPhone3Bean>> getBindPhoneWithWechat(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("verifyCode") String verifyCode,
            @Field("sex") String sex,
            @Field("userImg") String userImg,
            @Field("wechatOpenid") String wechatOpenid,
            @Field("wechatUnionId") String wechatUnionId,
            @Field("regId") String regId,
            @Field("platform") String platform
    );

    /**
     * 点击HOT榜用户
     */
    @FormUrlEncoded
    @POST("api/saveClickHot")
    Observable<NetResult<String>> saveClickHot(@Field("userId") String userId);


    /**
     * 获取代理详情
     */
    @GET("api/getAgentByWalletMsg")
    Observable<NetResult<GetAgentByWalletMsgBean>> getAgentByWalletMsg();

    /**
     * 个人端获取代理收益信息
     */
    @GET("api/listAgentEarningsHome")
    Observable<NetResult<AgentEarningsHomeBean>> listAgentEarningsHome();

    /**
     * 保存代理提现成功后的打开结果
     */
    @FormUrlEncoded
    @POST("api/saveAgentWithRecord")
    Observable<NetResult<String>> saveAgentWithRecord(@Field("waterType") String waterType, @Field("applyWithMoney") String applyWithMoney, @Field("payeeAccount") String payeeAccount, @Field("payeeName") String payeeName);


    /**
     * Pages through api/listAgentInviteUser filtered by inviteStatus and decodes a
     * ListAgentInviteUserBean. Passing "1" and "20" for paging yields ?currPage=1&pageSize=20 plus
     * the inviteStatus value. A null inviteStatus drops the filter from the URL.
     */
    @GET("api/listAgentInviteUser")
    Observable<NetResult<ListAgentInviteUserBean>> listAgentInviteUser(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("inviteStatus") String inviteStatus
    );

    /**
     * 获取我的下级
     */
    @GET("api/listAgentJunior")
    Observable<NetResult<ListAgentJuniorBean>> listAgentJunior(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize
    );

    /**
     * 获取我的下级的下级
     */
    @GET("api/listAgentDownDownJunior")
    Observable<NetResult<ListAgentJuniorBean>> listAgentDownDownJunior(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("userId") String userId
    );

    /**
     * 获取代理推广人数
     */
    @GET("api/listAgentEarnings")
    Observable<NetResult<List<ListAgentEarningBean>>> listAgentEarnings(
            @Query("carveLevel") String carveLevel,
            @Query("selectTime") String selectTime
    );

    /**
     * 获取代理收益明细
     */
    @GET("api/listAgentEarningsDetails")
    Observable<NetResult<List<ListAgentEarningDetailBean>>> listAgentEarningsDetails(
            @Query("year") String year,
            @Query("screenType") String screenType
    );

    /**
     * 钱包明细记录
     */
    @GET("api/listWalletDetailsRecord")
    Observable<NetResult<ListWalletDetailsRecordBean>> listWalletDetailsRecord(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("selectTime") String selectTime,
            @Query("screenType") String screenType
    );

    /**
     * 保存用户兼职入群
     */
    @FormUrlEncoded
    @POST("api/saveUserEnrollMsg")
    Observable<NetResult<String>> toSaveUserEnroll(
            @Field("jobId") String jobId,
            @Field("busiUserId") String busiUserId,
            @Field("marginBalance") String marginBalance,
            @Field("regId") String regId,
            @Field("jobPositionTitle") String jobPositionTitle
    );

    /**
     * Issues GET dict/listProductType?productType=… and decodes a List of ListWelfareBean.
     * getWelfare decodes the same element type from dict/listWelfare. The two lists share one bean
     * class while coming from different dictionary paths.
     */
    @GET("dict/listProductType")
    Observable<NetResult<List<ListWelfareBean>>> listProductType(@Query("productType") String productType);


    /**
     * 推广任务数
     */
    @GET("api/selectPromoteNum")
    Observable<NetResult<TaskNumExtensionBean>> selectPromoteNum();


    /**
     * 任务列表信息
     */
    @GET("api/listOrdiEnrollPP")
    Observable<NetResult<TaskExtensionListBean>> listOrdiEnrollPP(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("ppStatus") String ppStatus
    );

    /**
     * 任务列表信息
     */
    @GET("api/listProductProme")
    Observable<NetResult<ListUserExtensionBean>> listProductProme(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("promoteAddress") String promoteAddress,
            @Query("promoteWay") String promoteWay,
            @Query("ifProvideTrain") String ifProvideTrain,
            @Query("settleAccountsWay") String settleAccountsWay,
            @Query("selectRank") String selectRank,
            @Query("productType") String productType,
            @Query("locatLng") String locatLng,
            @Query("locatLat") String locatLat,
            @Query("search") String search,
            @Query("productId") String productId,
            @Query("productTypeName") String productTypeName
    );

    /**
     * 推广报名统计
     */
    @GET("api/listProductPromoteEnroll")
    Observable<NetResult<SignUpListExtensionBean>> listProductPromoteEnroll(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("productId") String productId
    );

    /**
     * 推广详情
     */
    @GET("api/getProductById")
    Observable<NetResult<ExtensionPostListBean.ListBean>> getProductById(@Query("productId") String productId);


    /**
     * 保存推广意向
     */
    @FormUrlEncoded
    @POST("api/saveOrdinaryProductPromote")
    Observable<NetResult<String>> saveOrdinaryProductPromote(
            @Field("productId") String productId,
            @Field("regId") String regId,
            @Field("promoteName") String promoteName
    );

    /**
     * 保存结算
     */
    @FormUrlEncoded
    @POST("api/saveUserSettleOrder")
    Observable<NetResult<String>> saveSettleOrder(
            @Field("enrollId") String enrollId,
            @Field("productId") String productId,
            @Field("promoteName") String promoteName,
            @Field("regId") String regId
    );

    /**
     * 商家端获取任务
     */
    @GET("api/listProduct")
    Observable<NetResult<ExtensionPostListBean>> listProduct(
            @Query("orderStatus") String orderStatus,
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("busiUserId") String busiUserId
    );

    /**
     * 保存推广任务
     */
    @FormUrlEncoded
    @POST("api/saveProduct")
    Observable<NetResult<SaveProductBean>> saveProduct(@Field("contactMobile") String contactMobile,
                                                       @Field("customRemark") String customRemark,
                                                       @Field("ifHiddenMobile") String ifHiddenMobile,
                                                       @Field("ifProvideTrain") String ifProvideTrain,
                                                       @Field("mainBusiness") String mainBusiness,
                                                       @Field("orderPrice") String orderPrice,
                                                       @Field("addressLat") String addressLat,
                                                       @Field("addressLng") String addressLng,
                                                       @Field("productDetails") String productDetails,
                                                       @Field("productPicture") String productPicture,
                                                       @Field("productPrice") String productPrice,
                                                       @Field("productType") String productType,
                                                       @Field("productTypeName") String productTypeName,
                                                       @Field("promoteAddress") String promoteAddress,
                                                       @Field("promoteName") String promoteName,
                                                       @Field("promoteWay") String promoteWay,
                                                       @Field("settleAccountsWay") String settleAccountsWay,
                                                       @Field("settlePercent") String settlePercent,
                                                       @Field("settleSalary") String settleSalary


    );

    /**
     * 保存推广任务信息修改
     */
    @FormUrlEncoded
    @POST("api/updateProductById")
    Observable<NetResult<String>> updateProductById(@Field("productId") String productId,
                                                    @Field("busiUserId") String busiUserId,
                                                    @Field("orderStatus") String orderStatus,
                                                    @Field("contactMobile") String contactMobile,
                                                    @Field("customRemark") String customRemark,
                                                    @Field("ifHiddenMobile") String ifHiddenMobile,
                                                    @Field("ifProvideTrain") String ifProvideTrain,
                                                    @Field("mainBusiness") String mainBusiness,
                                                    @Field("orderPrice") String orderPrice,
                                                    @Field("addressLat") String addressLat,
                                                    @Field("addressLng") String addressLng,
                                                    @Field("productDetails") String productDetails,
                                                    @Field("productPicture") String productPicture,
                                                    @Field("productPrice") String productPrice,
                                                    @Field("productType") String productType,
                                                    @Field("productTypeName") String productTypeName,
                                                    @Field("promoteAddress") String promoteAddress,
                                                    @Field("promoteName") String promoteName,
                                                    @Field("promoteWay") String promoteWay,
                                                    @Field("settleAccountsWay") String settleAccountsWay,
                                                    @Field("settlePercent") String settlePercent,
                                                    @Field("settleSalary") String settleSalary);

    /**
     * 获取代理上下级
     */
    @GET("api/selectAgentTreeShow")
    Observable<NetResult<selectAgentTreeShowBean>> selectAgentTreeShow(@Query("carveLevel") String carveLevel, @Query("selectTime") String selectTime);

    /**
     * 获取代理提现记录
     */
    @GET("api/selectAgentWithMsg")
    Observable<NetResult<SelectAgentWithMsgBean>> selectAgentWithMsg(@Query("withId") String withId);


    /**
     * Builds exactly the same request as getselectOrdiWithRecordMsg: GET
     * api/selectOrdiWithRecordMsg?withId=…, decoded into WithDrawRecordedDesBean. Calling either
     * method yields the same HTTP exchange.
     */
    @GET("api/selectOrdiWithRecordMsg")
    Observable<NetResult<WithDrawRecordedDesBean>> selectOrdiWithRecordMsg(@Query("withId") String withId);


    /**
     * 上下架
     */
    @FormUrlEncoded
    @POST("api/updateProductStatus")
    Observable<NetResult<String>> updateProductStatus(@Field("productId") String productId);

    /**
     * 删除推广任务
     */
    @FormUrlEncoded
    @POST("api/deleteProduct")
    Observable<NetResult<String>> deleteProduct(@Field("productId") String productId);

    /**
     * 推广任务支付订单
     */
    @FormUrlEncoded
    @POST("api/updatePayProductOrder")
    Observable<NetResult<UpdatePayProductOrderBean>> updatePayProductOrder(@Field("productId") String productId,
                                                                           @Field("orderPrice") String orderPrice,
                                                                           @Field("productTypeName") String productTypeName);

    /**
     * 修改推广报名状态
     */
    @FormUrlEncoded
    @POST("api/updateOrdiProductEnrollStatus")
    Observable<NetResult<String>> updateOrdiProductEnrollStatus(@Field("enrollId") String enrollId);


    /**
     * 商家获赞人数
     */
    @GET("api/listBudinessEval")
    Observable<NetResult<CommentBean>> listBudinessEval(@Query("currPage") String currPage,
                                                        @Query("pageSize") String pageSize,
                                                        @Query("userId") String userId);

    /**
     * 搜索招聘岗位
     */
    @GET("api/listBudinessRecruitJobPosition")
    Observable<NetResult<RecruitmentPositionBean>> listBudinessRecruitJobPosition(@Query("currPage") String currPage,
                                                                                  @Query("pageSize") String pageSize,
                                                                                  @Query("busiUserId") String busiUserId,
                                                                                  @Query("lng") String lng,
                                                                                  @Query("lat") String lat,
                                                                                  @Query("jobType") String jobType);


    /**
     * 修改群信息
     */
    @FormUrlEncoded
    @POST("api/updateGroupMsg")
    Observable<NetResult<String>> updateGroupMsg(@Field("groupId") String groupId,
                                                 @Field("groupName") String groupName,
                                                 @Field("groupNotice") String groupNotice,
                                                 @Field("groupHead") String groupHead
    );

    /**
     * Posts userId and groupId to api/quitGroupMembers. tokickOutGroup sends only memberId to
     * api/kickOutGroup, so the two calls identify their target in different ways. A null groupId
     * leaves only userId in the body.
     */
    @FormUrlEncoded
    @POST("api/quitGroupMembers")
    Observable<NetResult<String>> toquitGroupMembers(@Field("userId") String userId,
                                                     @Field("groupId") String groupId
    );

    /**
     * 会员列表
     */
    @GET("api/listOrdinaryVip")
    Observable<NetResult<ListOrdinaryVipBean>> listOrdinaryVip();

    /**
     * Posts months and money to api/updateOrdinaryOpenVip. walletOpenAgentRole posts the same two
     * keys plus userId and agentOpen to api/walletOpenAgentRole. Both amounts are strings, so the
     * caller's formatting of money, for example "30.00" versus "30", is sent as is.
     */
    @FormUrlEncoded
    @POST("api/updateOrdinaryOpenVip")
    Observable<NetResult<String>> updateOrdinaryOpenVip(@Field("months") String months,
                                                        @Field("money") String money);

    /**
     * Posts groupId and groupName to api/refreshGroup. updateGroupMsg posts those two plus
     * groupNotice and groupHead to api/updateGroupMsg. The two paths are distinct server
     * operations on the same group.
     */
    @FormUrlEncoded
    @POST("api/refreshGroup")
    Observable<NetResult<String>> torefreshGroup(@Field("groupId") String groupId, @Field("groupName") String groupName);

    /**
     * 群举报
     */
    @FormUrlEncoded
    @POST("api/saveGroupReportMsg")
    Observable<NetResult<String>> saveGroupReportMsg(@Field("groupId") String groupId,
                                                     @Field("groupUserId") String groupUserId,
                                                     @Field("groupName") String groupName,
                                                     @Field("reportType") String reportType,
                                                     @Field("reportLabel") String reportLabel,
                                                     @Field("reportContent") String reportContent,
                                                     @Field("reportOtherImg") String reportOtherImg);

    /**
     * 举报商家
     */
    @FormUrlEncoded
    @POST("api/saveReportBusiRecord")
    Observable<NetResult<String>> saveReportBusiRecord(@Field("publicId") String publicId,
                                                       @Field("idType") String idType,
                                                       @Field("busiUserId") String busiUserId,
                                                       @Field("reportType") String reportType,
                                                       @Field("reportContent") String reportContent,
                                                       @Field("reportImg") String reportImg);


    /**
     * Posts userId, currentRole and newPayPwd to api/updateUserPayPwd, with the password value
     * sent exactly as passed. Nothing here ties this call to validationUserBeforePayPwd. Any
     * check-old-then-set-new sequence has to be arranged by the caller, waiting for the first
     * Observable's result before subscribing to this one.
     */
    @FormUrlEncoded
    @POST("api/updateUserPayPwd")
    Observable<NetResult<String>> updateUserPayPwd(@Field("userId") String userId,
                                                   @Field("currentRole") String currentRole,
                                                   @Field("newPayPwd") String newPayPwd);

    /**
     * Posts userId, currentRole and beforePayPwd to api/validationUserBeforePayPwd and returns a
     * String payload. judgeUserPayPwd and judgeUserPayPwdNormal post to a different path,
     * api/judgeUserPayPwd, with a payPwd key and an extra mobile field.
     */
    @FormUrlEncoded
    @POST("api/validationUserBeforePayPwd")
    Observable<NetResult<String>> validationUserBeforePayPwd(@Field("userId") String userId,
                                                             @Field("currentRole") String currentRole,
                                                             @Field("beforePayPwd") String beforePayPwd);

    /**
     * 兼职场所信息
     */
    @FormUrlEncoded
    @POST("api/updateJobAddress")
    Observable<NetResult<String>> updateJobAddress(@Field("groupId") String groupId, @Field("jobAddress") String jobAddress, @Field("jobLng") String jobLng, @Field("jobLat") String jobLat);

    /**
     * 获取招聘企业比例
     */
    @GET("dict/selectServiceRate")
    Observable<NetResult<List<RateBean>>> getJobRate();

    /**
     * 获取招聘企业比例
     */
    @GET("dict/getRateMsg")
    Observable<NetResult<List<RateBean>>> getRateMsgType1();

    /**
     * 福利
     */
    @GET("dict/listWelfare")
    Observable<NetResult<List<ListWelfareBean>>> getWelfare();


    /**
     * 解散群
     */
    @FormUrlEncoded
    @POST("api/dismissGroup")
    Observable<NetResult<String>> todismissGroup(@Field("groupId") String groupId);


    /**
     * Posts only memberId to api/kickOutGroup. No groupId is sent, so the request identifies the
     * membership by that single value. A null memberId produces a form body with no fields.
     */
    @FormUrlEncoded
    @POST("api/kickOutGroup")
    Observable<NetResult<String>> tokickOutGroup(@Field("memberId") String memberId);


    /**
     * 获取结算列表
     */
    @GET("api/listOrdiSettleRecord")
    Observable<NetResult<listOrdiSettleBean>> listOrdiSettleRecord(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("productId") String productId);

    /**
     * 修改具体金额
     */
    @FormUrlEncoded
    @POST("api/updateSettleOrder")
    Observable<NetResult<String>> updateSettleOrder(
            @Field("settleId") String settleId, @Field("sqSettleMoney") String sqSettleMoney, @Field("remark") String remark);

    /**
     * 确认结算
     */
    @FormUrlEncoded
    @POST("api/updateBusiProductSettle")
    Observable<NetResult<String>> updateBusiProductSettle(@Field("settleId") String settleId, @Field("money") String money);

    /**
     * 获取接单
     */
    @GET("api/listProductWaitingSettle")
    Observable<NetResult<ProductWatingSettleBean>> listProductWaitingSettle(
            @Query("currPage") String currPage,
            @Query("pageSize") String pageSize,
            @Query("productId") String productId,
            @Query("settleStatus") String settleStatus);

    /**
     * Issues GET dict/listShortType with no parameters and decodes a List of ShortPeroidListBean.
     * getLongPeriodList and getListPartTime decode the same element type from dict/listLongType
     * and dict/listPartTime. All three lists share one bean class but come from separate
     * dictionary paths.
     */
    @GET("dict/listShortType")
    Observable<NetResult<List<ShortPeroidListBean>>> getShortPeriodList();


}
