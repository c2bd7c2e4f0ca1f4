/*
 * Has AlarmManager start a Service class, either once after a delay or repeatedly, and checks
 * whether a matching PendingIntent exists. All three methods build service PendingIntents with
 * request code 0, so for the same class they refer to one PendingIntent, and a later schedule
 * replaces an earlier one. Durations are given in seconds, converted to milliseconds and added to
 * wall-clock time, with RTC_WAKEUP waking the device when an alarm is due.
 */
package com.melladex.hsygseller.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * <p>
 * 单例模式
 * 系统定时
 * </p>
 */
public class AlarmUtil {
	/** 最短刷新时间间隔（单位:秒） */	
	public static final int MIN_DURATION_1 = 60; // 1分钟
	public static final int MIN_DURATION_2 = 60*2; // 2分钟
	public static final int MIN_DURATION_3 = 60*3; // 3分钟
	public static final int MIN_DURATION_5 = 60*5; // 5分钟
	public static final int MIN_DURATION_10 = 60*10; // 10分钟
	public static final int MIN_DURATION_20 = 60*20; // 20分钟
	/** 短时间周期（单位:秒） */
	public static final int SHORT_DURATION = 60*60; // 1小时
	/** 长时间周期（单位:秒） */
	public static final int LONG_DURATION = 60*60*10; // 10小时
	/** 自定义定时 */
	public static final int CUSTOM_DURATION = 60*60*2; // 2小时
	
	//单例
	private static AlarmUtil mInstance = null;
	
	private AlarmUtil(){}
	
	/**
	 * <p>
	 * 获取单例
	 * </p>
	 * */
	public static AlarmUtil getInstance(){
		if( mInstance == null )
			mInstance = new AlarmUtil();
		return mInstance;
	}	
	
	/**
	 * 设置重复定时启动服务
	 * @param context 上下文对象
	 * @param cls 定时启动的服务
	 * @param startSecondTime 首次启动延时（单位:秒）
	 * @param intervalSecond 任务定时间隔（单位:秒）
	 * */
    public void setRepeatAlarm(Context context,Class<?> cls,int startSecondTime, int intervalSecond ) {
      AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context,cls);
        LogUtil.showPrint("注册时钟："+cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,intent, 0);
        am.cancel(pendingIntent); // 取消已设置的同一定时

        //设置推送间隔
        long intervalMillis = 1000L*intervalSecond; 
        // Multiplying by 1000L promotes the product to long, so even LONG_DURATION (36000 s, or
        // 36,000,000 ms) cannot overflow int.
        long firstWakeTime = System.currentTimeMillis()+startSecondTime*1000L;
        // On API 19 and later the system may shift repeating alarms to batch them with others.
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstWakeTime,
                        intervalMillis, pendingIntent);
    }

    public void setAlarm(Context context,Class<?> cls, int startSecondTime) {
    	Intent intent = new Intent(context,
    	        cls);
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	PendingIntent pendingIntent = PendingIntent.getService(context, 0,
    	        intent, 0);

    	long firstWakeTime = System.currentTimeMillis()+startSecondTime*1000L;
    	AlarmManager alarm = (AlarmManager) context
    	        .getSystemService(Context.ALARM_SERVICE);

    	// A one-shot alarm; any alarm already set for the same PendingIntent is replaced.
    	alarm.set(AlarmManager.RTC_WAKEUP, firstWakeTime, pendingIntent);
    }

	
	/**
	 * 判断闹钟是否已经设置——
	 * 返回FALSE，表明未设置
	 * @param context 上下文对象
	 * @param intent 接收消息服务意图
	 * */
	public boolean alarmIsSet(Context context,Intent intent){
		// FLAG_NO_CREATE returns null instead of creating a PendingIntent. Matching compares
		// action, data, type, class and categories but not extras, so the intent must be built as
		// in setAlarm, with a context and the service class.
		return PendingIntent.getService(context, 0,intent,PendingIntent.FLAG_NO_CREATE) != null;
	}
}
