/*
 * Shows a lock screen whose clock, date and weekday are drawn from digit images, and which the
 * user unlocks by dragging the whole layout upward. updateTimeUi maps the digits from TimeTool
 * onto image views, using time fields inherited from SuperScreenLockActivity. The touch listener
 * moves allRelativeLayout with the finger. On release it either slides the layout off the top and
 * finishes, or drops it back and runs a chain of seven animations that bounce it with shrinking
 * height. One listener drives the chain by comparing each ended animation to the fields, so the
 * fields must hold the instances that were started.
 */
package com.ValvaRel;

import android.app.Service;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.CXScreenLock.SuperUtils.SuperScreenLockActivity;
import com.tools.TimeTool;

@SuppressWarnings("deprecation")

public class LockerActivity extends SuperScreenLockActivity {

	private TimeTool mTimeTool;
	/**
	 * Lookup tables of drawable ids, indexed by digit (dates, times) or by weekday (weeks);
	 * resultdate holds the digits from TimeTool, and updateTimeUi reads twelve of them.
	 */
	private int[] dates,times,resultdate,weeks;
	
	private ImageView date01,date02,date03,date04,date06,date07,date09,date10;
	private ImageView time01,time02,time04,time05,weekImageView;
	private ImageView targetImageView;
	private RelativeLayout allRelativeLayout;
    private Vibrator mVibrator;
    private boolean vibratorStatus;
    private boolean soundStatus;
    
    private SoundPool mPool;
    private int soundId;
    private int lastY;//单击时记录的坐标
    /**
     * The lyLast* values are the layout bounds captured at ACTION_DOWN and are the rest position
     * every bounce step returns to; lyTop and lyBottom are the bounds during a drag.
     */
    private int lyBottom,lyTop,lyLastRight,lyLastLeft,lyLastBottom,lyLastTop,ScreenHeight;
    
