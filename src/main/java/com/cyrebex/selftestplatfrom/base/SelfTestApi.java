/*
 * Declares the app's HTTP backend as a Retrofit interface, and Retrofit builds the implementation
 * from these annotations. Each method names one relative path, an HTTP verb and how its arguments
 * are encoded. Arguments mostly travel as URL query parameters, while password fields go as form
 * fields and chat or order images go as multipart parts. Methods returning Call<String> hand back
 * the response body as a String for the caller to parse. Methods returning an RxJava Flowable
 * deliver a typed bean, so the Retrofit instance needs a converter for those types and an RxJava 2
 * call adapter. Several paths are declared more than once so one endpoint can be called with
 * different argument sets or result types.
 */
package com.cyrebex.selftestplatfrom.base;

import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean;
import com.cyrebex.selftestplatfrom.bean.CaseBean;
import com.cyrebex.selftestplatfrom.bean.CashShareDetailBean;
import com.cyrebex.selftestplatfrom.bean.CategoryRequest;
import com.cyrebex.selftestplatfrom.bean.CommentListBean;
import com.cyrebex.selftestplatfrom.bean.CouponsListRequest;
import com.cyrebex.selftestplatfrom.bean.FeatureAreaBean;
import com.cyrebex.selftestplatfrom.bean.GoodsDetailRequest;
import com.cyrebex.selftestplatfrom.bean.GoodsRequest;
import com.cyrebex.selftestplatfrom.bean.MoreSelfTestBean;
import com.cyrebex.selftestplatfrom.bean.MyCouponBean;
import com.cyrebex.selftestplatfrom.bean.MyPageInitBean;
import com.cyrebex.selftestplatfrom.bean.OnlineVideoBean;
import com.cyrebex.selftestplatfrom.bean.OrderIdRequest;
import com.cyrebex.selftestplatfrom.bean.OrderListRequest;
import com.cyrebex.selftestplatfrom.bean.OrderRequest;
import com.cyrebex.selftestplatfrom.bean.ProvinceCityRequest;
import com.cyrebex.selftestplatfrom.bean.ReservationDoctorBean;
import com.cyrebex.selftestplatfrom.bean.SelectVipItem;
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean;
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean;
import com.cyrebex.selftestplatfrom.bean.ShareImgBean;
import com.cyrebex.selftestplatfrom.bean.ShoppingRequest;
import com.cyrebex.selftestplatfrom.bean.StoreRequest;
import com.cyrebex.selftestplatfrom.bean.UserLoginBean;
import com.cyrebex.selftestplatfrom.bean.my_function.MyVipInfoBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every path here is relative, so Retrofit resolves it against the base URL, and that base must
 * end in a slash or its last segment is replaced. A path can back several methods that differ in
 * arguments, encoding or result type, such as member/login.html, home/sicktypemore.html,
 * project/projectList.html and order/addOrder.html. getProjectList and getCaseDetail are overloads
 * whose two versions differ in argument count, and for getCaseDetail also in path. Every parameter
 * is a String except sendChat's two int parts and the image part lists of sendChat and
 * submitOrder. POST methods without a form or multipart annotation send an empty body and put all
 * their data in the query string.
 */
public interface SelfTestApi {

    /****************用户模块  start***************************************************/
    //用户登录
    @FormUrlEncoded
    @POST("member/login.html")
    Flowable<UserLoginBean> login(@Query("loginname") String username, @Field("password") String password, @Query("equip") String equip, @Query("roletype") String roletype);

    /**
     * Posts to the same member/login.html path as login with the same argument layout. The
     * password goes into the form-encoded body, while loginname, equip and roletype go into the
     * URL query. The only difference is the result: the body comes back as a String from a Call
     * instead of a parsed UserLoginBean from a Flowable. A Call instance runs once through execute
     * or enqueue, and a second run needs clone. Retrofit leaves out any query parameter or form
     * field whose argument is null, so a null password yields an empty form body.
     */
    @FormUrlEncoded
    @POST("member/login.html")
    Call<String> loginMemberCall(@Query("loginname") String username, @Field("password") String password, @Query("equip") String equip, @Query("roletype") String roletype);

    //退出登录
    @POST("member/logout.html")
    Call<String> loginOut(@Query("token") String token);

    //注册
    @FormUrlEncoded
    @POST("register/register.html")
    Call<String> registerUser(@Query("mobile") String mobile, @Query("code") String code,
                              @Field("password") String password, @Query("source") String source,
                              @Query("recommend") String recommend);

    //注册--获取注册备注信息
    @POST("register/getReMemRemarks.html")
    Call<String> getRegisterRemarks();

    //注册--发送验证码
    @POST("register/sendsms.html")
    Call<String> sendRegisterSms(@Query("mobile") String mobile);

    // 验证手机号是否重复
    @POST("register/mobileunique.html")
    Call<String> checkMobileUnique(@Query("mobile") String mobile);

    //找回密码--发送验证码
    @POST("member/sendfindpwdsms.html")
    Call<String> sendFindPasswordSms(@Query("mobile") String mobile);

    //找回密码--校验验证码
    @POST("member/findpwdstep1.html")
    Call<String> verifyFindPasswordStep1(@Query("mobile") String mobile, @Query("findpwdcode") String code);

    //找回密码--重设密码
    @FormUrlEncoded
    @POST("member/findpwdstep2.html")
    Call<String> resetPassword(@Query("mobile") String mobile,
                               @Field("newLoginPwd") String newPassword,
                               @Query("roletype") String roleType);

