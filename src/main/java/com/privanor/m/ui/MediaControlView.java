/*
 * Shows a media item as an image or frame animation inside a floating panel of controls, with the
 * layout chosen by model.mode. Mode 2 builds a compact panel with voice and close buttons under
 * the content. Mode 1 scales its padding to screen density and puts voice, download (with a
 * spinning ring) and more buttons along the bottom. Any other mode adds no children. All buttons
 * share one MediaClickListener and are told apart by their integer tags. Sound comes from an
 * optional vol.dat file in the item's folder, its state is tracked in playState, and release()
 * frees the player.
 */
package com.privanor.m.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privanor.m.MyMediaActivity;
import com.privanor.m.download.AppConfig;
import com.privanor.m.download.MediaModel;
import com.privanor.m.util.DrawableLoader;

import java.io.File;

public final class MediaControlView extends FrameLayout {
	private FrameLayout container = null;
	private ImageView contentView = null;

	MediaModel model = null;
	private com.privanor.m.download.MediaListener listener = null;
	/**
	 * This alpha (0–255) is applied to both the static image and the frame animation.
	 */
	private int alpha = 255;
	/**
	 * Set only in the constructor. When it is false, pausePlayer and handleVoiceClick do nothing.
	 */
	boolean hasVolumeFile = false;

	Handler handler = null;
	private String resDir = Environment.getExternalStorageDirectory() + "/" + AppConfig.appDir + "/ui/" + AppConfig.uiDir + "/";
	// 加载声音文件
	private String mediaDir = "";
	MediaPlayer player = null;// 播放媒体的
	AnimationDrawable frameAnimation = null;// 播放的flash
	private Drawable image = null;
	private int padding = 2;
	/**
	 * Default value. It is used only in mode 1, where it is recomputed from screen density first.
	 */
	private int bottomPadding = 59;
	private boolean autoDismiss = false;
	// 操作类型
	private final int tagClose = 0;
	private final int tagDownload = 1;
	private final int tagMore = 2;
	private final int tagVoice = 3;
	private final int tagVoiceOff = 4;

	private ImageView voiceButton = null;

	Context context = null;

	boolean landscape = false;

