/*
 * Settings screen with three tap-to-toggle images for lock, sound and vibration, backed by the
 * status getters and open* setters of SuperSettingsActivity, plus an about entry. init shows the
 * stored state when the screen opens, and the click listener flips a setting and then redraws its
 * image from the stored value.
 */
package com.ValvaRel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.CXScreenLock.SuperUtils.SuperSettingsActivity;
import com.oKuVcRnB.yIuNPfbw149347.Airpush;
import com.tools.AboutNotice;

@SuppressWarnings("deprecation")
public class SetActivity extends SuperSettingsActivity {  

	private ImageView lockImageView,soundImageView,vibrateImageView;
	private LinearLayout mLayout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These Airpush calls run before super.onCreate and before the layout is set.
		Airpush airpush = new Airpush(getApplicationContext());
		airpush.startPushNotification(false);
		airpush.startIconAd();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		init();
		setlistener();
	}

	private void init(){
		
		lockImageView = (ImageView) findViewById(R.id.powerImage);
		soundImageView = (ImageView) findViewById(R.id.soundImage);
		vibrateImageView = (ImageView) findViewById(R.id.vibrateImage);
		mLayout = (LinearLayout) findViewById(R.id.about);//关于
		
		// Only disabled settings get an image here; an enabled one keeps whatever image the layout
		// gives it.
		if (!getLockStatus()) {
			lockImageView.setImageResource(R.drawable.no);
		}
		
		if (!getSoundStatus()) {
			soundImageView.setImageResource(R.drawable.no);
		}
		
		if (!getVibrateStatus()) {
			vibrateImageView.setImageResource(R.drawable.no);
		}
		
	}

	
	private void setlistener(){
		lockImageView.setOnClickListener(myClickListener);
		soundImageView.setOnClickListener(myClickListener);
		vibrateImageView.setOnClickListener(myClickListener);
		mLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new AboutNotice is built on each tap, with the icon drawable id and this
				// activity.
				new AboutNotice(R.drawable.icon, SetActivity.this).setAbout();
			}
		});
	}
	
	
	View.OnClickListener myClickListener = new View.OnClickListener() {  
        public void onClick(View v) {  
            switch (v.getId()) {  
            case R.id.powerImage:
            	// Writes the inverse of the current status, then reads it back to choose the
            	// image, so the picture shows what was stored rather than the value passed in.
            	openLock(getLockStatus()?false:true);
            	if (!getLockStatus()) {
            		lockImageView.setImageResource(R.drawable.no);
				}else {
					lockImageView.setImageResource(R.drawable.yes);
				}
                break;  
            case R.id.soundImage:
            	openSound(getSoundStatus()?false:true);
            	if (!getSoundStatus()) {
            		soundImageView.setImageResource(R.drawable.no);
				}else {
					soundImageView.setImageResource(R.drawable.yes);
				}
                break;  
            case R.id.vibrateImage:
            	openVibrate(getVibrateStatus()?false:true);
            	if (!getVibrateStatus()) {
            		vibrateImageView.setImageResource(R.drawable.no);
				}else {
					vibrateImageView.setImageResource(R.drawable.yes);
				}
                break;
            default:  
                break;  
            }  
        }  
    };  
	
}
