/*
 * One-shot hook that LoginHandler runs after a successful login and then clears.
 */
package com.dallalio;

interface LoginCallback {
	void onFinished();
}
