/*
 * About screen with only BaseActivity's shared start, pay and music handling.
 */
package com.galvivia.crazyspeed.view2d.about;

import com.galvivia.crazyspeed.main.BaseActivity;

public class About extends BaseActivity {
}
