// Stand-in for the game, not rebuilt: it draws nothing and only counts unlocked levels.
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends ApplicationAdapter {
	private int unlockedLevel = 1;

	public SuperPlatformer(GameTracker tracker) {
	}

	public void onVideoCompleted() {
		unlockedLevel++;
		Gdx.app.log("SuperPlatformer", "level " + unlockedLevel + " unlocked");
	}
}
