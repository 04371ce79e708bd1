/*
 * Encodes the filtered preview and the microphone into one MP4 file, and must be made on the GL
 * thread while the preview's EGL context is current. The constructor builds an offscreen
 * framebuffer, an H.264 encoder fed through an EGL window surface on that same context, and an AAC
 * encoder fed by run on its own thread. Per frame, drawFrame copies frame to the screen and then
 * to the encoder surface, and drains video output. drain runs on both threads and holds this
 * object's monitor whenever it touches the tracks or the muxer. stop must come last: it ends video
 * input, joins the audio thread, then releases codecs, muxer and GL objects.
 */
package media.camera.effect.core.render;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import app.gl.filter.core.FboTarget;
import app.photo.editor.gl.filter.core.DefaultFilter;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Records what the preview shows, with the microphone, into an MP4. Made, fed and stopped on the
 * GL thread: the preview is drawn into frame, which is copied to the screen and into the H.264
 * encoder's input surface; AAC comes from an AudioRecord on its own thread; one MediaMuxer writes
 * both, from the moment both tracks are known. The formats are the ones the camera screen probes.
 */
public class MovieRecorder implements Runnable {
    public final String path;
    public final int width, height;
    public final FboTarget frame = new FboTarget();
    public final DefaultFilter copy;
    public MediaCodec videoEncoder, audioEncoder;
    public AudioRecord audioRecord;
    public MediaMuxer muxer;
    /**
     * -1 means the encoder has not reported its output format yet; the muxer is started only once
     * both are 0 or more.
     */
    public int videoTrack = -1, audioTrack = -1;
    /**
     * Set under the monitor in drain; PreviewRenderer reads it after stop to decide whether the
     * file holds any samples.
     */
    public boolean muxerStarted;
    /**
     * Volatile because stop clears it on the GL thread while run polls it on the audio thread.
     */
    public volatile boolean audioRunning;
    public Thread audioThread;
    public EGLDisplay display;
    public EGLContext eglContext;
    /**
     * screenSurface is whatever draw surface was current at construction; drawFrame switches back
     * to it after each encoder draw.
     */
    public EGLSurface screenSurface, encoderSurface;

