/*
 * Runs the main menu as one shared instance: six buttons, a cursor sprite whose frame is
 * selectedIndex + 1, and two dialog states, one offering to continue saved progress and one whose
 * confirmation exits. Touch presses and the confirm key both lead to applySelection.
 * applySelection switches screens by number, asks the host to open extras or exit, or builds a
 * blank level progress table on a first start. While a dialog is open, update sends keys to that
 * dialog instead of the cursor. show resets both dialog flags but keeps selectedIndex, so the
 * cursor returns where it was left.
 */
package app.screen;

import app.Utils;
import app.text.TextBundle;

public final class MainMenuScreen implements Screen {
	/**
	 * Coordinates of the latest press and release; touch types 1 and 4 reset them to -10, which is
	 * off-screen.
	 */
	int pressX = -10;
	int pressY = -10;
	int releaseX = -10;
	int releaseY = -10;
	/**
	 * Static, so each construction replaces the array; getInstance constructs only once.
	 */
	public static  engine.core.ui.Button [] menuItems;
	
	// x1, y1, x2, y2, menu index
	private static int [][] itemBounds = new int[][]{
		{392,149, 471,180,0},
		{400,181, 469,211,1},
		{400,181, 469,211,2},
		{400,212, 469,243,3},
		{400,244, 469,275,4},
		{400,276, 469,309,5}
	};
	private engine.core.ui.Sprite cursor;
	private Dialog optionsPanel;
	/**
	 * Cursor position from 0 to 5; key wrapping and the touch ids from itemBounds keep it in that
	 * range. It survives hide and show because the instance is shared.
	 */
	private int selectedIndex;
	private boolean optionsOpen;
	private boolean continueOpen;
	private Dialog continuePanel;
	private static MainMenuScreen instance;

	public static MainMenuScreen getInstance() {
		if (instance == null) {
			instance = new MainMenuScreen();
		}
		return instance;
	}

	private void applySelection() {
		switch (selectedIndex) {
			case 0:
				// An existing save with progress asks whether to continue. A save without progress
				// goes straight to screen 12. With no save, the table below is created first.
				if (app.SaveData.exists()) {
					if (app.SaveData.hasProgress()) {
						 continuePanel = new Dialog(TextBundle.getInstance().getText("MAIN_MENU_CONTINUE"));
						continueOpen = true;
					} else {
						app.Game.setScreen(12);
					}
				} else {
					// fresh progress table: only the first row starts with its first flag set
					app.SaveData.levels = new int[engine.core.data.LevelTable.count][4];
					// One row per LevelTable entry, four ints each; e.g. with 3 levels, row 0
					// becomes {1,0,0,0} and rows 1 and 2 are all zero.
					for (int i = 0; i < app.SaveData.levels.length; i++) {
						if (i == 0) {
							app.SaveData.levels[i][0] = 1;
							app.SaveData.levels[i][1] = 0;
							app.SaveData.levels[i][2] = 0;
							app.SaveData.levels[i][3] = 0;
						} else {
							app.SaveData.levels[i][0] = 0;
							app.SaveData.levels[i][1] = 0;
							app.SaveData.levels[i][2] = 0;
							app.SaveData.levels[i][3] = 0;
						}
					}
					app.Game.setScreen(12);
					engine.core.audio.Sound.stop(0);
				}
				break;
			case 1:
				app.Game.host.openExtras();
				break;
			case 2:
				app.Game.setScreen(14);
				break;
			case 3:
				app.Game.setScreen(9);
				break;
			case 4:
				app.Game.setScreen(10);
				break;
			case 5:
				app.Game.host.exit();
				break;
		}
	}

	private MainMenuScreen() {
		this.cursor = new engine.core.ui.Sprite(0,1);
		cursor.reset();
		cursor.visible = true;
		menuItems = new  engine.core.ui.Button[6];
		menuItems[0] = new  engine.core.ui.Button(engine.core.ui.Layout.rect(0,2));
		menuItems[1] = new  engine.core.ui.Button(engine.core.ui.Layout.rect(0,3));
		menuItems[2] = new  engine.core.ui.Button(engine.core.ui.Layout.rect(0,4));
		menuItems[3] = new  engine.core.ui.Button(engine.core.ui.Layout.rect(0,5));
		menuItems[4] = new  engine.core.ui.Button(engine.core.ui.Layout.rect(0,6));
		menuItems[5] = new  engine.core.ui.Button(engine.core.ui.Layout.rect(0,7));
	}

