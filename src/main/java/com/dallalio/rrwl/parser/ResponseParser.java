/*
 * Turns XML reply strings into result objects, with one static method per reply type. Each method
 * builds a fresh SAX parser, turns off external general and parameter entities on its reader,
 * attaches a content handler for that reply, parses the whole string and then asks the handler for
 * its result. Any exception in setup, parsing or result building is caught: the stack trace is
 * printed and null is returned, so callers must check for null.
 */
package com.dallalio.rrwl.parser;

import com.dallalio.parse.TradeReplyHandler;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.rrwl.result.GoodsResult;
import com.dallalio.rrwl.result.OrderInfoResult;
import com.dallalio.rrwl.result.OrderNumResult;
import com.dallalio.rrwl.result.ReceiveInfoResult;
import com.dallalio.rrwl.result.ReceiveResult;
import com.dallalio.rrwl.result.ShopDetailResult;
import com.dallalio.rrwl.result.ShopListResult;
import com.dallalio.rrwl.result.ShopMenuFileResult;
import com.dallalio.rrwl.result.TaskResult;
import com.dallalio.rrwl.result.UserInfoResult;
import com.dallalio.util.Logger;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ResponseParser {

    // 禁止加载外部实体
    private static void disableExternalEntities(XMLReader reader) {
        // Each feature is set inside its own try, so a reader that rejects the first still
        // receives the second. A rejected feature leaves that reader's default behaviour in place.
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (Exception e) {
            // 解析器不支持该特性时保持默认
        }
        try {
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
            // 解析器不支持该特性时保持默认
        }
    }

    /**
     * Parses a trade reply with TradeReplyHandler and returns what its buildResult produces. On
     * failure it prints only the stack trace, with no Logger line, and returns null.
     */
    public static ArrearsHolder parseResponse(String xml) {
        // Replaced only after a complete parse, so this null is what callers receive on any
        // failure.
        ArrearsHolder arrearsHolder = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // newSAXParser can throw ParserConfigurationException or SAXException; both land in
            // the catch below.
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            TradeReplyHandler handler = new TradeReplyHandler();

            XMLReader reader = parser.getXMLReader();
            // Runs before the handler is bound and before parse is called, so both settings apply
            // to this document.
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            // StringReader feeds the reply as characters, so an encoding declared in the XML
            // prolog does not control decoding.
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            arrearsHolder = handler.buildResult();
        } catch (Exception e) {
            // buildResult is skipped when parsing throws, so a partly filled handler never
            // escapes; the method returns null instead.
            e.printStackTrace();
        }
        return arrearsHolder;
    }

    /**
     * Uses ShopInfoParser and returns its ShopListResult. If any step throws, it prints the stack
     * trace, logs a line naming AroundNeedDataResponse and returns null.
     */
    public static ShopListResult parseAroundNeedData(String xml) {
        ShopListResult shopListResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            ShopInfoParser handler = new ShopInfoParser();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            shopListResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("AroundNeedDataResponse 解析异常");
        }
        return shopListResult;
    }

    /**
     * Uses GoodsParser and returns its GoodsResult, or null after a stack trace and a
     * GetGoodsDataResponse log line if any step throws.
     */
    public static GoodsResult parseGoodsList(String xml) {
        GoodsResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            GoodsParser handler = new GoodsParser();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * Same sequence with ReceiveInfoParser, giving a ReceiveInfoResult. Its failure log reuses the
     * GetGoodsDataResponse text, so only the stack trace tells this method apart from the others.
     */
    public static ReceiveInfoResult parseGoodsDetail(String xml) {
        ReceiveInfoResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            ReceiveInfoParser handler = new ReceiveInfoParser();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * OrderNumParser supplies the OrderNumResult here. Because getResult runs only after parse
     * returns, an error anywhere in the document gives null rather than a partial result.
     */
    public static OrderNumResult parseGoodsStock(String xml) {
        OrderNumResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            OrderNumParser handler = new OrderNumParser();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * OrderInfoParser fills the OrderInfoResult. A fresh factory and parser are created on every
     * call, so repeated calls pay that setup cost each time.
     */
    public static OrderInfoResult parseGoodsPrice(String xml) {
        OrderInfoResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            OrderInfoParser handler = new OrderInfoParser();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * OrderXmlHandler turns the reply into a UserInfoResult. An empty or malformed string makes
     * parse throw, which ends in the catch and a null return.
     */
    public static UserInfoResult parseGoodsImage(String xml) {
        UserInfoResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            OrderXmlHandler handler = new OrderXmlHandler();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * TaskParser produces a TaskResult. Like the methods around it, this one never rethrows, so
     * the caller sees the same null for a parse error as for a handler that returns no result.
     */
    public static TaskResult parseGoodsCategory(String xml) {
        TaskResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            TaskParser handler = new TaskParser();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * TaskXmlHandler gives a ShopDetailResult. A null xml argument makes the StringReader
     * constructor throw NullPointerException inside the try, so that case also returns null.
     */
    public static ShopDetailResult parseGoodsOrder(String xml) {
        ShopDetailResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            TaskXmlHandler handler = new TaskXmlHandler();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * TypeXmlHandler fills a ShopMenuFileResult. As in every method here, external entities are
     * turned off before the handler is attached and before parsing starts.
     */
    public static ShopMenuFileResult parseUserData(String xml) {
        ShopMenuFileResult goodsResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            TypeXmlHandler handler = new TypeXmlHandler();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            goodsResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetGoodsDataResponse 解析异常");
        }
        return goodsResult;
    }

    /**
     * UserXmlHandler gives a ReceiveResult. On failure the log line reads GetUserDataResponse,
     * which differs from the GetGoodsDataResponse text used by the goods methods above.
     */
    public static ReceiveResult parseUserInfo(String xml) {
        ReceiveResult receiveResult = null;
        try {
            // 得到一个解析工厂，构造解析器
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 实例化自定义的Handler
            UserXmlHandler handler = new UserXmlHandler();

            XMLReader reader = parser.getXMLReader();
            disableExternalEntities(reader);
            // 绑定自定义的处理器
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));

            // 得到最终解析结果
            receiveResult = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("GetUserDataResponse 解析异常");
        }
        return receiveResult;
    }
}
