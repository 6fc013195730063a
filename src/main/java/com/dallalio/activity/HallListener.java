/*
 * Marker interface with no methods; HallAdapter keeps one through setListener.
 */
package com.dallalio.activity;

public interface HallListener {
}
