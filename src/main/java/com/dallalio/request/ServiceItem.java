package com.dallalio.request;

/**
 * One service of the home grid and of the menu manager: icon, key (also the preference that
 * switches it on or off), title and the switch value ("true"/"false"; unset means on).
 */
public class ServiceItem {

	private int icon;
	private String key;
	private String title;
	private String value;

	public ServiceItem(int icon, String key, String title, String shown) {
		this.icon = icon;
		this.key = key;
		this.title = title;
		this.value = shown;
	}

	public ServiceItem(int unused, int iconRes, String key, String title, String value) {
		this(iconRes, key, title, value);
	}

	public String getKey() {
		return key;
	}

	public int getIcon() {
		return icon;
	}

	public int getIconRes() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getBody() {
		return "";
	}

	public String getShown() {
		return value == null ? "true" : value;
	}

	public String getValue() {
		return getShown();
	}

	public void setValue(String value) {
		this.value = value;
	}
}
