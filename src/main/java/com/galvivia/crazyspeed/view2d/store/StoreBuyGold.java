package com.galvivia.crazyspeed.view2d.store;

import com.galvivia.crazyspeed.main.BaseActivity;

/**
 * The store screen NavigatorUtil.goToStore opens; behaviour comes from BaseActivity.
 */
public class StoreBuyGold extends BaseActivity {
}
