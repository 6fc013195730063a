/*
 * Computes an MD5 digest over the UTF-8 bytes of s followed by those of s1, as 32 lowercase hex
 * characters, and returns null on any failure.
 */
package com.dallalio.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	
    public static String md5Hex(String s,String s1) {
    	   try {
    	    MessageDigest _md5 = MessageDigest.getInstance("MD5");
    	    _md5.update(s.getBytes("UTF8"));
    	    byte[] _digest = _md5.digest(s1.getBytes("UTF8"));
    	    String _result = "";
    	    for (int i = 0; i < _digest.length; i++) {
    	      // The mask keeps the byte as 0-255 and the OR fills the upper bits, so 0x0A becomes
    	      // ffffff0a and substring(6) leaves 0a.
    	      _result += Integer.toHexString(0x000000FF & _digest[i] | 0xFFFFFF00).substring(6);
    	    }
    	    return _result;
    	   } catch (NoSuchAlgorithmException e) {
    	    e.printStackTrace();
    	   } catch (Exception e) {
    	    e.printStackTrace();
    	   }
    	   return null;
    	  }

}