    /** width x height: the surface's size; the video is the camera's previewWidth x previewHeight. */
    public MovieRecorder(Context context, String path, int width, int height, int videoWidth, int videoHeight) throws IOException {
        this.path = path;
        this.width = width;
        this.height = height;
        copy = new DefaultFilter(context);
        copy.init();
        // Slot 0 receives the framebuffer name, slot 1 the texture name.
        int[] ids = new int[2];
        GLES20.glGenFramebuffers(1, ids, 0);
        GLES20.glGenTextures(1, ids, 1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[1]);
        // Null data allocates uninitialised width x height RGBA storage, the size of the screen
        // surface, so the filter group's output fits it unchanged.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, ids[1], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        frame.framebuffer = ids[0];
        frame.texture = ids[1];

        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", videoWidth, videoHeight);
        // COLOR_FormatSurface makes the encoder read its input from createInputSurface instead of
        // from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 4 Mbit/s at 30 fps, with a key frame every 5 seconds.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4000000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
        videoEncoder = MediaCodec.createEncoderByType("video/avc");
        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The encoder's surface takes the GL context's own configuration.
        display = EGL14.eglGetCurrentDisplay();
        eglContext = EGL14.eglGetCurrentContext();
        screenSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        int[] configId = new int[1];
        // eglMakeCurrent needs a surface whose config is compatible with the context, so the
        // context's config id is looked up and the matching config is chosen for the window
        // surface.
        EGL14.eglQueryContext(display, eglContext, EGL14.EGL_CONFIG_ID, configId, 0);
        EGLConfig[] configs = new EGLConfig[1];
        EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_CONFIG_ID, configId[0], EGL14.EGL_NONE}, 0, configs, 0, 1, new int[1], 0);
        // createInputSurface is only allowed after configure and before start, which is why start
        // follows here.
        encoderSurface = EGL14.eglCreateWindowSurface(display, configs[0], videoEncoder.createInputSurface(), new int[]{EGL14.EGL_NONE}, 0);
        videoEncoder.start();

        // 44.1 kHz mono, the same rate and channel count the AudioRecord below captures.
        MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        audioEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        audioEncoder.start();
        // Uses the larger of the platform minimum and 8192 bytes.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 8192);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        // Set before the thread starts, so run's first check sees true.
        audioRunning = true;
        audioThread = new Thread(this, "MovieRecorderAudio");
        audioThread.start();
    }

    /** After the preview was drawn into frame: shows it, and hands it to the encoder. */
    public void drawFrame() {
        // Rebinding the default framebuffer sends the first copy to the window surface rather than
        // to frame.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        copy.onSizeChanged(width, height);
        copy.draw(frame.texture);
        EGL14.eglMakeCurrent(display, encoderSurface, encoderSurface, eglContext);
        int[] size = new int[2];
        // The encoder surface has the video's size, which differs from the screen's, so the copy
        // filter is resized to it before the second draw.
        EGL14.eglQuerySurface(display, encoderSurface, EGL14.EGL_WIDTH, size, 0);
        EGL14.eglQuerySurface(display, encoderSurface, EGL14.EGL_HEIGHT, size, 1);
        copy.onSizeChanged(size[0], size[1]);
        copy.draw(frame.texture);
        // Stamped in System.nanoTime nanoseconds; run stamps audio with nanoTime / 1000
        // microseconds, so both tracks share one clock.
        EGLExt.eglPresentationTimeANDROID(display, encoderSurface, System.nanoTime());
        EGL14.eglSwapBuffers(display, encoderSurface);
        // Switching back lets GLSurfaceView's own swap after onDrawFrame present to the screen.
        EGL14.eglMakeCurrent(display, screenSurface, screenSurface, eglContext);
        // A zero timeout takes only what is already encoded, so the GL thread never waits here.
        drain(videoEncoder, false, 0);
    }

    /** Ends both streams, waits for their last samples and closes the file. */
    public void stop() throws InterruptedException {
        videoEncoder.signalEndOfInputStream();
        // Each try waits up to 10 ms for output and gives up after 100 tries, so roughly one
        // second at most before moving on.
        for (int i = 0; i < 100 && !drain(videoEncoder, false, 10000); i++) {
        }
        // The audio thread then queues a last buffer flagged end of stream and keeps draining
        // until the encoder returns that flag.
        audioRunning = false;
        // Joined before any release, because the audio thread still uses audioEncoder, audioRecord
        // and the muxer until it ends.
        audioThread.join();
        videoEncoder.release();
        audioEncoder.release();
        audioRecord.release();
        // MediaMuxer.stop throws if the muxer was never started, which happens when a track never
        // reported its format.
        if (muxerStarted) {
            muxer.stop();
        }
        muxer.release();
        // Only the encoder surface is destroyed; the screen surface was only borrowed from the
        // current context.
        EGL14.eglDestroySurface(display, encoderSurface);
        copy.destroy();
        GLES20.glDeleteFramebuffers(1, new int[]{frame.framebuffer}, 0);
        GLES20.glDeleteTextures(1, new int[]{frame.texture}, 0);
    }

    /** The audio thread: microphone to AAC until stopped, then the end of the stream. */
    @Override
    public void run() {
        boolean ended = false;
        while (!ended) {
            // Read before the buffer is filled, so after stop clears the flag, one more buffer is
            // read and flagged end of stream.
            boolean last = !audioRunning;
            int index = audioEncoder.dequeueInputBuffer(10000);
            if (index >= 0) {
                ByteBuffer buffer = audioEncoder.getInputBuffer(index);
                // A negative result (an AudioRecord error code) becomes 0, so an empty buffer is
                // queued instead.
                int read = Math.max(audioRecord.read(buffer, buffer.capacity()), 0);
                audioEncoder.queueInputBuffer(index, 0, read, System.nanoTime() / 1000, last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            }
            // While recording, the drain does not wait; after the last buffer it waits 10 ms per
            // try, and ended turns true only when drain sees end-of-stream output.
            ended = drain(audioEncoder, true, last ? 10000 : 0);
        }
    }

    /** Writes out what the encoder has ready; true once its end of stream came. */
    public boolean drain(MediaCodec encoder, boolean audio, long timeoutUs) {
        // One BufferInfo is reused; each dequeue overwrites it.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Loops until nothing is ready or end of stream arrives; other status codes fall through
        // and the loop continues.
        while (true) {
            int index = encoder.dequeueOutputBuffer(info, timeoutUs);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Both threads can reach this at once, so track registration, muxer start and
                // sample writes share this object's monitor.
                synchronized (this) {
                    int track = muxer.addTrack(encoder.getOutputFormat());
                    if (audio) {
                        audioTrack = track;
                    } else {
                        videoTrack = track;
                    }
                    // MediaMuxer only accepts tracks before start, so it waits until both encoders
                    // have reported their formats.
                    if (audioTrack >= 0 && videoTrack >= 0) {
                        muxer.start();
                        muxerStarted = true;
                    }
                }
            } else if (index >= 0) {
                // Codec-config data is already part of the output format given to addTrack, so its
                // size is zeroed and it is not written as a sample.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    info.size = 0;
                }
                synchronized (this) {
                    // Samples before both tracks are known are left out.
                    if (muxerStarted && info.size > 0) {
                        muxer.writeSampleData(audio ? audioTrack : videoTrack, encoder.getOutputBuffer(index), info);
                    }
                }
                // Each output buffer goes back to the encoder whether or not it was written.
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            }
        }
    }
}
