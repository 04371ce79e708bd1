/*
 * Plays a local video file whose path arrives as the "filePath" extra, with a banner ad, a media
 * controller and tap-to-pause. The path is shared by playback, the share button and openother,
 * which both wrap it in a content URI from this app's FileProvider. The paused flag and the
 * play/pause icon are changed only by the touch listener, while back, home, onPause and onStop
 * pause playback directly.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.handlers.PlayerMenuToggleListener;

import java.io.File;

public class PlayActivity extends AppCompatActivity {

	public VideoView videoView;

	public ImageView playPauseButton;

	public ImageView openButton, homeButton, shareButton;

	public String filePath = "";

	/**
	 * Tracks only pauses made by tapping; pauses from back, sharing or lifecycle calls do not set
	 * it.
	 */
	public boolean paused = false;

	public CardView cardView;
	public Boolean fromDeeplink = false;


	@Override
	public void onBackPressed() {

			// Playback is stopped before the normal back handling closes the activity.
			videoView.pause();

			super.onBackPressed();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);

		FrameLayout admobNative = findViewById(R.id.admobBanner);

		cardView= findViewById(R.id.card);

		AdController.getInstance().loadBanner(PlayActivity.this, admobNative);

		fromDeeplink = getIntent().getExtras().getBoolean("flagfromdeeplink", false);
		final Bundle extras = getIntent().getExtras();

		if (extras == null) {
			filePath = null;
		} else {
			filePath = extras.getString("filePath");
		}

		playPauseButton = findViewById(R.id.ivPlayPause);
		homeButton = findViewById(R.id.ivhome);
		shareButton = findViewById(R.id.ivshare);
		openButton = findViewById(R.id.ivVideoOpen);

		Intent intent = getIntent();
		// The path is read again straight from the intent, and this value is the one used for
		// playback, sharing and opening; it is null if the extra is absent.
		filePath = intent.getStringExtra("filePath");
		videoView = findViewById(R.id.ivVideoView);

		videoView.setVideoPath(filePath);
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
			}

		});

		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Toast.makeText(PlayActivity.this, "Error!!!", Toast.LENGTH_SHORT).show();
				// Returning false marks the error as unhandled, so MediaPlayer goes on to call the
				// completion listener, if one is set.
				return false;
			}
		});

		MediaController mediacontroller = new MediaController(this);
		mediacontroller.setAnchorView(videoView);
		videoView.setMediaController(mediacontroller);
		videoView.start();

		// Tapping the video toggles between paused and playing
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each call flips the state: while playing, it shows the pause icon and pauses;
				// while paused, it hides the icon and resumes.
				if (!paused) {
					playPauseButton.setImageResource(R.drawable.pause);
					playPauseButton.setVisibility(View.VISIBLE);
					videoView.pause();
					paused = true;
				} else if (paused) {
					playPauseButton.setVisibility(View.GONE);
					videoView.start();
					paused = false;
				}
				Log.e("TAP", "from video ");
				// Returning false leaves the event unconsumed, so VideoView's own touch handling,
				// which shows the media controller, still runs.
				return false;
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				File file = new File(filePath);
				// The authority is the package name plus ".provider" and must match a FileProvider
				// declared for this app, otherwise getUriForFile throws.
				Uri uri = FileProvider.getUriForFile(PlayActivity.this, getPackageName() + ".provider", file);
				Intent Videoshare = new Intent(Intent.ACTION_SEND);
				Videoshare.putExtra(Intent.EXTRA_STREAM, uri);
				Videoshare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Videoshare.setType("video/mp4");
				// Playback is paused before the share chooser takes the foreground.
				videoView.pause();
				startActivity(Videoshare);
			}
		});

		openButton.setOnClickListener(new PlayerMenuToggleListener(PlayActivity.this));

		// Home goes through the same path as back, so the video is paused before the activity
		// closes.
		homeButton.setOnClickListener(v -> {
			PlayActivity.this.onBackPressed();

		});

	}

	@Override
	public void onPause() {
		videoView.pause();
		super.onPause();
	}

	@Override
	public void onStop() {
		videoView.pause();
		super.onStop();
	}

	@SuppressLint("WrongConstant")
	public void openother(View view) {

		File file = new File(filePath);
		Uri uri = FileProvider.getUriForFile(PlayActivity.this, getPackageName() + ".provider",file);
		Intent Videoopen = new Intent(Intent.ACTION_VIEW);
		Videoopen.setDataAndType(uri, "video/mp4");
		// The read grant lets the chosen viewer open the content URI, which it could not read
		// without it.
		Videoopen.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Videoopen);
	}
}
