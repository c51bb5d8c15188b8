/*
 * Declares the medical card data layer as a Jess Arms IModel. Each call takes a request body map
 * and returns an RxJava Observable of a BaseResponse that wraps a page of results.
 */
package app.medicalcard.di;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface CardDataSource extends IModel {

    Observable<BaseResponse<PageBean<CertificateDataBean>>> loadCertificates(Map<String, Object> body);
    Observable<BaseResponse<PageBean<CertificateDataBean>>> loadCertificatePage(Map<String, Object> body);
    /**
     * Takes the same body map, but its pages hold MedicalCardBean entries instead of certificates.
     */
    Observable<BaseResponse<PageBean<MedicalCardBean>>> loadMedicalCards(Map<String, Object> body);

}
