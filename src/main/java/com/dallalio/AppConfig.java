/*
 * Holds lottery lookup tables and the user's session fields, and builds a BaseRequest from those
 * fields. init loads lottery names from a resource array, fills a fixed id-to-int icon table and
 * builds the request. restoreState overwrites the session fields from a Bundle and rebuilds the
 * request, so getRequest reflects whichever of the two ran last. Play-type labels are loaded
 * lazily on the first lookupText call, and the draw list given to setItems is searched by
 * findItem.
 */
package com.dallalio;

import android.content.Context;
import android.os.Bundle;

import com.dallalio.activity.BetSlip;
import com.dallalio.order.DrawInfo;
import com.dallalio.request2.BaseRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppConfig {
	/**
	 * Set by setActivityRef and dropped by clearActivityRef; getActivityRef returns null between
	 * those calls.
	 */
	BetSlip activityRef;
	/**
	 * Private copy made by setItems; every element must be a DrawInfo, since findItem casts each
	 * one.
	 */
	List items;
	/**
	 * Maps a lottery id (Integer) to its display name (String), and is rebuilt by every init call.
	 */
	Map names;
	Map icons;
	/**
	 * Maps a lottery id to a map of play-type id to label; stays null until lookupText first
	 * builds it.
	 */
	Map typeNames;
	String acctId = "";
	String userId = "";
	String commandId = "";
	String inModeCode = "";
	String tradeId = "";
	String userData = "";
	String sign = "";
	String userName = "";
	String duration = "30";
	BaseRequest request;
	
	public static String currentTime() {
		// Yields a 14-digit string from year through seconds, in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(new Date());
	}
	
	private void fillRequest() {
		// A new request object is made on each call, so objects handed out earlier by getRequest
		// keep their old values; sign, userName and duration are not copied into it.
		this.request = new BaseRequest();
		request.acctidOutcall = acctId;
		request.appUserId = userId;
		request.commandId = commandId;
		request.inModeCode = inModeCode;
		request.tradeId = tradeId;
		request.userData = userData;
	}
	
	/**
	 * Returns the first key whose name equals text ignoring case. It returns 0 when text is null
	 * or empty, names is unset or nothing matches, so a real key of 0 can't be told apart from no
	 * match. When two names are the same, the key found depends on HashMap iteration order.
	 */
	public int indexOfName(String text) {
		int result = 0;
		if((text!=null && text.length()!=0) && names!=null) {
			Iterator iter = names.keySet().iterator();
			while(iter.hasNext()) {
				int item = (Integer)iter.next();
				if(text.equalsIgnoreCase((String)names.get(item)) ) {
					result = item; 
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Requires init to have run, since names is read without a null check; an unknown id gives
	 * null.
	 */
	public String getName(int index) {
		String result = null;
		if(names.containsKey(index)) {
			result = (String)names.get(index);
		}
		return result;
	}
	
	/**
	 * Returns a play-type label for a lottery and play. Two pairs are decided from the hint
	 * itself, all others come from the lazily loaded table, and any pair missing from the table
	 * yields "".
	 */
	public String lookupText(Context ctx, int lotteryId, int playTypeID, String hint) {
		// Compares characters 0, 2 and 4 of hint. For example, "1,2,3" has three different digits
		// and gives 组六, while "1,1,3" repeats one and gives 组三. A hint shorter than five
		// characters falls through to the table, and hint must not be null here.
		if ( (12 == lotteryId) && (4 == playTypeID) ) {
			if ( hint.length() >= 5) {
				String result = "";
				if ( (hint.charAt(0) != hint.charAt(2)) && (hint.charAt(0) != hint.charAt(4)) && (hint.charAt(2) != hint.charAt(4)) ) {
					result = "组六";
				} else {
					result = "组三";
				}
				return result;
			}
		} else if ( (4 == lotteryId) && (3 == playTypeID) ) {
			if ( hint.length() >= 5) {
				String result = "";
				if ( (hint.charAt(0) != hint.charAt(4)) && (hint.charAt(0) != hint.charAt(2)) && (hint.charAt(4) != hint.charAt(2)) ) {
					result = "组六";
				} else {
					result = "组三";
				}
				return result;
			}
		}
	
		// Built once from R.array.playTypename, where each entry "lottery:play:label" is split on
		// colons; for example, "4:3:abc" puts "abc" under typeNames[4][3]. Entries that don't
		// split into exactly three parts are skipped, and a later entry with the same ids replaces
		// the earlier label. Non-numeric ids throw NumberFormatException.
		if(typeNames==null){
			typeNames = new HashMap();
			// With no Context the resource array can't be read, so the call returns null instead
			// of a label.
			if(ctx == null) {
				return null;
			}
			String[] values = ctx.getResources().getStringArray(R.array.playTypename);
			String[] items = null;
			int newValue,newValue2;
			String newValue3;
			for(String value:values){
				items = value.split(":");
				if(items==null || items.length!=3) {
					continue;
				}
				newValue = Integer.parseInt(items[0]);
				newValue2 = Integer.parseInt(items[1]);
				newValue3 = items[2];
				Map newEntity = null;
				if(!typeNames.containsKey(newValue)) {
					newEntity = new HashMap();
				} else {
					newEntity = (Map)typeNames.get(newValue);
				}
				newEntity.put(newValue2,newValue3);
				typeNames.put(newValue, newEntity);
			}
		} 

		// A missing lottery id or a missing play id gives "" rather than null.
		String result = null;
		
		if(!typeNames.containsKey(lotteryId)){
			result = "";
		}else{
			Map playName = (Map)typeNames.get(lotteryId);
			if(playName==null) {
				result = "";
			} else if(!playName.containsKey(playTypeID)) {
				result = "";
			} else{
				result = (String)playName.get(playTypeID);
			}
		}
		return result;
	}
	
	/**
	 * Returns a new list of the names in HashMap iteration order, which is empty when init hasn't
	 * run.
	 */
	public ArrayList getNames() {
		ArrayList result = new ArrayList();
		if(names!=null){
			Collection values = names.values();
			for(Object item:values){
				result.add((String)item);
			}
		}
		return result;
	}
	
	/**
	 * Must get a non-null Context before getName is used; AppManager calls this once during its
	 * first init.
	 */
	public void init(Context ctx) {
		this.names = new HashMap();
		
		/**lotto type name**/
		String[] values = ctx.getResources().getStringArray(R.array.lottronames);
		// Each entry has the form "id:name". Entries that don't split into two parts are skipped,
		// and a non-numeric id throws NumberFormatException.
		for(String item:values){
			String[] items = item.split(":");
			
			if(items==null || items.length!=2) {
				continue;
			}
			
			int newValue = Integer.parseInt(items[0]);
			String newValue2 = items[1];
			names.put(newValue, newValue2);
		}		
		
		/**lotto type icon **/
		this.icons = new HashMap();
		icons.put(4, 2130837665);
		icons.put(6, 2130837666);
		icons.put(8, 2130837667);
		icons.put(11, 2130837669);
		icons.put(12, 2130837670);
		icons.put(13, 2130837671);
		icons.put(15, 2130837672);
		icons.put(34, 2130837674);
		icons.put(88, 2130837675);
		
		// init request
		fillRequest();
	}
	
	/**
	 * restore the fields from the given bundle.
	 * 
	 * @param savedInstanceState
	 */
	public void restoreState(Bundle savedInstanceState) {
		// A null bundle leaves every field and the current request untouched. Keys absent from the
		// bundle set their fields to null, since Bundle.getString returns null for missing keys.
		if(savedInstanceState!=null) {
			this.acctId = savedInstanceState.getString("acctid_outcall");
			this.userId = savedInstanceState.getString("userid");
			this.commandId = savedInstanceState.getString("command_id");
			this.inModeCode = savedInstanceState.getString("in_mode_code");
			this.tradeId = savedInstanceState.getString("trade_id");
			this.userData = savedInstanceState.getString("userdata");
			this.sign = savedInstanceState.getString("sign");
			this.userName = savedInstanceState.getString("userName");
			this.duration = savedInstanceState.getString("");
			// Rebuilds the request so it carries the restored ids rather than the ones present
			// when init ran.
			fillRequest();
		}
	}
	
	public void setActivityRef(BetSlip activityRef) {
		this.activityRef = activityRef;
	}

	/**
	 * Copies into a new list, so later changes to the caller's list don't show here; a null
	 * argument gives an empty list.
	 */
	public void setItems(final List items) {
		this.items = new ArrayList();
		if(items!=null){
			this.items.addAll(items);
		}
	}
	
	/**
	 * Returns 0 when icons is unset (before init) or the id has no entry.
	 */
	public int getIcon(int lotteryId) {
		int result = 0;
		if(icons!=null && icons.containsKey(lotteryId)) {
			result = (Integer)icons.get(lotteryId);
		}
		return result;
	}
	
	/**
	 * Returns the live map, so any change the caller makes alters lookups here too.
	 */
	public Map getNameMap() {
		return this.names;
	}
	
	public BaseRequest getRequest() {
		return request;
	}
	
	/**
	 * Scans the list in order and returns the first DrawInfo whose lotteryId matches, or null when
	 * items is unset, empty or has no match.
	 */
	public DrawInfo findItem(int lottoryId) {
		DrawInfo result = null;
		if(items!=null && items.size()!=0){
			Iterator iter = items.iterator();
			while(iter.hasNext()){
				DrawInfo item = (DrawInfo)iter.next();
				if(lottoryId==item.lotteryId) {
					result = item;
					break;
				}
			}
		}
		return result;
	}
	
	public String getSign() {
		return sign;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getDuration() {
		return duration;
	}

	public void clearActivityRef() {
		this.activityRef = null;
	}

	public BetSlip getActivityRef() {
		return activityRef;
	}
}
