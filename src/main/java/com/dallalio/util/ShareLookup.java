/*
 * Linear lookups over DallaLioApp's cached bill list and product list, plus a mapping from age
 * label to code. Bill lookups match on a BillDetail's due date or account number and return
 * another field of the first match; they return an empty string when nothing matches or the cache
 * is null.
 */
package com.dallalio.util;

import com.dallalio.DallaLioApp;
import com.dallalio.bill.BillDetail;
import com.dallalio.request.AgeGroupEntry;

public class ShareLookup {
	/**
	 * Returns the account number of the first bill whose due date equals name.
	 */
	public static String lookupValueByName(String name){
		String Key="";
		 if(DallaLioApp.getInstance().businessCache!=null){
		for(int i=0;i<DallaLioApp.getInstance().businessCache.size();i++){
			// Every element must be a BillDetail with a non-null due date, or the cast or the
			// equals call throws.
			if(((BillDetail) DallaLioApp.getInstance().businessCache.get(i)).getDueDate().equals(name)){
				Key=((BillDetail) DallaLioApp.getInstance().businessCache.get(i)).getAccountNo();
				break;
			}
		}
		 }
		return Key;
	}

	/**
	 * Same scan as lookupValueByName, but returns the phone number.
	 */
	public static String lookupKeyByName(String name){
		String Key="";
		 if(DallaLioApp.getInstance().businessCache!=null){
		for(int i=0;i<DallaLioApp.getInstance().businessCache.size();i++){
			if(((BillDetail) DallaLioApp.getInstance().businessCache.get(i)).getDueDate().equals(name)){
				Key=((BillDetail) DallaLioApp.getInstance().businessCache.get(i)).getPhoneNo();
				break;
			}
		}
		 }
		return Key;
	}

	/**
	 * Reverse lookup from an account number to the due date of the first matching bill.
	 */
	public static String lookupNameByKey(String key){
		String name="";
        if(DallaLioApp.getInstance().businessCache!=null){
		for(int i=0;i<DallaLioApp.getInstance().businessCache.size();i++){
			if(((BillDetail) DallaLioApp.getInstance().businessCache.get(i)).getAccountNo().equals(key)){
				name=((BillDetail) DallaLioApp.getInstance().businessCache.get(i)).getDueDate();
				break;
			}
		}
        }
		return name;
	}
	public static String lookupTypeName(String key){
		String name="";
		// productList must be non-null here; its entries are cast to AgeGroupEntry and matched by
		// code.
		for(int i=0;i<DallaLioApp.getInstance().productList.size();i++){
			if(((AgeGroupEntry) DallaLioApp.getInstance().productList.get(i)).getCode().equals(key)){
				name=((AgeGroupEntry) DallaLioApp.getInstance().productList.get(i)).getName();
			    break;
			}
		}
		return name;
	}
	/*================================================
	 * 年龄转换代码
	 *=================================================*/
	  public static String ageToCode( String acgeText ) {
	        // Adult maps to 1, child to 2 and infant to 3; any other label gives an empty string.
	        if ( acgeText.equals( "成人" ) ) {
	            return  "1";
	        }
	        else if ( acgeText.equals( "儿童" ) ) {
	            return "2";
	        }
	        else if ( acgeText.equals( "婴儿" ) ) {
	            return  "3";
	        }
	        return "" ;
	    }
}
