/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding, using the key string's UTF-8 bytes
 * both as key material and as IV, and formats byte arrays as lowercase hex. The two static methods
 * share no state: desEncrypt returns raw bytes, which toHex can turn into text.
 */
package com.dallalio.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
	 /**
	  * Public and non-final, so any code can reassign it at runtime.
	  */
	 public static String DES_KEY = "CHANGEME";


  /**
    * 二进制转十六进制字符串
    *
    * @param b
    * @return
    */
   public static String toHex(byte b[]) {
       StringBuffer buffer = new StringBuffer();
       for (int i = 0; i < b.length; i++) {
           // Masking with 0xff turns a negative byte into 0-255 before conversion, so byte -1
           // becomes 255 and then ff.
           String plainText = Integer.toHexString(0xff & b[i]);
           // Single-digit values are zero-padded, so 0x05 becomes 05 and every byte yields exactly
           // two characters.
           if (plainText.length() < 2) {
               plainText = "0" + plainText;
           }
           buffer.append(plainText);
       }
       return buffer.toString();

   }

   /**
    * 加密
    *
    * @param stringMd5 String
    * @param key String，同时用作IV
    * @return byte[]
    */

   public static byte[] desEncrypt(String stringMd5, String key)
           throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
           NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
           IllegalBlockSizeException, NoSuchPaddingException {

    	  Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");  
    	   // DESKeySpec needs at least 8 key bytes and uses only the first 8.
    	   DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));  
    	   String algorithm = "DES";  
    	   SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);  
    	   SecretKey secretKey = factory.generateSecret(desKeySpec);  
    	   // CBC takes an 8-byte IV, so init accepts this only when the key string encodes to
    	   // exactly 8 UTF-8 bytes.
    	   IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));  
    	   cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);   
    	  
    	   // PKCS5 padding always adds 1 to 8 bytes, so the output length is the input length
    	   // rounded up to the next multiple of 8, and 32 input bytes give 40.
    	   return cipher.doFinal(stringMd5.getBytes("UTF-8"));  

   }

}
