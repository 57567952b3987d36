/*
 * Runs app.Game.loadResources off the game thread, then sets the owner's loadDone flag so
 * LoadingScreen.update can move on.
 */
package app.screen;

final class LoadingThread extends Thread {
	final LoadingScreen owner;

	 LoadingThread(LoadingScreen loadingScreen) {
		super();
		owner = loadingScreen;
	}

	@Override
	public final void run() {
		app.Game.loadResources();
		owner.loadDone = true;
	}
}
