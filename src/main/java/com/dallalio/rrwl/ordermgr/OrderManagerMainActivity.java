package com.dallalio.rrwl.ordermgr;

import android.app.Activity;

/** My shop orders (issue 12, J9): reached from the map's order tab. Its content is not in the code yet. */
public class OrderManagerMainActivity extends Activity {
}
