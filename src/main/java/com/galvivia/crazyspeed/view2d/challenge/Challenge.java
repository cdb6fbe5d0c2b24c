/*
 * Challenge screen adding nothing to BaseActivity's start, pay and music handling.
 */
package com.galvivia.crazyspeed.view2d.challenge;

import com.galvivia.crazyspeed.main.BaseActivity;

public class Challenge extends BaseActivity {
}