    //修改登录密码
    @FormUrlEncoded
    @POST("account/modifyloginpwd.html")
    Call<String> modifyPassword(@Query("token") String token,
                                     @Field("oldLoginPwd") String oldPassword,
                                     @Field("newLoginPwd") String newPassword,
                                     @Field("confirmPwd") String confirmPassword);

    /****************用户模块  end***************************************************/

    /****************首页相关 start***************************************************/
    //首页初始化
    @POST("home/init.html")
    Call<String> getHomeData(@Query("city") String city,
                             @Query("province") String province,
                             @Query("lng") String lng,
                             @Query("lat") String lat,
                             @Query("token") String token);

    //首页--疾病类型
    @POST("home/sicktypemore.html")
    Call<String> getSickTypes();

    //首页--疾病类型（MoreSelfTestBean）
    @POST("home/sicktypemore.html")
    Flowable<MoreSelfTestBean> getMoreSelfTests();

    //首页--更多项目
    @POST("home/projectnummore.html")
    Call<String> getPlatformDataList();

    //首页--更多视频
    @POST("home/mp4more.html")
    Call<String> getVideoList(@Query("token") String token,
                             @Query("name") String name,
                             @Query("pagesize") String page);

    //首页--分享内容
    @POST("home/fxcontent.html")
    Call<String> getShareImage(@Query("fxtype") String type);

    //首页分享内容（ShareImgBean）
    @POST("home/fxcontent.html")
    Flowable<ShareImgBean> getShareImg(@Query("fxtype") String type);

    //检查app版本
    @POST("home/versionNew.html")
    Call<String> checkAppVersion();

    //视频播放次数
    @POST("video/timesadd.html")
    Call<String> addVideoPlayCount(@Query("token") String token,
                                   @Query("videoid") String videoId);
    /****************首页相关 end***************************************************/

    /****************项目 start***************************************************/
    //选择项目类型
    @POST("project/typeList.html")
    Call<String> getProjectTypes(@Query("token") String token);

    //特色专区
    @POST("project/specialList.html")
    Flowable<ShareCaseLabelListBean> getSpecialList(@Query("token") String token);

    //特色项目列表（FeatureAreaBean）
    @POST("project/projectList.html")
    Flowable<FeatureAreaBean> getProjectList(@Query("token") String token,
                                      @Query("specialid") String specialId,
                                      @Query("pagesize") String page,
                                      @Query("lng") String lng,
                                      @Query("lat") String lat);

    //项目列表筛选
    @POST("project/projectList.html")
    Call<String> getProjectList(@Query("token") String token,
                                   @Query("protypeid") String projectTypeId,
                                   @Query("province") String province,
                                   @Query("projectname") String projectName,
                                   @Query("lng") String lng,
                                   @Query("lat") String lat,
                                   @Query("splatform") String splatform,
                                   @Query("pricebegin") String priceBegin,
                                   @Query("priceend") String priceEnd,
                                   @Query("sorttype") String sortType,
                                   @Query("mancureId") String mancureId,
                                   @Query("secondId") String secondId,
                                   @Query("bigtype") String bigType,
                                   @Query("pagesize") String pagesize);

    //项目详情
    @POST("project/projectDetail.html")
    Call<String> getProjectDetail(@Query("token") String token,
                                  @Query("projectid") String projectId);

    //项目资讯列表
    @POST("project/proNewsMore.html")
    Call<String> getProjectNews(@Query("token") String token,
                                    @Query("newsname") String newsName,
                                    @Query("projectid") String projectId,
                                    @Query("newstype") String newsType,
                                    @Query("pagesize") String page);

    //项目拼团
    @POST("projectgroup/projectgroupList.html")
    Call<String> getOpenGroupList(@Query("token") String token,
                                     @Query("projectid") String projectId,
                                     @Query("pagesize") String pagesize);

    //项目拼团参团
    @POST("projectgroup/joingroup.html")
    Call<String> joinGroup(@Query("projectid") String projectId,
                                    @Query("type") String type,
                                    @Query("id") String payGroupId,
                                    @Query("token") String token,
                                    @Query("paymoney") String payMoney);

    //项目拼团参团
    @POST("projectgroup/joingroup.html")
    Call<String> joinProjectGroupByProject(@Query("projectid") String projectId,
                                  @Query("type") String type,
                                  @Query("token") String token,
                                  @Query("paymoney") String payMoney);
    /***************项目 end***************************************************/

    /****************案例 start***************************************************/
    //案例标签列表
    @POST("case/labellist.html")
    Flowable<ShareCaseLabelListBean> getCaseLabelList(@Query("token") String token);

    //案例列表（CaseBean）
    @POST("case/caselist.html")
    Flowable<CaseBean> getCaseList(@Query("token") String token,
                            @Query("pagesize") String page,
                            @Query("searchName") String title,
                            @Query("labelid") String typeId,
                            @Query("type") String type);

    //案例详情（CashShareDetailBean）
    @POST("case/casedetail.html")
    Flowable<CashShareDetailBean> getCaseDetail(@Query("id") String caseId,
                                         @Query("token") String token);

    //案例点赞
    @POST("case/addHelp.html")
    Flowable<BaseNetworkBean> addCaseHelp(@Query("helpid") String type,
                                   @Query("id") String caseId,
                                   @Query("token") String token);

    //案例评论
    @POST("case/addComment.html")
    Flowable<BaseNetworkBean> addCaseComment(@Query("id") String caseId,
                                      @Query("comment") String comment,
                                      @Query("token") String token);

    //案例阅读
    @POST("case/addRead.html")
    Flowable<BaseNetworkBean> addCaseRead(@Query("token") String token,
                                   @Query("id") String caseId);
    /****************案例 end***************************************************/

