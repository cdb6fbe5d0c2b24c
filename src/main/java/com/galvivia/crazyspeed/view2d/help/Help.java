/*
 * Help screen; all its behaviour comes from BaseActivity.
 */
package com.galvivia.crazyspeed.view2d.help;

import com.galvivia.crazyspeed.main.BaseActivity;

public class Help extends BaseActivity {
}
