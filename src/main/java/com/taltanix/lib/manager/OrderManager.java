/*
 * Calls the SDK server's order endpoints, each through a fresh service on BasicUrl. Requests run
 * on an I/O thread and answers reach the listener on the main thread. Listeners are called without
 * null checks. createOrder ends in success or error; searchOrderHuawei ends in success or error,
 * always followed by complete.
 */
package com.taltanix.lib.manager;

import com.alibaba.fastjson.JSON;
import com.taltanix.lib.bean.OrderInfo;
import com.taltanix.lib.bean.PayInfo;
import com.taltanix.lib.bean.SearchOrderResult;
import com.taltanix.lib.constant.BasicUrl;
import com.taltanix.lib.net.JDDApiService;
import com.taltanix.lib.net.retrofit.RxUtils;
import com.taltanix.lib.net.retrofit.factory.ServiceFactory;
import com.taltanix.lib.net.retrofit.subscriber.HttpResultSubscriber;

import java.util.HashMap;

/**
 * Orders on the SDK server: creating one, and checking a Huawei purchase against it.
 */
public class OrderManager {

    private OrderManager() {
    }

    public static OrderManager getInstance() {
        return OrderManagerHolder.orderManager;
    }

    private static final class OrderManagerHolder {
        private static final OrderManager orderManager = new OrderManager();
    }

    /**
     * A new service is built for each call, and BasicUrl reads Core's host each time, so the
     * current host is always used.
     */
    private JDDApiService service() {
        return ServiceFactory.getInstance().createService(JDDApiService.class, BasicUrl.BASE_URL.getUrl());
    }

    public void createOrder(PayInfo payInfo, final OrderResultListener listener) {
        service().createOrder(payInfo)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo orderInfo) {
                        listener.success(orderInfo);
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        // Only the message is passed on, and the code is dropped; the message can
                        // be null for some throwables.
                        listener.error(e.getMessage());
                    }
                });
    }

    /**
     * The map holds thirdSn, recepit and orderSn; success hands on the server's answer as JSON.
     */
    public void searchOrderHuawei(HashMap<String, Object> params, final SearchOrderResultListener listener) {
        service().searchOrderHuawei(params)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<SearchOrderResult>() {
                    @Override
                    public void onSuccess(SearchOrderResult result) {
                        // success gets the data as fastjson text; complete then gets the same
                        // object.
                        listener.success(JSON.toJSONString(result));
                        listener.complete(result);
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        listener.error(e.getMessage());
                        // complete(null) marks the failure path. A listener can clean up in
                        // complete for either outcome by checking for null.
                        listener.complete(null);
                    }
                });
    }

    /**
     * Receives exactly one of success or error for each createOrder call.
     */
    public interface OrderResultListener {
        void success(OrderInfo orderInfo);

        void error(String errorStr);
    }

    /**
     * Receives success or error, and after either one, always complete.
     */
    public interface SearchOrderResultListener {
        void success(String searchOrderRespJson);

        void error(String errorStr);

        void complete(SearchOrderResult searchOrderResult);
    }
}
