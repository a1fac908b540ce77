/*
 * Provides a per-install device id and sends analytics events tagged with it. The id is read from
 * or created in SharedPreferences. Each event is queued and immediately triggers a send of the
 * whole queue; a failed batch goes back to the front. Core's application and game id must be set
 * before the first call. Requests run on an I/O thread and results arrive on the main thread.
 */
package com.taltanix.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltanix.lib.Core;
import com.taltanix.lib.constant.BasicUrl;
import com.taltanix.lib.net.JDDApiService;
import com.taltanix.lib.net.retrofit.RxUtils;
import com.taltanix.lib.net.retrofit.factory.ServiceFactory;
import com.taltanix.lib.net.retrofit.subscriber.HttpResultSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The device id of this install, and the analytics events sent to the SDK server.
 */
public class DeviceInfoManager {
    /**
     * Oldest event first. A failed batch is put back ahead of newer events, which keeps their
     * order.
     */
    private final List<Map<String, Object>> hadoopEventQueue = new ArrayList<>();
    /**
     * Null only until getDeviceNum first runs; after that it caches the stored value.
     */
    private String deviceNum;

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        return DeviceInfoManagerHolder.deviceInfoManager;
    }

    private static final class DeviceInfoManagerHolder {
        private static final DeviceInfoManager deviceInfoManager = new DeviceInfoManager();
    }

    /**
     * Made once and kept in the app's preferences, so it stays the same for this install.
     */
    public synchronized String getDeviceNum() {
        // synchronized, so two concurrent first calls cannot each create and store a different
        // UUID.
        if (deviceNum == null) {
            SharedPreferences sp = Core.getInstance().getApplication().getSharedPreferences("device_info", Context.MODE_PRIVATE);
            deviceNum = sp.getString("device_num", null);
            if (deviceNum == null) {
                deviceNum = UUID.randomUUID().toString();
                // apply writes in the background; the field already holds the value, so later
                // calls in this process do not wait on the write.
                sp.edit().putString("device_num", deviceNum).apply();
            }
        }
        return deviceNum;
    }

    /**
     * Tags the event with an int type, where appBuryingPoint tags it with a pointId string. Both
     * send right away.
     */
    public void addHadoopEventToQueue(int type, String extra) {
        Map<String, Object> event = newEvent(extra);
        event.put("type", type);
        hadoopEventQueue.add(event);
        sendHadoopEvents();
    }

    public void appBuryingPoint(String pointId, String extra) {
        Map<String, Object> event = newEvent(extra);
        event.put("pointId", pointId);
        hadoopEventQueue.add(event);
        sendHadoopEvents();
    }

    /**
     * Each event carries deviceNum, gameId, time in milliseconds since the epoch, and extra, which
     * may be null.
     */
    private Map<String, Object> newEvent(String extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("deviceNum", getDeviceNum());
        event.put("gameId", Core.getInstance().getGameId());
        event.put("time", System.currentTimeMillis());
        event.put("extra", extra);
        return event;
    }

    /**
     * Sends the whole queue; what the server does not take goes back to the queue for the next
     * send, so events in flight are never sent twice.
     */
    private void sendHadoopEvents() {
        // Copy, then clear: events added while this batch is in flight wait for the next send
        // instead of joining it.
        final List<Map<String, Object>> events = new ArrayList<>(hadoopEventQueue);
        hadoopEventQueue.clear();
        ServiceFactory.getInstance().createService(JDDApiService.class, BasicUrl.BASE_URL.getUrl())
                .report(events)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        // Example: batch [A, B] fails after C was queued, so the queue becomes [A,
                        // B, C] and goes out with the next added event. Nothing retries on its
                        // own.
                        hadoopEventQueue.addAll(0, events);
                    }
                });
    }
}
