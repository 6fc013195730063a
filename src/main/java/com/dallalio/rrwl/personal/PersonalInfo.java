package com.dallalio.rrwl.personal;

import android.app.Activity;

/** The rrwl personal info screen (issue 12, J11): reached from the map's menu tab. Its content is not in the code yet. */
public class PersonalInfo extends Activity {
}
