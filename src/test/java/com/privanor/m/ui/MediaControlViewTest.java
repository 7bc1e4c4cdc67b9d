/*
 * Builds MediaControlView directly from a model, after writing the button images and the sound
 * file at the paths under external storage that it reads. It then checks the framed mode 1 and the
 * popup mode 2. Clicks are reported into the actions list, which is passed as the view's callback.
 * The popup's auto-dismiss is tested by advancing the main looper's clock. Each button image has
 * its own width, from 20 to 28, so a test can tell which image a view shows by its bitmap width.
 */
package com.privanor.m.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privanor.m.MyMediaActivity;
import com.privanor.m.download.MediaModel;
import com.privanor.m.util.DrawableLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MediaControlViewTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Integer> actions = new ArrayList<Integer>();

	/** Writes a w x w image file under external storage and loads it. */
	private Drawable image(String path, int w) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		// Parent folders are created so that ImageIO can write to a path that does not exist yet.
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(w, w, BufferedImage.TYPE_INT_RGB), "png", file);
		return DrawableLoader.loadDrawable(app, file.getPath());
	}

	private static int width(Drawable d) {
		return ((BitmapDrawable) d).getBitmap().getWidth();
	}

	private static ImageView showing(View view, Drawable d) {
		// A view matches if it shows d either as its image or as its background; the search goes
		// depth-first and returns the first match.
		if (view instanceof ImageView && (((ImageView) view).getDrawable() == d || view.getBackground() == d))
			return (ImageView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (showing(((ViewGroup) view).getChildAt(i), d) != null)
				return showing(((ViewGroup) view).getChildAt(i), d);
		return null;
	}

	private MediaControlView show(int mode, AnimationDrawable animation, Drawable image, boolean autoDismiss) throws Exception {
		// Each image gets width 20 plus its index, so close is 20, voice1 is 25 and voice2 is 26.
		String[] buttons = { "close", "tra_close", "download", "more", "process", "voice1", "voice2", "tra_voice1", "tra_voice2" };
		for (int i = 0; i < buttons.length; i++)
			image("privanor/ui/default/" + buttons[i] + ".dat", 20 + i);
		File vol = new File(Environment.getExternalStorageDirectory(), "privanor/7/f/dt/vol.dat");
		vol.createNewFile();
		// The empty vol.dat is registered with ShadowMediaPlayer as 1000 ms long with no
		// preparation delay, so the player can play it at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(vol.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MediaModel model = new MediaModel();
		model.id = 7;
		model.folder = "f";
		model.mode = mode;
		model.voiceFlag = 1;
		// actions::add makes every action the view reports land in actions.
		return new MediaControlView(app, model, new Handler(Looper.getMainLooper()), actions::add, animation, 255, false, autoDismiss, image);
	}

	@Test
	public void framedWindowShowsImagePlaysSoundAndSendsItsButtons() throws Exception {
		Drawable picture = image("privanor/7/f/dt/0.dat", 9);
		MediaControlView view = show(1, null, picture, false);
		assertTrue(showing(view, picture) != null);

		// handleVoiceClick(false) starts playback, which the voice button then toggles.
		view.handleVoiceClick(false);
		assertTrue(view.player.isPlaying());
		View voice = view.findViewWithTag(3);
		voice.performClick();
		assertFalse(view.player.isPlaying());
		// The click changes the voice button's tag from 3 to 4 and switches it to voice2, width
		// 26; the second click goes back to voice1, width 25.
		assertEquals(4, voice.getTag());
		assertEquals(26, width(((ImageView) voice).getDrawable()));
		voice.performClick();
		assertTrue(view.player.isPlaying());
		assertEquals(25, width(((ImageView) voice).getDrawable()));
		// only the first play is recorded
		assertEquals("5,5,0;", app.getSharedPreferences("privanor", 0).getString("status_7", ""));

		// Tags 1 and 2 are reported as actions, and tag 2 also starts MyMediaActivity; tag 0
		// reports 0, hides the view and releases the player.
		view.findViewWithTag(1).performClick();
		view.findViewWithTag(2).performClick();
		assertEquals(MyMediaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		view.findViewWithTag(0).performClick();
		assertEquals(Arrays.asList(1, 2, 0), actions);
		assertEquals(View.GONE, view.getVisibility());
		assertEquals(null, view.player);
	}

	@Test
	public void popupPlaysFrameAnimationAndClosesAfterFiveSeconds() throws Exception {
		AnimationDrawable first = new AnimationDrawable();
		AnimationDrawable second = new AnimationDrawable();
		for (int i = 1; i <= 2; i++) {
			first.addFrame(image("privanor/7/f/dt/" + i + ".dat", 9), 100);
			second.addFrame(image("privanor/7/f/dt/" + i + ".dat", 9), 100);
		}
		MediaControlView view = show(2, first, first.getFrame(0), true);
		// Setting a new animation stops the old one and starts the new one.
		view.setFrameAnimation(first);
		assertTrue(first.isRunning());
		view.setFrameAnimation(second);
		assertFalse(first.isRunning());
		assertTrue(second.isRunning());
		// The animation is shown inside the same container as the voice button, two levels up.
		assertSame(view.findViewWithTag(3).getParent().getParent(), showing(view, second).getParent().getParent());

		// After 4999 ms the view is still visible and 1 ms later it is hidden, so auto-dismiss
		// fires at exactly 5000 ms and reports action 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
		assertEquals(View.VISIBLE, view.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(View.GONE, view.getVisibility());
		assertEquals(Arrays.asList(0), actions);
	}
}
