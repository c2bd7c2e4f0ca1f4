package com.melladex.hsygseller.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class PackageUtil {
	private static PackageUtil instance_ = null;
	/**
	 * Replaced by each getInstance call, so every method uses the application context of the
	 * context passed last.
	 */
	private static Context context_ = null;
	
	/**
	 * An inner class rather than a static one, so each InfoBean holds a reference to the
	 * PackageUtil instance that created it.
	 */
	public class InfoBean{
		/**推荐应用在该app内的label 即微信在该APP内显示为“微信”*/
		public String label;
		/**推荐应用在该app内的icon 即微信在该APP内显示的icon*/
		public Drawable icon;
		/**推荐应用包名*/
		public String packageName;
		/**推荐应用名*/
		public String name;
	}
	
	private PackageUtil(){
	}
	
	/**
	 * 
	 * @param context
	 * @return
	 */
	public static PackageUtil getInstance(Context context){
		if(instance_==null)
		instance_ = new PackageUtil();
		context_ = context.getApplicationContext();
		return instance_;
	}
	
	/**
	 * 获取视频应用列表（知道该app视频浏览器对视频mine-type可以播放；但不知道该系统对mime-type的可以视频播放类型）
	 * @return
	 */
	public List<InfoBean> getVideoInfos(){
		PackageManager pm = context_.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_VIEW);  
		intent.setType("video/*");
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		
		InfoBean bean = null;
		List<InfoBean> infoList = new ArrayList<InfoBean>();
		for(ResolveInfo rInfo : list){
			
			bean = new InfoBean();
			bean.label = rInfo.loadLabel(pm).toString();
			bean.icon = rInfo.loadIcon(pm);
			bean.name = rInfo.activityInfo!=null?rInfo.activityInfo.name:null;
			bean.packageName = rInfo.activityInfo!=null?rInfo.activityInfo.packageName:null;
			
			//应用自身排在最前
			if(bean.packageName.equalsIgnoreCase(context_.getPackageName()))
				infoList.add(0, bean);
			else
				infoList.add(bean);
		}
		
		return infoList;
	}
	
	/**
	 * 检测某包名的apk是否存在
	 * @return 返回true，表明存在
	 */
	public boolean checkApkExist(String packageName){
		// Null or empty names return false before PackageManager is queried.
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			context_.getPackageManager().getApplicationInfo(packageName, 8192);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
}
