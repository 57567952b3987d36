package app;

import app.screen.Screen;
import java.awt.image.BufferedImage;

/**
 * Holds the current screen and runs its frames. A switch asked for with setScreen takes effect
 * at the start of the next frame.
 */
public final class Game {
	public static platform.Host host;
	public static int startMode;
	public static BufferedImage menuBackground;
	public static BufferedImage shopImage;

	// the id shown now; ids with no screen in this code show only the background
	public static int screenId;
	private static Screen screen;
	private static int nextId;

	public static void setScreen(int id) {
		nextId = id;
	}

	/**
	 * One frame: the pending switch, update, render, then the pressed keys clear.
	 */
	public static synchronized void frame(platform.graphics.GraphicsContext g) {
		if (nextId != 0) {
			if (screen != null) {
				screen.hide();
			}
			screenId = nextId;
			nextId = 0;
			if (screenId == 1) {
				screen = new app.screen.LoadingScreen();
			} else if (screenId == 2) {
				screen = app.screen.MainMenuScreen.getInstance();
			} else if (screenId == 9) {
				screen = app.screen.OptionsScreen.getInstance();
			} else {
				screen = null;
			}
			if (screen != null) {
				screen.show();
			}
		}
		if (screen != null) {
			screen.update();
			screen.render(g);
		} else {
			drawBackground(g);
		}
		app.input.Keys.clear();
	}

	public static synchronized void touch(int x, int y, byte type) {
		if (screen != null) {
			screen.onTouch(x, y, type);
		}
	}

	public static void drawBackground(platform.graphics.GraphicsContext g) {
		g.setColor(0x102030);
		g.fill(0, 0, 480, 320);
	}

	// loads what the screens draw that nothing else loads
	public static void loadResources() {
		menuBackground = Utils.loadImage("menu");
	}
}
