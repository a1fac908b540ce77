/*
 * Singleton that builds Retrofit services. A single OkHttpClient is shared, so connections are
 * reused, while each call builds a new Retrofit, so the base url can differ from call to call.
 */
package com.taltanix.lib.net.retrofit.factory;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceFactory {
    /**
     * Shared by every service this factory creates.
     */
    private final OkHttpClient client = new OkHttpClient();

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        return ServiceFactoryHolder.serviceFactory;
    }

    private static final class ServiceFactoryHolder {
        private static final ServiceFactory serviceFactory = new ServiceFactory();
    }

    public <S> S createService(Class<S> service, String baseUrl) {
        // Retrofit rejects a baseUrl whose path does not end in "/"; both "api/" and "uic/" meet
        // that rule.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
