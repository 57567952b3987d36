package engine.core.data;

public final class LevelTable {
	// the number of levels
	public static final int count = 20;
}
