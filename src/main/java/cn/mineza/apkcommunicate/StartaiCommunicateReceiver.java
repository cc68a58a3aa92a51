/*
 * Receives the broadcasts registered by StartaiCommunicate.init and hands each message's type and
 * JSON body to a StartaiCommunicateRecv callback. onReceive only queues the work on a
 * HandlerThread it creates on the first delivery, so the callback runs off the main thread and
 * messages are handled one at a time in arrival order. quit ends that thread once already queued
 * messages are done.
 */
package cn.mineza.apkcommunicate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

public class StartaiCommunicateReceiver extends BroadcastReceiver {
    public static final String ACTION_STARTAI_COMUNICATE_NMC_2_APK = "ACTION_STARTAI_COMUNICATE_NMC_2_APK";  //从NMC到APK
    public static final String ACTION_STARTAI_COMUNICATE_APK_2_NMC = "ACTION_STARTAI_COMUNICATE_APK_2_NMC";  //从APK到NMC
    public static final String EXTRA_STARTAI_COMUNICATE_JSON = "EXTRA_STARTAI_COMUNICATE_JSON";
    public static final String EXTRA_STARTAI_COMUNICATE_TYPE = "EXTRA_STARTAI_COMUNICATE_TYPE";

    private String TAG = getClass().getSimpleName();
    private StartaiCommunicateRecv recv;
    private HandlerThread th;
    private Handler mHandler;

    public StartaiCommunicateReceiver(StartaiCommunicateRecv recv) {//接收
        this.recv = recv;
    }

    void quit() {                                  //注销后结束接收线程，已收到的消息先处理完
        if (th != null) {
            th.quitSafely();
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // The thread is created on the first broadcast rather than in the constructor, so a
        // receiver that never gets a message never starts one.
        if (mHandler == null) {
            th = new HandlerThread(TAG);
            th.start();
            mHandler = new Handler(th.getLooper());
        }
        // The intent's extras are read later inside the runnable, and onReceive returns right
        // after posting.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both directions are accepted because one class serves both roles; the
                // IntentFilter from init admits only one of them.
                if (action.equals(ACTION_STARTAI_COMUNICATE_NMC_2_APK)
                        || action.equals(ACTION_STARTAI_COMUNICATE_APK_2_NMC)) {
                    String json = intent.getStringExtra(EXTRA_STARTAI_COMUNICATE_JSON);
                    String communiType = intent.getStringExtra(EXTRA_STARTAI_COMUNICATE_TYPE);
                    // With a null callback the message is consumed and dropped without a log line.
                    if (recv != null) {
                        Log.i(TAG, TAG+" receive msg communiType = "+communiType+" json = "+json);
                        recv.onReceive(context, communiType, json);
                    }
                }
            }
        });
    }
}
