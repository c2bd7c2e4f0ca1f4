/*
 * A title bar that inflates my_title_view_top into itself, holding a back icon, two right icons
 * and three top views, and forwards each click to a listener field set from outside. Both
 * constructors call init, which finds the children, wires all six click handlers and adds the
 * inflated view at full width and wrapped height. Each click handler calls its listener without a
 * null check, so a listener must be set before its view can be clicked. The TextColor setters pass
 * a flag to each view's setChecked, and the visibility setters map GONE to INVISIBLE so the bar
 * keeps its layout.
 */
package com.melladex.hsygseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melladex.hsygseller.R;

/**
 * 标题栏
 */
public class MyTitleViewTop extends LinearLayout{
    private static final int LEFT_BUTTON=0;
    private static final int RIGHT_BUTTON=1;
    
    Context mContext;
    /**
     * top_view1 and top_view2 are public CenterTopView fields; top_view3 is a TopView reached only
     * through the setters.
     */
    public CenterTopView top_view1;
    public CenterTopView top_view2;
    TopView top_view3;
    public ImageView iv_back;
    ImageView iv_right1;
    ImageView iv_right2;
    
    public MyTitleViewTop(Context context) {
        super(context);
        mContext = context;
        init();
    }
    
    public MyTitleViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        context.getTheme();
        init();
    }

    /**
     * Public, but each constructor already runs it, and calling it again inflates and adds a
     * second copy of the layout.
     */
    public void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_title_view_top,null);
        top_view1= (CenterTopView) view.findViewById(R.id.top_view1);
        top_view2 = (CenterTopView)view.findViewById(R.id.top_view2);
        top_view3= (TopView) view.findViewById(R.id.top_view3);
        // The back icon is found by the id img_back, not iv_back like the field.
        iv_back= (ImageView) view.findViewById(R.id.img_back);
        iv_right1= (ImageView) view.findViewById(R.id.iv_right1);
        iv_right2= (ImageView) view.findViewById(R.id.iv_right2);
        
        iv_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
               top_backListener.onTop_BackClick();
            }});
        
        iv_right1.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
              top_right1Listener.onTop_Right1Click();
            }
        });
        
        iv_right2.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
              top_right2Listener.onTop_Right2nClick();
            }
        });
        
        top_view1.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
              top_view1Listener.onTop_view1Click();
            }
        });
        
        top_view2.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                top_view2Listener.onTop_view2Click();
            }
        });
        top_view3.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                top_view3Listener.onTop_view3Click();
            }
        });
        
        // Full width and wrapped height, so the bar spans this layout and stays only as tall as
        // its content.
        this.addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    /**
     * Null text is ignored, and the three text setters all behave this way.
     */
    public void setTop_view1Text(String leftText){
        if(leftText!=null){
            top_view1.setText(leftText);
        }
    }
    public void setTop_view2Text(String leftText){
        if(leftText!=null){
            top_view2.setText(leftText);
        }
    }
    public void setTop_view3Text(String leftText){
        if(leftText!=null){
            top_view3.setText(leftText);
        }
    }
    
    /**
     * Sets no color directly; it hands the flag to the view's setChecked, as the other two
     * TextColor setters do.
     */
    public void setTop_view1TextColor(Boolean flag){
        top_view1.setChecked(flag);
    }
    
    public void setTop_view2TextColor(Boolean flag){
        top_view2.setChecked(flag);
    }
    
    public void setTop_view3TextColor(Boolean flag){
        top_view3.setChecked(flag);
    }
    
    /**
     * Only top_view3 has a visibility setter among the three top views, and GONE still becomes
     * INVISIBLE so it keeps its slot.
     */
    public void setTop_view3Visibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        top_view3.setVisibility(value);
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
    public void setRight1Visibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        iv_right1.setVisibility(value);
    }
    
    /**
     * Even when GONE is asked for, the back icon becomes INVISIBLE, so its space stays in the bar.
     */
    public void setBack1Visibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        iv_back.setVisibility(value);
    }
    public void setRight2Visibility(int value){
        if(value==View.GONE){
            value = View.INVISIBLE;
        }
        iv_right2.setVisibility(value);
    }
   
    /**
     * 按钮监听
     * 
     */
    public interface Top_Right2Listener {
        void onTop_Right2nClick();
    }
    /**
     * Called when iv_right2 is clicked.
     */
    Top_Right2Listener top_right2Listener;
    
    public Top_Right2Listener getTop_Right2Listener() {
        return top_right2Listener;
    }
    public void setTop_Right2Listener(Top_Right2Listener top_right2Listener) {
        this.top_right2Listener = top_right2Listener;
    }
    
    /**
     * Fired by clicks on iv_right1. Its accessors carry BtnListener in their names, while the
     * field is top_right1Listener.
     */
    public interface Top_Right1Listener {
        void onTop_Right1Click();
    }
    Top_Right1Listener top_right1Listener;
    
    public Top_Right1Listener getTop_Right1BtnListener() {
        return top_right1Listener;
    }

    public void setTop_Right1BtnListener(Top_Right1Listener top_right1Listener) {
        this.top_right1Listener = top_right1Listener;
    }
    
    
    /**
     * 按钮监听
     * 
     */
    public interface Top_view1Listener {
        void onTop_view1Click();
    }
    /**
     * Called when top_view1 is clicked.
     */
    Top_view1Listener top_view1Listener;
    
    public Top_view1Listener getTop_view1Listener() {
        return top_view1Listener;
    }

    public void setTop_view1Listener(Top_view1Listener top_view1Listener1) {
        this.top_view1Listener = top_view1Listener1;
    }
    /**
     * 按钮监听
     * 
     */
    public interface Top_view2Listener {
        void onTop_view2Click();
    }
    /**
     * Called when top_view2 is clicked.
     */
    Top_view2Listener top_view2Listener;
    
    public Top_view2Listener getTop_view2Listener() {
        return top_view2Listener;
    }
    
    public void setTop_view2Listener(Top_view2Listener top_view2Listener) {
        this.top_view2Listener = top_view2Listener;
    }
    
    
    /**
     * 按钮监听
     * 
     */
    public interface Top_view3Listener {
        void onTop_view3Click();
    }
    /**
     * Called when top_view3 is clicked.
     */
    Top_view3Listener top_view3Listener;
    
    public Top_view3Listener getTop_view3Listener() {
        return top_view3Listener;
    }
    
    public void setTop_view3Listener(Top_view3Listener top_view3Listenerr) {
        this.top_view3Listener = top_view3Listenerr;
    }
    /**
     * 按钮监听
     *
     */
    public interface Top_BackListener {
        void onTop_BackClick();
    }
    /**
     * Called from the click on the back icon, which is the view found by img_back.
     */
    Top_BackListener top_backListener;
    
    public Top_BackListener getTop_BackListener() {
        return top_backListener;
    }
    public void setTop_BackListener(Top_BackListener top_backListener) {
        this.top_backListener = top_backListener;
    }
}
