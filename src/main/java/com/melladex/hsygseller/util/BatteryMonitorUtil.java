/*
 * Tracks battery state through a receiver for battery broadcasts and keeps the screen awake while
 * monitoring. getInstance stores the latest context before the first construction, because the
 * constructor needs it to reach PowerManager. start registers the receiver on that context and
 * acquires a full wake lock; stop unregisters on the same context and releases the lock. The
 * receiver caches the values from each broadcast, and getLevel and getStatus return the last ones.
 */
package com.melladex.hsygseller.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.util.Log;

public class BatteryMonitorUtil {

	private static final String TAG = "BatteryUtil";
	
	private static BatteryMonitorUtil mInstance = null;
	
	private static Context mContext = null;
	private static BroadcastReceiver mReceiver = null;
	private IntentFilter mFilter = null;
	private PowerManager.WakeLock mWakeLock = null;
	private Context mRegisterContext = null;
	private boolean isRegister = false; 
	
	private int rawlevel = -1 ;
	private int scale = -1 ;
	private int status = -1;
	private int health = -1;
	private int level = -1; 

	
	private BatteryMonitorUtil(){
		mReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				rawlevel = intent.getIntExtra("level", -1);
				scale = intent.getIntExtra("scale", -1);
				status = intent.getIntExtra("status", -1);
				health = intent.getIntExtra("health", -1);
				
				// Broadcasts that lack these extras set the raw fields to -1 but leave level at
				// its last computed value. For example, rawlevel 45 with scale 50 gives level 90,
				// and integer division truncates any remainder.
				if(rawlevel >= 0 && scale > 0){
					level = (rawlevel * 100) / scale;
				}
				
				Log.i(TAG, "rawlevel:"+rawlevel+" scale:"+scale+" status:"+status+" health:"+health+" level:"+level);
			}
		};
		PowerManager pm = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "BatteryMonitorUtil");
		// Without reference counting, a single release undoes the lock no matter how many times it
		// was acquired.
		mWakeLock.setReferenceCounted(false);
	}
	
	/**
	 * 获取实例
	 * @param context
	 * @return
	 */
	public static BatteryMonitorUtil getInstance(Context context){
		// mContext is replaced on every call, but the constructor reads it only on the first;
		// start registers on whichever context was stored last.
		mContext = context;
		if(mInstance==null){
			mInstance = new BatteryMonitorUtil();
		}
		return mInstance;
	}
	
	/**
	 * 开启监听
	 */
	public void start(){
		
		if(!isRegister){
			mFilter = new IntentFilter();
			mFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			mFilter.addAction(Intent.ACTION_BATTERY_LOW);
			mFilter.addAction(Intent.ACTION_BATTERY_OKAY);
			mFilter.addAction(Intent.ACTION_POWER_CONNECTED);
			// Keeping the registering context means stop unregisters on that same context even if
			// getInstance changes mContext in the meantime.
			mRegisterContext = mContext;
			mRegisterContext.registerReceiver(mReceiver,  mFilter);
			isRegister = true;
			mWakeLock.acquire();
		}

	}
	
	/**
	 * 停止监听
	 */
	public void stop(){
		
		if(isRegister){
			mRegisterContext.unregisterReceiver(mReceiver);
			mRegisterContext = null;
			isRegister = false;
			mWakeLock.release();
		}

	}
	
	public int getLevel(){
		return level;
	}
	
	public int getStatus(){
		return status;
	}
	
}
