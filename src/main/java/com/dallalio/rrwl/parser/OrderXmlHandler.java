package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Article;
import com.dallalio.rrwl.model.Notification;
import com.dallalio.rrwl.model.Order;
import com.dallalio.rrwl.model.Record;
import com.dallalio.rrwl.result.UserInfoResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This SAX parser handler is for parsing the order information of a task from the result XML data.
 *
 */
public class OrderXmlHandler extends DefaultHandler {

    // Header of the stream
    private PaymentNotice header;

    // Order information of a task
    private Record order;
    private ArrayList goods;
    private ArrayList states;
    private ArrayList goodsFiles;
    private Article goodsFile;
    private Order currentGoods;
    private Notification currentState;

    // Variables for storing temporal parser data
    private StringBuffer buffer;
    private String elementName = null;
    private String section = "";

    /**
     * Pass the data of each goods file on to the goods it belongs to.
     */
    private void attachFilesToGoods() {
        // For each file record, every goods whose order number equals the file's content receives
        // the file's footer as its pay time. A goods with no matching file keeps its previous
        // value, and if several files match, the last one in document order wins.
        for (int fileIndex = 0; fileIndex < goodsFiles.size(); fileIndex++) {
            // The lists are raw ArrayLists filled only in startElement, so these casts hold as
            // long as only Article objects go into goodsFiles and only Order objects go into
            // goods.
            Article article = (Article)goodsFiles.get(fileIndex);
            for (int goodsIndex = 0; goodsIndex < goods.size(); goodsIndex++) {
                Order order = (Order)goods.get(goodsIndex);
                // This calls equals on the article's content, so a file record whose goodsid
                // element never delivered text has null content here and is skipped.
                if (article.getContent() != null && article.getContent().equals(order.getOrderNo())) {
                    order.setPayTime(article.getFooter());
                }
            }
        }
    }
    /**
     * Get the order information from the stream.
     *
     * @return Order information
     */
    public UserInfoResult getResult() {
        // Files are attached at read time rather than during parsing, because a dt_GoodsFileInfo
        // record may come before or after the goods it refers to. Calling getResult twice repeats
        // the same assignments and changes nothing.
        this.attachFilesToGoods();

        UserInfoResult result = new UserInfoResult();
        // The result shares the handler's objects instead of copies. A second parse through this
        // handler builds new objects in startDocument and leaves earlier results untouched.
        result.header = header;
        result.userInfo = order;
        return result;
    }

    /**
     * Parse the stream initiated by the parser.
     *
     * @param chars A string to be parsed in a char array
     * @param start The number of chars to skipped before reading
     * @param length Length of the chars to be read
     */
    @Override
    public void characters(char chars[], int start, int length) {
        // elementName is null between an end tag and the next start tag, so whitespace between
        // elements is ignored.
        if (elementName != null) {
            // SAX may split one element's text across several calls. currentValue holds only this
            // chunk, while buffer collects every chunk of the current element.
            String currentValue = new String(chars, start, length);

            // Sections are not exclusive by construction, but section holds one value at a time,
            // so only one of these blocks runs per call.
            if (section.equals("header")) {
                buffer.append( chars, start, length );
                currentValue = buffer.toString();
                if (elementName.equals("trade_id")) {
                    header.setOrderNo(currentValue);
                }
                if (elementName.equals("errcode")) {
                    header.setPayStatus(currentValue);
                }
                if (elementName.equals("errtext")) {
                    header.setPayAmount(currentValue);
                }
                if (elementName.equals("other_trade_id")) {
                    header.setPayTime(currentValue);
                }
            }

            if (section.equals("dt_OrderInfo")) {
                if (elementName.equals("ordernum")) {
                    // buffer is reset in startElement, so after each chunk it holds the element's
                    // text so far. For example, "12" followed by "34" gives "12" and then "1234",
                    // and the setter's last call sees the whole value.
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setId(currentValue);
                }
                // This setter receives the buffered text, so a value split across calls is kept
                // whole.
                if (elementName.equals("goodsprice")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setName(currentValue);
                }
                if (elementName.equals("timelimit")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setCode(currentValue);
                }
                if (elementName.equals("buyerdate")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setType(currentValue);
                }
                if (elementName.equals("receiveaddress")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setStartTime(currentValue);
                }
                if (elementName.equals("receivename")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setStatus(currentValue);
                }
                if (elementName.equals("receivephone")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setDescription(currentValue);
                }
                if (elementName.equals("status")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setCreateTime(currentValue);
                }
                if (elementName.equals("buyerassess")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setUpdateTime(currentValue);
                }
                if (elementName.equals("sellerassess")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setOwnerName(currentValue);
                }
                if (elementName.equals("validcode")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setEndTime(currentValue);
                }
                if (elementName.equals("detailassess")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setOwnerPhone(currentValue);
                }
                if (elementName.equals("crediassess")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setRegion(currentValue);
                }
                if (elementName.equals("timeassess")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setExtra(currentValue);
                }
                if (elementName.equals("signdate")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    order.setLabel(currentValue);
                }
            }

            // The goods record must already exist here. startElement creates currentGoods when a
            // goodsid element opens, so goodsid must be the first element of each goods record.
            if (section.equals("dt_GoodsInfo")) {
                if (elementName.equals("goodsid")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setOrderNo(currentValue);
                }
                if (elementName.equals("buyprice")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setTotalPrice(currentValue);
                }
                if (elementName.equals("quantity")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setStatusText(currentValue);
                }
                if (elementName.equals("goodsname")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setProductName(currentValue);
                }
                if (elementName.equals("goodsdescription")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setAddress(currentValue);
                }
                // Both buyprice and goodsprice write the same setter, so whichever of the two
                // comes later in the record decides the stored total price.
                if (elementName.equals("goodsprice")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setTotalPrice(currentValue);
                }
                if (elementName.equals("discountsprice")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setPhone(currentValue);
                }
                if (elementName.equals("goodsflag")) {
                    buffer.append( chars, start, length );
                    currentValue = buffer.toString();
                    currentGoods.setReceiver(currentValue);
                }
            }

            // goodsFile is created when fileid opens, so fileid has to lead each file record.
            // Otherwise the text goes into the previous record, or into null before the first one.
            if (section.equals("dt_GoodsFileInfo")) {
                if (elementName.equals("fileid")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    goodsFile.setTitle(curContent);
                }
                // The goodsid stored here as content is the key attachFilesToGoods compares with
                // each goods' order number.
                if (elementName.equals("goodsid")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    goodsFile.setContent(curContent);
                }
                if (elementName.equals("filename")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    goodsFile.setFooter(curContent);
                }
            }

            // currentState is created when a stateid element opens. stateid itself stores no text;
            // state, intime and ordernum fill the record.
            if (section.equals("dt_State")) {
                if (elementName.equals("state")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    currentState.setSummary(curContent);
                }
                if (elementName.equals("intime")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    currentState.setDetail(curContent);
                }
                if (elementName.equals("ordernum")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    currentState.setTitle(curContent);
                }
            }
        }
    }