    /****************性学知识 start***************************************************/
    //视频库列表（OnlineVideoBean）
    @POST("sexlayal/moreVedios.html")
    Flowable<OnlineVideoBean> getSexVideoList(@Query("token") String token);

    //自测判断问题（SexFJudicatureBean）
    @POST("sexlayal/init.html")
    Flowable<SexFJudicatureBean> getSexInit(@Query("token") String token);

    //更多问题（SexFJudicatureBean）
    @POST("sexlayal/moreProblems.html")
    Flowable<SexFJudicatureBean> getSexProblemList(@Query("token") String token,
                                            @Query("pagesize") String page);

    //更多案例（SexFJudicatureBean）
    @POST("sexlayal/moreCases.html")
    Flowable<SexFJudicatureBean> getSexCaseList(@Query("token") String token,
                                         @Query("pagesize") String page);

    //更多文章
    @POST("sexlayal/moreArticle.html")
    Call<String> getSexArticleList(@Query("token") String token,
                                   @Query("navCode") String navCode,
                                   @Query("title") String title,
                                   @Query("pagesize") String page);
    /*****************性学知识 end**************************************************/


    /*****************百科社区 start**************************************************/
    //百科分类
    @POST("article/noticeList.html")
    Call<String> getNoticeList(@Query("navCode") String navCode);

    //百科分类
    @POST("article/noticeList.html")
    Call<String> getPlatformNoticeList(@Query("token") String token,
                                      @Query("navCode") String navCode);

    //文章列表
    @POST("article/newsList.html")
    Call<String> getNewsList(@Query("token") String token,
                                @Query("navCode") String navCode,
                                @Query("title") String title,
                                @Query("pagesize") String page);

    //文章详情
    @POST("article/content.html")
    Call<String> getArticleDetail(@Query("articleId") String articleId);

    //文章详情
    @POST("article/content.html")
    Call<String> getNewsDetail(@Query("token") String token,
                                   @Query("articleId") String articleId);

    //文章阅读
    @POST("article/timesadd.html")
    Call<String> addArticleViewCount(@Query("articleId") String articleId,
                                     @Query("token") String token);

    //文章阅读
    @POST("article/timesadd.html")
    Flowable<BaseNetworkBean> addArticleViewCountRx(@Query("articleId") String articleId,
                                             @Query("token") String token);
    /*****************百科社区 end**************************************************/

    /*****************医疗康复 start**************************************************/
    //医疗康复--列表
    @POST("mancure/mancureList.html")
    Call<String> getMoreProjects(@Query("token") String token,
                                @Query("hospitalId") String hospitalId);

    //医疗康复--详情
    @POST("mancure/mancureDetail.html")
    Call<String> getProjectBigClassDetail(@Query("token") String token,
                                  @Query("id") String id);

    //机构列表
    @POST("mancure/cureHospital.html")
    Call<String> searchHospitalsByProject(@Query("token") String token,
                                      @Query("searchName") String search,
                                      @Query("mancureId") String projectId,
                                      @Query("lng") String lng,
                                      @Query("lat") String lat,
                                      @Query("province") String province,
                                      @Query("pagesize") String page,
                                      @Query("sorttype") String sortType);

    //机构列表
    @POST("mancure/cureHospital.html")
    Call<String> searchHospitals(@Query("token") String token,
                                     @Query("searchName") String search,
                                     @Query("sencondId") String secondId,
                                     @Query("lng") String lng,
                                     @Query("lat") String lat,
                                     @Query("province") String province,
                                     @Query("pagesize") String page,
                                     @Query("sorttype") String sortType);

    //医疗康复--更多医生
    @POST("mancure/cureDoctor.html")
    Call<String> getProjectDoctorList(@Query("token") String token,
                               @Query("doctorName") String search,
                               @Query("mancureId") String projectId,
                               @Query("pagesize") String page);

    //医疗康复--更多医生
    @POST("mancure/cureDoctor.html")
    Call<String> getSickDoctorList(@Query("token") String token,
                                   @Query("doctorName") String search,
                                   @Query("cureSencondId") String secondId,
                                   @Query("pagesize") String page);

    //医疗康复--更多设备
    @POST("mancure/mancureDevices.html")
    Call<String> getManDeviceList(@Query("token") String token,
                                  @Query("id") String devicetype,
                                  @Query("pagesize") String page);

    //医疗康复--更多设备
    @POST("mancure/mancureDevices.html")
    Call<String> getOtherManDeviceList(@Query("token") String token,
                                   @Query("secondid") String devicetype,
                                   @Query("pagesize") String page);

    //医疗康复--更多视频
    @POST("mancure/moreMp4s.html")
    Call<String> getManVideoList(@Query("token") String token,
                                @Query("id") String id,
                                @Query("pagesize") String page);

    //医疗康复--病例详情
    @POST("mancure/casedetail.html")
    Call<String> getCaseDetail(@Query("token") String token,
                                      @Query("id") String id, @Query("casetype") String type);

    //医疗康复--病例分享
    @POST("mancure/caseshare.html")
    Call<String> getCaseShareList(@Query("token") String token,
                                  @Query("casetype") String caseType);

    //医疗康复--康复机构详情
    @POST("mancure/cureSecondDetail.html")
    Call<String> getSecondClassInfo(@Query("token") String token,
                                     @Query("secondid") String secondId);
    /******************医疗康复 end******************************/

    /******************医院模块 start******************************/
    //医院列表
    @POST("hospital/hospitalList.html")
    Call<String> getLocalHospitals(@Query("token") String token,
                                 @Query("searchName") String search,
                                 @Query("lng") String lng,
                                 @Query("lat") String lat,
                                 @Query("city") String city,
                                 @Query("province") String province,
                                 @Query("pagesize") String page,
                                 @Query("sorttype") String sortType);

