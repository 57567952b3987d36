/*
 * Drives the game without a window through Game.frame and Game.touch against a recording host,
 * with the save file redirected into a fresh temporary folder for each test. It checks screen
 * switches, menu actions, the continue dialog, sound toggling and the text bundle. The menu and
 * options screens come from getInstance and can keep state between tests, so helpers such as
 * menuAtTop first put them in a known state. A key takes two frames: the first runs its action,
 * the second performs any switch it queued.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.screen.Screen;
import engine.core.audio.Sound;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import platform.graphics.GraphicsContext;

public class GameTest {
	/**
	 * Counts exit and openExtras calls instead of quitting the JVM or opening a browser, so tests
	 * can assert on them.
	 */
	static class RecordingHost extends platform.Host {
		int exits;
		int extras;

		@Override
		public void exit() {
			this.exits++;
		}

		@Override
		public void openExtras() {
			this.extras++;
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private RecordingHost host = new RecordingHost();
	private GraphicsContext g = new GraphicsContext(new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB).getGraphics());
	private File save;

	@Before
	public void setUp() {
		Game.host = this.host;
		this.save = new File(this.folder.getRoot(), "save.dat");
		// SaveData reads this property on every call, so each test starts with no save file in its
		// own folder.
		System.setProperty("save", this.save.getPath());
		Game.loadResources();
	}

	private void show(int id) {
		Game.setScreen(id);
		Game.frame(this.g);
	}

	// the key's frame, then the next, where a switch it asked for shows
	private void key(int bit) {
		app.input.Keys.press(bit);
		Game.frame(this.g);
		Game.frame(this.g);
	}

	private void touch(int[] rect) {
		// One pixel inside the top-left corner lies inside both the inclusive hitTest rows and the
		// half-open Button rects.
		Game.touch(rect[0] + 1, rect[1] + 1, (byte) 0);
		Game.frame(this.g);
	}

	private void touchMenuItem(int index) {
		touch(engine.core.ui.Layout.rect(0, index + 2));
	}

	// the menu shown with the cursor on item 0, however earlier tests left it
	private void menuAtTop() {
		show(2);
		touchMenuItem(2);
		show(2);
		key(1);
		key(1);
	}

	private void writeSave(int first) throws Exception {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(this.save));
		out.writeInt(first);
		out.close();
	}

	@Test
	public void startGoesFromLoadingToMenuWithTheSoundSetting() throws Exception {
		// Both flags start opposite to the setting, so the asserts prove that the loading path set
		// them.
		Sound.playing = Sound.enabled = !this.host.isSoundOn();
		show(1);
		// Loading may take real time: up to 200 polls of 10 ms, about 2 seconds, before the assert
		// fails.
		for (int i = 0; i < 200 && Game.screenId != 2; i++) {
			Thread.sleep(10);
			Game.frame(this.g);
		}
		assertEquals(2, Game.screenId);
		assertEquals(this.host.isSoundOn(), Sound.playing);
		assertEquals(this.host.isSoundOn(), Sound.enabled);
	}

	@Test
	public void cursorWrapsBothWays() {
		menuAtTop();
		// Up from item 0 wraps to the last item, exit.
		key(1);
		// 20480 is 4096 | 16384, both confirm bits at once.
		key(20480);
		assertEquals(1, this.host.exits);
		// Down from the last item wraps back to item 0, which with no save starts a new game on
		// screen 12.
		key(2);
		key(20480);
		assertEquals(12, Game.screenId);
	}

	@Test
	public void newGameWithNoSaveFillsTheLevels() {
		menuAtTop();
		key(4096);
		assertEquals(engine.core.data.LevelTable.count, SaveData.levels.length);
		for (int i = 0; i < SaveData.levels.length; i++) {
			// Level 0 gets the row {1, 0, 0, 0}; every other level is all zeros.
			assertArrayEquals(new int[]{i == 0 ? 1 : 0, 0, 0, 0}, SaveData.levels[i]);
		}
		assertEquals(12, Game.screenId);
	}

	@Test
	public void saveWithProgressAsksToContinue() throws Exception {
		// A first int of 0 means no progress, so confirm goes straight to screen 12 with no
		// dialog.
		writeSave(0);
		menuAtTop();
		key(4096);
		assertEquals(12, Game.screenId);

		writeSave(1);
		show(2);
		// With progress the menu stays up and shows the dialog; confirming again continues, with
		// startMode 1 and screen 3.
		key(4096);
		assertEquals(2, Game.screenId);
		key(4096);
		assertEquals(1, Game.startMode);
		assertEquals(3, Game.screenId);

		show(2);
		key(4096);
		// The value-1 button starts anew instead, on screen 12.
		touch(Screen.dialogButtons[1]);
		assertEquals(12, Game.screenId);

		show(2);
		key(4096);
		// The first back only closes the dialog; the second, on the bare menu, exits.
		key(8192);
		assertEquals(0, this.host.exits);
		key(8192);
		assertEquals(1, this.host.exits);
	}

	@Test
	public void touchingMenuItemsActs() {
		show(2);
		touchMenuItem(1);
		assertEquals(1, this.host.extras);
		// Menu items 2, 3 and 4, in order, lead to these screen ids.
		int[] screens = {14, 9, 10};
		for (int i = 0; i < screens.length; i++) {
			show(2);
			touchMenuItem(i + 2);
			assertEquals(screens[i], Game.screenId);
		}
		show(2);
		touchMenuItem(5);
		assertEquals(1, this.host.exits);
	}

	@Test
	public void backOnTheMenuExits() {
		show(2);
		key(8192);
		assertEquals(1, this.host.exits);
	}

	@Test
	public void optionsToggleSoundAndGoBack() {
		Sound.playing = Sound.enabled = true;
		show(9);
		key(4096);
		// Confirm on the options page toggles sound, here clearing both flags.
		assertFalse(Sound.playing || Sound.enabled);
		touch(Screen.optionButtons[0]);
		assertTrue(Sound.playing && Sound.enabled);
		key(8192);
		assertEquals(2, Game.screenId);
		show(9);
		touch(Screen.optionButtons[1]);
		assertEquals(2, Game.screenId);
	}

	@Test
	public void textBundleReadsGbk() {
		assertEquals("音乐：开", app.text.TextBundle.getInstance().getText("GAME_OPTION_ON"));
		assertNull(app.text.TextBundle.getInstance().getText("NO_SUCH_KEY"));
	}
}
