/*
 * Shows one sound on/off setting as a shared instance, with a background sprite, a fixed title and
 * a label that shows the on or off text. A press on the first option button, or the confirm key,
 * flips Sound.playing and Sound.enabled together, stops or starts playback, and then rewrites the
 * label. The second button or the back key returns to screen 2.
 */
package app.screen;

import app.Utils;
import app.text.TextBundle;

public final class OptionsScreen implements Screen {
	private engine.core.ui.Sprite background;
	private engine.core.ui.Label title;
	private engine.core.ui.Label toggleLabel;
	private static OptionsScreen instance;

	public static OptionsScreen getInstance() {
		if (instance == null) {
			instance = new OptionsScreen();
		}
		return instance;
	}

	private OptionsScreen() {
		this.background = new engine.core.ui.Sprite(3,1);
		this.title = new engine.core.ui.Label(3,3);
		this.title.setAlign((byte) 0);
		this.title.setText(TextBundle.getInstance().getText("GAME_OPTION_TITLE"));
		this.toggleLabel = new engine.core.ui.Label(3,2);
		this.toggleLabel.setAlign((byte) 0);
	}

	/**
	 * The label follows Sound.enabled. show calls this because LoadingScreen may have set that
	 * flag from the host's setting.
	 */
	private void refreshToggleText() {
		if (engine.core.audio.Sound.enabled) {
			this.toggleLabel.setText(TextBundle.getInstance().getText("GAME_OPTION_ON"));
		} else {
			this.toggleLabel.setText(TextBundle.getInstance().getText("GAME_OPTION_OFF"));
		}
	}

	@Override
	public final void onTouch( int tx,  int ty, byte type) {
		if (type == 0) {
			if (Utils.hitTest(tx, ty, optionButtons[0])) {
				// The value of playing decides whether to stop or start playback; both flags are
				// inverted in either branch.
				if (engine.core.audio.Sound.playing) {
					engine.core.audio.Sound.playing = !engine.core.audio.Sound.playing;
					engine.core.audio.Sound.enabled = !engine.core.audio.Sound.enabled;
					engine.core.audio.Sound.stop(0);
				} else {
					engine.core.audio.Sound.playing = !engine.core.audio.Sound.playing;
					engine.core.audio.Sound.enabled = !engine.core.audio.Sound.enabled;
					engine.core.audio.Sound.play();
				}
				refreshToggleText();
			} else if (Utils.hitTest(tx, ty, optionButtons[1])) {
				// Only presses (type 0) are handled; a press outside both buttons does nothing.
				app.Game.setScreen(2);
			}
		}
	}

	@Override
	public final void render(platform.graphics.GraphicsContext g) {
		app.Game.drawBackground(g);
		this.background.draw(g);
		this.title.draw(g);
		this.toggleLabel.draw(g);
	}

	@Override
	public final void update() {
		// Back returns to screen 2; confirm runs the same toggle as a touch on the first button.
		if (app.input.Keys.isPressed(8192)) {
			app.Game.setScreen(2);
		} else if (app.input.Keys.isPressed(20480)) {
			if (engine.core.audio.Sound.playing) {
				engine.core.audio.Sound.playing = !engine.core.audio.Sound.playing;
				engine.core.audio.Sound.enabled = !engine.core.audio.Sound.enabled;
				engine.core.audio.Sound.stop(0);
			} else {
				engine.core.audio.Sound.playing = !engine.core.audio.Sound.playing;
				engine.core.audio.Sound.enabled = !engine.core.audio.Sound.enabled;
				engine.core.audio.Sound.play();
			}
			refreshToggleText();
		}
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void show() {
		// Refreshes the label so it matches the current flag each time the screen appears.
		refreshToggleText();
	}
}