    //医院详情
    @POST("hospital/hospitalDetail.html")
    Call<String> getHospitalDetail(@Query("token") String token,
                                   @Query("hospitalId") String hospitalId);

    //医院详情--医院新闻列表
    @POST("hospital/hosNewsList.html")
    Call<String> getMoreHosNews(@Query("token") String token,
                                     @Query("pagesize") String page,
                                     @Query("hospitalId") String hospitalId,
                                     @Query("newsType") String newsType,
                                     @Query("searchName") String title);

    //医院详情--医院新闻详情
    @POST("hospital/hosnewsDetail.html")
    Call<String> getHospitalNews(@Query("token") String token,
                                   @Query("hosnewsId") String newsId);

    //医院详情--医院关于
    @POST("hospital/aboutHos.html")
    Call<String> getAboutHospital(@Query("token") String token,
                                  @Query("hospitalId") String hospitalId);

    //医院详情--医院详细介绍
    @POST("hospital/moreDescribe.html")
    Call<String> getHospitalDescription(@Query("token") String token,
                                        @Query("hospitalId") String hospitalId);

    //医院详情--机构入住--初始化
    @POST("account/initHospitalIn.html")
    Call<String> getHospitalInInfo(@Query("token") String token);

    //医院详情--机构入住--城市列表
    @POST("hospitalIn/getCityList.html")
    Call<String> getAllCities(@Query("token") String token,
                                       @Query("scity") String province);

    //医院详情--机构入住--提交
    @POST("hospitalIn/doHospitalIn.html")
    Call<String> applyHospitalSettled(@Query("token") String token,
                                  @Query("shosscale") String hosSign,
                                  @Query("slinkman") String contactName,
                                  @Query("slinkmantel") String contactTel,
                                  @Query("scity") String city);

    //医院详情--医院项目
    @POST("hospital/hosproList.html")
    Call<String> getHospitalProjectList(@Query("token") String token,
                                        @Query("hospitalId") String hospitalId,
                                        @Query("pagesize") String page,
                                        @Query("projectname") String projectName);

    //医院详情--医院项目列表筛选
    @POST("hospital/hosproList.html")
    Call<String> getHosProjectList(@Query("token") String token,
                                    @Query("protypeid") String projectTypeId,
                                    @Query("province") String province,
                                    @Query("projectname") String projectName,
                                    @Query("lng") String lng,
                                    @Query("lat") String lat,
                                    @Query("splatform") String splatform,
                                    @Query("pricebegin") String priceBegin,
                                    @Query("priceend") String priceEnd,
                                    @Query("sorttype") String sortType,
                                    @Query("hospitalId") String hospitalId,
                                    @Query("pagesize") String pagesize);

    //医院详情--医院设备
    @POST("device/deviceList.html")
    Call<String> getHospitalDeviceList(@Query("hospitalId") String hospitalId,
                               @Query("searchparam") String search,
                               @Query("pagesize") String limit);

    //医院详情--设备详情
    @POST("device/deviceDetail.html")
    Call<String> getDeviceDetail(@Query("token") String token,
                                 @Query("deviceId") String id);
    /*********************医院模块 end******************************/

    /*********************医生模块 start******************************/
    //查找医生
    @POST("doctor/findDoctor.html")
    Call<String> findDoctors(@Query("pagesize") String page,
                             @Query("pagelimit") String limit,
                             @Query("sickId") String sickId);

    //医生列表
    @POST("doctor/doctorList.html")
    Call<String> searchDoctors(@Query("token") String token,
                               @Query("doctorName") String keywords,
                               @Query("hospitalId") String hospitalId,
                               @Query("pagesize") String page,
                               @Query("province") String province,
                               @Query("lng") String lng,
                               @Query("lat") String lat,
                               @Query("type") String orderType);

    //医生列表--医院详情
    @POST("doctor/doctorList.html")
    Call<String> listDoctorsByHospital(@Query("hospitalId") String hospitalId,
                               @Query("pagesize") String page);

    //医生详情
    @POST("doctor/doctorDetail.html")
    Call<String> getDoctorDetail(@Query("token") String token,
                                   @Query("doctorId") String doctorId);

    //医生详情--预约
    @POST("doctor/doctorOrder.html")
    Call<String> getDoctorOrder(@Query("doctorId") String doctorId,
                                 @Query("token") String token,
                                 @Query("sprestarttime") String sprestarttime,
                                 @Query("spreendtime") String spreendtime,
                                 @Query("spredate") String spredate);

    //排班信息
    @POST("doctor/doctorDuty.html")
    Call<String> getDoctorDuty(@Query("doctorId") String doctorId,
                               @Query("token") String token,
                               @Query("year") String year,
                               @Query("month") String month);

    //医生详情--病例
    @POST("case/caselist.html")
    Flowable<CaseBean> getDoctorCaseList(@Query("token") String token,
                                  @Query("pagesize") String page,
                                  @Query("doctorId") String doctorId);

    //医生详情--解答
    @POST("doctor/docAnswerList.html")
    Call<String> getDoctorAnswers(@Query("token") String token,
                                     @Query("doctorId") String doctorId,
                                     @Query("pagesize") String pageSize);

    //医生详情--评价详情
    @POST("doctorComment/getDoctorCommentPage.html")
    Flowable<CommentListBean> getDoctorCommentPage(@Query("token") String token,
                                     @Query("pagesize") String limit,
                                     @Query("pagelimit") String page);

    /*********************用户问答 start******************************/
    //问题搜索列表
    @POST("question/hotQuestions.html")
    Call<String> searchHotQuestions(@Query("token") String token,
                                 @Query("searchparam") String title,
                                 @Query("pagesize") String pagesize);

