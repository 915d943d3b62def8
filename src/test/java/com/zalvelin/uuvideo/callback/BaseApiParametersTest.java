/*
 * Sends two requests through an anonymous BaseApi that stores the raw reply, or the marker
 * "failure", in a field; the test waits for that field and checks the parsed list and the report
 * recorded by the in-process server.
 */
package com.zalvelin.uuvideo.callback;

import com.zalvelin.uuvideo.Idle;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.util.JsonUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The shared parameters reach the server as parameters of their own. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiParametersTest {
    @Rule
    public final TestRule repliesEnd = Idle.repliesEnd();

    private ApiServer server;
    private String reply;

    @Before
    public void setUp() {
        server = ApiServer.shared();
    }

    private BaseApi api() {
        return new BaseApi() {
            @Override
            public void initData(String response) {
                reply = response;
            }

            @Override
            public void initFailure() {
                reply = "failure";
            }
        };
    }

    @Test
    public void videoListAndReportAreParsed() {
        // The first category's cid comes from the server's own data, so the test does not depend
        // on fixed ids.
        String cid = server.categories.get(0).cid;
        api().getVideoList(cid, "down");
        Idle.until(() -> reply != null);
        // the server answers a max_hot_time it can read
        VideoListBean bean = JsonUtil.parseJsonToBean(reply, VideoListBean.class);
        assertEquals(1, bean.ret_code);
        assertFalse(bean.data.isEmpty());

        // Cleared so the second wait sees only the report's reply.
        reply = null;
        // The count is taken before the request, so the new report is found at that index.
        int before = server.reports.size();
        api().report(server.videos.get(0).video_id, "3");
        Idle.until(() -> reply != null);
        assertEquals("3", server.reports.get(before).type);
    }
}
