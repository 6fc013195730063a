package stubs.server;

/** Stand-in for the S1 business server: one area's commands, registered with BusinessServer.on(...). */
public interface Commands {
	void register(BusinessServer s);
}
