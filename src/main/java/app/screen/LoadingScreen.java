/*
 * Keeps drawing the background while a LoadingThread started in show loads resources. Once that
 * thread sets loadDone, update switches to screen 2 and copies the host's sound setting into both
 * Sound flags. render counts delayFrames down, and update does nothing until the count is
 * negative, so a render happens after each show before the switch.
 */
package app.screen;

import app.text.TextBundle;

public final class LoadingScreen implements Screen {
	
	public static boolean loadingActive;
	private  String loadingText;
	private int revealIndex;
	/**
	 * Volatile because LoadingThread writes it from its own thread while update reads it on the
	 * game thread.
	 */
	volatile boolean loadDone;

	public  int delayFrames;

	@Override
	public final void onTouch( int tx,  int ty,  byte type) {
	}

	public LoadingScreen() {
	}

	@Override
	public final void render(platform.graphics.GraphicsContext g) {
		this.delayFrames--;
		app.Game.drawBackground(g);
	}

	@Override
	public final void update() {
		if (this.delayFrames < 0) {
			revealIndex += 1;
			if (revealIndex > loadingFrames.length - 1) {
				revealIndex = loadingText.length();
			}

			if (loadDone) {
				app.Game.setScreen(2);
				engine.core.audio.Sound.playing = engine.core.audio.Sound.enabled = app.Game.host.isSoundOn();
			}
		}
	}

	@Override
	public final void hide() {
		loadingActive = false;
	}

	@Override
	public final void show() {
		loadingText = TextBundle.getInstance().getText("GAME_LOADING");
		loadDone = false;
		revealIndex = loadingText.length();
		new LoadingThread(this).start();
		delayFrames = 0;
	}
	
}
