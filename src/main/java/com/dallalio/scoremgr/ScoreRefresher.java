/*
 * Refresh hook called when the pager switches to page 0; its body does nothing.
 */
package com.dallalio.scoremgr;

public class ScoreRefresher
{

    public void refresh()
    {
    }

}
