/*
 * Checks two effects of application start: the networkInfo code following connectivity broadcasts,
 * and the push bind ids reaching the server.
 */
package com.zalvelin.uuvideo.global;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvelin.uuvideo.Idle;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the app sets up itself when it starts. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    @BeforeClass
    public static void server() {
        // up before the application starts, so its push bind report is answered
        ApiServer.shared();
    }

    @Test
    public void startFollowsNetwork() {
        // Robolectric's device is on mobile data
        assertEquals(1, UUVideoApplication.networkInfo);

        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info the code becomes 0; after switching to a connected Wi-Fi
        // network it becomes 2, so the codes seen are 1 mobile, 0 none, 2 Wi-Fi.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Moves the clock on 10 ms so the broadcast receiver runs on the main looper before the
        // check.
        Idle.forward(10);
        assertEquals(0, UUVideoApplication.networkInfo);

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Idle.forward(10);
        assertEquals(2, UUVideoApplication.networkInfo);
    }

    @Test
    public void pushBindIsReportedToTheServer() {
        ApiServer server = ApiServer.shared();
        String userId = UUVideoApplication.baiduBean.userId;
        // The report is asynchronous, so the test waits until the server holds a channel for this
        // userId.
        Idle.until(() -> server.pushChannels.containsKey(userId));
        assertEquals(UUVideoApplication.baiduBean.channelId, server.pushChannels.get(userId));
    }
}
