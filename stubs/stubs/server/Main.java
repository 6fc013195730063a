package stubs.server;

/** Stand-in start: runs the S1 business server replacement on port 8099 (and the picture server on 8097) until the process ends. */
public class Main {
	public static void main(String[] args) throws Exception {
		BusinessServer s1 = new BusinessServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		s1.start();
		System.out.println("S1 business server stand-in on port " + s1.getPort());
		new stubs.files.PictureServer(stubs.files.PictureServer.DEFAULT_PORT).start();
		Thread.currentThread().join();
	}
}
