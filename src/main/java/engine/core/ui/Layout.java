package engine.core.ui;

/**
 * Where the items of each UI page stand: rect(group, item) is {x, y, w, h}.
 */
public final class Layout {
	private static int[][][] rects = new int[][][]{
		// 0 the main menu: 1 the cursor sprite, 2..7 the six menu buttons
		{null, {392,149, 80,161},
			{400,149, 70,26}, {400,176, 70,26}, {400,203, 70,26},
			{400,230, 70,26}, {400,257, 70,26}, {400,284, 70,26}},
		null,
		null,
		// 3 the options page: 1 the panel sprite, 2 the sound label, 3 the title
		{null, {90,60, 300,200}, {150,140, 180,20}, {150,80, 180,20}}
	};

	public static int[] rect(int group, int item) {
		return rects[group][item];
	}
}
