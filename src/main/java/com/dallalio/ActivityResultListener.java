/*
 * Callback for handing an activity result's request code, result code and Intent to a listener.
 */
package com.dallalio;

import android.content.Intent;

/**
 * Activity返回后的回调方法接口
 * 
 */
public interface ActivityResultListener
{
	public void handleActivityResult(int requestCode, int resultCode, Intent data);
}
