/*
 * Holds the shared vocabulary of message type strings that callers pass as communiType to
 * StartaiCommunicate.send and that come back unchanged in StartaiCommunicateRecv.onReceive, plus a
 * set of int key codes. Both peers match against these values, so a string must be identical on
 * the sending and receiving side. Nothing checks them at runtime, because send accepts any string.
 */
package cn.mineza.apkcommunicate;

/**
 * Every member is a static final compile-time literal, and Java inlines such constants into the
 * code that uses them, so a changed value only reaches code that is recompiled against this class.
 */
public class CommunicateType {

    /**
     * StartaiCommunicateReceiver passes this string through untouched as communiType, so two
     * constants with the same value could not be told apart at the callback; each value here is
     * distinct.
     */
    public static final String COMMUNICATE_TYPE_FS_DOWNLOAD               = "COMMUNICATE_TYPE_FS_DOWNLOAD";               //固件升级
    public static final String COMMUNICATE_TYPE_FS_DOWNLOAD_CONFIRM       = "COMMUNICATE_TYPE_FS_DOWNLOAD_CONFIRM";       //固件升级确认
    public static final String COMMUNICATE_TYPE_MIOF_CONFIRM              = "COMMUNICATE_TYPE_MIOF_CONFIRM";              //小米确认
    public static final String COMMUNICATE_TYPE_FS_UPLOAD                 = "COMMUNICATE_TYPE_FS_UPLOAD";                 //固件上传
    public static final String COMMUNICATE_TYPE_MIOF                      = "COMMUNICATE_TYPE_MIOF";                      //小米
    public static final String COMMUNICATE_TYPE_SDCARD_PATH               = "COMMUNICATE_TYPE_SDCARD_PATH";               //sd卡状态
    public static final String COMMUNICATE_TYPE_VOICE_CONTROL              = "COMMUNICATE_TYPE_VOICE_CONTROL";             //语音控制信息
    public static final String COMMUNICATE_TYPE_SOFTAP                    = "COMMUNICATE_TYPE_SOFTAP";                    //softap
    public static final String COMMUNICATE_TYPE_DEVICE_INFOMATION         = "COMMUNICATE_TYPE_DEVICE_INFOMATION";         //设备信息(dev_info)
    /**
     * The value is COMMUNICATE_TYPE_ACTION_KEY rather than the field name, so code that matches on
     * the literal text must use that value, while code comparing with this constant is unaffected.
     */
    public static final String COMMUNICATE_TYPE_KEY                       = "COMMUNICATE_TYPE_ACTION_KEY";                //key信息
    public static final String COMMUNICATE_TYPE_PLAYLIST_DISTRIBUTE_1     = "COMMUNICATE_TYPE_PLAYLIST_DISTRIBUTE_1";     //分发跟播放列表有关的信息
    public static final String COMMUNICATE_TYPE_PLAYLIST_DISTRIBUTE_2     = "COMMUNICATE_TYPE_PLAYLIST_DISTRIBUTE_2";     //分发跟播放列表有关的信息
    public static final String COMMUNICATE_TYPE_ERROR                     = "COMMUNICATE_TYPE_ERROR";                     //返回信息
    public static final String COMMUNICATE_TYPE_SCREENSHOT                = "COMMUNICATE_TYPE_SCREENSHOT";                //截屏
    /**
     * Key codes are ints, so they cannot be the communiType argument of send, which takes a
     * String. The short-press direction codes span 223 to 226, and each long-press code is its
     * short-press code plus 4, e.g. up goes from 225 to 229 and right from 223 to 227.
     */
    public static final int COMMUNICATE_TYPE_KEY_ACTION_UP                = 225;                                          //action键 上按下
    public static final int COMMUNICATE_TYPE_KEY_ACTION_DOWN              = 224;                                          //action键 下按下
    public static final int COMMUNICATE_TYPE_KEY_ACTION_LEFT              = 226;                                          //action键 左按下
    public static final int COMMUNICATE_TYPE_KEY_ACTION_RIGHT             = 223;                                          //action键 右按下
    public static final int COMMUNICATE_TYPE_KEY_ACTION_UP_LONG           = 229;                                          //action键 上长按
    public static final int COMMUNICATE_TYPE_KEY_ACTION_DOWN_LONG         = 228;                                          //action键 下长按
    public static final int COMMUNICATE_TYPE_KEY_ACTION_LEFT_LONG         = 230;                                          //action键 左长按
    public static final int COMMUNICATE_TYPE_KEY_ACTION_RIGHT_LONG        = 227;                                          //action键 右长按
    /**
     * The remaining key codes are negative and fall by one from -9999 down to -9987, thirteen
     * values in all, so they never overlap the positive direction codes above.
     */
    public static final int COMMUNICATE_TYPE_KEY_BARCODE                  = -9999;                                        //二维码
    public static final int COMMUNICATE_TYPE_KEY_ALARMCLOCK               = -9998;                                        //闹钟
    public static final int COMMUNICATE_TYPE_KEY_NEXT_ONE                 = -9997;                                        //下一首
    public static final int COMMUNICATE_TYPE_KEY_PRE_ONE                  = -9996;                                        //上一首
    public static final int COMMUNICATE_TYPE_KEY_PLAY                     = -9995;                                        //播放
    public static final int COMMUNICATE_TYPE_KEY_PAUSE                    = -9994;                                        //暂停
    public static final int COMMUNICATE_TYPE_KEY_RECOGNIZETION_START      = -9993;                                        //开始识别
    public static final int COMMUNICATE_TYPE_KEY_RECOGNIZETION_SUCCESS    = -9992;                                        //识别成功
    public static final int COMMUNICATE_TYPE_KEY_RECOGNIZETION_FAILED     = -9991;                                        //识别失败
    public static final int COMMUNICATE_TYPE_KEY_RECOGNIZETIONING         = -9990;                                        //识别中
    public static final int COMMUNICATE_TYPE_KEY_REPLAY                   = -9989;                                        //重播
    public static final int COMMUNICATE_TYPE_KEY_STOP                     = -9988;                                        //关闭第三方播放
    /**
     * -9987 is the lowest value in use, so the next unused value in this run is -9986.
     */
    public static final int COMMUNICATE_TYPE_KEY_BACK                     = -9987;                                        //返回开机引导界面



