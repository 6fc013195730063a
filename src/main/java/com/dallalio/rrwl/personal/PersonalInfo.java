package com.dallalio.rrwl.personal;

import android.app.Activity;

/**
 * The personal-info screen the personal center's avatar opens (rrwl area: its rows open NickName,
 * IDNumber and Address).
 */
public class PersonalInfo extends Activity {
}
