/*
 * Receives JPush broadcasts, logs each action with its extras, and turns custom messages into
 * system notifications when the user preference allows it. onReceive fetches the
 * NotificationManager and creates the "push" channel the first time this instance runs, then
 * dispatches on the intent action. Only ACTION_MESSAGE_RECEIVED goes on, through
 * processCustomMessage and isCanShow to sendNotice. sendNotice reads the "type" field of the
 * extras JSON to pick the activity a tap opens, and posts under a static id that grows by one per
 * post, so notifications stack rather than replace each other. Any exception while building the
 * targeted notification drops to a generic one that opens TabsActivity.
 */
package com.melladex.hsygseller.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ToShopPayOrderListActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsOrderDetailsActivity;
import com.melladex.hsygseller.activity.goods.tuikuan.GoodsRefundOrderDetailsActivity;
import com.melladex.hsygseller.activity.group.order.GroupbuyOrderDetailsActivityNew;
import com.melladex.hsygseller.activity.takeout.order.FoodOrderDetailActivity;
import com.melladex.hsygseller.util.StringUtil;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Used both when the channel is created in onReceive and in every notification sendNotice
     * builds, so posted notifications land on the channel created here.
     */
    private static final String CHANNEL_ID = "push";

    /**
     * Cached on this instance and null until the first onReceive, which is also where the channel
     * gets created.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The channel is created before any branch can reach sendNotice, which posts to
        // CHANNEL_ID.
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The extras carry every JPush field read in the branches below and by printBundle.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // The registration id is only logged here and is not stored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // This is the only branch that leads to a notification built by this class.
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Only the notification id is read from this broadcast, and it is used just for
            // logging.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            // Sends the opened message's id back to JPush through reportNotificationOpened.
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

            bundle.getString(JPushInterface.EXTRA_EXTRA);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    public void resm(Context context, Intent intent) {
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each entry becomes a new line "key:<k>, value:<v>". The notification id and the
        // connection-change flag use their typed getters because Bundle.getString returns null for
        // values that are not strings; an id of 12, for example, prints as "value:12".
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String body = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extrasJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        bundle.getString(JPushInterface.EXTRA_MSG_ID);

        // sendNotice runs only when isCanShow allows it. Exceptions from the preference lookup, or
        // from the fallback path inside sendNotice, are caught and printed here so they do not
        // escape onReceive.
        try {
            if (isCanShow(extrasJson)) {
                sendNotice(context, title, body, extrasJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否接收这条消息
     */
    private boolean isCanShow(String extrasJson) {
        // The extras JSON is not consulted. The decision rests only on the stored show-message
        // preference, so turning that preference off suppresses every custom-message notification.
        return PreferencesManager.getInstance().isShowMessage();
    }

    public void MessageToPostComment(String userId) {
    }

    public void MessageToMydymic() {
    }

    public void MessageToMyGift() {
    }

    public void MessageToMyFans() {
    }

    /**
     * Starting notification id. It is static, so it keeps counting across receiver instances in
     * the same process, and it is incremented after each post so every notification gets its own
     * slot: 523564, then 523565, and so on.
     */
    private static int NOTIFY_ID = 523564;
    private void sendNotice(Context mContext_, String title, String body, String extrasJson) {

        try {
            // The legacy constructor supplies the icon and ticker text, and the flag lines below
            // add defaults to it. recoverBuilder further down carries all of this into a Builder
            // that adds the channel, title, text and tap target.
            Notification _notification = new Notification(R.drawable.ic_launcher, body, 0);
            _notification.defaults |= Notification.DEFAULT_SOUND;
            _notification.defaults |= Notification.DEFAULT_VIBRATE;
            _notification.flags |= Notification.FLAG_AUTO_CANCEL;
            Intent _intent = new Intent();
            // A new data URI on every post stops Intent.filterEquals from matching an earlier
            // intent. Because every PendingIntent here uses request code 0, this keeps
            // FLAG_UPDATE_CURRENT from overwriting the extras of notifications already on screen.
            _intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            // If the target activity is already in the task, the activities above it are cleared
            // when it opens.
            _intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

//      1:平台通知；
//      2:商城订单:跳转到对应订单详情；
//      3:退款请求:跳转到对应退货详情；
//      5:外卖订单
//      8:团购订单
            JSONObject  extrasJsonObject = new JSONObject(extrasJson);
            // The JSONObject constructor throws on null or malformed extras, and getInt or
            // getString throw when "type" or "id" is missing; any of these sends control to the
            // catch block. Types 2 and 4 share one target, and each target reads the id under its
            // own extra key.
            int type = extrasJsonObject.getInt("type");
            if(type == 1) {
                _intent.setClass(mContext_, TabsActivity.class);
            } else if (type == 2 || type == 4) {
                _intent.setClass(mContext_, GoodsOrderDetailsActivity.class);
                _intent.putExtra("id", extrasJsonObject.getString("id"));
            } else if (type == 3) {
                // For example, {"type":3,"id":"77"} opens GoodsRefundOrderDetailsActivity with
                // refundorderid set to "77".
                _intent.setClass(mContext_, GoodsRefundOrderDetailsActivity.class);
                _intent.putExtra("refundorderid", extrasJsonObject.getString("id"));
            } else if(type == 5) {
                _intent.setClass(mContext_, FoodOrderDetailActivity.class);
                _intent.putExtra("order_id", extrasJsonObject.getString("id"));
            } else if (type == 6 || type == 7) {
                // 不设置跳转目标
            } else if (type == 8) {
                _intent.setClass(mContext_, GroupbuyOrderDetailsActivityNew.class);
                _intent.putExtra("id", extrasJsonObject.getString("id"));
            } else if (type == 18) {
                _intent.setClass(mContext_, ToShopPayOrderListActivity.class);
                _intent.putExtra("id", extrasJsonObject.getString("id"));
            }
            // For types 6 and 7, and for any value not listed above, no class is set, so the
            // intent carries only the custom URI and flags. FLAG_IMMUTABLE supplies the mutability
            // flag that Android 12 and later require on a PendingIntent.
            PendingIntent _contentIntent = PendingIntent.getActivity(mContext_, 0, _intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The title and body are passed through unchanged here, and the channel id must match
            // the one registered in onReceive.
            _notification = Notification.Builder.recoverBuilder(mContext_, _notification).setChannelId(CHANNEL_ID).setContentTitle(title).setContentText(body).setContentIntent(_contentIntent).build();
            NotificationManager _manager = (NotificationManager) mContext_.getSystemService(Context.NOTIFICATION_SERVICE);
            _manager.notify(NOTIFY_ID, _notification);
            NOTIFY_ID++;
        } catch(Exception e) {
            // This path sets no sound, vibration or auto-cancel. It also increments NOTIFY_ID,
            // so the next post does not reuse this id.
            Notification _notification = new Notification(R.drawable.ic_launcher, body, 0);
            Intent _intent = new Intent();
            _intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            _intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The fallback opens TabsActivity whatever the type was.
            _intent.setClass(mContext_, TabsActivity.class);
            PendingIntent _contentIntent = PendingIntent.getActivity(mContext_, 0, _intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Only this path substitutes the body when the title is null or empty.
            title = (StringUtil.isNullOrEmpty(title)) ? body : title;
            _notification = Notification.Builder.recoverBuilder(mContext_, _notification).setChannelId(CHANNEL_ID).setContentTitle(title).setContentText(body).setContentIntent(_contentIntent).build();
            NotificationManager _manager = (NotificationManager) mContext_.getSystemService(Context.NOTIFICATION_SERVICE);
            _manager.notify(NOTIFY_ID, _notification);
            NOTIFY_ID++;
        }

    }
}
