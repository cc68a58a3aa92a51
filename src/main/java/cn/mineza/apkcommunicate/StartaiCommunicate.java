/*
 * Turns Android broadcasts into a two-way message channel between an APP side and an NMC side.
 * init fixes the role flag, picks the action to listen for and registers a
 * StartaiCommunicateReceiver, while send uses the other action, so each side's outgoing broadcasts
 * are the other side's incoming ones. The flag is static and shared by all callers, and init must
 * succeed before send, otherwise send logs an error and drops the message. unInit unregisters the
 * receiver and stops its thread.
 */
package cn.mineza.apkcommunicate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class StartaiCommunicate {
    private static StartaiCommunicate instance;
    private String TAG = getClass().getSimpleName();
    private StartaiCommunicateReceiver receiver;
    /**
     * Static, so it is shared by the singleton and isInit; -1 means no call to init has yet
     * accepted a flag.
     */
    private static int flag = -1;                                      //0 代表app  1 代表 NMC

    private StartaiCommunicate() {
    }

    /**
     * This becomes true once init has accepted a flag of 0 or 1; it does not show whether a
     * receiver was registered, since init sets the flag even when context is null.
     */
    public static boolean isInit() {
        if (instance != null && flag != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static StartaiCommunicate getInstance() {
        if (instance == null) {
            synchronized (StartaiCommunicate.class) {
                if (instance == null) {
                    instance = new StartaiCommunicate();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * @param context
     * @param flag 0代表APP端     1代表NMC端
     * @param recv 接收回调接口
     */
    public void init(Context context, int flag,StartaiCommunicateRecv recv) {
        String action = "";
        if (flag == 0) {
            // Flag 0 listens on APK_2_NMC and sends on NMC_2_APK, and flag 1 does the reverse, so
            // each side listens on the action the other side sends.
            action = StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_APK_2_NMC;
        } else if (flag == 1) {
            action = StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_NMC_2_APK;
        } else {
            Log.i(TAG, "flag must be 1 or 0");
            return;
        }
        this.flag = flag;
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // With a null context the flag is still updated but nothing is registered, so the previous
        // receiver, if any, stays active.
        if (context != null) {
            unInit(context);                                          //再次初始化时先注销上次的接收器
            receiver = new StartaiCommunicateReceiver(recv);
            context.registerReceiver(receiver, filter);
        }
    }
    /**发送
     * @param communiType 消息类型
     * @param json        消息内容
     * */
    public void send(Context context,String communiType,String json){
        String action = "";
        if (flag == 1) {
            action = StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_APK_2_NMC;
        } else if (flag == 0) {
            action = StartaiCommunicateReceiver.ACTION_STARTAI_COMUNICATE_NMC_2_APK;
        } else {
            Log.e(TAG, "请先初始化 " + TAG);
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_JSON, json);
        intent.putExtra(StartaiCommunicateReceiver.EXTRA_STARTAI_COMUNICATE_TYPE, communiType);
        // A null context drops the message without a log line.
        if (context != null) {
            context.sendBroadcast(intent);
            Log.i(TAG, TAG+" send msg communiType = "+communiType+" json = "+json);
        }
    }

    /**
     * Does nothing when no receiver is registered, and leaves flag unchanged, so send keeps
     * working after unInit.
     */
    public void unInit(Context context){
        if (receiver != null){
            context.unregisterReceiver(receiver);
            receiver.quit();
            receiver = null;
        }
    }
}
