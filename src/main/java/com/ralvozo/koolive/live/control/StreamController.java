/*
 * Drives a live camera stream to one or more RTMP addresses by configuring the camera view, its
 * beauty and background effects, and the encoders, and it rebuilds them when quality or
 * orientation changes. Quality and orientation are the shared state from which getCameraSize and
 * getOutputSize derive every frame size, so both must be set before any camera restart. Senders
 * created in showParticipants report network health, which the bit rate adjuster turns into
 * changeBitRate calls through two function references. Watermark updates go to the ViewListener
 * alongside each reconfiguration, and custom background pictures are loaded off the UI thread by
 * BackgroundPictureTask.
 */
package com.ralvozo.koolive.live.control;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.console.filter.FilterViewModel;
import com.ralvozo.koolive.marketing.removebg.BaseRemoveBgDialog;
import com.ralvozo.koolive.watermark.ViewListener;
import com.ralvozo.koolive.bitrate.BitRateAdjuster;
import com.ralvozo.koolive.util.DisplayUtil;
import com.ralvozo.koolive.util.WeakDelegateFactory;
import com.ralvozo.koolive.util.WeakReferenceDelegate;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.view.widget.customView.CameraLivingView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import stream.push.sdk.camera.CameraHolder;
import stream.push.sdk.camera.CameraOpenListener;
import stream.push.sdk.configuration.AudioConfiguration;
import stream.push.sdk.configuration.CameraConfiguration;
import stream.push.sdk.configuration.VideoConfiguration;
import stream.push.sdk.stream.packer.rtmp.RtmpPacker;
import stream.push.sdk.stream.sender.rtmp.RtmpSender;
import stream.push.sdk.video.effect.BackgroundEffect;
import stream.push.sdk.video.effect.BeautyEffect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class StreamController implements LiveView {
   private final Activity activity;
   private final ViewListener waterMarkManager;
   private final CameraLivingView cameraView;
   /**
    * Holds the activity weakly, so callers of getMainActivity check the result for null.
    */
   private final WeakReferenceDelegate mainActivityRef;
   /**
    * Starts at Resolution.HIGH and feeds every size and bit rate calculation.
    */
   private Resolution quality;
   private RtmpPacker audioSource;
   /**
    * Holds one sender per RTMP address from showParticipants and stays empty until then, so
    * restarts and hidePanel loop over nothing.
    */
   private ArrayList<RtmpSender> audioEncoders;
   private Orientation orientation;
   private BeautyEffect filterController;
   /**
    * Package-visible, like backgroundUrl, so BackgroundPictureTask can read them.
    */
   BackgroundEffect backgroundFilter;
   String backgroundUrl;
   private final BitRateAdjuster bitRateManager;
   // Property metadata handed to the weak activity delegate
   static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(StreamController.class, "mainActivity", "getMainActivity()Landroid/app/Activity;", 0))};
  /**
   * Fully rebuilds the camera view: it is stopped and released, the preview sizes are reset, and
   * then the effects and the camera, video and audio configs are applied before the listeners are
   * added. The effects, orientation and quality must already be set, which the constructor
   * ensures.
   */
  private final void setupCamera(Orientation streamOrientation) {
      CameraLivingView view = this.cameraView;
      view.stop();
      view.release();
      CameraHolder.getInstance().setPreviewSizes(DisplayUtil.instance.getCommonPreviewSizes());
      view.init();
      view.setEffects(this.filterController, this.backgroundFilter);
      view.setCameraConfiguration(this.buildCameraConfig(streamOrientation));
      view.setVideoConfiguration(this.buildVideoConfig());
      CameraLivingView audioTarget = view;
        // Mono AAC audio at 44100 Hz with echo cancellation off; the sample rate matches the
        // packer and senders set up in showParticipants.
        AudioConfiguration.Builder audioBuilder = new AudioConfiguration.Builder();
         audioBuilder.setAec(false);
         audioBuilder.setBps(128, 128);
         audioBuilder.setFrequency(44100);
         audioBuilder.setMime("audio/mp4a-latm");
         audioBuilder.setAacProfile(2);
         audioBuilder.setAdts(0);
         audioBuilder.setChannelCount(1);
         audioBuilder.setEncoding(2);
         AudioConfiguration audioConfig = audioBuilder.build();
         audioTarget.setAudioConfiguration(audioConfig);
      view.setCameraOpenListener(new CameraOpenListener() {
         @Override
         public void onOpenSuccess() {
            // Once the camera opens, the background effect is resized to the output frame, so a
            // landscape stream gets the swapped width and height.
            backgroundFilter.setSize(getOutputSize().getWidth(), getOutputSize().getHeight());
         }

         @Override
         public void onOpenFail(int cameraId) {
         }
      });
      view.addSurfaceCallback(new SurfaceHolder.Callback() {
         @Override
         public void surfaceCreated(SurfaceHolder surfaceHolder) {
         }

         @Override
         public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
         }

         @Override
         public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
         }
      });
   }
   /**
    * Reopens the camera under the current orientation and quality without rebuilding the view. The
    * held camera is released, the configs are rebuilt, and every sender is told the new frame size
    * before the camera opens.
    */
   private final void restartCamera() {
      CameraHolder.getInstance().releaseCamera();
      this.cameraView.setCameraConfiguration(this.buildCameraConfig(this.orientation));
      this.cameraView.setVideoConfiguration(this.buildVideoConfig());
      Iterator<RtmpSender> iterator = this.audioEncoders.iterator();

      while(iterator.hasNext()) {
         RtmpSender encoder;
         encoder = iterator.next();
         encoder.setVideoParams(this.getOutputSize().getWidth(), this.getOutputSize().getHeight());
      }

      CameraHolder cameraHelper = CameraHolder.getInstance();
      cameraHelper.openCamera(new CameraHolder.OpenCallback() {
         @Override
         public void onOpened(Camera camera) {
            cameraHelper.startPreview();
            // The background is resized again here, because the output size may have changed with
            // the orientation.
            backgroundFilter.setSize(getOutputSize().getWidth(), getOutputSize().getHeight());
         }

         @Override
         public void onError(Throwable e) {
         }
      });
   }

   /**
    * The watermark is dismissed before the camera restarts and shown again for the current
    * orientation afterwards; then each sender reconnects so the stream resumes with the new
    * settings.
    */
   private final void reconfigure() {
      this.onDismiss();
      this.cameraView.stop();
      this.restartCamera();
      this.onResult(this.orientation);
      Iterator<RtmpSender> iterator = this.audioEncoders.iterator();

      while(iterator.hasNext()) {
         RtmpSender encoder = iterator.next();
         encoder.connect();
      }

   }

   /**
    * Target of both bit-rate function references; only the view's video bit rate changes, not the
    * frame size.
    */
   final void changeBitRate(final int bitRate) {
      this.cameraView.setVideoBps(bitRate);
   }

   private final CameraConfiguration buildCameraConfig(Orientation streamOrientation) {
      CameraConfiguration.Builder cameraBuilder = new CameraConfiguration.Builder();
      // The arguments go in swapped order, so a camera size of 720x1280 becomes setPreview(1280,
      // 720).
      cameraBuilder.setPreview(this.getCameraSize().getHeight(), this.getCameraSize().getWidth());
      cameraBuilder.setOrientation(streamOrientation.toEncoderOrientation());
      cameraBuilder.setFacing(CameraFacingHolder.NAVIGATOR.getFacing());
      cameraBuilder.setFocusMode(CameraConfiguration.FocusMode.AUTO);
      cameraBuilder.setFps(20);
      CameraConfiguration cameraConfig = cameraBuilder.build();
      return cameraConfig;
   }

   private final VideoConfiguration buildVideoConfig() {
      VideoConfiguration.Builder videoBuilder = new VideoConfiguration.Builder();
      videoBuilder.setSize(this.getOutputSize().getWidth(), this.getOutputSize().getHeight());
      videoBuilder.setMime("video/avc");
      videoBuilder.setFps(20);
      // Both bit rate arguments get the adjuster's rate for the current quality; later network
      // reports change it through changeBitRate.
      videoBuilder.setBps(this.bitRateManager.getBitRate(this.getQuality()), this.bitRateManager.getBitRate(this.getQuality()));
      videoBuilder.setIfi(1);
      VideoConfiguration videoConfig = videoBuilder.build();
      return videoConfig;
   }

   final Activity getMainActivity() {
      return (Activity)this.mainActivityRef.getValue(this, delegatedProperties[0]);
   }

   /**
    * Creates one sender per URL, in list order, and an empty list yields no senders. Each sender
    * gets the current output size and the same audio settings as the packer.
    */
   private final ArrayList<RtmpSender> createAudioEncoders(List<String> rtmpUrls) {
      ArrayList<RtmpSender> senders = new ArrayList<>();

      for (String url : rtmpUrls) {
         RtmpSender sender = new RtmpSender();
         sender.setAddress(url);
         sender.setVideoParams(this.getOutputSize().getWidth(), this.getOutputSize().getHeight());
         sender.setAudioParams(44100, 16, false);
         sender.setSenderListener(new RtmpSender.OnSenderListener() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onNetGood() {
               // The adjuster receives a fresh reference that forwards any rate it applies to
               // changeBitRate.
               bitRateManager.increaseBitRate(getQuality(), new ChangeBitRateOnNetGood(StreamController.this));
            }

            @Override
            public void onPublishFail() {
            }

            @Override
            public void onNetBad() {
               bitRateManager.decreaseBitRate(getQuality(), new ChangeBitRateOnNetBad(StreamController.this));
            }

            @Override
            public void onDisConnected() {
               // Disconnect handling is left to the camera view.
               cameraView.handleDisconnect();
            }
         });
         senders.add(sender);
      }

      return senders;
   }

   private final Size getCameraSize() {
      return this.orientation.sizeFor(this.getQuality());
   }

   private final Size getOutputSize() {
      Size size = this.orientation.sizeFor(this.getQuality());
      // LANDSCAPE swaps the portrait-shaped size: a height of 720 gives 1280x720, while PORTRAIT
      // stays 720x1280 and SQUARE 720x720.
      return this.orientation == Orientation.LANDSCAPE ? new Size(size.getHeight(), size.getWidth()) : size;
   }

   public Resolution getQuality() {
      return this.quality;
   }

   @Override
   public void onStatusChanged(Resolution value) {
      // Quality is stored before reconfigure, which reads it for both sizes and bit rate.
      this.quality = value;
      this.waterMarkManager.onStatusChanged(value);
      this.reconfigure();
   }

   @Override
   public void showBackgroundUrl(String url) {
      this.backgroundUrl = url;
   }

   @Override
   public void onResult(Orientation streamingOrientation) {
      this.waterMarkManager.onResult(streamingOrientation);
   }

   @Override
   public void onDismiss() {
      this.waterMarkManager.onDismiss();
   }

   @Override
   public void applyFilterValue(FilterViewModel.FilterType filterType, float value) {
      // Each filter type sets one property on the shared beauty effect, with the value passed
      // through unchanged.
      switch(filterType) {
      case BEAUTY:
         BeautyEffect filter = this.filterController;
         filter.setBeauty(value);
         break;
      case BRIGHTNESS:
         filter = this.filterController;
         filter.setBrightness(value);
         break;
      case TEMPERATURE:
         filter = this.filterController;
         filter.setTemperature(value);
      }

   }

   @Override
   public void applyOrientation(Orientation orientation, ConstraintLayout constraintLayout) {
      // Orientation must be stored before restartCamera, which derives every size from it.
      this.orientation = orientation;
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(constraintLayout);
      if (orientation == Orientation.SQUARE) {
         // clear drops every constraint of the camera view, so SQUARE keeps only its top edge and
         // is not stretched down to the live panel, while the other orientations pin both top and
         // bottom.
         constraintSet.clear(R.id.camera_view);
         constraintSet.connect(R.id.camera_view, ConstraintSet.TOP, R.id.constraint_tab, ConstraintSet.BOTTOM, 0);
      } else {
         constraintSet.connect(R.id.camera_view, ConstraintSet.TOP, R.id.constraint_tab, ConstraintSet.BOTTOM, 0);
         constraintSet.connect(R.id.camera_view, ConstraintSet.BOTTOM, R.id.constraint_live, ConstraintSet.BOTTOM, 0);
      }

      constraintSet.applyTo(constraintLayout);
      this.restartCamera();
   }

   @Override
   public void showParticipants(List<String> rtmpUrls) {
      // A new packer replaces the one from the constructor; it and the senders share the 44100 Hz,
      // 16-bit audio settings, and each sender connects right after being handed to the view.
      this.audioSource = new RtmpPacker();
      RtmpPacker packer = this.audioSource;
      packer.initAudioParams(44100, 16, false);
      this.audioEncoders = this.createAudioEncoders(rtmpUrls);
      this.cameraView.setPackerAndSenders(this.audioSource, this.audioEncoders);
      ArrayList<RtmpSender> senders = this.audioEncoders;
      Iterator<RtmpSender> iterator = senders.iterator();

      while(iterator.hasNext()) {
         RtmpSender encoder = iterator.next();
         encoder.connect();
      }

   }

   @Override
   public void setRemoveBgVisible(boolean visible) {
      BackgroundEffect backgroundEffect;
      Bitmap bitmap;
      if (visible) {
         // A URL other than the dialog's default state is loaded on a new thread, because the task
         // blocks while Glide fetches it.
         if(!Objects.equals(this.backgroundUrl, BaseRemoveBgDialog.Companion.getDefaultState())) {
            (new Thread(new BackgroundPictureTask(this))).start();
            return;
         }

         backgroundEffect = this.backgroundFilter;
         // In the default state the built-in gradient drawable is used; the bitmap stays null if
         // the activity is gone or the drawable is missing.
         Activity mainActivity = this.getMainActivity();
         bitmap = null;
         if (mainActivity != null) {
            Drawable drawable = mainActivity.getResources().getDrawable(R.drawable.bg_img_gradient_ff4666_to_733cf0_135_4dp);
            if (drawable != null) {
               bitmap = DisplayUtil.instance.drawableToBitmap(drawable);
            }
         }
      } else {
         // Hiding passes null to the background effect.
         backgroundEffect = this.backgroundFilter;
         bitmap = null;
      }

      backgroundEffect.setBackground(bitmap);
   }

   @Override
   public void setBeautyVisible(boolean visible) {
      BeautyEffect filter = this.filterController;
      filter.setEnabled(visible);
   }

   @Override
   public void showPanel() {
      this.cameraView.switchCamera();
   }

   @Override
   public void hidePanel() {
      // The senders stop before the view is stopped, released and hidden, and they stay in the
      // list afterwards.
      Iterator<RtmpSender> iterator = this.audioEncoders.iterator();

      while(iterator.hasNext()) {
         RtmpSender sender = iterator.next();
         sender.stop();
      }

      this.cameraView.stop();
      this.cameraView.release();
      this.cameraView.setVisibility(View.GONE);
   }

   /**
    * Every field is assigned before setupCamera, which reads orientation, quality and both
    * effects; the watermark is then told the starting orientation.
    */
   public StreamController(Activity activity, CameraLivingView cameraView, ViewListener waterMarkManager, BitRateAdjuster bitRateManager, Orientation orientation) {
      super();
      this.activity = activity;
      this.cameraView = cameraView;
      this.waterMarkManager = waterMarkManager;
      this.bitRateManager = bitRateManager;
      this.mainActivityRef = WeakDelegateFactory.createWeakDelegate(activity);
      this.quality = Resolution.HIGH;
      // Replaced by the packer and senders that showParticipants creates.
      this.audioSource = new RtmpPacker();
      this.audioEncoders = new ArrayList<>();
      this.orientation = orientation;
      this.filterController = new BeautyEffect(KooLive.Companion.getContext());
      this.backgroundFilter = new BackgroundEffect(KooLive.Companion.getContext());
      // The saved remove-background picture, which setRemoveBgVisible compares with the dialog's
      // default state.
      this.backgroundUrl = PrefStore.kooLivePrefs.getRemoveBgPicture();
      this.setupCamera(this.orientation);
      waterMarkManager.onResult(this.orientation);
   }
}
