/*
 * Builds randomly drawn bet slips for a fixed set of numeric lottery ids, and turns stored bet
 * strings back into colored HTML for display. createBets picks one generator by lottery id. Each
 * generator fills a new BetSlip with BetItem entries, drawing again until the slip's size()
 * reaches chip, and keeps a local HashSet of buyText strings so that repeated draws are dropped.
 * Every generated buyText ends in '^' and separates numbers with ',', '*' or '|', while showText
 * holds the same numbers inside font-color markup. formatBetByType dispatches on the same lottery
 * ids to one formatter, which strips those separators and wraps the numbers around a name looked
 * up through AppManager.
 */
package com.dallalio;

import android.content.Context;

import com.dallalio.activity.BetItem;
import com.dallalio.activity.BetSlip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LotteryBets
{
	/**
	 * 随机产生chip注投注单
	 * @param issue 期号
	 * @param subnavId 彩种
	 * @param chip 产生的注数
	 * @param playId 玩法
	 * @return 随机的投注单
	 */
	public static BetSlip createBets(String issue, int subnavId, int chip, int playId)
	{
		// Stays null when subnavId matches no case, so callers get null rather than an empty slip
		// for an unknown lottery.
		BetSlip lotteryAccount = null;
		switch (subnavId) {
		case 4:
		{
			lotteryAccount = generateDigitBets(subnavId, issue, chip, playId);
			break;
		}
		case 8:
		{
			lotteryAccount = generateSevenNumberBets(subnavId, issue, chip, playId);
			break;
		}
		case 6:
		{
			lotteryAccount = generateFiveNumberBets(subnavId, issue, chip, playId);
			break;
		}
		case 11:
		{
			lotteryAccount = generateDoubleGroupBets(subnavId, issue, chip,
					playId);
			break;
		}
		case 12:
		{
			lotteryAccount = generateThreeGroupBets(subnavId, issue, chip, playId);
			break;
		}
		case 13:
		{
			lotteryAccount = generateSplitGroupBets(subnavId, issue, chip, playId);
			break;
		}
		case 15:
		{
			lotteryAccount = generateRandomTypedBets(subnavId, issue, chip, playId);
			break;
		}
		case 34:
		{
			lotteryAccount = generateSortedNumberBets(subnavId, issue, chip, playId);
			break;
		}
		case 88:
		{
			lotteryAccount = generateRangeBets(subnavId, issue, chip, playId);
			break;
		}
		default:
			break;
		}
		return lotteryAccount;
	}

	

	/**
	 * Draws three-digit bets. playId 0 or 1 gives independent digits, 5 gives a pattern whose
	 * first digit repeats, and 3 or 4 gives three sorted digits. Any other playId, or chip of zero
	 * or less, returns the slip with no items.
	 */
	public static BetSlip generateDigitBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.saleId = playId;
		lotteryAccount.issue = issue;
		if (chip > 0) {
			// Duplicates are detected by buyText alone, so two items that differ only in showText
			// count as the same bet.
			Set<String> set = new HashSet<String>();
			if(playId == 0 || 1 == playId){
		
				// A draw whose buyText is already in the set is thrown away and another draw is
				// made, so the loop keeps going until chip distinct entries have been added.
				while (lotteryAccount.size() < chip) {
					BetItem betItem = new BetItem();
					String content = "";
					int a = RandomUtils.randomInRange(0, 9);
					int a1 = RandomUtils.randomInRange(0, 9);
					int a2 = RandomUtils.randomInRange(0, 9);
					// For example, digits 3, 0 and 7 give buyText "3*0*7^", and the display text
					// "3,0,7" further down.
					content = String.format("%d*%d*%d^", a,a1,a2);
				
					betItem.buyText = content + "";
					betItem.count = 1;
					betItem.period = issue;
					betItem.saleId = 0;
					betItem.showText = "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>" + String.format("%d,%d,%d",a,a1,a2) + "</font>";
					if (!set.contains(betItem.buyText)) {
						set.add(betItem.buyText);
						lotteryAccount.addItem(betItem);
						// The slip's saleId is only overwritten when an item is actually added,
						// and then it always becomes 0.
						lotteryAccount.saleId = betItem.saleId;
					}
				}
			}else if( 5 ==  playId ){
				while (lotteryAccount.size() < chip) {
					BetItem betItem = new BetItem();
					
					// Two values are drawn and sorted, and the smaller one is written twice. For
					// example, [8, 2] sorts to [2, 8] and gives "2*2*8^".
					List<Integer> list = RandomUtils.randomIntList(0, 9, 2);
					Collections.sort(list, new IntegerComparator());
					String content = "";
					//前二位与前一位相同,第三位与第二位不同
					content = String.format("%d*%d*%d", list.get(0),list.get(0),list.get(1));
					
					betItem.buyText = content + "^";
					betItem.count = 1;
					betItem.period = issue;
					// Each item is tagged 3, while the slip is tagged 5 on every pass, whether or
					// not the draw is kept.
					betItem.saleId = 3;
					betItem.showText = "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>" + String.format("%d,%d,%d",list.get(0),list.get(0),list.get(1)) + "</font>";
					lotteryAccount.saleId = 5;
					if (!set.contains(betItem.buyText)) {
						set.add(betItem.buyText);
						lotteryAccount.addItem(betItem);
					}
				}
				
			}else if( 4 ==  playId || 3 ==  playId){

				while (lotteryAccount.size() < chip) {
					BetItem betItem = new BetItem();
					String content = "";
					// The three values are sorted before formatting, so a draw of 9, 1, 4 is
					// stored as "1*4*9^". Different orders of the same digits therefore collapse
					// into one buyText and are removed as duplicates.
					List<Integer> list = RandomUtils.randomIntList(0, 9, 3);
					Collections.sort(list, new IntegerComparator());
					content = String.format("%d*%d*%d", list.get(0),list.get(1),list.get(2));
					
					betItem.buyText = content + "^";
					betItem.count = 1;
					betItem.period = issue;
					betItem.saleId = 3;
					betItem.showText = "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>" + String.format("%d,%d,%d",list.get(0),list.get(1),list.get(2)) + "</font>";
					// Items carry saleId 3, while the slip carries 4 for both playId 3 and playId
					// 4.
					lotteryAccount.saleId = 4;
					if (!set.contains(betItem.buyText)) {
						set.add(betItem.buyText);
						lotteryAccount.addItem(betItem);
					}
				}
				
			}
		}
		return lotteryAccount;
	}

	/**
	 * 随机产生五个号码的组合
	 */
	public static BetSlip generateFiveNumberBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.saleId = playId;
		lotteryAccount.issue = issue;
		
		// With chip of zero or less the slip is returned holding only lotteryId, saleId and issue.
		if(chip > 0){
			Set<String> set = new HashSet<String>();

			while (lotteryAccount.size() < chip) {
				String content = "";
				// Each digit comes from parsing one randomJoined result. That string must hold a
				// single integer with no separator, or parseInt throws NumberFormatException.
				int a = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a1 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a2 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a3 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a4 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				
				BetItem betItem = new BetItem();
				// For example, digits 1, 2, 3, 4, 5 give "1*2*3*4*5^". formatPlainBet later turns
				// this into "1,2,3,4,5".
				content= String.format("%d*%d*%d*%d*%d^", a,a1,a2,a3,a4);
				betItem.buyText = content + "";
				betItem.count = 1;
				betItem.period = issue;
				betItem.saleId = 0;
				betItem.showText = "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>" + String.format("%d,%d,%d,%d,%d",a,a1,a2,a3,a4) + "</font>";
				if (!set.contains(betItem.buyText)) {
					set.add(betItem.buyText);
					lotteryAccount.addItem(betItem);
				}
				// Runs on every pass, even for a rejected duplicate. It overwrites the playId
				// stored at the start with 0.
				lotteryAccount.saleId = betItem.saleId;
			
		}	
			
		}
	return lotteryAccount;
	}
	
	/**
	 * 随机产生七个号码的组合
	 */
	public static BetSlip generateSevenNumberBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.saleId = playId;
		lotteryAccount.issue = issue;
		
		if(chip > 0){
			Set<String> set = new HashSet<String>();

			// Works the same way as the five-number generator, but with seven digits per entry.
			while (lotteryAccount.size() < chip) {
				String content = "";
				int a = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a1 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a2 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a3 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a4 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a5 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				int a6 = Integer.parseInt(RandomUtils.randomJoined(9, 1, ",", true));
				
				BetItem betItem = new BetItem();
				content= String.format("%d*%d*%d*%d*%d*%d*%d^", a,a1,a2,a3,a4,a5,a6);
				betItem.buyText = content + "";
				betItem.count = 1;
				betItem.period = issue;
				betItem.saleId = 0;
				betItem.showText = "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>" + String.format("%d,%d,%d,%d,%d,%d,%d",a,a1,a2,a3,a4,a5,a6) + "</font>";
				if (!set.contains(betItem.buyText)) {
					set.add(betItem.buyText);
					lotteryAccount.addItem(betItem);
				}
				lotteryAccount.saleId = betItem.saleId;
			
		}	
			
		}
	return lotteryAccount;
	}

	/**
	 * Draws six numbers from randomPermutation(33, 6) and one from randomPermutation(16, 1). Each
	 * group is sorted and written as zero-padded two-digit values, with the groups joined by '|'.
	 */
	public static BetSlip generateDoubleGroupBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.saleId = playId;
		lotteryAccount.issue = issue;
		if (chip > 0) {
			Set<String> set = new HashSet<String>();
			while (lotteryAccount.size() < chip) {
				BetItem betItem = new BetItem();

				String content = "";
				StringBuilder builder = new StringBuilder();
				StringBuilder builder1 = new StringBuilder();
				List<Integer> list = RandomUtils.randomPermutation(33, 6);
				List<Integer> list1 = RandomUtils.randomPermutation(16, 1);
				// Sorting makes the buyText independent of draw order, so the duplicate check
				// compares number sets rather than sequences.
				Collections.sort(list, new IntegerComparator());
				Collections.sort(list1, new IntegerComparator());
				
				
				// An empty builder marks the first element, so only the elements after it get a
				// leading comma.
				for (Integer integer : list) {
					if (builder.length()==0) {
						builder.append(String.format("%02d",integer));
					}else{
						builder.append(String.format(",%02d", integer));
					}
				}
				for (Integer integer : list1) {
					if (builder1.length()==0) {
						builder1.append(String.format("%02d",integer));
					}else{
						builder1.append(String.format(",%02d", integer));
					}
				}
				builder1.append("^");
				
				
				
				// For example, [3, 7, 12, 19, 25, 31] and [9] give "03,07,12,19,25,31|09^".
				// formatSplitBet shows this as the red "03 07 12 19 25 31" and the blue "09".
				content = builder.toString()+"|"+builder1.toString();
				betItem.buyText = content;

				betItem.count = 1;
				betItem.period = issue;
				// count was set to 1 on the line above, so this always picks saleId 0.
				if(betItem.count == 1)
					betItem.saleId = 0;
				else
					betItem.saleId = 1;
				StringBuilder stringBuilder = new StringBuilder();
				// The opening red tag is only written when list1 has exactly one element. The
				// closing tag and the blue section are appended either way.
				if (list1.size() == 1) {
					stringBuilder.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
				}
				int ii = 0;
				for (Integer format : list) {
					if (ii > 0) {
						stringBuilder.append(',');
					}
					stringBuilder.append(String.format("%02d", format));
					ii++;
				}
				stringBuilder.append("</font>&nbsp;+&nbsp;<font color=#0000ff>");
				int iii = 0;
				for (Integer format : list1) {
					if (iii > 0) {
						stringBuilder.append(',');
					}
					stringBuilder.append(String.format("%02d", format));
					iii++;
				}
				stringBuilder.append("</font>");
				betItem.showText =stringBuilder.toString();
				if (!set.contains(betItem.buyText)) {
					set.add(betItem.buyText);
					lotteryAccount.addItem(betItem);
				}
				lotteryAccount.saleId = betItem.saleId;
			}
			return lotteryAccount;
		}else{
			return lotteryAccount;
		}
	}

	/**
	 * Draws three-digit bets with ',' between the digits. playId 1 or 2 gives three independent
	 * digits, 5 gives a pattern with the first digit repeated, and 4 or 7 gives three sorted
	 * digits. Any other playId returns an empty slip.
	 */
	public static BetSlip generateThreeGroupBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.saleId = playId;
		lotteryAccount.issue = issue;
		if (chip > 0) {
			Set<String> set = new HashSet<String>();
			// Each digit comes from its own one-element list, so repeats such as "4,4,4^" are
			// possible in this branch.
			if (1 ==  playId || 2 ==  playId ) {
				while (lotteryAccount.size() < chip) {
					BetItem betItem = new BetItem();
					StringBuilder builder = new StringBuilder();
					List<Integer> list = RandomUtils.randomIntList(0, 9, 1);
					List<Integer> list1 = RandomUtils.randomIntList(0, 9, 1);
					List<Integer> list2 = RandomUtils.randomIntList(0, 9, 1);
					Collections.sort(list,new IntegerComparator());
					Collections.sort(list1,new IntegerComparator());
					Collections.sort(list2,new IntegerComparator());
					
					for (Integer integer : list) {
						 builder.append( String.format("%d", integer) );
					}
					builder.append(',');
					for (Integer integer : list1) {
						 builder.append( String.format("%d", integer) );
					}
					builder.append(',');
					for (Integer integer : list2) {
						 builder.append( String.format("%d", integer) );
					}
					
					builder.append("^");
					
					betItem.buyText = builder.toString();
					betItem.count = 1;
					betItem.period = issue;
					betItem.saleId = 1;
					StringBuilder stringBuilder = new StringBuilder();
					stringBuilder.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
					stringBuilder.append(String.format("%d,", list.get(0)));
					stringBuilder.append(String.format("%d,", list1.get(0)));
					stringBuilder.append(String.format("%d", list2.get(0)));
					stringBuilder.append("</font>");
					betItem.showText =stringBuilder.toString();
					
					
					
					if (!set.contains(betItem.buyText)) {
						set.add(betItem.buyText);
						lotteryAccount.addItem(betItem);
					}
					lotteryAccount.saleId = betItem.saleId;
					
				}
			} else if ( 5 ==  playId) {
				while (lotteryAccount.size() < chip) {
					BetItem betItem = new BetItem();
					
					List<Integer> list = RandomUtils.randomIntList(0, 9, 2);
					Collections.sort(list,new IntegerComparator());
					String content = "";
					//前二位与前一位相同,第三位与第二位不同
					content = String.format("%d,%d,%d", list.get(0),list.get(0),list.get(1));
					
					betItem.buyText = content + "^";
					betItem.count = 1;
					betItem.period = issue;
					betItem.saleId = 4;
					betItem.showText = "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>" + String.format("%d,%d,%d",list.get(0),list.get(0),list.get(1)) + "</font>";
					if (!set.contains(betItem.buyText)) {
						set.add(betItem.buyText);
						lotteryAccount.addItem(betItem);
					}
					// The slip is tagged 5 and each item 4, and the slip tag is set on every pass.
					lotteryAccount.saleId = 5;
				}
			} else if (7 == playId || 4 == playId) {
				while (lotteryAccount.size() < chip) {
					BetItem betItem = new BetItem();
					StringBuilder builder = new StringBuilder();
					List<Integer> list = RandomUtils.randomIntList(0, 9, 3);
					Collections.sort(list,new IntegerComparator());
					for (Integer integer : list) {
						 if( builder.length() == 0){
							 builder.append( String.format("%d", integer) );
						 } else {
						 builder.append( String.format(",%d", integer) );
						 }
					}
					builder.append("^");
					
					
					
					betItem.buyText = builder.toString();
					betItem.count = 1;
					betItem.period = issue;
					betItem.saleId = 4;
					// The display reads the already sorted list, so showText matches the order in
					// buyText.
					betItem.showText = "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>" + String.format("%d,%d,%d",list.get(0),list.get(1),list.get(2)) + "</font>";
					if (!set.contains(betItem.buyText)) {
						set.add(betItem.buyText);
						lotteryAccount.addItem(betItem);
					}
					lotteryAccount.saleId = 7;
				}
			}
			return lotteryAccount;
		}else{
			return lotteryAccount;
		}
	}
	/**
	 * Draws five numbers with randomPermutation(35, 5) and two with randomPermutation(12, 2). Both
	 * groups are sorted. buyText writes them as unseparated two-digit runs around '|', while
	 * showText uses commas and a blue second group.
	 */
	public static BetSlip generateSplitGroupBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.saleId = playId;
		lotteryAccount.issue = issue;
		if (chip > 0) {
			Set<String> set = new HashSet<String>();
			while (lotteryAccount.size() < chip) {
				BetItem betItem = new BetItem();

				StringBuilder builder = new StringBuilder();
				StringBuilder builder1 = new StringBuilder();
				List<Integer> list = RandomUtils.randomPermutation(35, 5);
				List<Integer> list1 = RandomUtils.randomPermutation(12, 2);
				Collections.sort(list, new IntegerComparator());
				Collections.sort(list1, new IntegerComparator());
				int ii = 0;
				betItem.saleId = 0;
				betItem.period = issue;
				betItem.count = 1;
				builder1.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
				for (Integer format : list) {
					if (ii > 0) {
						builder1.append(',');
					}
					// buyText gets no separator between numbers; only the display text gets
					// commas. formatGroupedBet relies on this by splitting the runs into pairs.
					builder.append(String.format("%02d", format));
					builder1.append(String.format("%02d", format));
					ii++;
				}
				builder.append('|');
				
				//用蓝色区分排列
				builder1.append("</font><font color=#000>&nbsp;+&nbsp;</font><font color=#0000ff>");
				int f = 0;
				for (Integer format : list1) {
					if (f > 0) {
						builder1.append(',');
					}
					builder.append(String.format("%02d", format));
					builder1.append(String.format("%02d", format));
					f++;
				}
				builder.append('^');
				builder1.append("</font>");
		
				// For example, [1, 3, 7, 15, 22] and [4, 9] give buyText "0103071522|0409^" and
				// showText numbers "01,03,07,15,22" + "04,09".
				betItem.buyText = builder.toString();
				betItem.showText = builder1.toString();
				if (!set.contains(betItem.buyText)) {
					set.add(betItem.buyText);
					lotteryAccount.addItem(betItem);
				}
				lotteryAccount.saleId = betItem.saleId;
		
			}
			return lotteryAccount;
		}else{
			return lotteryAccount;
		}
	}

	/**
	 * Draws bets for lottery 15. Each pair of playIds maps to the lower id as the item saleId, and
	 * the slip takes the saleId of the last draw. No chip guard runs before the loop; the loop
	 * condition and the break inside it handle a chip of zero or less.
	 */
	public static BetSlip generateRandomTypedBets(int subnavId, String issue,int chip, int playId)
	{
		BetSlip lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.issue = issue;
		// Display labels for codes 1 to 4 of playId 601, indexed by code minus one.
		String[] content = new String[] { "小", "大", "双", "单" };
		BetItem betItem = null;
		Set<String> set = new HashSet<String>();
		while (lotteryAccount.size() < chip) {
			betItem = new BetItem();
			StringBuilder builder = new StringBuilder();
			StringBuilder builder1 = new StringBuilder();
			List<Integer> list = new ArrayList<Integer>();

			betItem.count = 1;
			betItem.period = issue;
			if (chip <= 0)
				break;
			// A playId not listed here adds no digits, so buyText is "^" alone.
			switch (playId) {
			case 101:
			case 102:
			{
				betItem.saleId = 101;
				int a = RandomUtils.randomInRange(0, 9);
				builder.append(a);
				builder1.append(a);
				break;
			}
			case 201:
			case 202:
			{
				betItem.saleId = 201;
				// The two digits are drawn independently and kept in draw order, so "3,1" and
				// "1,3" count as different bets.
				for (int i = 0; i < 2; i++) {
					if (i > 0) {
						builder.append(',');
						builder1.append(",");
					}
					int a = RandomUtils.randomInRange(0, 9);
					builder.append(a);
					builder1.append(a);
				}
				break;
			}
			case 203:
			case 204:
			{
				betItem.saleId = 203;
				// Unlike the 201/202 case, the two values are sorted, so "1,3" and "3,1" give the
				// same buyText.
				List<Integer> list2 = RandomUtils.randomIntList(0, 9, 2);
				Collections.sort(list2, new IntegerComparator());
				builder.append(String.format("%d,%d", list2.get(0), list2.get(1)));
				builder1.append(String.format("%d,%d", list2.get(0), list2.get(1)));
				break;
			}
			case 301:
			case 302:
			{
				
				betItem.saleId = 301;
				for (int i = 0; i < 3; i++) {
					if (i > 0) {
						builder.append(',');
						builder1.append(",");
					}
					int a = RandomUtils.randomInRange(0, 9);
					builder.append(a);
					builder1.append(a);
				}
				break;
			}
			case 306:
			case 307:
			{
				betItem.saleId = 306;
				betItem.count = 1;
				List<Integer> list21 = RandomUtils.randomIntList(0, 9, 2);
				Collections.sort(list21, new IntegerComparator());
				
				// The smaller of the two sorted values is repeated, so [7, 2] becomes "2,2,7".
				builder.append(String.format("%d,%d,%d", list21.get(0), list21.get(0), list21.get(1)));
				builder1.append(String.format("%d,%d,%d", list21.get(0), list21.get(0), list21.get(1)));
				break;
			}
			case 308:
			case 309:
			{
				betItem.saleId = 308;
				
				List<Integer> list21 = RandomUtils.randomIntList(0, 9, 3);
				Collections.sort(list21, new IntegerComparator());
				
				builder.append(String.format("%d,%d,%d", list21.get(0), list21.get(1), list21.get(2)));
				builder1.append(String.format("%d,%d,%d", list21.get(0), list21.get(1), list21.get(2)));
				break;
			}
			case 501:
			case 502:
			{
				betItem.saleId = 501;
				for (int i = 0; i < 5; i++) {
					if (i > 0) {
						builder.append(',');
						builder1.append(",");
					}
					int a = RandomUtils.randomInRange(0, 9);
					builder.append(a);
					builder1.append(a);
				}
				break;
			}
			case 503:
			case 504:
			{
				// Builds exactly the same kind of five-digit content as 501/502; only the saleId
				// differs.
				betItem.saleId = 503;
				for (int i = 0; i < 5; i++) {
					if (i > 0) {
						builder.append(',');
						builder1.append(",");
					}
					int a = RandomUtils.randomInRange(0, 9);
					builder.append(a);
					builder1.append(a);
				}
				break;
			}
			case 601:
			{
				betItem.saleId = 601;
				for (int j = 0; j < 2; j++) {
					if (j > 0) {
						builder.append(',');
						builder1.append(",");
					}
					// Codes 1..4 are stored as 1,2,4,5 (3 and 4 move up by one). The display uses
					// the unshifted value to index the label array, e.g. 3 is stored as "4" and
					// shown as "双".
					List<Integer> list2 = RandomUtils.randomIntList(1, 4, 1);
					int tt = list2.get(0);
					if (tt >= 3) {
						tt += 1;
					}
					builder.append(tt);
					// formatBetHtml and formatReplacedBet map the stored digit back to these same
					// labels, so the shifted codes here and the replace chains there have to
					// change together.
					builder1.append( content[list2.get(0) - 1 ]);
				}
				break;
			}
			}

			// The red tag is inserted at position 0 after the switch, so every case can fill
			// builder1 with plain numbers.
			builder1.insert(0, "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
			builder.append("^");
			builder1.append("</font>");
			betItem.buyText = builder.toString();
			betItem.showText = builder1.toString();
			// The slip takes this item's saleId before the duplicate check, so a rejected draw
			// still updates it.
			lotteryAccount.saleId = betItem.saleId;
			if (!set.contains(betItem.buyText)) {
				set.add(betItem.buyText);
				lotteryAccount.addItem(betItem);
			}
		}
		return lotteryAccount;
	}
	
	/**
	 * Draws seven numbers with randomPermutation(30, 7), sorts them and stores them as zero-padded
	 * values joined by ',' and ending in '^'. Every item and the slip end up with saleId 0.
	 */
	public static BetSlip generateRangeBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.saleId = playId;
		lotteryAccount.issue = issue;
		if (chip > 0) {
			Set<String> set = new HashSet<String>();
			while (lotteryAccount.size() < chip) {
			
				List<Integer> list = RandomUtils.randomPermutation(30, 7);
				Collections.sort(list, new IntegerComparator());
				
				BetItem betItem = new BetItem();

				StringBuilder builder = new StringBuilder();
				for (Integer integer : list) {
					if (builder.length()==0) {
						builder.append(String.format("%02d",integer));
					}else{
						builder.append(String.format(",%02d", integer));
					}
				}
			
				// append returns the same builder, so the '^' is both added and included in the
				// stored string in one step.
				betItem.buyText = builder.append("^").toString();

				betItem.count = 1;
				betItem.period = issue;
				if(betItem.count == 1)
					betItem.saleId = 0;
				else
					betItem.saleId = 1;
				
				StringBuilder stringBuilder = new StringBuilder();
				
				stringBuilder.append("<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
				// Numbers are only shown when at least seven were drawn; otherwise showText holds
				// only the empty red font pair.
				if (list.size() >= 7) {

					int ii = 0;
					for (Integer format : list) {
						if (ii > 0) {
							stringBuilder.append(",");
						}
						stringBuilder.append(String.format("%02d", format));
						ii++;
					}
					stringBuilder.append("</font>");
					
				} else {
					
					stringBuilder.append("</font>");
				}
				
				betItem.showText =stringBuilder.toString();
				if (!set.contains(betItem.buyText)) {
					set.add(betItem.buyText);
					lotteryAccount.addItem(betItem);
				}
				lotteryAccount.saleId = betItem.saleId;
			}
			return lotteryAccount;
		}else{
			return lotteryAccount;
		}
	}
	
	/**
	 * Picks numbers from the pool 1 to 11 for lottery 34. playId decides how many are picked, how
	 * they are joined and the item saleId. No chip guard runs first, so a chip of zero or less
	 * relies on the loop condition alone.
	 */
	public static BetSlip generateSortedNumberBets(int subnavId, String issue,
			int chip, int playId) {
		BetSlip lotteryAccount;
		lotteryAccount = new BetSlip();
		lotteryAccount.lotteryId = subnavId;
		lotteryAccount.issue = issue;
		Set<String> set = new HashSet<String>();
			while (lotteryAccount.size() < chip) {
				BetItem betItem = new BetItem();
				
				betItem.count = 1;
				betItem.period = issue;
				betItem.saleId = playId;
				int ii = 0;
				StringBuilder builder = new StringBuilder();
				StringBuilder builder1 = new StringBuilder();
				List<Integer> list1 = new ArrayList<Integer>();
				// The pool is rebuilt on every pass because the 302–308 cases remove a value from
				// it.
				for (int i = 1; i <= 11; i++) {
					list1.add(i);
				}
				switch (playId) {
				case 101:
				case 102:
				case 103:
				case 104:
				case 105:
				case 106:
				case 107:
				case 108:
				case 201:
				case 202:
				case 203:
				case 204:
				case 205:
				case 206:
				case 207:
				case 208: {

					// Ids above 200 fold onto the 10x range: 205 becomes 105. The count picked is
					// saleId minus 100, so 105 picks 5 numbers and 108 picks 8.
					betItem.saleId = playId - (playId > 200 ? 100 : 0);
					List<Integer> list = RandomUtils.pickRandom(list1, betItem.saleId - 100);
					Collections.sort(list, new IntegerComparator());
					for (Integer format : list) {
						if (ii == 0) {
							 builder.append(String.format("%02d", format));
							 builder1.append(String.format("%02d", format));
						}else{
							 builder.append(String.format(",%02d", format));
							 builder1.append(String.format(",%02d", format));
						}
						ii++;
					}
					break;
				}
				case 302:
				case 303:
				case 304:
				case 305:
				case 306:
				case 307:
				case 308: {
					betItem.saleId = playId;
					// num is written first and joined to the rest with '*'. It is taken out of the
					// pool, so none of the numbers after it can repeat it.
					int num = RandomUtils.randomInRange(1, 11);
					
					builder.append(String.format("%02d", num));
					builder1.append(String.format("%02d", num));
					builder.append("*");
					builder1.append("&nbsp;");
					// Boxing num makes this remove(Object), which removes the value num. With a
					// plain int, remove would treat num as an index and take out a different
					// number.
					list1.remove(new Integer(num));
					// playId minus 301 sets how many numbers follow num. For example, playId 304
					// with num 5 might store "05*02,08,11^" and show "05&nbsp;02,08,11".
					List<Integer> list = RandomUtils.pickRandom(list1, playId - 301);
					Collections.sort(list, new IntegerComparator());
					for (Integer format : list) {
						if (ii == 0) {
							builder.append(String.format("%02d", format));
							builder1.append(String.format("%02d", format));
						}else{
							builder.append(String.format(",%02d", format));
							builder1.append(String.format(",%02d", format));
						}
						ii++;
					}
					break;
				}
				case 401:
				case 501:
				case 502:{
					// 502 is folded onto 501; 401 and 501 keep their own ids. All three pick 2
					// numbers joined by ','.
					betItem.saleId = playId + (playId == 502 ? -1 : 0);
					List<Integer> list = RandomUtils.pickRandom(list1, 2);
					Collections.sort(list, new IntegerComparator());
					for (Integer format : list) {
						if (ii == 0) {
							builder.append(String.format("%02d", format));
							builder1.append(String.format("%02d", format));
						}else{
							builder.append(String.format(",%02d", format));
							builder1.append(String.format(",%02d", format));
						}
						ii++;
					}
					break;
				}
				case 503:{
					betItem.saleId = playId;
					List<Integer> list = RandomUtils.pickRandom(list1, 2);
					Collections.sort(list, new IntegerComparator());
					for (Integer format : list) {
						if (ii == 0) {
							builder.append(String.format("%02d", format));
							builder1.append(String.format("%02d", format));
						} else {
							// In this case buyText joins the two numbers with '*', while the
							// display still uses ','. For example, "03*09^" is shown as "03,09".
							builder.append(String.format("*%02d", format));
							builder1.append(String.format(",%02d", format));
						}
						ii++;
					}
					break;
				}
				case 601:
				case 701:
				case 702:{
					// 702 is folded onto 701. All three ids pick 3 comma-joined numbers.
					betItem.saleId = playId + (playId == 702 ? -1 : 0);
					List<Integer> list = RandomUtils.pickRandom(list1, 3);
					Collections.sort(list, new IntegerComparator());
					for (Integer format : list) {
						if (ii == 0) {
							builder.append(String.format("%02d", format));
							builder1.append(String.format("%02d", format));
						}else{
							builder.append(String.format(",%02d", format));
							builder1.append(String.format(",%02d", format));
						}
						ii++;
					}
					break;
				}
				}
		
				// An unlisted playId leaves both builders empty, so the item's buyText is "^" and
				// its saleId stays equal to playId.
				builder1.insert(0, "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
				builder.append("^");
				builder1.append("</font>");
				
				betItem.buyText = builder.toString();
				betItem.showText = builder1.toString();
				if (!set.contains(betItem.buyText)) {
					set.add(betItem.buyText);
					lotteryAccount.addItem(betItem);
				}
				lotteryAccount.saleId = betItem.saleId;
				
			}
			return lotteryAccount;
	}
	
	
	
	/**
	 * 生成投注显示html
	 * @param ctx 
	 * @param lotteryId 彩种id
	 * @param playId 玩法id
	 * @param originalContent 原始投注内容
	 * @return 投注内容显示html
	 */
	public static String formatBetHtml(Context ctx, int lotteryId,int playId, String originalContent)
	{
		// Null or empty content returns "" before the config lookup is reached.
		if (originalContent == null || originalContent.length() == 0)
			return "";
		// The name is looked up with the raw content, before any of the rewriting below.
		String nameHtml = AppManager.getInstance().getConfig().lookupText(ctx, lotteryId, playId, originalContent);
		String highFrequency = "";
		
		// The replace chain turns the codes written by generateRandomTypedBets back into labels.
		// Codes 2 and 3 both become the same label, and 4 and 5 become the last two labels in the
		// generator's array.
		if (lotteryId == 15 && playId == 601)
		{
			originalContent = originalContent.replace("1", "小").replace("2", "大").replace("3", "大").replace("4", "双").replace("5", "单");
		}
		// Only the first '|' splits the text. The trailing '^' stays with the part after it:
		// "01,02|03^" shows "01,02" in red and "03^" in blue.
		if (originalContent.contains("|"))
		{
			highFrequency = originalContent.substring(originalContent.indexOf("|") + 1, originalContent.length());
			originalContent = originalContent.substring(0, originalContent.indexOf("|"));
		}
		if (highFrequency.length() == 0)
			return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>" + originalContent + "</font>";
		else
			return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>" + originalContent + "</font><font color=#0000ff>&nbsp; + &nbsp;" + highFrequency + "</font>";
	}
	
	/**
	 * 尝试使用不同规则格式化投注号码
	 * @param ctx 
	 * @param lotteryId 彩种id
	 * @param playId 玩法id
	 * @param originalContent 原始投注内容
	 * @return 投注内容显示html
	 */
	public static String formatBetByType(Context ctx, int lotteryId, int playId,String originalContent)
	{
		String content = "";
		// Each lottery id goes to the formatter that fits how its generator builds buyText. An
		// unlisted id returns "".
		switch (lotteryId) {
		case 13: {
			content = formatGroupedBet(ctx, lotteryId, playId, originalContent);
			break;
		}
		case 11:
		case 34:
		case 88:{
			content = formatSplitBet(ctx, lotteryId, playId, originalContent);
			break;
		}
		case 4: {
			content = formatDelimitedBet(ctx, lotteryId, playId, originalContent);
			break;
		}
		case 12: {
			content = formatTrailingBet(ctx, lotteryId, playId, originalContent);
			break;
		}
		case 6:
		case 8: {
			content = formatPlainBet(ctx, lotteryId, playId, originalContent);
			break;
		}
		case 15: {
			content = formatReplacedBet(ctx, lotteryId, playId,originalContent);
			break;
		}
		
		default:
			break;
		}
		return content;
	}
	
	public static String formatTrailingBet(Context ctx,int lotteryId,int playId, String content)
	{
		if (content == null || content.length() == 0)
			return "";
		String nameHtml = AppManager.getInstance().getConfig().lookupText(ctx, lotteryId,playId, content);
		StringBuilder stringBuilder = new StringBuilder();
		// Content that does not end in '^' leaves the builder empty, so only the name is shown.
		// "1,2,3^" is shown as "1,2,3".
		if(content.endsWith("^"))
			stringBuilder.append(content.subSequence(0, content.length()-1));
		return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>" + stringBuilder + "</font>";
		
	}
	
	public static String formatReplacedBet(Context ctx,int lotteryId,int playId, String content)
	{
		if (content == null || content.length() == 0)
			return "";
		String nameHtml = AppManager.getInstance().getConfig().lookupText(ctx, lotteryId,playId, content);
		// Uses the same code-to-label replace chain as formatBetHtml, but only for playId 601.
		if (playId == 601) {
			content = content.replace("1", "小").replace("2", "大").replace("3", "大").replace("4", "双").replace("5", "单");
		}
		// The last character is dropped as the closing '^', and inner '^' marks become spaced
		// commas. For example, "1,4^2,5^" becomes the labels for codes 1 and 4, then a spaced
		// comma, then the labels for codes 2 and 5.
		return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>" + content.substring(0,content.length()-1).replace("^", "&nbsp;,&nbsp;") + "</font>";
		
	}
	
	public static String formatPlainBet(Context ctx,int lotteryId,int playId, String content)
	{
		if (content == null || content.length() == 0)
			return "";
		String nameHtml = AppManager.getInstance().getConfig().lookupText(ctx, lotteryId,playId, content);
		// Spaces are removed before splitting, so insertSeparator below produces the only spaces
		// in the output.
		content = content.replace("^", "").replace(" ", "");
		String[] strings;
		// ',' wins over '*' when both are present. For example, "1*2*3*4*5^" is split on '*' and
		// shown as "1,2,3,4,5".
		if (content.contains(",")) {
			strings  = content.split("\\,");
		}else{
			strings = content.split("\\*");
		}
		
		//半角空格
		StringBuilder builder = new StringBuilder();
		if (strings != null && strings.length > 0) {
			int ii = 0;
			for (String str : strings) {
				if (ii > 0) {
					builder.append(',');
				}
				// A piece with more than one digit gets spaces between its digits, so a piece "12"
				// shows as "1 2".
				builder.append(insertSeparator(str, ' '));
				ii++;
			}
		}
		
		return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>" + builder.toString() + "</font>";
		
	}
	
	public static String formatDelimitedBet(Context ctx,int lotteryId,int playId, String content)
	{
		if (content == null || content.length() == 0)
			return "";
		String nameHtml = AppManager.getInstance().getConfig().lookupText(ctx, lotteryId,playId, content);
		
		// 去掉开头的'*'
		int xx = 0;
		// Counts the leading '*' characters and stops at the first other character. "**3*45^"
		// gives a count of 2.
		for (int i = 0; i < content.length(); i++) {
			if (content.charAt(i) == '*') {
				xx++;
			}else{
				break;
			}
		}
		content = content.substring(xx);
		content = content.replace("^", "").replace(" ", "");
		
		StringBuilder builder = new StringBuilder();
		// playId 2 and 6 show the cleaned text as it is, without splitting or spacing.
		if (playId == 2 || playId == 6) {
			builder.append( content );
		}else{
			
			String[] strings;
			// Here '*' takes priority over ','. Continuing the example, "3*45" splits into "3" and
			// "45" and is shown as "3,4 5".
			if (content.contains("*")) {
				strings  = content.split("\\*");
			}else{
				strings = content.split("\\,");
			}
		
			if (strings != null && strings.length > 0) {
				int ii  =0;
				for (String str : strings) {
					if (ii > 0) {
						builder.append(',');
					}
					builder.append(insertSeparator(str, ' '));
					ii++;
				}
			}
		}
		return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>" + builder.toString() + "</font>";
	}

	public static String formatSplitBet(Context ctx,int lotteryId,int playId, String content)
	{
		if (content == null || content.length() == 0)
			return "";
		String nameHtml = AppManager.getInstance().getConfig().lookupText(ctx, lotteryId,playId, content);
		content = content.replace(" ", "").replace("^", "");
		StringBuilder stringBuilder = new StringBuilder();
		StringBuilder stringBuilder1 = new StringBuilder();
		// Commas inside each half become spaces. For example, "01,02,03|04^" shows "01 02 03" in
		// red and "04" in blue.
		if (content.contains("|")) {
			String str = content.substring(0, content.indexOf("|"));
			String str1 = content.substring(content.indexOf("|") + 1, content.length());
			stringBuilder.append(str.replace(',', ' '));
			stringBuilder1.append(str1.replace(',', ' '));
		}else{
			// Commas are turned into spaces before '*' becomes ','. In the other order, the new
			// commas would also become spaces: "05*02,08" correctly gives "05,02 08".
			stringBuilder.append(content.replace(',', ' ').replace('*', ','));
		}
		
		if (stringBuilder1.length() == 0) {
			return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>"+stringBuilder.toString()+"</font>";
		}
		return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>"+stringBuilder.toString() + "</font><font color=#0000ff>&nbsp; + &nbsp;" + stringBuilder1.toString() + "</font>";
		
	}

	public static String formatGroupedBet(Context ctx,int lotteryId,int playId, String content)
	{
		if (content == null || content.length() == 0)
			return "";
		String nameHtml = AppManager.getInstance().getConfig().lookupText(ctx, lotteryId,playId, content);
		content = content.replace(" ", "").replace("^", "");
		StringBuilder stringBuilder = new StringBuilder();
		StringBuilder stringBuilder1 = new StringBuilder();
		
		if (content.contains("|")) {
			
			// The '*' marks are removed and each side is cut into two-character pairs.
			// "0103071522|0409^" becomes "01 03 07 15 22" and "04 09".
			if (playId == 1 || playId == 0) {
				content = content.replace("*", "");
				String str = content.substring(0, content.indexOf("|"));
				String str1 = content.substring(content.indexOf("|") + 1, content.length());
				stringBuilder.append(insertSeparatorEveryTwo(str, ' '));
				stringBuilder1.append(insertSeparatorEveryTwo(str1, ' '));
			}else if (2 == playId) {
				String str = content.substring(0, content.indexOf("|"));
				String str1 = content.substring(content.indexOf("|") + 1, content.length());
				String[] strings  = str.split("\\*");
				if (strings != null) {
					int j  =0;
					for(String format:strings){
						if (j > 0) {
							stringBuilder.append(',');
						}
						stringBuilder.append(insertSeparatorEveryTwo(format, ' '));
						j++;
					}
				}
				
				strings  = str1.split("\\*");
				if (strings != null) {
					int j  =0;
					for(String format:strings){
						if (j > 0) {
							stringBuilder1.append(',');
						}
						stringBuilder1.append(insertSeparatorEveryTwo(format, ' '));
						j++;
					}
				}
			}
		}else{
			// Content with no '|' is shown with the '*' marks removed and no other spacing.
			stringBuilder.append( content.replace("*", ""));
		}
				
		// An empty second builder means no blue section, which covers both the no-'|' case and a
		// '|' with nothing after it.
		if (stringBuilder1.length() == 0) {
			return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>"+stringBuilder.toString()+"</font>";
		}
		return "<font color=#000>" + nameHtml + "</font>&nbsp;<font color=#ff0000>"+stringBuilder.toString()+"</font><font color=#0000ff>&nbsp; + &nbsp;" + stringBuilder1.toString() + "</font>";
		
	}

	/**
	 * 向字符串中每个字符之间插入指定的连接字符
	 */
	public static String insertSeparator(String oldStr, char separator)
	{
		if (oldStr == null || oldStr.length() < 1)
			return "";
		StringBuilder sb = new StringBuilder();
		int len = oldStr.length();
		for (int i = 0; i < len; i++) {
			if (i > 0)
				sb.append(separator);
			// Copies one character at a time with a separator before each one except the first.
			// "123" with ' ' gives "1 2 3".
			sb.append(oldStr.substring(i, i + 1));
		}
		return sb.toString();
	}
	/**
	 * 向字符串中每两个字符之间插入指定的连接字符
	 */
	public static String insertSeparatorEveryTwo(String oldStr, char separator)
	{
		if (oldStr == null || oldStr.length() < 2)
			return "";
		StringBuilder sb = new StringBuilder();
		// Integer division drops a trailing odd character, so "12345" gives "12 34". Input shorter
		// than two characters returns "".
		int len = oldStr.length() / 2;
		for (int i = 0; i < len; i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(oldStr.substring(i * 2, i * 2 + 2));
		}
		return sb.toString();
	}
}
