/*
 * A title bar that inflates my_title_view_left into itself and forwards clicks on its back icon,
 * its two right icons, its delete text and its city area to listener fields set from outside. Both
 * constructors call init, which finds the child views, wires each click to its listener and adds
 * the inflated view at full width and wrapped height. The click handlers call their listeners
 * without null checks, so each listener must be set before its view can be clicked. The visibility
 * setters turn GONE into INVISIBLE, so hidden items keep their space and the rest of the bar does
 * not shift.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;

/**
 * 带城市选择标题栏
 */
public class MyTitleViewLeft extends LinearLayout{
    private static final int LEFT_BUTTON=0;
    private static final int RIGHT_BUTTON=1;
    
    Context mContext;
    public TextView tv_left1;
    TextView tv_city;
    TextView tv_delete;
    public ImageView iv_back;
    ImageView iv_right1;
    ImageView iv_right2;
    RelativeLayout lay_city_choose;
    
    public MyTitleViewLeft(Context context) {
        super(context);
        mContext = context;
        init();
    }
    
    public MyTitleViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        context.getTheme();
        init();
    }

    /**
     * Public, but each constructor already runs it, and every call inflates and adds another copy
     * of the layout.
     */
    public void init(){
        // Inflated without a root, so the XML root's layout params are dropped and replaced by the
        // ones passed to addView below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_title_view_left,null);  
        tv_left1= (TextView) view.findViewById(R.id.tv_left1);
        tv_city= (TextView) view.findViewById(R.id.tv_city);
        tv_delete= (TextView) view.findViewById(R.id.tv_delete);
        iv_back= (ImageView) view.findViewById(R.id.iv_back);
        iv_right1= (ImageView) view.findViewById(R.id.iv_right1);
        iv_right2= (ImageView) view.findViewById(R.id.iv_right2);
        lay_city_choose= (RelativeLayout) view.findViewById(R.id.lay_city_choose);
        
        iv_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
               backListener.onBackClick();
            }});
        
        iv_right1.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
              right1Listener.onRight1Click();
            }
        });
        
        iv_right2.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
              right2Listener.onRight2nClick();
            }
        });
        
        lay_city_choose.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
              lay_cityListener.onLay_cityClick();
            }
        });
        
        tv_delete.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                rightDeleteListener.onRightDeleteClick();
            }
        });
        
        // MATCH_PARENT width and WRAP_CONTENT height make the bar span this layout and stay only
        // as tall as its content.
        this.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null text leaves the current text unchanged; setTvCity behaves the same way.
     */
    public void setLeftText(String leftText){
        if(leftText!=null){
            tv_left1.setText(leftText);
        }
    }
    /**
     * Takes a color value such as 0xFF000000, not a color resource id; the same goes for
     * setTvCityColor.
     */
    public void setLeftTextColor(int value){
        tv_left1.setTextColor(value);
    }
    public void setTvCity(String leftText){
        if(leftText!=null){
            tv_city.setText(leftText);
        }
    }
    public void setTvCityColor(int value){
        tv_city.setTextColor(value);
    }
    /**
     * Takes a drawable resource id, which is passed to setBackgroundResource.
     */
    public void setRight1BackGround(int value){
        if(iv_right1!=null){
            iv_right1.setBackgroundResource(value);
        }
    }
    public void setRight2BackGround(int value){
        if(iv_right2!=null){
            iv_right2.setBackgroundResource(value);
        }
    }
    /**
     * VISIBLE and INVISIBLE pass through unchanged; only GONE is replaced.
     */
    public void setRight1Visibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        iv_right1.setVisibility(value);
    }
    public void setRight2Visibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        iv_right2.setVisibility(value);
    }
    public void setRightDeleteVisibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        tv_delete.setVisibility(value);
    }
    public void setLay_cityVisibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        lay_city_choose.setVisibility(value);
    }
    
    
   
    /**
     * 按钮监听
     */
    public interface Right2Listener {
        void onRight2nClick();
    }
    /**
     * Called when iv_right2 is clicked.
     */
    Right2Listener right2Listener;
    
    public Right2Listener getRight2Listener() {
        return right2Listener;
    }
    public void setRight2Listener(Right2Listener right2Listener) {
        this.right2Listener = right2Listener;
    }
    
    /**
     * Fired by clicks on iv_right1. Its accessors are named getRight1BtnListener and
     * setRight1BtnListener, while the field is right1Listener.
     */
    public interface Right1Listener {
        void onRight1Click();
    }
    Right1Listener right1Listener;
    
    public Right1Listener getRight1BtnListener() {
        return right1Listener;
    }

    public void setRight1BtnListener(Right1Listener right1Listener) {
        this.right1Listener = right1Listener;
    }
    
    
    /**
     * 按钮监听
     */
    public interface Lay_cityListener {
        void onLay_cityClick();
    }
    /**
     * Called when lay_city_choose is clicked.
     */
    Lay_cityListener lay_cityListener;
    
    public Lay_cityListener getLay_cityListener() {
        return lay_cityListener;
    }

    public void setLay_cityListener(Lay_cityListener lay_cityListener) {
        this.lay_cityListener = lay_cityListener;
    }
    
 /**
  * 按钮监听
  *
  */
    public interface BackListener {
        void onBackClick();
    }
    /**
     * Called when iv_back is clicked.
     */
    BackListener backListener;
    
    public BackListener getBackListener() {
        return backListener;
    }
    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }
    
    /**
     * Fired by clicks on tv_delete, which setRightDeleteVisibility can hide.
     */
    public interface RightDeleteListener{
        void onRightDeleteClick();
    }
    RightDeleteListener rightDeleteListener;
    
    public RightDeleteListener getRightDeleteListener() {
        return rightDeleteListener;
    }
    public void setRightDeleteListener(RightDeleteListener rightDeleteListener) {
        this.rightDeleteListener = rightDeleteListener;
    }
}
