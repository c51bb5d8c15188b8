package app.api.service;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.model.entity.Feedback;
import com.app.hongxinglin.ui.model.entity.IssueOptionBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserFeedBack;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.WechatKf;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户相关接口
 */
public interface UserApi {

    /**
     * App登录授权认证
     */
    @GET("user/user/auth/userAppAuthLogin")
    Observable<BaseResponse<UserInfoBean>> authAppLogin(@QueryMap Map<String, String> queryMap);

    /**
     * 选择用户
     */
    @POST("user/user/auth/selectAccount")
    Observable<BaseResponse<UserInfoBean>> selectAccount(@Body List<HashMap<String, Object>> queryMap);

    /**
     * 检查huid是否存在
     */
    @GET("user/user/auth/checkUser")
    Observable<BaseResponse<ArrayList<UserInfoBean>>> checkUser(@Query("huid") String queryMap);

    /**
     * 获取用户信息
     */
    @GET("user/userInfo/getUserByHuId")
    Observable<BaseResponse<UserInfoBean>> getUserByHuId();

    /**
     * 获取我的地址
     */
    @GET("user/userInfo/getMyAddress")
    Observable<BaseResponse<List<UserAddressBean>>> getMyAddresses();

    /**
     * 设置默认地址
     */
    @GET("user/userInfo/setDefaultAddress")
    Observable<BaseResponse> setDefaultAddress(@Query("id") int id, @Query("isDefault") int isDefault);

    /**
     * 添加我的地址
     */
    @Headers("Content-Type:application/json")
    @POST("user/userInfo/addAddress")
    Observable<BaseResponse> addAddress(@Body UserAddressBean address);

    /**
     * 删除地址
     */
    @GET("user/userInfo/deleteAddress")
    Observable<BaseResponse> deleteAddress(@QueryMap Map<String, Integer> queryMap);

    /**
     * 修改我的地址
     */
    @Headers("Content-Type:application/json")
    @POST("user/userInfo/updateAddress")
    Observable<BaseResponse> updateAddress(@Body UserAddressBean address);

    /**
     * 获取我的工具号
     */
    @GET("user/userInfo/getMyToolNumber")
    Observable<BaseResponse<ToolNumberBean>> getMyToolNumber();

    /**
     * 普通用户端保存最新的用户信息
     */
    @Headers("Content-Type:application/json")
    @POST("user/usr-config/save-or-update")
    Observable<BaseResponse> saveOrUpdateUserConfig(@Body UserConfig userConfig);
    /**
     * 获取用户id读取最新用户信息
     */
    @GET("user/usr-config/get-details")
    Observable<BaseResponse<UserConfig>> getUserConfigDetails(@Query("source") int source);

    /**
     * 获取用户的收藏数据
     */
    @GET("user/userInfo/getMyFavorite")
    Observable<BaseResponse<PageBean<CollectionDataBean>>> getMyFavorites(@QueryMap Map<String, Integer> queryMap);

    /**
     * 收藏接口
     */
    @Headers("Content-Type:application/json")
    @POST("user/userFavorite/saveFavorite")
    Observable<BaseResponse> saveFavorite(@Body CollectionParams collectionParams);

    /**
     * 获取公告信息
     */
    @GET("user/userInfo/getNoticeList")
    Observable<BaseResponse<PageBean<NoticeBean>>> getNoticeList(@Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取登录协议
     *
     * @param type 协议类型
     */
    @GET("user/userAgreement/loginAgreement")
    Observable<BaseResponse<AgreementBean>> getLoginAgreement(@Query("types") Integer type);

    /**
     * 查询是否已经提交的今天的反馈
     */
    @GET("user/userFeed/haveFeedbackToday")
    Observable<BaseResponse<Boolean>> haveFeedbackToday();

    /**
     * 提交反馈
     */
    @Headers("Content-Type:application/json")
    @POST("user/userFeed/saveFeedBack")
    Observable<BaseResponse> saveFeedBack(@Body UserFeedBack bean);


    /**
     * 获取反馈选项
     */
    @GET("user/userFeed/getUserFeedBackDic")
    Observable<BaseResponse<IssueOptionBean>> getFeedbackOptions();

    /**
     * 获取反馈详情
     */
    @GET("user/userFeed/getFeedback")
    Observable<BaseResponse<Feedback>> getFeedback(@Query("userFeedId") int id);

    /**
     * 是否可提前预报名
     */
    @Headers("Content-Type:application/json")
    @GET("user/user/signUp/isClosed")
    Observable<BaseResponse<Boolean>> isSignUpClosed();

    /**
     * 设置可提前预报名
     */
    @Headers("Content-Type:application/json")
    @GET("user/user/signUp/stopClose")
    Observable<BaseResponse> stopSignUpClose();

    /**
     * 设置停止提前预报名
     */
    @Headers("Content-Type:application/json")
    @POST("user/user/signUp/createClose")
    Observable<BaseResponse> createSignUpClose(@Body Map<String, Object> queryMap);


    /**
     * 获取国家区号列表
     */
    @Headers("Content-Type:application/json")
    @GET("user/country/getCode")
    Observable<BaseResponse<List<CountryCodeBean>>> getCountryCodes();

    /**
     * 重新绑定手机
     */
    @Headers("Content-Type:application/json")
    @POST("user/userSms/reBindingPhone")
    Observable<BaseResponse> reBindPhone(@Body BindParams bindParams);

    /**
     * 绑定手机号
     * 调用登录绑定手机号接口
     */
    @Headers("Content-Type:application/json")
    @POST("user/user/auth/loginBindPhone")
    Observable<BaseResponse> loginBindPhone(@Body BindParams bindParams);

    /**
     * 发送验证码
     */
    @Headers("Content-Type:application/json")
    @POST("user/userSms/sendCode")
    Observable<BaseResponse> sendSmsCode(@Body SendCodeData bindParams);

    /**
     * 获取企业微信客服信息
     */
    @GET("adver-core/enterpriseWechatConf/get-use?useScene=4")
    Observable<BaseResponse<WechatKf>> getEnterpriseWechatKf();


}