    //问题详情
    @POST("question/questionDetail.html")
    Call<String> getAskDetail(@Query("token") String token,
                                   @Query("problemid") String problemId);

    //问答--编辑提问条件
    @POST("question/questionInit.html")
    Call<String> getAskInit(@Query("token") String token);

    //问答--提交问题
    @POST("question/questionSave.html")
    Call<String> submitConsult(@Query("token") String token,
                              @Query("type") String isPublic,
                              @Query("questions") String questions,
                              @Query("answers") String answers,
                              @Query("age") String age,
                              @Query("cityid") String cityId,
                              @Query("occupation") String occupation,
                              @Query("occupationid") String occupationId,
                              @Query("doctorId") String doctorId,
                              @Query("questioncontent") String page);

    //问答--点赞
    @POST("question/thumbsUp.html")
    Call<String> toggleLike(@Query("token") String token,
                                 @Query("problemid") String problemId);

    /**************用户问答  end******************************************/

    //检测进度查询
    @POST("sickProvince/provinceStatistics.html")
    Call<String> getProvinceAnalysisList(@Query("silltestid") String testTypeId);

    //检测评价详情
    @POST("sick/getSickTestDataInfo.html")
    Call<String> getSelfTestHistoryDetail(@Query("token") String token,
                                     @Query("itimes") String index);

    //记录诊疗过程信息
    @POST("sick/addSickTestData.html")
    Call<String> submitInputData(@Query("token") String token,
                                 @Query("selfdata") String result,
                                 @Query("scheckinfo") String pic,
                                 @Query("shospitalname") String hospitalName,
                                 @Query("scureresult") String content,
                                 @Query("scuretime") String time);

    //检测评价列表
    @POST("sick/getSickTestList.html")
    Call<String> getMySickTestList(@Query("token") String token);

    //填写其他检测治疗信息
    @POST("sick/getSickPutinProList.html")
    Call<String> getSickProjectList(@Query("token") String token,
                                     @Query("silltestid") String testTypeId);

    //检测设备列表
    @POST("device/testdeviceList.html")
    Call<String> getMedicalEquipmentList(@Query("silltestid") String testTypeId);

    //检测列表
    @POST("sick/getSickTests.html")
    Call<String> getSelfTestRecord(@Query("token") String token,
                              @Query("sicktypeid") String testTypeId,
                              @Query("nowdate") String date,
                              @Query("silltestid") String id,
                              @Query("sicktypesort") String sort);

    //检测搜索
    @POST("illSick/SickTestList.html")
    Call<String> getSelfTestList(@Query("searchname") String keyword,
                                    @Query("token") String token,
                                    @Query("sickTypeid") String typeId);

    //编辑提问--获取提问信息
    @POST("question/questionParams.html")
    Call<String> getJobList(@Query("token") String token);

    //预约可抢
    @POST("projectBuy/getProjectBuyPage.html")
    Flowable<ReservationDoctorBean> getDoctorProjectBuyPage(@Query("token") String token,
                                                     @Query("pagesize") String page,
                                                     @Query("pagelimit") String limit,
                                                     @Query("sstatus") String status,
                                                     @Query("bidoctor") String isDoctor);

    //预约记录
    @POST("projectBuy/getProjectBuyPage.html")
    Call<String> getProjectBuyListByStatus(@Query("token") String token,
                                           @Query("pagesize") String page,
                                           @Query("sstatus") String status);

    //预约记录
    @POST("projectBuy/getProjectBuyPage.html")
    Call<String> getMyVoucherList(@Query("token") String token,
                                   @Query("pagesize") String page,
                                   @Query("sstatus") String status);

    //预约--预约详情
    @POST("order/waitOrderInfo.html")
    Call<String> getOrderInfo(@Query("token") String token,
                                   @Query("orderid") String orderId);

    /**
     * Pages through evaluations from projectBuy/getEvaluatorPage.html, sending the first argument
     * as the token query parameter and the second as pagesize. This path is separate from
     * projectBuy/getEvaluator.html, which getProjectBuyEvaluators calls with an extra
     * projectbuyid. The body comes back unparsed as a String, so the caller decodes it.
     */
    @POST("projectBuy/getEvaluatorPage.html")
    Call<String> getMyEvaluationList(@Query("token") String accessToken,
                                            @Query("pagesize") String pages);

    //预约--预约项目
    @POST("project/projectBuy.html.html")
    Call<String> getProjectBuy(@Query("projectid") String projectId,
                                  @Query("token") String token,
                                  @Query("buytype") String buytype);

    //预约--存档时间
    @POST("project/projectBuy.html.html")
    Call<String> submitReservation(@Query("projectid") String projectId,
                               @Query("token") String token,
                               @Query("sprestarttime") String sprestarttime,
                               @Query("spreendtime") String spreendtime,
                               @Query("spredate") String spredate);

    //预约--设置抢单时间
    @POST("projectBuy/setProjectBPreTime.html")
    Call<String> bookVoucher(@Query("token") String token,
                                       @Query("projectbuyid") String projectBuyId,
                                       @Query("sprestarttime") String sprestarttime,
                                       @Query("spreendtime") String spreendtime,
                                       @Query("spredate") String spredate);

    //预约--评价
    @POST("projectBuy/addEvaluator.html")
    Call<String> addProjectBuyEvaluator(@Query("token") String token,
                                         @Query("projectbuyid") String projectId,
                                         @Query("sdoctorservice") String doctorScore,
                                         @Query("snurseservice") String nurseScore,
                                         @Query("shospitalenviorn") String envirScore);