    /**
     * Clear the current element name.
     *
     * @param uri The Namespace URI, or the empty string if the element has no Namespace URI or if Namespace
     *            processing is not being performed.
     * @param localName The local name (without prefix), or the empty string if Namespace processing is not being performed.
     * @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
     */
    @Override
    public void endElement(String uri, String localName, String qName) {
        // Only the element name is cleared. section stays set until another section element opens,
        // so fields after a section's closing tag still count as part of it.
        elementName = null;
    }

    /**
     * Initialize all list variables and some basic level data node.
     */
    @Override
    public void startDocument() {
        // Every list and record is rebuilt per document, so one handler can parse several streams
        // in turn.
        header = new PaymentNotice();
        order = new Record();
        goods = new ArrayList();
        states = new ArrayList();
        goodsFiles = new ArrayList();
        // The lists are linked to the order before parsing begins, so goods and states added later
        // already appear in the order's items and attachments.
        order.setItems(goods);
        order.setAttachments(states);
    }

    /**
     * Set current section and element name, init current data.
     *
     * @param uri The Namespace URI, or the empty string if the element has no Namespace URI or if Namespace
     *            processing is not being performed.
     * @param localName The local name (without prefix), or the empty string if Namespace processing is not being performed.
     * @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
     * @param attributes The attributes attached to the element.  If there are no attributes, it shall be an empty
     *            Attributes object.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // header is the only section whose tag name differs from the stored section value.
        if (localName.equals("head")) {
            section = "header";
        }

        // A fresh buffer for every start tag keeps text from one element out of the next. This
        // includes container tags, which hold no text of their own.
        buffer = new StringBuffer();
        if (localName.equals("dt_OrderInfo")) {
            section = "dt_OrderInfo";
        }

        if (localName.equals("dt_GoodsInfo")) {
            section = "dt_GoodsInfo";
        }

        if (localName.equals("dt_State")) {
            section = "dt_State";
        }

        if (localName.equals("dt_GoodsFileInfo")) {
            section = "dt_GoodsFileInfo";
        }

        // This check runs after the section update above, so a section tag and its first record
        // key can be handled in one call only if they are the same element, which they are not.
        if (section.equals("dt_GoodsInfo") && localName.equals("goodsid")) {
            currentGoods = new Order();
            goods.add(currentGoods);
        }

        if (section.equals("dt_State") && localName.equals("stateid")) {
            currentState = new Notification();
            states.add(currentState);
        }

        if (section.equals("dt_GoodsFileInfo") && localName.equals("fileid")) {
            goodsFile = new Article();
            goodsFiles.add(goodsFile);
        }

        // This is set last, so characters() knows which field the following text belongs to.
        elementName = localName;
    }
}
