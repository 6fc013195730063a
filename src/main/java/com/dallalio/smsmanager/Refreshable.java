package com.dallalio.smsmanager;

/** 
 * 功能描述： 需要刷新的接口类
 */
interface Refreshable {
    /**
     * Reloads the page's data and view.
     */
    void refresh();
}
