/*
 * Tests for the StartaiCommunicate singleton and its StartaiCommunicateReceiver, run under
 * Robolectric against a simulated Application. Each test first resets the singleton's static
 * fields by reflection, then calls init with side 0 or 1 and the recv callback. It then sends or
 * broadcasts intents and checks two things: the intents recorded by the shadow context, and the
 * entries recv put into a blocking queue. The tests expect side 0 to listen on APK_2_NMC and send
 * NMC_2_APK, and side 1 to do the reverse.
 */
package cn.mineza.apkcommunicate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartaiCommunicateTest {
    private Application context;
    /**
     * Each entry holds the type, the json and the name of the calling thread. The queue blocks
     * because delivery may come from another thread, so tests wait on it instead of reading it at
     * once.
     */
    private final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
    private final StartaiCommunicateRecv recv = new StartaiCommunicateRecv() {
        @Override
        public void onReceive(Context context, String communiType, String json) {
            received.add(new String[]{communiType, json, Thread.currentThread().getName()});
        }
    };

    /** The singleton and its side are static and outlive a test: start each test before any init. */
    @Before
    public void resetSingleton() throws Exception {
        context = RuntimeEnvironment.getApplication();
        setStatic("instance", null);
        // Setting the flag to a value other than 0 or 1 is what makes
        // sendBeforeInitBroadcastsNothing see an uninitialized side.
        setStatic("flag", -1);
    }

    /**
     * With getDeclaredField plus setAccessible, private fields can be written too, and a static
     * field takes null as its target.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = StartaiCommunicate.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private void broadcast(String action, String type, String json) {
        Intent intent = new Intent(action);
        intent.putExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_TYPE, type);
        intent.putExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_JSON, json);
        context.sendBroadcast(intent);
        // Idling the main looper delivers the pending broadcast to registered receivers before
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String[] next() throws InterruptedException {
        // Returns null after five seconds, so a missing delivery fails the assertion instead of
        // hanging the test.
        return received.poll(5, TimeUnit.SECONDS);
    }

    private List<Intent> sent() {
        // Returns every intent sent through this context, in send order, so index 0 is the first
        // send.
        return shadowOf(context).getBroadcastIntents();
    }

    private void assertSent(Intent intent, String action, String type, String json) {
        assertEquals(action, intent.getAction());
        assertEquals(type, intent.getStringExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_TYPE));
        assertEquals(json, intent.getStringExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_JSON));
    }

    /** Joins as the given side, then a broadcast of its action reaches recv on the receiver's thread. */
    private void assertSideReceives(int flag, String action, String type, String json) throws Exception {
        StartaiCommunicate.getInstance().init(context, flag, recv);
        broadcast(action, type, json);
        // The third element checks that recv ran on a thread named StartaiCommunicateReceiver
        // rather than on the main thread.
        assertArrayEquals(new String[]{type, json, "StartaiCommunicateReceiver"}, next());
    }

    @Test
    public void appSideReceivesOnBackgroundThread() throws Exception {
        assertSideReceives(0, StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_APK_2_NMC,
                CommunicateType.COMMUNICATE_TYPE_KEY, "{\"key\":225}");
    }

    @Test
    public void nmcSideReceives() throws Exception {
        StartaiCommunicate.getInstance().init(context, 1, recv);
        // a second init replaces the first one's receiver, so the message comes once
        assertSideReceives(1, StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_NMC_2_APK,
                CommunicateType.COMMUNICATE_TYPE_REPORT, "{}");
        // A second copy of the message would show up within this short wait.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void eachSideSendsToTheOther() {
        StartaiCommunicate communicate = StartaiCommunicate.getInstance();
        communicate.init(context, 0, recv);
        // Side 0 sends on NMC_2_APK, the action side 1 listens on.
        communicate.send(context, CommunicateType.COMMUNICATE_TYPE_SOFTAP, "{\"on\":true}");
        // Dropping side 0 before init(1) keeps only one receiver registered.
        communicate.unInit(context);
        communicate.init(context, 1, recv);
        // Side 1 sends on APK_2_NMC, the action side 0 listens on.
        communicate.send(context, CommunicateType.COMMUNICATE_TYPE_ERROR, "{\"code\":1}");

        List<Intent> sent = sent();
        assertEquals(2, sent.size());
        assertSent(sent.get(0), StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_NMC_2_APK,
                CommunicateType.COMMUNICATE_TYPE_SOFTAP, "{\"on\":true}");
        assertSent(sent.get(1), StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_APK_2_NMC,
                CommunicateType.COMMUNICATE_TYPE_ERROR, "{\"code\":1}");
    }

    @Test
    public void unInitStopsDelivery() throws Exception {
        StartaiCommunicate.getInstance().init(context, 0, recv);
        StartaiCommunicate.getInstance().unInit(context);
        // unInit must unregister the receiver that init registered.
        assertTrue(shadowOf(context).getRegisteredReceivers().isEmpty());
        broadcast(StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_APK_2_NMC,
                CommunicateType.COMMUNICATE_TYPE_KEY, "{}");
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void sendBeforeInitBroadcastsNothing() {
        StartaiCommunicate.getInstance().send(context, CommunicateType.COMMUNICATE_TYPE_KEY, "{}");
        assertTrue(sent().isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StartaiCommunicate");
        // The error is expected to be the last log entry under this tag, so only that entry is
        // read.
        assertEquals(Log.ERROR, logs.get(logs.size() - 1).type);
    }

    @Test
    public void wrongFlagKeepsTheSide() {
        StartaiCommunicate communicate = StartaiCommunicate.getInstance();
        communicate.init(context, 0, recv);
        // A flag of 2 is rejected with a logged message. The receiver count stays 1, and the
        // following send still uses side 0's action.
        communicate.init(context, 2, recv);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StartaiCommunicate");
        assertEquals("flag must be 1 or 0", logs.get(logs.size() - 1).msg);
        assertEquals(1, shadowOf(context).getRegisteredReceivers().size());

        communicate.send(context, CommunicateType.COMMUNICATE_TYPE_KEY, "{}");
        assertEquals(StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_NMC_2_APK, sent().get(0).getAction());
    }

    @Test
    public void receiverPassesOnlyItsActions() throws Exception {
        // The receiver is built and called directly here, with no registration or broadcast
        // involved.
        StartaiCommunicateReceiver receiver = new StartaiCommunicateReceiver(recv);
        Intent other = new Intent("OTHER_ACTION");
        other.putExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_TYPE, "other");
        receiver.onReceive(context, other);
        Intent own = new Intent(StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_NMC_2_APK);
        own.putExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_TYPE, "own");
        receiver.onReceive(context, own);
        // one thread handles both in order: the first message to arrive must be the second one
        assertEquals("own", next()[0]);
    }
}
