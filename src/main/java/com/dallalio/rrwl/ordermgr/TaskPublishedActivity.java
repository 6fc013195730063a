package com.dallalio.rrwl.ordermgr;

import android.app.Activity;

/** My published tasks (issue 12, J7): reached from the map's coupon tab. Its content is not in the code yet. */
public class TaskPublishedActivity extends Activity {
}