    //预约--评价详情
    @POST("projectBuy/getEvaluator.html")
    Call<String> getProjectBuyEvaluators(@Query("token") String token,
                                      @Query("projectbuyid") String projectBuyId,
                                      @Query("pagesize") String page);

    //预约--显示预约项目
    @POST("projectBuy/bisExistsDorOrPro.html")
    Call<String> checkProjectExists(@Query("token") String token,
                                 @Query("projectid") String projectId,
                                 @Query("sdoctorid") String mancureid,
                                 @Query("bidoctor") String bidoctor);
    /****************预约  end*******************************************************************/

    /****************同城 start*******************************************************************/
    //搜索所有
    @POST("search/search.html")
    Call<String> searchAll(@Query("token") String token,
                           @Query("searchName") String keywords,
                           @Query("lng") String lng,
                           @Query("lat") String lat);

    //首页定位，获取省份市级联列表
    @POST("search/searchParams.html")
    Call<String> getSearchParams(@Query("token") String token,
                                 @Query("provinceid") String provinceid);

    //区域选择(ProvinceCityRequest)
    @POST("search/provinceCity.html")
    Flowable<ProvinceCityRequest> getProvinceCityList(@Query("token") String token);

    //区域选择
    @POST("search/provinceCity.html")
    Call<String> getCityList(@Query("token") String token);

    //---商品
    //热门分区(CategoryRequest)
    @POST("commodity/typelist.html")
    Flowable<CategoryRequest> getCommodityTypeList(@Query("token") String token);

    //推荐商品--商品列表（GoodsRequest）
    @POST("commodity/commodityList.html")
    Flowable<GoodsRequest> getCommodityList(@Query("token") String token,
                                      @Query("searchparam") String keywords,
                                      @Query("sorttype") String sort,
                                      @Query("protypeid") String typeId,
                                      @Query("commoditytype") String type,
                                      @Query("pagesize") String page);
    //商品搜索（GoodsRequest）
    @POST("commodity/commoditySearch.html")
    Flowable<GoodsRequest> searchCommodities(@Query("token") String token,
                                      @Query("searchparam") String keywords);
    //---商品详情（GoodsDetailRequest）
    @POST("commodity/commodityDetail.html")
    Flowable<GoodsDetailRequest> getCommodityDetail(@Query("token") String token,
                                             @Query("id") String commodityId);

    //添加收货地址（BaseNetworkBean）
    @POST("commodity/receiveaddress.html")
    Flowable<BaseNetworkBean> saveReceiveAddress(@Query("token") String token,
                                          @Query("name") String name,
                                          @Query("mobile") String phone,
                                          @Query("provinceid") String pid,
                                          @Query("province") String pName,
                                          @Query("cityid") String cid,
                                          @Query("city") String cName,
                                          @Query("address") String address);

    //取消订单
    @POST("commodity/orderCancle.html")
    Call<String> cancelOrder(@Query("token") String token,
                                        @Query("orderid") String orderId);

    /****************健康商城  start*******************************************************************/
    //健康商城首页（StoreRequest）
    @POST("commodity/indexpage.html")
    Flowable<StoreRequest> getStoreIndex(@Query("token") String token,
                                @Query("pagesize") String pagesize);

    //我的订单--订单列表（OrderListRequest）
    @POST("merchantBuyOrder/myBuyOrderPage.html")
    Flowable<OrderListRequest> getMyBuyOrderPage(@Query("token") String token,
                                        @Query("pagesize") String page,
                                        @Query("istatus") String status);

    //我的订单--订单详情（OrderListRequest）
    @POST("merchantBuyOrder/myBuyOrderInfo.html")
    Flowable<OrderListRequest> getMyBuyOrderInfo(@Query("token") String token,
                                          @Query("orderid") String orderId);

    //添加购物车
    @POST("commodity/cartmodify.html")
    Flowable<BaseNetworkBean> modifyCartCommodity(@Query("token") String token,
                                           @Query("commodityids") String commodityId,
                                           @Query("commoditycount") String count,
                                           @Query("addtype") String addType);

    //结算商品（OrderRequest）
    @POST("commodity/commoditySettle.html")
    Flowable<OrderRequest> settleCommodities(@Query("token") String token,
                                      @Query("commodityids") String commodityIds,
                                      @Query("commoditycount") String counts,
                                      @Query("provinceid") String provinceId);

    //是否有优惠券--会员优惠券弹窗（SelectVipItem）
    @POST("memCoupon/vipProCouponList.html")
    Flowable<SelectVipItem> getVipProCouponItems(@Query("token") String token);

    //会员优惠券列表
    @POST("memCoupon/vipProCouponList.html")
    Call<String> getVipProCouponList(@Query("token") String token);

    //选择优惠券之后重结算(发送优惠券id)
    @POST("memCoupon/selectVipCoupon.html")
    Flowable<BaseNetworkBean> selectVipCoupon(@Query("token") String token,
                                       @Query("sselidparams") String couponId);

    //购物车--购物车列表(ShoppingRequest)
    @POST("commodity/shoppingCart.html")
    Flowable<ShoppingRequest> getShoppingCart(@Query("token") String token);

    //---创建订单(OrderIdRequest)
    @POST("commodity/commodityOrder.html")
    Flowable<OrderIdRequest> createCommodityOrder(@Query("token") String token,
                                           @Query("commodityids") String commodityId,
                                           @Query("commoditycount") String count,
                                           @Query("jstype") String type);

    //订单列表
    @POST("order/getOrderPage.html")
    Call<String> getMyOrderList(@Query("token") String token,
                              @Query("pagesize") String page,
                              @Query("sstatus") String status);

