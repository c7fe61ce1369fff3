/*
 * Taps the main menu's sound and music buttons at fixed screen points. It checks the static flags,
 * the effects recorded by the SoundPool shadow and the background MediaPlayer's shadow state,
 * including across the activity's pause and resume.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main menu's sound and music buttons, and the activity's pause and resume, as a player uses
 * them.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SoundTest {
	private static final int SOUND_X = 53, MUSIC_X = 128, BUTTON_Y = 43;

	@Test
	public void soundButtonSilencesEffectsUntilPressedAgain() {
		GameHost host = new GameHost().launch();
		// This is the shadow's own list, read before and after each effect, so sounds played
		// during launch do not count.
		List<?> played = playedSounds();

		host.tap(SOUND_X, BUTTON_Y);
		assertFalse(publicPage.isSound);
		int before = played.size();
		Cocos2dxSound.getInstance().playEffect("hero_button1.ogg");
		assertEquals(before, played.size());

		host.tap(SOUND_X, BUTTON_Y);
		assertTrue(publicPage.isSound);
		before = played.size();
		Cocos2dxSound.getInstance().playEffect("hero_button1.ogg");
		assertEquals(before + 1, played.size());
	}

	@Test
	public void musicButtonStopsAndStartsTheMapMusicAndPauseHoldsIt() {
		// Given a known length, the shadow player can prepare and start the map music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameHost host = new GameHost().launch();

		host.tap(MUSIC_X, BUTTON_Y);
		assertFalse(publicPage.isMedia);
		// Turning music off leaves no player at all, not a paused one.
		assertNull(player());

		host.tap(MUSIC_X, BUTTON_Y);
		assertTrue(publicPage.isMedia);
		assertEquals("hero_bgm_map.mp3", Cocos2dxMusic.getInstance().getmCurrentPath());
		MediaPlayer music = player();
		assertEquals(State.STARTED, shadowOf(music).getState());
		assertTrue(music.isLooping());

		host.controller.pause();
		assertEquals(State.PAUSED, shadowOf(music).getState());
		host.controller.resume();
		assertEquals(State.STARTED, shadowOf(music).getState());

		host.tap(MUSIC_X, BUTTON_Y);
		assertNull(player());
		// The old player is released, reaching END, as well as dropped from the field.
		assertEquals(State.END, shadowOf(music).getState());
	}

	private static List<?> playedSounds() {
		// These private fields are reached through ReflectionHelpers and the SoundPool's shadow.
		SoundPool pool = ReflectionHelpers.getField(Cocos2dxSound.getInstance(), "mSoundPool");
		return ReflectionHelpers.getField(Shadow.extract(pool), "playedSounds");
	}

	private static MediaPlayer player() {
		return ReflectionHelpers.getField(Cocos2dxMusic.getInstance(), "mBackgroundMediaPlayer");
	}
}
