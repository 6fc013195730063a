package com.dallalio;

import android.app.Activity;

/**
 * The target screen after a successful purchase.
 */
public class GameCardResultActivity extends Activity {
}
