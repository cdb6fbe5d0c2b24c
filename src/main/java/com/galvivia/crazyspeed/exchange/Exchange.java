package com.galvivia.crazyspeed.exchange;

/**
 * The redeem-code dialog of the main menu.
 */
public interface Exchange {

	void show();
}
