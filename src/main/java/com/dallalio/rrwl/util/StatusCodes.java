/*
 * Maps the Chinese status text of tasks and orders to small integer codes; a null or unknown
 * status gives 100. The two maps share codes 1 and 2, but their other numbers stand for different
 * texts.
 */
package com.dallalio.rrwl.util;

public class StatusCodes {
    /**
     * The strings are all different, so at most one test matches: for example "任务超时" gives 3 and
     * "等待他人接受任务" gives 6.
     */
    public static int taskStatusCode(String status) {
        int code = 100;
        if (status != null) {
            if (status.equals("完成")) {
                code = 1;
            }
            
            if (status.equals("拒绝签收")) {
                code = 2;
            }
            
            if (status.equals("任务超时")) {
                code = 3;
            }
            
            if (status.equals("任务取消")) {
                code = 4;
            }
            
            if (status.equals("任务已经接受")) {
                code = 5;
            }
            
            if (status.equals("等待他人接受任务")) {
                code = 6;
            }
        }
        
        return code;
    }
    
    /**
     * Like taskStatusCode, but with order texts and a seventh code, e.g. "拒绝接受订单" gives 6 and
     * "等待卖家确定接受" gives 7.
     */
    public static int orderStatusCode(String status) {
        int code = 100;
        if (status != null) {
            if (status.equals("完成")) {
                code = 1;
            }
            
            if (status.equals("拒绝签收")) {
                code = 2;
            }
            
            if (status.equals("订单超时")) {
                code = 3;
            }
            
            if (status.equals("订单取消")) {
                code = 4;
            }
            
            if (status.equals("订单已经接受")) {
                code = 5;
            }
            
            if (status.equals("拒绝接受订单")) {
                code = 6;
            }
            
            if (status.equals("等待卖家确定接受")) {
                code = 7;
            }
        }
        
        return code;
    }
}