    /**
     * These types travel the same way as the first group, as a type tag beside a JSON body in
     * send; this class fixes only the tag and says nothing about the shape of the JSON.
     */
    public static final String COMMUNICATE_TYPE_ROM_LIMIT                 = "COMMUNICATE_TYPE_ROM_LIMIT";                 //摄像头选择角度不支持全屏
    public static final String COMMUNICATE_TYPE_PLAYLIST_CHANGE           = "COMMUNICATE_TYPE_PLAYLIST_CHANGE";           //播放列表更改
    public static final String COMMUNICATE_TYPE_DELETE_PLAYLIST           = "COMMUNICATE_TYPE_DELETE_PLAYLIST";           //删除播放列表
    public static final String COMMUNICATE_TYPE_WIFI_USB_CONFIG           = "COMMUNICATE_TYPE_WIFI_USB_CONFIG";           //通过usb配置wifi
    public static final String COMMUNICATE_TYPE_UPLOAD_WIFI_USB_DATA      = "COMMUNICATE_TYPE_UPLOAD_WIFI_USB_DATA";      //json
    public static final String COMMUNICATE_TYPE_CUSTOMER_MSG              = "COMMUNICATE_TYPE_CUSTOMER_MSG";              //用户自定义信息
    public static final String COMMUNICATE_TYPE_FS_DISTRIBUTE_FINISH      = "COMMUNICATE_TYPE_FS_DISTRIBUTE_FINISH";      //app分发完成
    public static final String COMMUNICATE_TYPE_DEDIA_PLAYMODE            = "COMMUNICATE_TYPE_DEDIA_PLAYMODE";            //app端通知E15切换播放模式
    /*以下为E15端使用*/
    public static final String COMMUNICATE_TYPE_MEDIA_PLAYSTATUS_CHANGE   = "COMMUNICATE_TYPE_MEDIA_PLAYSTATUS_CHANGE";   //E15发送播放状态给到g7端（用于双屏异播）
    /**
     * Each value here equals its field name, so the communiType read back in onReceive can be
     * compared with equals against these constants.
     */
    public static final String COMMUNICATE_TYPE_MEDIA_PLAYLIST_CHANGE     = "COMMUNICATE_TYPE_MEDIA_PLAYLIST_CHANGE";     //E15发送播放列表给到g7端（用于双屏异播）
    public static final String COMMUNICATE_TYPE_MEDIA_PLAYLIST_REMOVE     = "COMMUNICATE_TYPE_MEDIA_PLAYLIST_REMOVE";     //E15发送删除播放列表（用于双屏异播）
    public static final String COMMUNICATE_TYPE_MEDIA_ENCORDER_HARDWARE   = "COMMUNICATE_TYPE_MEDIA_ENCORDER_HARDWARE";   //E15发送编码方式（硬编码or软编码，用于双屏异播）
    /**
     * Unlike its neighbours, this type is sent by both peers, so each side has to handle it on
     * receipt as well as send it.
     */
    public static final String COMMUNICATE_TYPE_MEDIA_PLAYER_MODE         = "COMMUNICATE_TYPE_MEDIA_PLAYER_MODE";         //g7和E15来通知对方播放器
    public static final String COMMUNICATE_TYPE_WEBSERVER_PORT            = "COMMUNICATE_TYPE_WEBSERVER_PORT";            //发送webserver端口号
    public static final String COMMUNICATE_TYPE_APP_CRASH                 = "COMMUNICATE_TYPE_APP_CRASH";                 //通知APP显示crash信息
    public static final String COMMUNICATE_TYPE_SHOW_FILETYPE_LIST        = "COMMUNICATE_TYPE_SHOW_FILETYPE_LIST";        //显示录像或者图片列表
    /**
     * Nothing depends on declaration order, only on the string values, so new types can be placed
     * anywhere in the class.
     */
    public static final String COMMUNICATE_TYPE_REPORT                    = "COMMUNICATE_TYPE_REPORT";                    //上报信息
}
