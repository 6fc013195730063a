package stubs.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import com.dallalio.util.DesEncryptor;

/**
 * Stand-in for the S1 business server: its in-memory state. Users are seeded from
 * stubs/data/users.properties (directory overridable by -Dstubs.data); sessions are kept here;
 * each area keeps its own state object, made once by area(Class).
 */
public class Store {
	/** One account. Passwords are kept in the form the app sends (DesEncryptor.encryptParam). */
	public static class User {
		public String name;
		public String password;
		public String payPassword;
		public String userId;
		public String areaCode;
		public BigDecimal balance = BigDecimal.ZERO;
		public String realName;
		public String phone;
		/** Further tb_User fields by their reply element name (usercode, usertype, bossname, ...). */
		public final Map<String, String> info = new LinkedHashMap<String, String>();
	}

	private final List<User> users = new ArrayList<User>();
	private final Map<String, User> sessions = new HashMap<String, User>();
	private final Map<Class<?>, Object> areas = new HashMap<Class<?>, Object>();
	private int nextUserId = 1000;

	public Store() {
		Properties p = data("users.properties");
		for (int n = 1; p.getProperty("user." + n + ".name") != null; n++) {
			String k = "user." + n + ".";
			User u = new User();
			for (String key : p.stringPropertyNames()) {
				if (key.startsWith(k)) {
					set(u, key.substring(k.length()), p.getProperty(key));
				}
			}
			add(u);
		}
	}

	private static void set(User u, String field, String v) {
		if (field.equals("name")) u.name = v;
		else if (field.equals("password")) u.password = DesEncryptor.encryptParam(v);
		else if (field.equals("payPassword")) u.payPassword = DesEncryptor.encryptParam(v);
		else if (field.equals("userId")) u.userId = v;
		else if (field.equals("areaCode")) u.areaCode = v;
		else if (field.equals("balance")) u.balance = new BigDecimal(v);
		else if (field.equals("realName")) u.realName = v;
		else if (field.equals("phone")) u.phone = v;
		else u.info.put(field, v);
	}

	/** Directory of the stand-ins' data files. */
	public static File dataDir() {
		return new File(System.getProperty("stubs.data", "stubs/data"));
	}

	/** A data file of stubs/data read as UTF-8 properties (empty when absent). */
	public static Properties data(String fileName) {
		Properties p = new Properties();
		File f = new File(dataDir(), fileName);
		if (f.isFile()) {
			try (Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8")) {
				p.load(r);
			} catch (Exception e) {
				throw new IllegalStateException("cannot read " + f, e);
			}
		}
		return p;
	}

	public synchronized List<User> users() {
		return new ArrayList<User>(users);
	}

	/** The user whose name, user id or phone is the given text, or null. */
	public synchronized User user(String nameOrId) {
		if (nameOrId == null) {
			return null;
		}
		for (User u : users) {
			if (nameOrId.equals(u.name) || nameOrId.equals(u.userId) || nameOrId.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	/** Adds a user; gives it a fresh user id when it has none. */
	public synchronized User add(User u) {
		if (u.userId == null) {
			do {
				u.userId = String.valueOf(++nextUserId);
			} while (user(u.userId) != null);
		}
		users.add(u);
		return u;
	}

	/** Opens a session for the user and returns its id. */
	public synchronized String openSession(User u) {
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, u);
		return id;
	}

	/** The user of a session id, or null. */
	public synchronized User session(String sessionId) {
		return sessionId == null ? null : sessions.get(sessionId);
	}

	/** A pay service (the top-up pay SDK, the card gateway) reports the order of this id paid; S1 credits only those. */
	public void paid(String orderId) {
		area(TopUpCommands.State.class).paid(this, orderId);
	}

	/** The area's state object, made once (constructor (Store) or ()). */
	@SuppressWarnings("unchecked")
	public synchronized <T> T area(Class<T> type) {
		Object o = areas.get(type);
		if (o == null) {
			try {
				try {
					o = type.getDeclaredConstructor(Store.class).newInstance(this);
				} catch (NoSuchMethodException e) {
					o = type.getDeclaredConstructor().newInstance();
				}
			} catch (Exception e) {
				throw new IllegalStateException("cannot make " + type, e);
			}
			areas.put(type, o);
		}
		return (T) o;
	}
}
