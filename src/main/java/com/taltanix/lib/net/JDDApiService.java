/*
 * Retrofit interface where each method returns an Observable of the HttpResult envelope. Paths are
 * relative to the base url given to ServiceFactory; for example, the user center base plus
 * "login/visitor" gives host + "uic/login/visitor". Bodies are serialized by the fastjson
 * converter.
 */
package com.taltanix.lib.net;

import com.taltanix.lib.bean.HuaWeiParams;
import com.taltanix.lib.bean.LoginRes;
import com.taltanix.lib.bean.OrderInfo;
import com.taltanix.lib.bean.PayInfo;
import com.taltanix.lib.bean.SearchOrderResult;
import com.taltanix.lib.bean.UpdateInfo;
import com.taltanix.lib.bean.User;
import com.taltanix.lib.net.retrofit.HttpResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The SDK server's calls. Login calls go to Constants.BASIC_UIC_URL, the others to
 * BasicUrl.BASE_URL.
 */
public interface JDDApiService {
    /**
     * Huawei login, posted with the HuaWeiParams object as its JSON body.
     */
    @POST("login/huawei")
    Observable<HttpResult<LoginRes>> huaWeiLogin(@Body HuaWeiParams huaWeiParams);

    @POST("login/visitor")
    Observable<HttpResult<LoginRes>> visitorLogin(@Body Map<String, Object> params);

    @POST("login/access")
    Observable<HttpResult<User>> loginAccess(@Body Map<String, Object> params);

    @POST("order/create")
    Observable<HttpResult<OrderInfo>> createOrder(@Body PayInfo payInfo);

    @POST("order/huawei")
    Observable<HttpResult<SearchOrderResult>> searchOrderHuawei(@Body Map<String, Object> params);

    /**
     * GET with no parameters; the answer's data is read into UpdateInfo.
     */
    @GET("version/update")
    Observable<HttpResult<UpdateInfo>> versionUpdate();

    /**
     * The body is a JSON array with one map per event.
     */
    @POST("report")
    Observable<HttpResult<Object>> report(@Body List<Map<String, Object>> events);
}
