package engine.core.audio;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * The background music, looping from the WAV resource music.wav. Where no audio line can be had,
 * play says so on stderr and the game goes on silent.
 */
public final class Sound {
	public static boolean playing;
	public static boolean enabled;
	private static Clip clip;

	public static void play() {
		if (!enabled) {
			return;
		}
		try {
			if (clip == null) {
				Clip c = AudioSystem.getClip();
				c.open(AudioSystem.getAudioInputStream(app.Utils.openResource("music.wav")));
				clip = c;
			}
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		} catch (Exception e) {
			System.err.println("no sound: " + e);
		}
	}

	public static void stop(int track) {
		if (clip != null) {
			clip.stop();
		}
	}
}