	@Override
	public final void onTouch( int tx,  int ty, byte type) {
		// Id of the dialog button that was hit; id 0 confirms in both dialogs.
		int selectedItem = 0;
		if (type == 0) {
			pressX = tx;
			pressY = ty;
		}
		if (type == 3) {
			releaseX = tx;
			releaseY = ty;
		}

		if (type == 1) {
			pressX = -10;
			pressY = -10;
		}
		if (type == 4) {
			releaseX = -10;
			releaseY = -10;
		}

		if (type == 2) {
			pressX = tx;
			pressY = ty;
		}
		if (type == 5) {
			releaseX = tx;
			releaseY = ty;
		}

		// Menu items act on press (type 0), not on release, and each hit runs its action at once.
		// This check runs before the dialog checks, so a press over a menu item acts even while a
		// dialog is open.
		if (type == 0) {
			for (int i = 0; i < menuItems.length; i++) {
				if (menuItems[i].contains(tx, ty)) {
					// The menu index is column 4 of itemBounds, which equals the row index; e.g.
					// button 3 selects 3 and shows cursor frame 4.
					selectedIndex = itemBounds[i][4];
					cursor.setFrame(selectedIndex + 1);
					applySelection();
				}
			}
		}
		// Only one dialog handles a press, and optionsOpen is checked first.
		if (optionsOpen) {
			if (type == 0) {
				for (int i = 0; i < dialogButtons.length; i++) {
					if (Utils.hitTest(tx, ty, dialogButtons[i])) {
						selectedItem = dialogButtons[i][4];
						if (selectedItem == 0) {
							app.Game.host.exit();
						} else {
							optionsOpen = false;
						}
					}
				}
			}
		} else if (continueOpen) {
			if (type == 0) {
				for (int i = 0; i < dialogButtons.length; i++) {
					if (Utils.hitTest(tx, ty, dialogButtons[i])) {
						selectedItem = dialogButtons[i][4];
						if (selectedItem == 0) {
							// Button 0 sets startMode 1 and opens screen 3; any other button opens
							// screen 12, as a new start does.
							app.Game.startMode = 1;
							app.Game.setScreen(3);
						} else {
							app.Game.setScreen(12);
						}
					}
				}
			}
		}
	}

	@Override
	public final void render(platform.graphics.GraphicsContext g) {
		app.Game.drawBackground(g);
		// Menu art is drawn at 240,160 with anchor value 3, after the background and before the
		// cursor and dialogs, so those appear on top.
		g.drawImage(app.Game.menuBackground, 240, 160, 3);
		cursor.draw(g);
		if (optionsOpen) {
			optionsPanel.draw(g);
		}
		if (continueOpen) {
			continuePanel.draw(g);
		}
	}

	@Override
	public final void update() {
		// 8192 backs out, 20480 confirms, 1 and 2 move the cursor
		if (app.input.Keys.isPressed(8192)) {
			if (continueOpen) {
				continueOpen = false;
			} else {
				if (optionsOpen) {
					optionsOpen = false;
				} else {
					app.Game.host.exit();
				}
			}
		} else if (continueOpen) {
			if (app.input.Keys.isPressed(20480)) {
				app.Game.startMode = 1;
				app.Game.setScreen(3);
				engine.core.audio.Sound.stop(0);
			} else if (app.input.Keys.isPressed(8192)) {
				app.Game.setScreen(12);
				engine.core.audio.Sound.stop(0);
			}
		} else if (optionsOpen) {
			if (app.input.Keys.isPressed(20480)) {
				app.Game.host.exit();
				engine.core.audio.Sound.stop(0);
			} else if (app.input.Keys.isPressed(8192)) {
				optionsOpen = false;
			}
		} else if (app.input.Keys.isPressed(20480)) {
			applySelection();
		} else if (app.input.Keys.isPressed(1)) {
			// Wraps around: up from 0 gives 5 and down from 5 gives 0, matching the six items.
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = 5;
			}
			cursor.setFrame(selectedIndex + 1);
		} else if (app.input.Keys.isPressed(2)) {
			selectedIndex++;
			if (selectedIndex > 5) {
				selectedIndex = 0;
			}
			cursor.setFrame(selectedIndex + 1);
		}
	}

	@Override
	public final void hide() {
		// applySelection rebuilds continuePanel before showing it, so dropping both panels on hide
		// loses no state.
		this.continuePanel = null;
		this.optionsPanel = null;
	}

	@Override
	public final void show() {
		// The shop image is loaded once and kept in Game for later visits.
		if (app.Game.shopImage == null) {
			app.Game.shopImage = Utils.loadImage("shop");
		}
		continueOpen = false;
		optionsOpen = false;
		// Restores the cursor frame from the kept selectedIndex.
		cursor.setFrame(selectedIndex + 1);
		// Menu music is started on every show, whatever the sound flags say here.
		engine.core.audio.Sound.play();
	}
}