	public MediaControlView(Context context, MediaModel model, Handler handler, com.privanor.m.download.MediaListener listener, AnimationDrawable animation, int alpha, boolean landscape, boolean autoDismiss, Drawable drawable) {
		super(context);

		this.setBackgroundColor(Color.TRANSPARENT);

		this.context = context;
		this.autoDismiss = autoDismiss;
		this.handler = handler;
		this.alpha = alpha;
		this.landscape = landscape;
		this.listener = listener;
		this.image = drawable;
		this.model = model;
		// This is the item's own data folder under the app directory, named from model.id and
		// model.folder. It holds the optional vol.dat sound file.
		this.mediaDir = Environment.getExternalStorageDirectory() + "/" + com.privanor.m.download.AppConfig.appDir + "/" + this.model.id + "/" + this.model.folder + "/dt/";
		// This placeholder is replaced straight away by the animation argument, which may be null.
		frameAnimation = new AnimationDrawable();

		contentView = new ImageView(context);
		this.frameAnimation = animation;
		// The sound file's existence is checked once here, so a file added later is not noticed.
		if (new File(mediaDir + "vol.dat").exists()) {
			hasVolumeFile = true;
		}
		if (model.mode == 2) {
			final MediaClickListener clickListener = new MediaClickListener(MediaControlView.this);
			container = new FrameLayout(this.context);
			addView(this.container);

			LinearLayout parent = new LinearLayout(this.context);
			parent.setOrientation(LinearLayout.VERTICAL);
			parent.setGravity(Gravity.CENTER);
			this.container.addView(parent);

			// content
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout imageParent = new LinearLayout(this.context);
			imageParent.setPadding(this.padding, this.padding, this.padding, this.padding);
			imageParent.setBackgroundColor(0xFF1B1B1B);
			imageParent.addView(this.contentView);
			parent.addView(imageParent, imageParams);
			// content
			image.setAlpha(this.alpha);
			contentView.setImageDrawable(image);

			// buttons
			LinearLayout buttons = new LinearLayout(this.context);
			buttons.setGravity(Gravity.CENTER);
			parent.addView(buttons, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			// 声音按钮
			voiceButton = new ImageView(this.context);
			voiceButton.setTag(tagVoice);
			voiceButton.setOnClickListener(clickListener);
			// The voice button starts "on" only when the sound file exists and voiceFlag is 1.
			// updateVoiceIcon also sets the matching tag.
			if (hasVolumeFile && model.voiceFlag == 1) {
				updateVoiceIcon(true);
			} else {
				updateVoiceIcon(false);
			}

			buttons.addView(voiceButton);
			// 关闭按钮
			ImageView closeButton = new ImageView(this.context);
			closeButton.setTag(tagClose);
			closeButton.setImageDrawable(DrawableLoader.loadDrawable(this.context, resDir + "tra_close.dat"));
			closeButton.setOnClickListener(clickListener);
			// The close button starts hidden. The HideViewTask that hideView starts is the only
			// code here that can bring it back.
			hideView(closeButton);

			buttons.addView(closeButton);

		} else if (model.mode == 1) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
			int densityDpi = displayMetrics.densityDpi;
			// These sizes are scaled from a 240 dpi baseline with integer division. At 480 dpi
			// this gives padding 2, bottomPadding 102 and buttonPadding 46. At 160 dpi it gives
			// padding 1*160/240 = 0, bottomPadding 34 and buttonPadding 15.
			this.padding = 1 * densityDpi / 240;
			this.bottomPadding = 51 * densityDpi / 240;
			int buttonPadding = 23 * densityDpi / 240;

			final MediaClickListener clickListener = new MediaClickListener(MediaControlView.this);
			container = new FrameLayout(this.context);
			addView(this.container);

			FrameLayout parent = new FrameLayout(this.context);
			LayoutParams parentParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			parentParams.gravity = Gravity.CENTER_HORIZONTAL;
			container.addView(parent, parentParams);

			LinearLayout adViewParent = new LinearLayout(this.context);
			adViewParent.setPadding(buttonPadding, buttonPadding, 0, 0);
			LinearLayout.LayoutParams adViewParentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			LinearLayout adView = new LinearLayout(this.context);
			adView.setPadding(this.padding, this.padding, this.padding, this.padding);
			adView.addView(contentView);
			adViewParent.addView(adView, adViewParentParams);
			parent.addView(adViewParent, adViewParentParams);

			// content
			image.setAlpha(this.alpha);
			contentView.setImageDrawable(image);

			// 关闭按钮
			ImageView closeButton = new ImageView(this.context);
			closeButton.setTag(tagClose);
			closeButton.setImageDrawable(DrawableLoader.loadDrawable(this.context, resDir + "close.dat"));
			closeButton.setOnClickListener(clickListener);
			hideView(closeButton);

			parent.addView(closeButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			// 底部按钮
			LinearLayout buttonContainer = new LinearLayout(this.context);
			buttonContainer.setPadding(buttonPadding, buttonPadding, 0, 0);
			buttonContainer.setGravity(Gravity.CENTER);
			ImageView downloadButton = new ImageView(this.context);
			ImageView moreButton = new ImageView(this.context);
			voiceButton = new ImageView(this.context);

			downloadButton.setTag(tagDownload);
			moreButton.setTag(tagMore);
			voiceButton.setTag(tagVoice);

			downloadButton.setOnClickListener(clickListener);
			moreButton.setOnClickListener(clickListener);
			voiceButton.setOnClickListener(clickListener);

			Drawable downloadIcon = DrawableLoader.loadDrawable(this.context, resDir + "download.dat");
			// Bottom padding on the centred content keeps space free, so the button row laid at
			// the bottom of the container does not cover the media.
			parent.setPadding(0, 0, 0, bottomPadding);
			downloadButton.setImageDrawable(downloadIcon);

			moreButton.setImageDrawable(DrawableLoader.loadDrawable(this.context, resDir + "more.dat"));

			LinearLayout.LayoutParams clickIconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			clickIconParams.gravity = Gravity.CENTER;

			// 声音按钮
			if (hasVolumeFile && model.voiceFlag == 1) {
				updateVoiceIcon(true);
			} else {
				updateVoiceIcon(false);
			}

			buttonContainer.addView(voiceButton, clickIconParams);
			// 显示下载进度图标
			FrameLayout downloadWrapper = new FrameLayout(this.context);
			LayoutParams downloadWrapperParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			downloadWrapperParams.gravity = Gravity.CENTER;
			ImageView processBar = new ImageView(this.context);
			processBar.setImageDrawable(DrawableLoader.loadDrawable(this.context, resDir + "process.dat"));
			downloadWrapper.addView(downloadButton, downloadWrapperParams);
			// The ring is stacked on the download button in the same centred FrameLayout, so it
			// spins over the download icon.
			downloadWrapper.addView(processBar, downloadWrapperParams);

			// The ring turns fully around its own centre every 1.5 seconds at a steady rate and
			// never stops. It starts at once and is not tied to any download progress in this
			// class.
			RotateAnimation rotation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotation.setDuration(1500);// 设置动画持续时间
			rotation.setInterpolator(new LinearInterpolator());// 不停顿
			rotation.setRepeatCount(Animation.INFINITE);
			/** 设置循环模式 */
			processBar.startAnimation(rotation);

			buttonContainer.addView(downloadWrapper, clickIconParams);

			buttonContainer.addView(moreButton, clickIconParams);
			LayoutParams bottomParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			bottomParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			container.addView(buttonContainer, bottomParams);

		}
		if (this.autoDismiss) {
			// The handler must be non-null when autoDismiss is set. AutoDismissTask runs 5 seconds
			// after construction.
			handler.postDelayed(new AutoDismissTask(this), 5000);
		}
	}

	// 隐藏按钮
	private void hideView(final View view) {
		view.setVisibility(View.GONE);
		HideViewTask hideTask = new HideViewTask(this, view);
		hideTask.start();
	}

	/**
	 * The player is created and prepared only when none exists; later calls resume the same
	 * player. playState becomes 1 only if start() returns without throwing. Any exception is
	 * printed and otherwise ignored.
	 */
	private void playSound(String path) {
		try {
			if (this.player == null) {
				player = new MediaPlayer();
				player.setDataSource(path);
				player.prepare();
				player.setOnCompletionListener(new PlaybackCompletionListener(MediaControlView.this));
			}
			player.start();
			this.playState = 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setting the player to null lets a later playSound build a fresh one. playState is not reset
	 * here.
	 */
	public void release() {
		if (this.player != null) {
			this.player.release();
			this.player = null;
		}
	}

	/**
	 * Forwards a button action id unchanged to the MediaListener given at construction.
	 */
	public void dispatchAction(int id) {
		this.listener.onAction(id);
	}

	/**
	 * Stops any running animation and clears the foreground image so the new animation, set as the
	 * background, can be seen. The alpha is reapplied to both drawables before starting. The
	 * animation argument must be non-null, because start() is called on it without a check.
	 */
	public void setFrameAnimation(AnimationDrawable animation) {
		if (this.frameAnimation != null && this.frameAnimation.isRunning()) {
			this.frameAnimation.stop();
		}
		this.frameAnimation = animation;
		contentView.setImageDrawable(null);
		if (this.frameAnimation != null) {
			this.frameAnimation.setAlpha(alpha);
		}
		if (this.image != null) {
			this.image.setAlpha(alpha);
		}
		contentView.setBackgroundDrawable(frameAnimation);
		this.frameAnimation.start();
	}

	/**
	 * Swaps both the icon and the tag, so the tag always matches what the button shows. Only modes
	 * 1 and 2 have icons; in any other mode nothing changes.
	 */
	public void updateVoiceIcon(boolean isVoice) {
		if (model.mode == 1) {
			if (isVoice) {
				voiceButton.setImageDrawable(DrawableLoader.loadDrawable(context, resDir + "voice1.dat"));
				voiceButton.setTag(tagVoice);
			} else {
				voiceButton.setImageDrawable(DrawableLoader.loadDrawable(context, resDir + "voice2.dat"));
				voiceButton.setTag(tagVoiceOff);
			}
		} else if (model.mode == 2) {
			if (isVoice) {
				voiceButton.setImageDrawable(DrawableLoader.loadDrawable(context, resDir + "tra_voice1.dat"));
				voiceButton.setTag(tagVoice);
			} else {
				voiceButton.setImageDrawable(DrawableLoader.loadDrawable(context, resDir + "tra_voice2.dat"));
				voiceButton.setTag(tagVoiceOff);
			}
		}
	}

	/**
	 * The values set in this class are 0 (never played), 1 (playing) and 2 (paused). A value of 3
	 * blocks handleVoiceClick. The field is package-visible, so other classes in this package can
	 * change it.
	 */
	int playState = 0;

	/**
	 * Pausing moves the state to 2, so the next voice click with the button on resumes playback.
	 */
	public void pausePlayer() {

		if (hasVolumeFile && this.player != null) {
			this.player.pause();
			this.playState = 2;
		}
	}

	/**
	 * Acts only when the sound file exists, playState is not 3, and the voice tag is on. From
	 * state 2 it resumes playback. From state 0 it first records a status with PrefStore (last
	 * argument 3 in landscape, 0 otherwise), then plays. An automatic call plays only when
	 * voiceFlag is 1, while a user click always plays. In state 1 it does nothing. Because state 2
	 * becomes 1 before the second check, a resume never records a status.
	 */
	public void handleVoiceClick(boolean isFromUserClick) {
		// The unboxing needs an Integer tag, which only the mode 1 and 2 layouts give. In other
		// modes voiceButton is null.
		int tag = (Integer) voiceButton.getTag();
		if (hasVolumeFile && this.playState != 3) {
			if (tag == tagVoice) {
				if (this.playState == 2) {
					playSound(mediaDir + "vol.dat");
				}
				if (this.playState == 0) {
					com.privanor.m.download.PrefStore.recordStatus(this.context, model.id, 5, 5, this.landscape?3:0);
					if (!isFromUserClick) {
						if (model.voiceFlag == 1) {
							playSound(mediaDir + "vol.dat");
						}
					}
					if (isFromUserClick) {
						playSound(mediaDir + "vol.dat");
					}

				}

			}

		}
	}

	public void openMediaPage() {
		// The orientation flag is 1 for landscape and 0 for portrait, passed with the model's
		// parameters.
		MyMediaActivity.launch(context, landscape?1:0, model.getParams());
	}

}
