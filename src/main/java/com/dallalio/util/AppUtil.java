package com.dallalio.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** Chinese to pinyin keys for searching and sorting names. */
public class AppUtil {
	private static HanyuPinyinOutputFormat format;

	public static void init() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/** Full pinyin of the text, other characters kept as they are. */
	public static String format(String text) {
		// Built on first use, so format works even if init was never called.
		if (format == null) {
			init();
		}
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] py = null;
			try {
				// Non-Han characters give null and are kept as they are; a character with several
				// readings uses only its first.
				py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
			}
			sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
		}
		return sb.toString();
	}

	/** Search key of a name: its full pinyin. */
	public static String normalize(String text) {
		return format(text);
	}

	/** Sort and section key: the pinyin, or "#" before it when it does not start with a letter. */
	public static String transform(String text) {
		String key = format(text);
		// Characters above 'z', such as Han characters that got no pinyin, also go under "#";
		// empty text gives "#", and "3M" gives "#3M".
		if (key.length() == 0 || !Character.isLetter(key.charAt(0)) || key.charAt(0) > 'z') {
			return "#" + key;
		}
		return key;
	}
}
