package app.screen;

/**
 * One page of the game. Game shows and hides it, and runs update and render once a frame.
 */
public interface Screen {
	// x1, y1, x2, y2, value: 0 continues, any other value starts anew
	int[][] dialogButtons = new int[][]{
		{130,170, 230,205,0},
		{250,170, 350,205,1}
	};
	// x1, y1, x2, y2: row 0 the sound toggle, row 1 back
	int[][] optionButtons = new int[][]{
		{140,130, 340,170},
		{140,190, 340,230}
	};
	// the loading animation's frames
	int[] loadingFrames = new int[]{0, 1, 2, 3};

	void onTouch(int x, int y, byte type);

	void render(platform.graphics.GraphicsContext g);

	void update();

	void hide();

	void show();
}