    //订单列表（全部）
    @POST("order/getOrderPage.html")
    Call<String> getMyPayList(@Query("token") String token,
                                  @Query("pagesize") String page);

    /**
     * Requests order/getRepayBackList.html for one order, keyed by the orderid query parameter
     * alongside token. It returns the body as a String from a Call, so the caller's parsing
     * decides how the response is read, and like every Call it runs once unless cloned. With a
     * null orderId, Retrofit drops that parameter and sends only token.
     */
    @POST("order/getRepayBackList.html")
    Call<String> getRefundList(@Query("token") String token,
                                        @Query("orderid") String orderId);

    //服务支付
    //Alipay,
    @POST("order/alipayOrderPay.html")
    Call<String> createAliPayOrder(@Query("token") String token,
                                      @Query("orderid") String orderid,
                                      @Query("fpaymoney") String money);

    //alipay查询
    @POST("order/queryAlipayOrder.html")
    Call<String> checkPayResult(@Query("token") String token ,
                                      @Query("orderid") String orderid,
                                      @Query("ipaymethod") String method);

    //退款
    @POST("order/doAliPayRefund.html")
    Call<String> submitRefund(@Query("token") String token,
                                       @Query("orderid") String orderid,
                                       @Query("refundreason") String refundreason);

    //Wechat
    @POST("order/wxOrderPay.html")
    Call<String> createWxPayOrder(@Query("token") String token,
                                      @Query("orderid") String orderid,
                                      @Query("fpaymoney") String money);


    /*****************健康商城  end******************************************/

    //--我的
    //我的--（MyPageInitBean）
    @POST("account/init.html")
    Flowable<MyPageInitBean> getMyPageInit(@Query("token") String token);

    //账户初始化
    @POST("account/init.html")
    Call<String> getAccountInit(@Query("token") String token);

    //我的--预约时间表
    @POST("account/getDatetablePage.html")
    Call<String> getDatetablePage(@Query("token") String token,
                                  @Query("pagesize") String page,
                                  @Query("pagelimit") String limit,
                                  @Query("isEvaluation") String isEvaluation);

    //开通会员--初始化数据
    @POST("account/initOpenVip.html")
    Call<String> initVipInfo(@Query("token") String token);

    //我的会员（MyVipInfoBean）
    @POST("vipMember/myVipMember.html")
    Flowable<MyVipInfoBean> getMyVipInfo(@Query("token") String token);

    //我的会员
    @POST("vipMember/myVipMember.html")
    Call<String> getMyVipMember(@Query("token") String token);

    //会员升级
    @POST("vipMember/upgradeVipMem.html")
    Call<String> getUpgradeVipConfig(@Query("token") String token);

    //我的优惠券（MyCouponBean）
    @POST("memCoupon/myCouponPage.html")
    Flowable<MyCouponBean> getMyCouponPage(@Query("token") String token,
                                    @Query("pagesize") String page,
                                    @Query("pagelimit") String pagelimit);

    /**
     * Fetches a page from memCoupon/myComCouponPage.html and parses it into CouponsListRequest
     * through the Flowable. getMyCouponPage pairs pagesize with pagelimit, but this call pairs
     * pagesize with istatus, and istatus takes its value from the argument named type. The
     * Flowable comes from Retrofit's RxJava 2 adapter, so each subscription issues a new request
     * and subscribing twice posts twice.
     */
    @POST("memCoupon/myComCouponPage.html")
    Flowable<CouponsListRequest> getMyComCouponPage(@Query("token") String token,
                                                   @Query("pagesize") String page,
                                                   @Query("istatus") String type);

    //有奖问答列表
    @POST("answerPrize/getAnswerPrizeList.html")
    Call<String> getThanksRecordList(@Query("token") String token,
                                    @Query("pagesize") String page,
                                    @Query("sdoctorid") String doctorId);

    /*****************医生管理 start******************************************/
    //获取医工作者账户信息-获取账户余额
    @POST("answerPrize/getDoctorPrizeInfo.html")
    Call<String> getDocThanksRecord(@Query("token") String token,
                                    @Query("sdoctorid") String doctorId);

    //账户提现--初始化数据
    @POST("account/initBalance.html")
    Call<String> getBalanceInit(@Query("token") String token);

    //账户提现
    @POST("account/addWithdraw.html")
    Call<String> addWithdraw(@Query("token") String token,
                             @Query("sbankaccount") String account,
                             @Query("ioutmethod") String outMethod,
                             @Query("ffactmoney") String money,
                             @Query("equip") String equip);

    //问答管理--待回复
    @POST("chatOrder/getChatOrderPage.html")
    Call<String> getConsultationList(@Query("token") String token,
                                  @Query("pagesize") String page,
                                  @Query("idatedstatus") String type);

    //流水日志
    @POST("serailLog/getLogPage.html")
    Call<String> getBillList(@Query("token") String token,
                                  @Query("pagesize") String page,
                                  @Query("logType") String type);

    // 获取待回复问题
    @POST("sickProblem/getSickProblemListForD.html")
    Call<String> getAskList(@Query("token") String token,
                                     @Query("pagesize") String page,
                                     @Query("sdoctorid") String doctorId,
                                     @Query("scontent") String content,
                                     @Query("bisanswer") String isAnswered);


    //获取问题详情
    @POST("sickProblem/getSickPInfoForD.html")
    Call<String> getPatientDetail(@Query("token") String token,
                                         @Query("ssickproblemid") String id);
    //标记已读
    @POST("sickProblem/doRead.html")
    Call<String> sendMyPageRecord(@Query("token") String token,
                                                 @Query("ssickproblemid") String id);
    //- 回复(发送答案简介)
    @POST("sickProblem/addDoctorAnswer.html")
    Call<String> submitReply(@Query("token") String token,
                                    @Query("ssickproblemid") String id,
                                    @Query("sdoctorid") String doctorId,
                                    @Query("scontent") String content);
    //删除问题
    @POST("sickProblem/delSickProblems.html")
    Call<String> deleteConsult(@Query("token") String token,
                              @Query("sdelidparams") String id,
                              @Query("isalldel") String allDel);

