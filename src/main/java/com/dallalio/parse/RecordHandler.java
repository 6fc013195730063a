/*
 * Builds a RecordHolder that keeps only the header of what TradeReplyHandler.buildResult returns.
 */
package com.dallalio.parse;

import com.dallalio.model.RecordHolder;

/** Head-only reply handler behind XmlParsers.parseRecord. */
public class RecordHandler extends TradeReplyHandler {
	public RecordHolder toResult() {
		RecordHolder result = new RecordHolder();
		result.header = buildResult().header;
		return result;
	}
}