    /**
     * Bounce heights of one eighth, one tenth and one twelfth of the release distance, kept as
     * fields because the animation listener needs them to place the layout between steps.
     */
    private int animRange01,animRange02,animRange03;
    private TranslateAnimation mAnimation00;
    private TranslateAnimation mAnimation01;
    private TranslateAnimation mAnimation02;
    private TranslateAnimation mAnimation03;
    private TranslateAnimation mAnimation04;
    private TranslateAnimation mAnimation05;
    private TranslateAnimation mAnimation06;
    private TranslateAnimation mAnimation07;
	
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before init, which looks up views, and init must run before
		// setlistener, which attaches to targetImageView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locker);
		init();
		setlistener();
	}

	@Override
	protected void onDestroy() {
		// Frees the pool built in init; no sound can be played after this.
		mPool.release();
		super.onDestroy();
	}
	
	private void init(){
		mTimeTool = new TimeTool();
		
		// Allows up to four sounds at once on the system stream; the id returned by load is what
		// the unlock path plays.
		mPool = new SoundPool(4,AudioManager.STREAM_SYSTEM,5);
		soundId = mPool.load(this,R.raw.lock03,1);
		
		vibratorStatus = getVibrateStatus();
		soundStatus = getSoundStatus();
		mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE); 
		allRelativeLayout = (RelativeLayout) this.findViewById(R.id.allLayout);
		targetImageView = (ImageView) this.findViewById(R.id.targetImage);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();  
		ScreenHeight = dm.heightPixels;  
				
		dates = new int[]{
				R.drawable.time_0,R.drawable.time_1,R.drawable.time_2,R.drawable.time_3,R.drawable.time_4,
				R.drawable.time_5,R.drawable.time_6,R.drawable.time_7,R.drawable.time_8,R.drawable.time_9};
				
		times = new int[]{
				R.drawable.number0,R.drawable.number1,R.drawable.number2,R.drawable.number3,R.drawable.number4,
				R.drawable.number5,R.drawable.number6,R.drawable.number7,R.drawable.number8,R.drawable.number9};
		
		weeks = new int[]{
				R.drawable.week7_e,R.drawable.week1_e,R.drawable.week2_e,R.drawable.week3_e,R.drawable.week4_e,
				R.drawable.week5_e,R.drawable.week6_e};
		
		time01 = (ImageView) findViewById(R.id.time01);
		time02 = (ImageView) findViewById(R.id.time02);
		time04 = (ImageView) findViewById(R.id.time04);
		time05 = (ImageView) findViewById(R.id.time05);
		
		date01 = (ImageView) findViewById(R.id.date01);
		date02 = (ImageView) findViewById(R.id.date02);
		date03 = (ImageView) findViewById(R.id.date03);
		date04 = (ImageView) findViewById(R.id.date04);
		date06 = (ImageView) findViewById(R.id.date06);
		date07 = (ImageView) findViewById(R.id.date07);
		date09 = (ImageView) findViewById(R.id.date09);
		date10 = (ImageView) findViewById(R.id.date10);
		
		weekImageView = (ImageView) findViewById(R.id.weekimage);
	}

	@Override
	public void updateTimeUi() {
		// Indices 0 to 3 are hour and minute digits and 4 to 11 are date digits; each must be 0 to
		// 9 or the table lookups throw.
		resultdate = mTimeTool.gettimes(hour, minute, year, month, monthDay);
		
		time01.setImageResource(times[resultdate[0]]);
		time02.setImageResource(times[resultdate[1]]);
		time04.setImageResource(times[resultdate[2]]);
		time05.setImageResource(times[resultdate[3]]);
		
		date01.setImageResource(dates[resultdate[4]]);
		date02.setImageResource(dates[resultdate[5]]);
		date03.setImageResource(dates[resultdate[6]]);
		date04.setImageResource(dates[resultdate[7]]);
		date06.setImageResource(dates[resultdate[8]]);
		date07.setImageResource(dates[resultdate[9]]);
		date09.setImageResource(dates[resultdate[10]]);
		date10.setImageResource(dates[resultdate[11]]);
		
		// weeks[0] is week7_e, so a weekDay of 0 shows that image and 1 to 6 map to week1 to
		// week6; any other value throws.
		weekImageView.setImageResource(weeks[weekDay]);
	}
		
	private void setlistener() {
		targetImageView.setOnTouchListener(myOnTouchListener);
	}
	
	
	private View.OnTouchListener myOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {  
			case MotionEvent.ACTION_DOWN: //按下
				if (vibratorStatus) {
					mVibrator.vibrate(100); 
				}
				
				lastY = (int) event.getRawY();//单击时，当前坐标位置
				lyLastBottom =  allRelativeLayout.getBottom();//记录原始底坐标值
				lyLastLeft = allRelativeLayout.getLeft();
				lyLastRight = allRelativeLayout.getRight();
				lyLastTop = allRelativeLayout.getTop();
				break;
			case MotionEvent.ACTION_MOVE: //移动
				// Movement is relative to the previous event, not to the press point: if lastY was
				// 500 and the finger is at 480, dy is -20 and the layout moves up 20 pixels, then
				// lastY is updated so the next event adds only its own delta; left and right stay
				// at the pressed values, so the drag is vertical only.
				int dy = (int) event.getRawY() - lastY;
				lyTop = allRelativeLayout.getTop() + dy;
				lyBottom = allRelativeLayout.getBottom() + dy;
				allRelativeLayout.layout(lyLastLeft, lyTop, lyLastRight, lyBottom);
				
				lastY = (int) event.getRawY();
				break;
				
				// 虚拟控件移动值大于一定大小时，退出窗口 ///
			case MotionEvent.ACTION_UP: //抬起
				
				// Releasing the finger in the top quarter of the screen unlocks, for example above
				// y 480 on a 1920 pixel screen; the test uses where the finger is, not how far the
				// layout moved.
				if (event.getRawY()<(ScreenHeight/4)) {
					
					// Slides the layout up by its current bottom so it ends just past the top
					// edge, taking one millisecond per pixel, for example 1500 ms for a bottom of
					// 1500.
					mAnimation00 = new TranslateAnimation(0,0,0,
                			-allRelativeLayout.getBottom());
                    mAnimation00.setDuration(allRelativeLayout.getBottom());
                    mAnimation00.setInterpolator(new DecelerateInterpolator());
                    mAnimation00.setAnimationListener(myAnimationListener);
                    allRelativeLayout.startAnimation(mAnimation00);
					
				}else {
					//实例化
					
				
					int down = lyLastBottom - allRelativeLayout.getBottom();
					// down is how far the layout was lifted: a press bottom of 1920 and a current
					// bottom of 1680 give 240, and ranges of 30, 24 and 20; integer division makes
					// a range zero when down is below its divisor, which gives a step with no
					// movement and no duration.
					animRange01 = down/8;
					animRange02 = down/10;
					animRange03 = down/12;
					
					// mAnimation01 drops the layout back by down and the others alternate up and
					// down by the shrinking ranges, all at one millisecond per pixel; each step
					// after the first is started by the listener when the one before it ends.
					mAnimation01 = new TranslateAnimation(0,0,0,down);
					mAnimation02 = new TranslateAnimation(0,0,0,-animRange01);
					mAnimation03 = new TranslateAnimation(0,0,0,animRange01);
					mAnimation04 = new TranslateAnimation(0,0,0,-animRange02);
					mAnimation05 = new TranslateAnimation(0,0,0,animRange02);
					mAnimation06 = new TranslateAnimation(0,0,0,-animRange03);
					mAnimation07 = new TranslateAnimation(0,0,0,animRange03);
					
					// a layout dragged downward gives a negative distance; durations must not be negative
					mAnimation01.setDuration(Math.abs(down));
					mAnimation02.setDuration(Math.abs(animRange01));
					mAnimation03.setDuration(Math.abs(animRange01));
					mAnimation04.setDuration(Math.abs(animRange02));
					mAnimation05.setDuration(Math.abs(animRange02));
					mAnimation06.setDuration(Math.abs(animRange03));
					mAnimation07.setDuration(Math.abs(animRange03));
					
					// Steps toward the rest position accelerate and steps away from it decelerate,
					// so the motion speeds up on the way down and slows at each peak.
					mAnimation01.setInterpolator(new AccelerateInterpolator());
					mAnimation02.setInterpolator(new DecelerateInterpolator());
					mAnimation03.setInterpolator(new AccelerateInterpolator());
					mAnimation04.setInterpolator(new DecelerateInterpolator());
					mAnimation05.setInterpolator(new AccelerateInterpolator());
					mAnimation06.setInterpolator(new DecelerateInterpolator());
					mAnimation07.setInterpolator(new AccelerateInterpolator());
					
					mAnimation01.setAnimationListener(myAnimationListener);
					mAnimation02.setAnimationListener(myAnimationListener);
					mAnimation03.setAnimationListener(myAnimationListener);
					mAnimation04.setAnimationListener(myAnimationListener);
					mAnimation05.setAnimationListener(myAnimationListener);
					mAnimation06.setAnimationListener(myAnimationListener);
					mAnimation07.setAnimationListener(myAnimationListener);
									
					// Only the first step starts here; the rest of the chain is started from
					// myAnimationListener.
					allRelativeLayout.startAnimation(mAnimation01);
		        }	
				break;
			default:
				break;
			}
			// Returning true for every action keeps this view receiving the MOVE and UP events of
			// the gesture.
			return true;
		}  
	};
	
	
	//当动画结束时...
    Animation.AnimationListener myAnimationListener = new Animation.AnimationListener() {
 
		@Override
        public void onAnimationStart(Animation animation) {
        }
         
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
       
        @Override
        public void onAnimationEnd(Animation animation) {
        	 if (animation.equals(mAnimation01)) {
        		 // A TranslateAnimation only shifts the drawing, so each step clears it and calls
        		 // layout to place the view where the animation ended before starting the next
        		 // step; here that is the rest position, not the lifted bounds the view still had.
        		 allRelativeLayout.clearAnimation();
                 allRelativeLayout.layout(lyLastLeft,lyLastTop, lyLastRight,lyLastBottom);
                 allRelativeLayout.startAnimation(mAnimation02);
			} else if (animation.equals(mAnimation02)) {
				allRelativeLayout.clearAnimation();
                // Places the view animRange01 above rest, where mAnimation02 ended; mAnimation03
                // then brings it back down by the same amount.
                allRelativeLayout.layout(lyLastLeft,lyLastTop-animRange01, lyLastRight,lyLastBottom-animRange01);
                allRelativeLayout.startAnimation(mAnimation03);
			} else if (animation.equals(mAnimation03)) {
				allRelativeLayout.clearAnimation();
                allRelativeLayout.layout(lyLastLeft,lyLastTop, lyLastRight,lyLastBottom);
                allRelativeLayout.startAnimation(mAnimation04);
			} else if (animation.equals(mAnimation04)) {
				allRelativeLayout.clearAnimation();
				allRelativeLayout.layout(lyLastLeft,lyLastTop-animRange02, lyLastRight,lyLastBottom-animRange02);
                allRelativeLayout.startAnimation(mAnimation05);
			} else if (animation.equals(mAnimation05)) {
				allRelativeLayout.clearAnimation();
                allRelativeLayout.layout(lyLastLeft,lyLastTop, lyLastRight,lyLastBottom);
                allRelativeLayout.startAnimation(mAnimation06);
			} else if (animation.equals(mAnimation06)) {
				allRelativeLayout.clearAnimation();
                allRelativeLayout.layout(lyLastLeft,lyLastTop-animRange03, lyLastRight,lyLastBottom-animRange03);
                allRelativeLayout.startAnimation(mAnimation07);
			} else if (animation.equals(mAnimation07)) {
				allRelativeLayout.clearAnimation();
                // Last step: the layout stays at the bounds captured on press and no further
                // animation starts.
                allRelativeLayout.layout(lyLastLeft,lyLastTop, lyLastRight,lyLastBottom);
			}else if (animation.equals(mAnimation00)) {
				// Unlock path: vibration and sound follow the stored settings, and finish closes
				// the lock screen once the slide-off has ended.
				allRelativeLayout.clearAnimation();
				if (vibratorStatus) {
					mVibrator.vibrate(100); 
				}
				if (soundStatus) {
					mPool.play(soundId,1.0f,1.0f,0,0,1.0f);
				}
				finish();
			}
            
        }
         
    };
	
	
	
}
