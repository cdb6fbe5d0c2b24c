package com.galvivia.crazyspeed.view2d.set;

import com.galvivia.crazyspeed.main.BaseActivity;

/**
 * Screen named Set; all its behaviour is inherited from BaseActivity.
 */
public class Set extends BaseActivity {
}
