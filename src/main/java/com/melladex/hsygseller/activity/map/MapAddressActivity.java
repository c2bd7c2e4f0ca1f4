/*
 * Shows one or more coordinates on a Baidu map and lets the user close the screen from the title
 * bar. In onCreate, the intent's "type" and "self" extras decide what goes into routePoints.
 * initLoadPoints then converts each point from WGS-84 to BD-09 through getList, turns the list
 * into the gPoints array with getPoints, and draws markers. When there are two or more points it
 * also draws labels and a red polyline. The camera then zooms to the first point. Tapping a marker
 * finds its position in mMarkerList_ and passes it to showPointTip, which looks up the same index
 * in routePoints.
 */
package com.melladex.hsygseller.activity.map;

import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.bean.JingWeiDu;
import com.melladex.hsygseller.bean.SelfLocation;
import com.melladex.hsygseller.util.LocationUtil;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.PositionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 在地图上显示地点的Activity
 * 
 */
public class MapAddressActivity extends BaseActivity{
	
	/**
	 * Points in display order. After initLoadPoints it holds only the points that converted to
	 * BD-09, and each index matches the marker at the same index in mMarkerList_.
	 */
	private ArrayList<JingWeiDu> routePoints = new ArrayList<JingWeiDu>();  
	ImageView im_title_left, im_title_right, im_chaxun;
	TextView tv_didian;
	
	private BitmapDescriptor mBitmapDescriptor;
	private BitmapDescriptor sBitmapDescriptor;
	private BitmapDescriptor eBitmapDescriptor;
	
	/**
	 * Built from routePoints by getPoints. Index 0 is drawn as the end point and the last index as
	 * the start point.
	 */
	private LatLng[] gPoints;
	private int type_;
	private SelfLocation selfLocolBean;
	private double lat;
	private double lot;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startBaiduLocation();
		getBaiduLocationResult();
		// The layout must be set before findViews, because findViews looks up the title views, the
		// text view and mMapView from it.
		setContentView(R.layout.activity_map);
		// Defaults to 0 when the extra is missing. Only type 2 adds a point here; types 0 and 1
		// leave routePoints unchanged.
		type_=getIntent().getIntExtra("type", 0);
		selfLocolBean=(SelfLocation) getIntent().getSerializableExtra("self");
		findViews();
		if(type_==0){
			
		}else if(type_==1){
			
		}else if(type_==2){
			if(selfLocolBean!=null){
				tv_didian.setText(selfLocolBean.getName());
				// Lat and lon come in as strings. Double.parseDouble throws if either is null or
				// not numeric, so the "self" bean must carry both.
				lat=Double.parseDouble(selfLocolBean.getLat());
				lot=Double.parseDouble(selfLocolBean.getLon());
				JingWeiDu jin=new JingWeiDu(lat, lot);
				routePoints.add(jin);
			}
								
		}
		setListeners();
		// This needs mMapView, so it has to run after findViews.
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

		// Must be set before initLoadPoints, which uses it for a lone point and for every middle
		// point of a route.
		mBitmapDescriptor = BitmapDescriptorFactory
				.fromResource(R.drawable.huodong_dizhi);

		initLoadPoints();    //初始化显示点

		mBaiduMap.setOnMarkerClickListener(markListener);

