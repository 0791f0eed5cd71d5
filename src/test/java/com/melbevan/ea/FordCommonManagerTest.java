/*
 * Tests FordCommonManager, which binds to the vehicle access service under an app id, registers
 * one callback there, subscribes to a fixed set of response ids and fans each delivered frame out
 * to its listeners in registration order. Requests pass only while it is connected with a
 * connection callback. disConnect unregisters, clears the subscriptions and unbinds, after which
 * frames and requests go nowhere. The last test checks how EmergencyAssistance_Rsp decodes a
 * response frame.
 */
package com.melbevan.ea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;
import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.melbevan.base.FordBaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import standin.Hosts;
import standin.VehicleAccessStandIn;

@RunWith(RobolectricTestRunner.class)
public class FordCommonManagerTest {
    private Application app;
    private VehicleAccessStandIn service;
    private final List<String> heard = new ArrayList<>();
    /**
     * Logs connect and disconnect into the same list as frames, so their order relative to frames
     * is checked too.
     */
    private final FordBaseManager.ConnectionCallback connection = new FordBaseManager.ConnectionCallback() {
        @Override public void onConnect() { heard.add("connect"); }
        @Override public void onDisConnect() { heard.add("disconnect"); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Hosts.vehicleAccess(app);
    }

    @Test
    public void connectsSubscribesSendsDeliversAndDisconnects() throws Exception {
        FordCommonManager manager = new FordCommonManager(app, 1234);
        manager.addIResponseCallbackListener((id, frame) -> heard.add("first" + id));
        manager.addIResponseCallbackListener((id, frame) -> heard.add("second" + frame.response[1]));
        // Removes itself while being notified, which dispatch has to tolerate, so it hears only
        // the first frame.
        manager.addIResponseCallbackListener(new FordCommonManager.IResponseCallback() {
            @Override public void changed(int id, BaseResponse frame) {
                heard.add("once");
                manager.removeIResponseCallbackListener(this);
            }
        });
        manager.connect(connection);
        Hosts.idle();
        assertEquals(List.of("connect"), heard);
        // The callback and the subscriptions are both keyed by the app id passed to the
        // constructor.
        assertTrue(service.callbacks.containsKey(1234));
        assertEquals(Set.of(0x735D, 0x7262, 0x7263, 0x7352, 0x7353, 0x7354, 0x7370, 0x7371, 0x734F, 0x736F,
                0x736E, 0x7351, 0x734A, 0x725A, 0x7361, 0x7347, 0x7345, 0x7355), service.subscriptions.get(1234));

        BaseReqMessage withResponse = new BaseReqMessage();
        manager.sendReqWithRsp(withResponse, 0x7356);
        BaseReqMessage noResponse = new BaseReqMessage();
        manager.sendRequestNoRsp(noResponse);
        // Both requests reach the service: the one with a response carries reply id 0x7356 and app
        // id 1234, and the one without goes to target 0x2140F000.
        assertEquals(2, service.requests.size());
        assertSame(withResponse, service.requests.get(0).message);
        assertEquals(0x7356, service.requests.get(0).responseId);
        assertEquals(1234, service.requests.get(0).appId);
        assertEquals(0x2140F000, service.requests.get(1).target);
        assertSame(noResponse, service.requests.get(1).message);

        // 0x7354 is subscribed and 0x7356 is the reply id just requested, so both are dispatched,
        // while 0x1111 is neither and is dropped. The logged ids are decimal: 0x7354 is 29524 and
        // 0x7356 is 29526.
        service.deliver(0x7354, Hosts.frame(7));
        service.deliver(0x7356, Hosts.frame(8));
        service.deliver(0x1111, Hosts.frame(9));
        assertEquals(List.of("connect", "first29524", "second7", "once", "first29526", "second8"), heard);

        manager.disConnect();
        // disConnect unbinds the one service connection, and a request sent afterwards does not
        // reach the service.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        manager.sendRequestNoRsp(new BaseReqMessage());
        assertEquals(2, service.requests.size());
    }

    @Test
    public void disconnectTearsDownTheAppOnTheService() throws Exception {
        FordCommonManager manager = new FordCommonManager(app, 1234);
        manager.addIResponseCallbackListener((id, frame) -> heard.add("frame" + id));
        manager.connect(connection);
        Hosts.idle();
        manager.disConnect();
        assertEquals(List.of("connect", "disconnect"), heard);
        // Disconnecting removes the service's callback for the app id and empties its
        // subscriptions, so the frame delivered next reaches no listener.
        assertNull(service.callbacks.get(1234));
        assertTrue(service.subscriptions.get(1234).isEmpty());
        service.deliver(0x7354, Hosts.frame(7));
        // A second disConnect brings no further onDisConnect.
        manager.disConnect();
        assertEquals(List.of("connect", "disconnect"), heard);
    }

    @Test
    public void requestsBeforeConnectAreDropped() {
        FordCommonManager manager = new FordCommonManager(app, 1);
        manager.sendReqWithRsp(new BaseReqMessage(), 1);
        manager.sendRequestNoRsp(new BaseReqMessage());
        // Bound, but without a connection callback, requests are dropped as well.
        manager.connect(null);
        Hosts.idle();
        manager.sendRequestNoRsp(new BaseReqMessage());
        assertTrue(service.requests.isEmpty());
        // Even with the bind idled through, no callback is registered under app id 1 when the
        // connection callback is null.
        assertNull(service.callbacks.get(1));
    }

    @Test
    public void emergencyFrameDecodingStopsAtTheLengthAndKeepsTheSign() {
        BaseResponse frame = Hosts.frame(1, 2, 3, -4);
        EmergencyAssistance_Rsp rsp = new EmergencyAssistance_Rsp(frame);
        // The first word decodes into RstrnImpactEvntStatus, and MyKey_e911Override_St gets -4
        // with its sign kept.
        assertEquals(1, rsp.RstrnImpactEvntStatus);
        assertEquals(-4, rsp.MyKey_e911Override_St);
        // With length 3 only three words are decoded, so a field beyond them stays 0.
        frame.response_len = 3;
        rsp = new EmergencyAssistance_Rsp(frame);
        assertEquals(2, rsp.DrStatDrv_B_Actl);
        assertEquals(0, rsp.IgnKeyType_D_Actl);
        // A negative length gives an empty response array, and every field is 0.
        frame.response_len = -5;
        rsp = new EmergencyAssistance_Rsp(frame);
        assertEquals(0, rsp.response.length);
        assertEquals(0, rsp.RstrnImpactEvntStatus);
        // A null response decodes to zeros whatever the length says.
        frame.response = null;
        frame.response_len = 10;
        assertEquals(0, new EmergencyAssistance_Rsp(frame).BpedDrvAppl_D_Actl_UB);
    }
}
