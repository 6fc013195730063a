package stubs.server;

/** Stand-in for the S1 business server: answers one command; returns the inner XML of &lt;body&gt;. */
public interface Handler {
	String handle(Request r) throws Fail;
}
