package com.galvivia.crazyspeed.view2d.skill;

import com.galvivia.crazyspeed.main.BaseActivity;

/**
 * Screen whose behaviour all comes from BaseActivity.
 */
public class ToolsEnhance extends BaseActivity {
}