    //删除评价
    @POST("doctorComment/delDoctorComments.html")
    Flowable<BaseNetworkBean> deleteDoctorComments(@Query("token") String token,
                              @Query("sdelidparams") String id,
                              @Query("isalldel") String allDel);
    /*****************医生管理 end******************************************/

    /****************** 历史聊天 start ******************************************/
    //未读聊天
    @POST("chatOrder/getUnReadChats.html")
    Call<String> getUnReadChatsList(@Query("token") String token);

    //聊天记录
    @POST("chatOrder/getChatsPage.html")
    Call<String> getChatHistory(@Query("token") String token,
                                   @Query("sorderid") String orderId,
                                   @Query("pagesize") String page,
                                   @Query("pagelimit") String limit);

    /**
     * Sends one chat message as a multipart POST to chatOrder/addsChatOrder.html. token, sorderid
     * and schatcontent go as named String parts, and bisdoctorsend and ismstype go as named int
     * parts. Every element of images is appended unchanged, so each MultipartBody.Part must be
     * built complete, with its own headers, before the call. The named parts pass through the
     * Retrofit instance's request body converter, so how a String or int is written depends on
     * that configuration. A null named argument is skipped rather than sent empty.
     */
    @Multipart
    @POST("chatOrder/addsChatOrder.html")
    Call<String> sendChat(@Part("token") String token,
                              @Part("sorderid") String sorderid,
                              @Part("bisdoctorsend") int type,
                              @Part("ismstype") int msgType,
                              @Part("schatcontent") String content,
                              @Part List<MultipartBody.Part> images);

    /****************** 历史聊天 end ******************************************/

    /****************** 创建订单 start ******************************************/
    //创建订单
    @POST("order/addOrder.html")
    Call<String> createOrder(@Query("token") String token,
                              @Query("sconfigid") String configId,
                              @Query("fpaymoney") String price,
                              @Query("sorderuse") String efficacy,
                              @Query("thankscontent") String thankWords,
                              @Query("doctorId") String doctorId,
                              @Query("iiequip") String equipId);

    /**
     * Posts to order/addOrder.html as multipart, the same path createOrder reaches with query
     * parameters, so this interface calls that endpoint both ways. The part names decide what the
     * request carries. The second argument is sent as the doctorId part and the third as the
     * content part, whatever the Java parameter names say, so callers must pass values in this
     * positional order. Ten String parts come before the image list, whose elements are appended
     * unchanged. Any null String argument leaves its part out.
     */
    @Multipart
    @POST("order/addOrder.html")
    Call<String> submitOrder(
            @Part("token") String token,
            @Part("doctorId") String ordertype,
            @Part("content") String doctorId,
            @Part("mobile") String mobile,
            @Part("name") String name,
            @Part("sequipno") String equip,
            @Part("sorderuse") String orderares,
            @Part("orderdate") String orderdate,
            @Part("fpaymoney") String fpaymoney,
            @Part("silltestid") String silltestid,
            @Part List<MultipartBody.Part> images);
    /****************** 创建订单  end ******************************************/

    /****************** 更多问题   start ******************************************/
    //更多问题--全部
    @POST("sickProblem/getSickProblemList.html")
    Call<String> getConsultList(@Query("token") String token,
                                    @Query("pagesize") String page,
                                    @Query("scontent") String content);

    /****************** 更多问题  end ******************************************/

    /*****************卫生记录 start********************************/

    //体脂测试
    @POST("calculator/getFatRate.html")
    Call<String> getBodyFat(@Query("waist") String waist,
                                  @Query("weight") String weight,
                                  @Query("genderl") String gender,
                                  @Query("spropertyname") String features);

    //正常下运动需要的热量值
    @POST("calculator/getDayHeatRequire.html")
    Call<String> getBaseCalorie(@Query("height") String height,
                                         @Query("weight") String weight,
                                         @Query("age") String age,
                                         @Query("crowd") String crowd,
                                         @Query("genderl") String gender,
                                         @Query("spropertyname") String features);

    //bmi计算
    @POST("bodyContrast/BMIcount.html")
    Call<String> getBmi(@Query("high") String high,
                              @Query("weight") String weight,
                              @Query("spropertyname") String features);

    //消耗热量
    @POST("calculator/getHeatConsume.html")
    Call<String> getSportCalorie(@Query("motion") String motion,
                                      @Query("motionTime") String motionTime,
                                      @Query("spropertyname") String features);

    //所有对比
    @POST("bodyContrast/allContrast.html")
    Call<String> getAllContrast(@Query("bmitype") String bmiType);

    //添加对比
    @POST("bodyContrast/ContrastAdd.html")
    Call<String> addContrast(@Query("contrastId") String id);

    //所有Bmi
    @POST("bodyContrast/allBmi.html")
    Call<String> getOnlineCalculateList();

    /**
     * Together with getItemAddresses, this is one of only two GET requests in the interface. Both
     * take no arguments, so the request URL is the base URL with this relative path resolved
     * against it. Both paths use an api/user/ form with no .html suffix, unlike every other
     * endpoint here. The result is the response body as a String from a Call.
     */
    @GET("api/user/advertisement")
    Call<String> getAdvertisements();

    //item地址
    @GET("api/user/item_addr")
    Call<String> getItemAddresses();

}
