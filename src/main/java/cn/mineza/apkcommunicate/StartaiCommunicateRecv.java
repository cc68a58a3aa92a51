package cn.mineza.apkcommunicate;

import android.content.Context;

public interface StartaiCommunicateRecv {
    /**接收消息
     *@param context
     * @param communiType 消息类型
     * @param json        消息内容
     * */
    void onReceive(Context context, String communiType, String json);
}
