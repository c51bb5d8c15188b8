/*
 * Declares the general account, order, logistics, feedback, upload, agreement and notice
 * operations a model exposes. Each returns an RxJava Observable of BaseResponse. Typed
 * BaseResponse<T> results deliver a payload, while untyped ones only report an outcome. Retrofit
 * annotations on some parameters say how a value is sent: @Body as the request body, @Query and
 * @QueryMap as query parameters, and @Part and @PartMap as multipart parts.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.AddPatientParams;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.Feedback;
import com.app.hongxinglin.ui.model.entity.IssueOptionBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserFeedBack;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.WechatKf;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainApi extends IModel {
    Observable<BaseResponse<List<LogisticListBean>>> getLogisticList(@QueryMap Map<String, String> map);

    Observable<BaseResponse<List<LogisticInfoBean>>> getLogisticInfo(@QueryMap Map<String, String> map);

    Observable<BaseResponse<WechatKf>> getWechatKf();

    Observable<BaseResponse> submitFeedback(@Body UserFeedBack userFeedBack);

    Observable<BaseResponse<List<OrderBean>>> getOrderList(Map<String, Integer> map);

    Observable<BaseResponse> submitShopInto(@Body ShopIntoParams shopIntoParams);

    /**
     * Returns the same ShopIntoParams type that submitShopInto sends, so both calls share one
     * shape.
     */
    Observable<BaseResponse<ShopIntoParams>> getShopIntoInfo(@QueryMap Map<String, Integer> map);

    /**
     * id is a primitive int and cannot be null, unlike the Integer id of removeRecord.
     */
    Observable<BaseResponse<Feedback>> getFeedbackDetail(int id);

    Observable<BaseResponse<AgreementBean>> getAgreement(@Query("types") Integer types);

    Observable<BaseResponse<UserConfig>> getUserConfig(int i);

    Observable<BaseResponse> saveUserConfig(UserConfig userConfig);

    Observable<BaseResponse> sendCode(SendCodeData sendCodeData);

    Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificateList(Map<String, Object> map);

    Observable<BaseResponse<IssueOptionBean>> getIssueOptions();

    Observable<BaseResponse<OrderPayWechatBean>> getWechatPay(Map<String, String> map);

    /**
     * The boxed Integer is sent under query key id, and it accepts null.
     */
    Observable<BaseResponse> removeRecord(@Query("id") Integer id);

    /**
     * Paging is given as two plain ints, page and size, rather than a parameter map.
     */
    Observable<BaseResponse<PageBean<NoticeBean>>> getNoticePage(int page, int size);

    Observable<BaseResponse<PageBean<AuditDataBean>>> getAuditList();

    /**
     * refundOrder and confirmOrder both send the order number under query key orderNo and return
     * untyped responses.
     */
    Observable<BaseResponse> refundOrder(@Query("orderNo") String orderNo);

    Observable<BaseResponse> confirmOrder(@Query("orderNo") String orderNo);

    Observable<BaseResponse> uploadFile(@Part MultipartBody.Part part);

    /**
     * The integer map travels as extra multipart fields next to the file part, and the reply
     * carries an UploadImageBean.
     */
    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> map, MultipartBody.Part part);

    /**
     * The Boolean payload is boxed. Unboxing a null Boolean throws NullPointerException.
     */
    Observable<BaseResponse<Boolean>> checkPermission();

    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    Observable<BaseResponse<ToolNumberBean>> getToolNumber();

    Observable<BaseResponse<OrderDetailData>> getOrderInfo(@QueryMap Map<String, String> map);

    Observable<BaseResponse> searchRecords(Map<String, Object> map);

    Observable<BaseResponse> addPatient(@Body AddPatientParams addPatientParams);
}
