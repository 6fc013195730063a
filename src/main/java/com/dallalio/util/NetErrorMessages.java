/*
 * Maps the string codes -1, -2, -3 and -5 to Chinese user messages: network unreachable, server
 * not responding (for both -2 and -3) and network busy, try later. Any other code gives an empty
 * string, and a null code throws.
 */
package com.dallalio.util;

/**
 *
 * 网络错误信息处理类
 *
 */
public class NetErrorMessages {
     public static String errorCodeToMessage( String error ) {
            String netErrorMessage="" ;
            if ( error.equals( "-1" ) ) {
                netErrorMessage = "网络无法连通" ;
            }
            else if ( error.equals( "-2" ) ) {
                netErrorMessage = "服务器无响应" ;
            }else if ( error.equals( "-3" ) ) {
                netErrorMessage = "服务器无响应" ;
            }else if ( error.equals( "-5" ) ) {
                netErrorMessage = "网络繁忙，请稍后再试";
            }
           
            return netErrorMessage;
        }
}
