package stubs.server;

/**
 * Stand-in start: runs the replacement servers until the process ends: the S1 business server on
 * port 8099, the picture server on 8097, the update file host on 80, the lottery server on 8330 (with
 * the S1 store) and the card-payment gateway on 8080; the card gateway and the top-up pay SDK stand-in
 * report the orders they answer paid to the S1 store.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		startAll(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		Thread.currentThread().join();
	}

	public static BusinessServer startAll(int port) throws Exception {
		BusinessServer s1 = new BusinessServer(port);
		s1.start();
		System.out.println("S1 business server stand-in on port " + s1.getPort());
		new stubs.files.PictureServer(stubs.files.PictureServer.DEFAULT_PORT).start();
		new stubs.update.UpdateServer(80).start();
		System.out.println("Update file host stand-in on port 80");
		new stubs.lottery.LotteryServer(8330, s1.store()).start();
		new stubs.cardgateway.CardGateway(8080, s1.store()).start();
		com.hxcr.umspay.b.a_2.setMerchant(s1.store());
		return s1;
	}
}