		// With no points the camera stays where it is. Zoom 16 centres on gPoints[0], which is the
		// end point when there are several.
		if (gPoints.length > 0) {
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(gPoints[0],
					16.0f);
			mBaiduMap.animateMapStatus(u);
		}
	}

	// 对Marker的点击  
	private BaiduMap.OnMarkerClickListener markListener = new BaiduMap.OnMarkerClickListener() {

		@Override
		public boolean onMarkerClick(Marker marker) {
			// The index is valid for routePoints only because initLoadPoints adds exactly one
			// marker per point, in the same order.
			if (mMarkerList_.contains(marker)) {
				int index = mMarkerList_.indexOf(marker);
				showPointTip(index);
			}

			return false;
		}
	};
	
	
	@Override
	public void findViews() {
		im_title_left=(ImageView) findViewById(R.id.im_title_left);
		im_title_right=(ImageView) findViewById(R.id.im_title_right);
		im_chaxun=(ImageView) findViewById(R.id.im_chaxun);
		tv_didian=(TextView) findViewById(R.id.tv_didian);
		mMapView = (MapView) findViewById(R.id.map_view);
		top_map=(View) findViewById(R.id.top_map);
	}

	@Override
	protected void handleMsg(Message msg) {

	}
	
	@Override
	public void setListeners() {
		im_chaxun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					
			}
		});
		
		im_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		im_title_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
			}
		});
	
		
	}
	    
	    /**
	     * Converts routePoints, then draws them. With one point it adds a single plain marker and
	     * no label. With n > 1 it adds n markers, two text labels and one polyline through all the
	     * points. For three points: index 0 gets the end icon and "终点", index 1 the plain icon,
	     * index 2 the start icon and "起点".
	     */
	    private void initLoadPoints() {
	    	routePoints = getList();
	        gPoints = getPoints(routePoints);  
	        
	        LogUtil.showLog(getClass(), "gPoints.size===>" + gPoints.length);

	        // The start and end icons are created only here, so onDestroy null-checks them before
	        // recycling.
	        if (gPoints.length > 1) {  
	        	 sBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.yuyue_qidian);
	 			 eBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.yuyue_zhongdian);
	        	
	            MarkerOptions options = null;  
	            List<LatLng> pts = new ArrayList<LatLng>();  
	            
	            for (int i = 0; i < gPoints.length; i++) {  
	                pts.add(gPoints[i]);
	            }  
	            OverlayOptions textOption = null;  
	            for (int i = 0; i < gPoints.length; i++) {  
	            	if(i == 0){  //终点
		            	options = new MarkerOptions().position(gPoints[0]).icon(eBitmapDescriptor);
		            	 textOption = new TextOptions()
	                     .fontSize(26)
	                     .fontColor(0xFF000000)
	                     .text("终点").typeface(Typeface.DEFAULT_BOLD)
	                     .zIndex(8).position(gPoints[0]);
		             }else if(i == gPoints.length - 1){   //起点
		            	options = new MarkerOptions().position(gPoints[gPoints.length - 1]).icon(sBitmapDescriptor);
		            	textOption = new TextOptions()
	                     .fontSize(26)
	                     .fontColor(0xFF000000)
	                     .text("起点").typeface(Typeface.DEFAULT_BOLD)
	                     .zIndex(8).position(gPoints[gPoints.length - 1]);
		             } else {
		            	 options = new MarkerOptions().position(gPoints[i]).icon(
				                mBitmapDescriptor);
		             }

	                Marker marker = (Marker) (mBaiduMap.addOverlay(options));  
	                // Only the first and last points have a label; textOption still holds the one
	                // built in this iteration.
	                if(i == 0 || i == gPoints.length - 1){
	                	mBaiduMap.addOverlay(textOption);  
	                } 
	                // The marker list grows on every call, so running this method twice would
	                // leave stale markers whose indices no longer match routePoints.
	                mMarkerList_.add(marker);  
	            }  
	            // 绘制线-批量显示  
	            OverlayOptions po = new PolylineOptions().width(5).color(Color.RED).points(pts);
	            mBaiduMap.addOverlay(po);
	        } else if (gPoints.length == 1) {  
	        	MarkerOptions options = null;
	            options = new MarkerOptions().position(gPoints[0]).icon(  
	                    mBitmapDescriptor);  
	            Marker marker = (Marker) (mBaiduMap.addOverlay(options));  
	            mMarkerList_.add(marker); 
	        }  
	    }  
	    
	    
	    
	// 地图上已添加的点  
    private List<Marker> mMarkerList_ = new ArrayList<Marker>();  


    /**
     * Reads the date and type of the tapped point. None of the type branches acts on it.
     */
    private void showPointTip(int index) {  
        if (routePoints != null) {  
            if (routePoints.size() > 0) {  
            	routePoints.get(index).getDate();
            	String type = routePoints.get(index).getType();
            	
            	
            	if(type.equals("20")){
            	}else if(type.equals("21")){
            	}else if(type.equals("22")){
            	}else if(type.equals("23")){
            	}
	              
            }  
        }  
    }  
  
    /**
     * Maps each bean to a LatLng, with weidu as latitude and jingdu as longitude. The array is the
     * same length as the list and keeps its order. An empty list gives an empty array.
     */
    private LatLng[] getPoints(ArrayList<JingWeiDu> pointList) {  
        LatLng[] tempPoints = new LatLng[ pointList.size()];  
        for (int i = 0; i < pointList.size(); i++) {  
            final double lat =  pointList.get(i).getWeidu();  
            final double lot =  pointList.get(i).getJingdu();  
            
            LogUtil.showLog(getClass(), "lat===>" + lat + "  lot===>" + lot);
            
            tempPoints[i] = new LatLng(lat, lot);  
        }  
        return tempPoints;  
    }  
	
    /**
     * Converts each bean in place and keeps only those whose conversion returned a map. The result
     * can therefore be shorter than routePoints, but it shares the same bean objects.
     */
    private ArrayList<JingWeiDu> getList(){
    	ArrayList<JingWeiDu> list = new ArrayList<JingWeiDu>();
    	
    	for(int i = 0; i < routePoints.size(); i++){
    		JingWeiDu bean = routePoints.get(i);
    		
    		// The returned map carries the converted values under the keys "lat" and "lot".
    		Map<String,Double> map = PositionUtil.wgs84_to_bd09(bean.getWeidu(), bean.getJingdu());
    		if(map != null){
    			bean.setJingdu(map.get("lot"));
    			bean.setWeidu(map.get("lat"));
    			list.add(bean);
    		}
    	}
    	
    	return list;
    }
	
	private void showToast(String msg){
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	
	//百度地图*****************************************************//s
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	View top_map;
	
	@Override
	protected void onPause() {
		// mapview 的生命周期与activity 同步。当activity挂起时需调用MapView.onPause()
		mMapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// mapview 的生命周期与activity 同步。当activity恢复时需调用MapView.onResume()
		mMapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// 在activity执行onDestroy 时执行mMapView.onDestroy(),
		// 实现地图生命周期管理
		mMapView.onDestroy();
		// The map view is destroyed before super.onDestroy runs; the marker icons are recycled
		// afterwards.
		mMapView = null;
		super.onDestroy();

		if (mBitmapDescriptor != null) {
			mBitmapDescriptor.recycle();
			mBitmapDescriptor = null;
		}
		if (sBitmapDescriptor != null) {
			sBitmapDescriptor.recycle();
			sBitmapDescriptor = null;
		}
		if (eBitmapDescriptor != null) {
			eBitmapDescriptor.recycle();
			eBitmapDescriptor = null;
		}
	}
	
	
	//百度地图定位
	LocationListener loc_listener;
	
	/**
	 * Asks LocationUtil for the current location. If there is one, it parses its latitude and
	 * longitude strings and appends them to routePoints as another point.
	 */
	private void getBaiduLocationResult1(){
		locationInfo_ = LocationUtil.getLocationInfo(baiDuLocationListener, this, lm);
				
		if(locationInfo_ != null){	
			
			JingWeiDu jin=new JingWeiDu(Double.parseDouble(locationInfo_.getLatitude()), 
					Double.parseDouble(locationInfo_.getLongitude()));
			routePoints.add(jin);
			
		}
	}
	
	//百度地图*****************************************************//e
}
