/*
 * Contract the game calls to toggle ads, show interstitials and set orientation.
 */
package me.sytevik.sudoku;

public interface AdHandler {
	void showAds(boolean show);
	void showInterstitial();
	void setOrientation(Boolean lands);
	boolean getAdStarted();
}
