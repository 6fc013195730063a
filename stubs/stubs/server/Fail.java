package stubs.server;

/** Stand-in for the S1 business server: a refused request; the reply carries errcode/errtext. */
public class Fail extends Exception {
	private final String code;

	public Fail(String text) {
		this("1", text);
	}

	public Fail(String code, String text) {
		super(text);
		this.code = code;
	}

	public String code() {
		return code;
	}

	public String text() {
		return getMessage();
	}
}
