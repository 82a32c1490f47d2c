package com.Telrevik.smash.castle.adventures;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
