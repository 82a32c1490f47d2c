// Stand-in for the game's tracker: the game reports its screens and events through it.
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int id);
	void trackEvent(int id);
}
