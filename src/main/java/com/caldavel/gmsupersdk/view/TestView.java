/*
 * Inflates a layout holding a LotteryView into this RelativeLayout, then attaches itself to the
 * window manager as an 800x800, non-focusable application window at the top of the screen, shifted
 * 100 pixels on x. It is added and then hidden at once, so it exists from construction but shows
 * nothing until show(). startAnim forwards an index and duration to the lottery view with an empty
 * click listener. destory hides the view and removes it from the window, so it must come after the
 * constructor's addView.
 */
package com.caldavel.gmsupersdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.caldavel.gmsupersdk.util.MResource;

public class TestView extends RelativeLayout {

	private WindowManager.LayoutParams wmParams;

	private WindowManager wm;

	private int dpi = 0;		//屏幕相关
	private int screenWidth = 0;
	private int screenHeight = 0;

	private LotteryView lotteryView;

	public TestView(final Activity context) {
		super(context);
		LayoutInflater.from(context).inflate(MResource.getIdByName(context,"layout", "gm_lottory_test"), this);
		lotteryView = findViewById(MResource.getIdByName(context, "id", "gm_lottory_test"));

		wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stores a bucketed value rather than the raw density; for a 320 dpi screen dpi() returns
		// 106.
		dpi = dpi(dm.densityDpi);

		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		wmParams = new WindowManager.LayoutParams();
		wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		wmParams.format = PixelFormat.RGBA_8888;

		wmParams.gravity = Gravity.TOP;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.width = 800;
		wmParams.height = 800;
		wmParams.x = 100;

		// The window is attached before hide(), so later visibility changes act on a view that is
		// already on screen.
		wm.addView(this, wmParams);
		hide();
	}

	public void startAnim(int index,int duration) {
		if(lotteryView!=null){
			lotteryView.showAnimator(index,duration,new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}

	}


	/**
	 * Maps a density to a fixed number by comparing it against the platform buckets in ascending
	 * order (120, 160, 240, 320): for example 160 gives 58, 200 gives 82, and anything above 320
	 * gives 118.
	 */
	private int dpi(int densityDpi){
		int dpi = 0;
		if(densityDpi<=DisplayMetrics.DENSITY_LOW){ //240x320低密度ldpi
			dpi = 46;
		}else if(densityDpi<=DisplayMetrics.DENSITY_MEDIUM){ //320x480中高密度mdpi
			dpi = 58;
		}else if(densityDpi<=DisplayMetrics.DENSITY_HIGH){ //480x800超高密度hdpi
			dpi = 82;
		}else if(densityDpi<=DisplayMetrics.DENSITY_XHIGH){ //720x1280 超高密度xhdpi
			dpi = 106;
		}else{                     //1080x1920 超高密度 xxhdpi
			dpi = 118;
		}

		return dpi;
	}
	public void show(){
		// isShown also accounts for ancestors, so the view is only made visible when it is not
		// already showing.
		if(!isShown()){
			setVisibility(View.VISIBLE);
		}
	}
	public void hide(){
			setVisibility(View.GONE);
	}

	public void destory(){
		hide();
		// removeViewImmediate works only while the view is still attached to wm, so call this once
		// per construction.
		wm.removeViewImmediate(this);
	}

}
