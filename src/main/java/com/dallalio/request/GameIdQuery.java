/*
 * Wraps one game id in a lowercase gameid element. XML tag names are case sensitive, so this tag
 * differs from a GameID element.
 */
package com.dallalio.request;

public class GameIdQuery {
	private String gameId;
	
	public GameIdQuery(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml(){
		String xml = "";
		
		xml += "<gameid>" + escapeXml(this.gameId) + "</gameid>";
		
		return xml;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	
	
}
