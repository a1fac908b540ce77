/*
 * Checks that HttpResultSubscriber sends failures only to onError, with a message and a code. The
 * first case is an HTTP error from the test server, and the second is a port with nothing
 * listening on it. record writes "success", or the triple error, message, code, into a list, so
 * the exact list shows which callback ran and how many times.
 */
package com.taltanix.lib.net;

import static org.junit.Assert.assertEquals;

import com.taltanix.lib.constant.BasicUrl;
import com.taltanix.lib.net.retrofit.RxUtils;
import com.taltanix.lib.net.retrofit.factory.ServiceFactory;
import com.taltanix.lib.net.retrofit.subscriber.HttpResultSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private static <T> HttpResultSubscriber<T> record(List<Object> got) {
        return new HttpResultSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                got.add("success");
            }

            @Override
            public void onError(Throwable e, int code) {
                got.addAll(Arrays.asList("error", e.getMessage(), code));
            }
        };
    }

    @Test
    public void errorsReachOnErrorNeverOnSuccess() throws Exception {
        TestSupport.server();
        List<Object> refused = new ArrayList<>();
        // Searching for an order that was never created makes the server answer 404 with "unknown
        // order". Both must arrive as message and code.
        ServiceFactory.getInstance().createService(JDDApiService.class, BasicUrl.BASE_URL.getUrl())
                .searchOrderHuawei(Collections.singletonMap("orderSn", "not-created"))
                .compose(RxUtils.defaultSchedulers())
                .subscribe(NetworkLayerTest.record(refused));
        TestSupport.waitFor(() -> !refused.isEmpty());
        assertEquals(Arrays.asList("error", "unknown order", 404), refused);

        int closedPort;
        // Binding port 0 picks a free port. Closing the socket leaves nothing listening there, so
        // the connect fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        List<Object> unreachable = new ArrayList<>();
        ServiceFactory.getInstance().createService(JDDApiService.class, "http://127.0.0.1:" + closedPort + "/api/")
                .versionUpdate()
                .compose(RxUtils.defaultSchedulers())
                .subscribe(NetworkLayerTest.record(unreachable));
        TestSupport.waitFor(() -> !unreachable.isEmpty());
        assertEquals("error", unreachable.get(0));
        // A connect failure carries CODE_NETWORK. Size 3 proves onError ran once and onSuccess
        // never ran.
        assertEquals(HttpResultSubscriber.CODE_NETWORK, unreachable.get(2));
        assertEquals(3, unreachable.size());
    }
}
