/*
 * Checks how the static ResponseParser methods turn XML replies into result objects. Each reply is
 * built by reply(), which puts an errcode and an errtext of "text " plus that code in the head.
 * The bodies hold flat sibling records: files, menus and pictures sit after the records they
 * belong to, so the tests check that the parser joins them by userid or goodsid rather than by
 * position. The tests also check which getter ends up holding each field. The last test checks
 * that a non-zero errcode still gives a header whose message is the errtext.
 */
package com.dallalio.rrwl.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallalio.rrwl.model.Category;
import com.dallalio.rrwl.model.Comment;
import com.dallalio.rrwl.model.MapLocation;
import com.dallalio.rrwl.model.Order;
import com.dallalio.rrwl.result.GoodsResult;
import com.dallalio.rrwl.result.ReceiveInfoResult;
import com.dallalio.rrwl.result.ShopListResult;

import org.junit.Test;

/** The record rules of the shop replies: where records start, and how files and menus are linked. */
public class ResponseParserTest {
	/**
	 * Builds a full reply envelope around body. The errtext repeats the code so a test can tell
	 * which header it read, e.g. reply("1", "") gives errtext "text 1".
	 */
	static String reply(String code, String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><head><trade_id>t</trade_id><errcode>" + code
				+ "</errcode><errtext>text " + code + "</errtext><other_trade_id/></head><body>" + body + "</body></root>";
	}

	/**
	 * Gives one dt_ShopInfo with fixed coordinates, longitude 113.9 and latitude 22.5, so two
	 * shops differ only by userid and the "Shop " + id name.
	 */
	static String shop(String id) {
		return "<dt_ShopInfo><userid>" + id + "</userid><dealername>Shop " + id + "</dealername><distance>10</distance>"
				+ "<publisherlevel>1</publisherlevel><shoplongitude>113.9</shoplongitude><shoplatitude>22.5</shoplatitude></dt_ShopInfo>";
	}

	@Test
	public void shopsGetTheirPhotoAndMenusByUserId() {
		// Two shops come first, then a menu for B and one file each for A and B. Menus and files
		// must be matched to shops by userid.
		ShopListResult r = ResponseParser.parseAroundNeedData(reply("0", shop("A") + shop("B")
				+ "<dt_ShopMenuInfo><shopmenuid>M1</shopmenuid><userid>B</userid><menuname>Poster</menuname><imagedetail>http://h/m.png</imagedetail></dt_ShopMenuInfo>"
				+ "<dt_ShopFileInfo><fileid>1</fileid><userid>A</userid><filename>http://h/a.png</filename><filetype>店铺图片</filetype></dt_ShopFileInfo>"
				+ "<dt_ShopFileInfo><fileid>2</fileid><userid>B</userid><filename>http://h/b.png</filename><filetype>other</filetype></dt_ShopFileInfo>"));
		assertEquals("0", r.header.getCode());
		MapLocation a = (MapLocation) r.shops.get(0), b = (MapLocation) r.shops.get(1);
		// A's file has filetype 店铺图片, and its URL is expected in getPhone(). B's file has another
		// filetype, so B's getPhone() stays null.
		assertEquals("http://h/a.png", a.getPhone());
		assertNull(b.getPhone());
		// A has a file but no menu, and its photo list is empty, so files are not added to
		// getPhotos().
		assertEquals(0, a.getPhotos().size());
		// B's menu becomes a Comment in getPhotos() with remark "img" and the menu's imagedetail
		// URL in getPhone().
		assertEquals("img", ((Comment) b.getPhotos().get(0)).getRemark());
		assertEquals("http://h/m.png", ((Comment) b.getPhotos().get(0)).getPhone());
		// the map places a shop at (getLongitude(), getLatitude()) = (shoplatitude, shoplongitude)
		assertEquals(22.5, b.getLongitude(), 0);
	}

	@Test
	public void goodsGetTheirCategoryIdAndPictures() {
		// One goods type, one goods record, and a big and a small picture for G1, each as its own
		// record.
		GoodsResult r = ResponseParser.parseGoodsList(reply("0",
				"<dt_GoodsTypeInfo><goodstypeid>T1</goodstypeid><goodstypename>Drinks</goodstypename><sort>1</sort></dt_GoodsTypeInfo>"
				+ "<dt_GoodsInfo><goodsid>G1</goodsid><goodsname>Tea</goodsname><goodsprice>5</goodsprice><goodsdescription>d</goodsdescription>"
				+ "<sort>1</sort><discountsprice>4.5</discountsprice><goodsflag>1</goodsflag><goodstypename>Drinks</goodstypename></dt_GoodsInfo>"
				+ "<dt_GoodsFile><fileid>1</fileid><goodsid>G1</goodsid><filename>http://h/big.png</filename><sort>1</sort></dt_GoodsFile>"
				+ "<dt_GoodsMinFile><fileid>2</fileid><goodsid>G1</goodsid><filename>http://h/small.png</filename><sort>1</sort></dt_GoodsMinFile>"));
		// The goods come back as Order entries in goodsList's history.
		Order g = r.goodsList.getHistory().get(0);
		// The goods record names its type only as "Drinks". The parser matches that name against
		// the type list, so the goods carries type id T1 in getPrice().
		assertEquals("T1", g.getPrice());
		// The dt_GoodsFile URL lands in getPayTime() and the dt_GoodsMinFile URL in
		// getExpireTime().
		assertEquals("http://h/big.png", g.getPayTime());
		assertEquals("http://h/small.png", g.getExpireTime());
	}

	@Test
	public void receiversAndOrderNumberAndAnErrorHead() {
		// Each dt_ReceiveInfo becomes a Category, kept in reply order.
		ReceiveInfoResult r = ResponseParser.parseGoodsDetail(reply("0",
				"<dt_ReceiveInfo><receiveaddress>A1</receiveaddress><receivename>N1</receivename><receivephone>P1</receivephone></dt_ReceiveInfo>"
				+ "<dt_ReceiveInfo><receiveaddress>A2</receiveaddress><receivename>N2</receivename><receivephone>P2</receivephone></dt_ReceiveInfo>"));
		assertEquals(2, r.receiveInfos.size());
		Category c = (Category) r.receiveInfos.get(1);
		// Address maps to description, name to name and phone to code. Joining them with spaces
		// lets one assertion check all three fields.
		assertEquals("A2 N2 P2", c.getDescription() + " " + c.getName() + " " + c.getCode());
		// parseGoodsStock puts the dt_Order ordernum into orderNum's label.
		assertEquals("SO1", ResponseParser.parseGoodsStock(reply("0", "<dt_Order><ordernum>SO1</ordernum></dt_Order>")).orderNum.getLabel());
		// With errcode 1 and an empty body the header is still parsed, and its message is the
		// errtext.
		assertEquals("text 1", ResponseParser.parseGoodsStock(reply("1", "")).header.getMessage());
	}
}
