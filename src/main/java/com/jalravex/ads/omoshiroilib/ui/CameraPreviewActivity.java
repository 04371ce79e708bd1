/*
 * Full-screen portrait camera screen that connects a GL preview, a filter list, a face-effect
 * list, several toggles and the capture buttons to listener objects, each built with this
 * activity. A still capture works in two steps: when time-lapse is active, a one-second countdown
 * runs on a main-thread handler; then a frame read is queued onto the renderer's pendingTasks,
 * saved by BitmapSaveTask and opened in DecorateActivity. onCreate also probes the H.264 and AAC
 * encoders to decide whether the record button may record. onPause and onDestroy close the camera
 * through the controller's renderer.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Allfilter.glessential.GLRootView;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;
import com.jalravex.ads.omoshiroilib.ui.module.RecordButton;

import app.camera.ui.CaptureRecordListener;
import app.filter.util.FilterUtils;
import app.filter.util.data.item.FilterItem;
import app.photo.editor.gl.filter.type.FilterType;
import media.camera.effect.core.app.context.ContextHolder;
import media.camera.effect.core.effects.EffectAdapter;
import media.camera.effect.core.render.PreviewController;
import media.camera.effect.core.render.PreviewRenderer;
import app.camera.util.BitmapSaveTask;
import app.camera.util.SaveCallback;
import media.camera.effect.core.ui.AppSettingListener;
import media.camera.effect.core.ui.CameraSettingListener;
import media.camera.effect.core.ui.ControllerEventListener;
import media.camera.effect.core.ui.EffectSelectListener;
import media.camera.effect.core.ui.FilterAdapter;
import media.camera.effect.core.ui.FilterSelectListener;
import media.camera.effect.core.ui.LightToggleListener;
import media.camera.effect.core.ui.MessageRunnable;
import media.camera.effect.core.ui.PictureTypeToggleListener;
import media.camera.effect.core.ui.PreviewEventListener;
import media.camera.effect.core.ui.RecordClickListener;
import media.camera.effect.core.ui.SwitchCameraListener;
import media.camera.effect.core.ui.SwitchFaceListener;
import media.camera.effect.core.ui.SwitchFilterListener;
import media.camera.effect.core.ui.TakePictureListener;
import media.camera.effect.core.ui.TimeLapseToggleListener;
import media.camera.effect.core.ui.TouchToggleListener;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Objects;

public class CameraPreviewActivity extends AppCompatActivity {
    public static final int baseCode = 0;
    public ImageView actionTipView;
    public EffectsButton appSettingButton;
    public RelativeLayout bottomControlPanel;
    public CaptureAnimation captureAnimation;
    public EffectsButton cameraSwitchButton;
    public RelativeLayout cameraSettingContent;
    /**
     * Created in onCreate. The lifecycle methods check it for null before touching the surface
     * view or the camera.
     */
    public PreviewController controller;
    /**
     * Seconds left in a time-lapse countdown. startCountdown sets it to 4, and the handler lowers
     * it before each display.
     */
    public int countdown;
    public RecyclerView effectList;
    public ImageView focusAnimView;
    public RecyclerView filterList;
    public EffectsButton switchFaceButton;
    public EffectsButton switchFilterButton;
    public GLRootView glRootView;
    public EffectsButton settingButton;
    public EffectToggle lightToggle;
    public EffectToggle touchToggle;
    public EffectToggle timeLapseToggle;
    public EffectToggle pictureTypeToggle;
    public RecordButton recordButton;
    public TextView timeLapseNumber;
    /**
     * Together with previewHeight, sets the size in pixels of the region that takePicture reads
     * back. Both are read when the queued task runs, not when it is queued; at 0 the buffer and
     * the read are empty.
     */
    public int previewWidth;
    public int previewHeight;
    public boolean processingFlag = false;
    // Message 1 is one countdown tick of the time-lapse shot
    public final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                CameraPreviewActivity activity = CameraPreviewActivity.this;
                // The decrement happens before the test. Starting from 4, the ticks show 3, 2 and
                // 1 one second apart, and the fourth tick, about 3 seconds in, hides the number
                // and takes the picture.
                if (--activity.countdown > 0) {
                    activity.timeLapseNumber.setText(new StringBuilder("").append(CameraPreviewActivity.this.countdown).toString());
                    FilterUtils.showWithAnimation(CameraPreviewActivity.this.timeLapseNumber, ContextHolder.context, R.anim.anim_text_scale, View.VISIBLE);
                    // Each tick schedules the next one, so the chain ends by itself once countdown
                    // reaches 0, and no tick is left pending after the shot.
                    Message nextMessage = CameraPreviewActivity.this.countdownHandler.obtainMessage(1);
                    CameraPreviewActivity.this.countdownHandler.sendMessageDelayed(nextMessage, 1000L);
                } else {
                    activity.timeLapseNumber.setVisibility(View.GONE);
                    CameraPreviewActivity.this.takePicture();
                }
            }
            super.handleMessage(message);
        }
    };
    /**
     * Result of the encoder probe in onCreate; the same value is passed to recordButton.
     */
    public boolean recordable;

    /**
     * If the time-lapse toggle is active, starts the tick chain with an immediate first message;
     * otherwise the picture is taken at once.
     */
    public static void startCountdown(CameraPreviewActivity activity) {
        if (activity.timeLapseToggle.isActive()) {
            activity.countdown = 4;
            Message message = activity.countdownHandler.obtainMessage(1);
            activity.countdownHandler.sendMessage(message);
        } else {
            activity.takePicture();
        }
    }

    /**
     * Lets code that is not on the main thread show a message, by posting a MessageRunnable to the
     * UI thread.
     */
    public static void showMessageOnUiThread(CameraPreviewActivity activity, String message) {
        activity.runOnUiThread(new MessageRunnable(activity, message));
    }

    /**
     * Static so that listener classes holding the activity can hide the tip. It changes a view, so
     * it must run on the UI thread.
     */
    public static void hideActionTip(CameraPreviewActivity activity) {
        activity.actionTipView.setVisibility(View.GONE);
    }

    /**
     * Changes views, so call it on the UI thread. It only queues the frame read and returns before
     * the frame is read or saved.
     */
    public final void takePicture() {
        actionTipView.setVisibility(View.GONE);
        captureAnimation.setVisibility(View.VISIBLE);
        // Resetting the start time and the animated state restarts the capture animation from the
        // beginning, even if an earlier one is still running.
        captureAnimation.startTime = SystemClock.elapsedRealtime();
        captureAnimation.animatedState.set(captureAnimation.initialState);
        captureAnimation.invalidate();
        PreviewRenderer renderThread = controller.renderer;
        // Runs on the render thread, reads the frame and opens it in the editor once saved
        Runnable readFrame = new Runnable() {
            @Override
            public void run() {
                CameraPreviewActivity activity = CameraPreviewActivity.this;
                // The size is read when the task runs, so a change made between queuing and
                // running is picked up.
                int width = activity.previewWidth;
                int height = activity.previewHeight;
                Context context = ContextHolder.context;
                // Built anew for each capture, so every saved frame opens its own DecorateActivity
                // with the saved path.
                SaveCallback saveCallback = new SaveCallback() {
                    @Override
                    public void onSaved(String path) {

                        Intent it = new Intent(CameraPreviewActivity.this, DecorateActivity.class);
                        it.putExtra("saved_media_file", path);
                        it.putExtra("saved_media_type", 1);
                        CameraPreviewActivity.this.startActivity(it);

                    }
                };
                // One int per pixel holds its four RGBA bytes. For example, a 1080 by 1920 preview
                // needs 2,073,600 ints, about 8 MB, allocated on the Java heap for each shot.
                IntBuffer buf = IntBuffer.allocate(width * height);
                // glReadPixels reads from the GL context that is current on the calling thread,
                // which is why the read is queued to the renderer instead of done in takePicture.
                // The timer brackets only the read.
                long start = System.nanoTime();
                // GL rows start at the bottom-left corner.
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
                long end = System.nanoTime();
                // Logs whole milliseconds, the nanosecond difference divided by 1,000,000, so
                // 2,500,000 ns is logged as 2 ms.
                Log.d("BitmapUtils", new StringBuilder("glReadPixels time: ").append((end - start) / 1000000L).append(" ms").toString());
                // Passes the buffer, the size, the context and the callback to BitmapSaveTask,
                // whose onSaved receives the saved file path.
                new BitmapSaveTask(buf, width, height, context, saveCallback).execute(new Void[0]);
            }
        };
        // The deque is shared with the render thread, so adding to it locks on the deque itself;
        // from there the renderer takes the task.
        synchronized (renderThread.pendingTasks) {
            renderThread.pendingTasks.addLast(readFrame);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set first, so that the countdown handler and the toggles, which read
        // ContextHolder.context for resources and animations, find this activity.
        ContextHolder.context = this;

        // Unpacks the filter thumbnail archive into the app's files directory before either list
        // is set up.
        FilterUtils.unzipAsset(this, "filter/thumbs/thumbs.zip", getFilesDir().getAbsolutePath());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().hide();
        setContentView(R.layout.camera_preview);

        // Keep-screen-on is OR-ed into the existing flags, so the fullscreen flag set above is
        // kept.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setAttributes(lp);

        glRootView = (GLRootView) findViewById(R.id.camera_view);
        // The controller is built around the GL view and receives its preview listener before the
        // buttons are wired.
        controller = new PreviewController(this, glRootView);
        controller.previewListener = new PreviewEventListener(this);
        captureAnimation = (CaptureAnimation) findViewById(R.id.capture_animation_view);
        findViewById(R.id.record_btn).setOnClickListener(new RecordClickListener(this));

        filterList = (RecyclerView) findViewById(R.id.filter_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(linearLayoutManager);
        // Builds the list from every FilterType value, inserting NONE right after the first one.
        // For values A, B, C the result is A, NONE, B, C.
        ArrayList<FilterType> filterTypes = new ArrayList<>();
        int i = 0;
        while (true) {
            int count = FilterType.values().length;
            if(i < count) {
            filterTypes.add(FilterType.values()[i]);

            if(i == 0){
                filterTypes.add(FilterType.NONE);
            }
            i = i + 1;
        }else {
                break;
            }
        }

        FilterAdapter filterAdapter = new FilterAdapter(this, filterTypes);
        filterList.setAdapter(filterAdapter);
        filterAdapter.itemListener = new FilterSelectListener(this);

        switchFilterButton = findEffectsButton(R.id.btn_switch_filter);
        switchFilterButton.setOnClickEffectButtonListener(new SwitchFilterListener(this));

        switchFaceButton = findEffectsButton(R.id.btn_switch_face);
        switchFaceButton.setOnClickEffectButtonListener(new SwitchFaceListener(this));

        cameraSwitchButton = findEffectsButton(R.id.btn_switch_camera);
        cameraSwitchButton.setOnClickEffectButtonListener(new SwitchCameraListener(this));

        settingButton = findEffectsButton(R.id.btn_camera_setting);
        settingButton.setOnClickEffectButtonListener(new CameraSettingListener(this));
        controller.controllerListener = new ControllerEventListener(this);

        // EffectToggle looks up its views when it is constructed, so these toggles must be created
        // after setContentView.
        touchToggle = new EffectToggle(R.id.btn_camera_touch, R.id.tv_camera_touch);
        touchToggle.effectButton.setOnClickEffectButtonListener(new TouchToggleListener(this));
        timeLapseToggle = new EffectToggle(R.id.btn_camera_time_lapse, R.id.tv_camera_time_lapse);
        timeLapseToggle.effectButton.setOnClickEffectButtonListener(new TimeLapseToggleListener(this));
        lightToggle = new EffectToggle(R.id.btn_camera_light, R.id.tv_camera_light);
        lightToggle.effectButton.setOnClickEffectButtonListener(new LightToggleListener(this));
        pictureTypeToggle = new EffectToggle(R.id.btn_camera_picture_type, R.id.tv_camera_picture_type);
        pictureTypeToggle.effectButton.setOnClickEffectButtonListener(new PictureTypeToggleListener(this));

        // The capture button gets two listeners: a click listener for still pictures and a
        // separate record listener.
        recordButton = (RecordButton) findViewById(R.id.btn_takePicture);
        recordButton.setClickListener(new TakePictureListener(this));
        recordButton.recordListener = new CaptureRecordListener(this);

        appSettingButton = findEffectsButton(R.id.btn_app_setting);
        appSettingButton.setOnClickEffectButtonListener(new AppSettingListener(this));

        focusAnimView = (ImageView) findViewById(R.id.iv_focus_anim_view);
        cameraSettingContent = (RelativeLayout) findViewById(R.id.rl_camera_setting_content);
        // The settings panel starts hidden. hideSettingContent hides it again only while
        // settingButton is selected.
        cameraSettingContent.setVisibility(View.GONE);
        actionTipView = (ImageView) findViewById(R.id.iv_frag_camera_action_tip);
        bottomControlPanel = (RelativeLayout) findViewById(R.id.bottom_control_panel);
        // Recording is enabled only if both the video and the audio encoder can be started
        boolean isVideoEnable = false, isAudioEnable = false;
        // The probe configures an H.264 encoder at 1280x720 with surface input, 1 Mbps, 30 fps and
        // a key frame every 5 seconds. It then starts and stops the encoder; any exception marks
        // video as unavailable.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 1000000);// 1Mbps
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
        try {
            MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // A surface input has to be created after configure and before start. The surface is
            // not kept after the probe.
            codec.createInputSurface();
            codec.start();
            codec.stop();
            codec.release();
            isVideoEnable = true;
        } catch (Exception e) {
            Log.e("MediaCodecUtils", "Failed on creation of codec #", e);
            isVideoEnable = false;
        }
        if (isVideoEnable) {
            // Check for audio only if video hardware encoder work.
            format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100/*sampleRate*/, 1/*channelCount*/);
            // Mono input, matching the channel count of 1.
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
            // 64 kbps for each channel, multiplied by the channel count of 1.
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * 1);
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
            try {
                MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();
                codec.stop();
                codec.release();
                isAudioEnable = true;
            } catch (Exception e) {
                Log.e("MediaCodecUtils", "Failed on creation of codec #", e);
                isAudioEnable = false;
            }
        }
        // Recording is allowed only if both probes succeed; if either one threw, the button is
        // told it cannot record.
        recordable = isVideoEnable && isAudioEnable;
        recordButton.setRecordable(recordable);
        timeLapseNumber = (TextView) findViewById(R.id.tv_frag_camera_time_lapse_number);

        effectList = (RecyclerView) findViewById(R.id.effect_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectList.setLayoutManager(manager);
        // Entries appear in the list in the order they are added, starting with the none entry.
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        // The same list instance is given to the adapter, so changes made through
        // FilterUtils.filterList show up in it.
        FilterUtils.filterList = filterItems;
        filterItems.add(new FilterItem("none", -1, "none", "passthrough"));
        filterItems.add(new FilterItem("10012_2", 0, "10012_2", "rainbow"));
        filterItems.add(new FilterItem("50109_2", 1, "50109_2", "weisuo / xieyan"));
        filterItems.add(new FilterItem("50291_3", 3, "50291_3", "fatface"));
        filterItems.add(new FilterItem("20088_1_b", 3, "20088_1_b", "animal_catfoot_b"));
        filterItems.add(new FilterItem("900029_5", 3, "900029_5", "smallmouth"));
        filterItems.add(new FilterItem("50216_1", 1, "50216_1", "zhibo"));
        filterItems.add(new FilterItem("170009_2", 2, "170009_2", "slim face"));
        filterItems.add(new FilterItem("170010_1", 2, "170010_1", "mirrorface"));
        filterItems.add(new FilterItem("10007_1_sb", 0, "10007_1_sb", "shabi"));
        filterItems.add(new FilterItem("900317_1_tiger", 3, "900317_1_tiger", "tiger"));
        // The adapter is given the list object that was also stored in FilterUtils.filterList
        // above.
        EffectAdapter effectAdapter = new EffectAdapter(this, filterItems);
        effectList.setAdapter(effectAdapter);
        effectAdapter.itemListener = new EffectSelectListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreviewController cameraController = controller;
        if (cameraController != null && cameraController.renderer.cameraEngine.opened) {
            cameraController.renderer.cameraEngine.closeCamera();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        PreviewController cameraController = controller;
        if (cameraController != null) {
            cameraController.surfaceView.onPause();
            PreviewRenderer renderThread = cameraController.renderer;
            if (renderThread.cameraEngine.opened) {
                renderThread.cameraEngine.stopPreview();
                renderThread.cameraEngine.closeCamera();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        PreviewController cameraController = controller;
        if (cameraController != null) {
            cameraController.surfaceView.onResume();
            Objects.requireNonNull(cameraController.renderer);
        }

    }

    public final EffectsButton findEffectsButton(int i) {return (EffectsButton) findViewById(i);}

    /**
     * Does nothing unless settingButton is selected, so repeated calls run the hide animation only
     * once.
     */
    public final void hideSettingContent() {
        if (settingButton.isSelected()) {
            FilterUtils.showWithAnimation(cameraSettingContent, ContextHolder.context, R.anim.anim_setting_content_hide, View.GONE);
            settingButton.setSelected(false);
        }
    }

    /**
     * Pairs an EffectsButton with its text label. The button's selected state is the toggle's
     * state; the label shows app_color when on and white when off.
     */
    public class EffectToggle {
        public EffectsButton effectButton;
        public TextView label;

        /**
         * Looks the views up in the activity's current layout, so both fields end up null if it is
         * built before setContentView.
         */
        public EffectToggle(int buttonResId, int labelResId) {
            effectButton = (EffectsButton) CameraPreviewActivity.this.findViewById(buttonResId);
            label = (TextView) CameraPreviewActivity.this.findViewById(labelResId);
        }

        /**
         * Flips the button's selected state and recolors the label to match the new state.
         */
        public void toggle() {
            TextView textView;
            int color;
            if (!effectButton.isSelected()) {
                effectButton.setSelected(true);
                textView = label;
                color = ContextHolder.context.getResources().getColor(R.color.app_color);
            } else {
                effectButton.setSelected(false);
                textView = label;
                color = Color.WHITE;
            }
            textView.setTextColor(color);
        }

        /**
         * startCountdown reads this on timeLapseToggle to choose between the countdown and an
         * immediate shot.
         */
        public boolean isActive() {
            return effectButton.isSelected();
        }
    }
}
