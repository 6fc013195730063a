/*
 * Serializes a game name and its GamePY value as two escaped sibling elements, GameName first.
 * Each unset field becomes the literal text null inside its element.
 */
package com.dallalio.request;

public class GameNameRequest {
	private String gameName;
	private String gamePy;

	public GameNameRequest() {

	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		xml += "<GameName>" + escapeXml(this.gameName) + "</GameName>";
		xml += "<GamePY>" + escapeXml(this.gamePy) + "</GamePY>";

		return xml;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGamePy(String gamePy) {
		this.gamePy = gamePy;
	}

}
