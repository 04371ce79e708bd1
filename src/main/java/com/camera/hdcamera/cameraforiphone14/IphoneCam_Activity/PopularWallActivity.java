/*
 * Hosts PopularFragment in the mainframe container under a native ad, with a back button. Both the
 * toolbar back button and system back go through the back ad, and the activity closes only when
 * that ad flow calls back.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.wallpaper.browse.PopularFragment;

public class PopularWallActivity extends AppCompatActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popular_wall);


		FrameLayout admobNative = findViewById(R.id.admobNative_banner);

		// The native ad is loaded into admobNative_banner independently of the fragment content.
		AdController.getInstance().loadNativeAd(PopularWallActivity.this, admobNative);


		findViewById(R.id.ivBack).setOnClickListener(v -> {
			PopularWallActivity.this.onBackPressed();
		});

		// Show the popular wallpapers fragment in the main frame
		PopularFragment someFragment = new PopularFragment();
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		// The fragment is added each time onCreate runs, with no check for one already in the
		// container.
		supportFragmentManager.beginTransaction().add(R.id.mainframe, someFragment).commit();

	}

	@Override
	public void onBackPressed() {
		// The normal back handling is deferred until showBackAd invokes the callback; the
		// isCompleted value is not used.
		AdController.getInstance().showBackAd(PopularWallActivity.this,
				isCompleted -> {
					super.onBackPressed();
				});

	}

}
