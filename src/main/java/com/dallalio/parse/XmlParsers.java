package com.dallalio.parse;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import com.dallalio.bill.NoticeXmlHandler;
import com.dallalio.model.BetEntry;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.BillHolder;
import com.dallalio.response.ChargeHolder;
import com.dallalio.response.ChargeWrapper;
import com.dallalio.response.CodeHolder;
import com.dallalio.response.ContractDetailHolder;
import com.dallalio.response.ContractHolder;
import com.dallalio.response.DetailHolder;
import com.dallalio.response.DetailListResponse;
import com.dallalio.response.DoubleListHolder;
import com.dallalio.response.FlowJson;
import com.dallalio.response.HeaderResponse;
import com.dallalio.response.ItemHolder;
import com.dallalio.response.ItemsJson;
import com.dallalio.response.ListHolder;
import com.dallalio.response.ListResponse;
import com.dallalio.response.ListWrapperF;
import com.dallalio.response.ListWrapperG;
import com.dallalio.response.ListWrapperJ;
import com.dallalio.response.ListWrapperL;
import com.dallalio.response.ListWrapperM;
import com.dallalio.response.ListWrapperN;
import com.dallalio.response.ListWrapperO;
import com.dallalio.response.MeterValueHolder;
import com.dallalio.response.NameHolder;
import com.dallalio.response.NoticeHolder;
import com.dallalio.response.PaymentHolder;
import com.dallalio.response.PaymentListHolder;
import com.dallalio.response.ReadingHolder;
import com.dallalio.response.ReceiptHolder;
import com.dallalio.response.ReceiptWrapper;
import com.dallalio.model.RecordHolder;
import com.dallalio.response.SummaryHolder;
import com.dallalio.response.TextHolder;
import com.dallalio.response.UsageHolder;
import com.dallalio.response.ValueHolder;

public class XmlParsers {

    public static CodeHolder parseEnvelope(String xml) {
        CodeHolder result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            DateTimeHandler handler = new DateTimeHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static DetailHolder parseBatch(String xml) {
        DetailHolder result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            OrderStatusHandler handler = new OrderStatusHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
        }
        return result;
    }

    public static MeterValueHolder parseStatement(String xml) {
        MeterValueHolder result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            MessageCountHandler handler = new MessageCountHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
        }
        return result;
    }

    public static ListWrapperL parseLedger(String xml) {
        ListWrapperL result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            NoticeHandler handler = new NoticeHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
        }
        return result;
    }

    public static NoticeHolder parseQuote(String xml) {
        NoticeHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            NoticeXmlHandler handler = new NoticeXmlHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static PaymentHolder parseOrderStatus(String xml) {
        PaymentHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            OrderHandler handler = new OrderHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ContractHolder parseOrderQuery(String xml) {
        ContractHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            PayResponseHandler handler = new PayResponseHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ChargeHolder parseOrderDetail(String xml) {
        ChargeHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            OrderReplyHandler handler = new OrderReplyHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListWrapperG parseCharge(String xml) {
        ListWrapperG result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            SmsMessageHandler handler = new SmsMessageHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static DoubleListHolder parseReceipt(String xml) {
        DoubleListHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            SignXmlHandler handler = new SignXmlHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListWrapperO parseNotice(String xml) {
        ListWrapperO result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            ScoreHandler handler = new ScoreHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static SummaryHolder parseRefund(String xml) {
        SummaryHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            UserScoreHandler handler = new UserScoreHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ReceiptWrapper parseSession(String xml) {
        ReceiptWrapper result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            UserInfoHandler handler = new UserInfoHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ArrayList loadBusiTypes() {
        ArrayList result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            InputStream in =
                    (XmlParsers.class.getClassLoader()).getResourceAsStream("assets/BusiType.xml");
            BusiTypeHandler handler = new BusiTypeHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(in));
            result = handler.getItems();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListWrapperM parseMerchant(String xml) {
        ListWrapperM result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            NoticeListHandler handler = new NoticeListHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static NameHolder parseAccount(String xml) {
        NameHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            VcResultHandler handler = new VcResultHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ItemsJson parseTransfer(String xml) {
        ItemsJson result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            RecordListHandler handler = new RecordListHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ReadingHolder parseBalance(String xml) {
        ReadingHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            TransactionReportHandler handler = new TransactionReportHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListWrapperF parseHistory(String xml) {
        ListWrapperF result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            GameListHandler handler = new GameListHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ArrearsJson parseLimit(String xml) {
        ArrearsJson result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            WaterBillHandler handler = new WaterBillHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static FlowJson parseRate(String xml) {
        FlowJson result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            ElectricBillHandler handler = new ElectricBillHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ContractDetailHolder parseStatus(String xml) {
        ContractDetailHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            GameInfoHandler handler = new GameInfoHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListResponse parseProfile(String xml) {
        ListResponse result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            BodyListHandler handler = new BodyListHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListHolder parseContract(String xml) {
        ListHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            CityListHandler handler = new CityListHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static BillHolder parseDeposit(String xml) {
        BillHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            FlightInfoHandler handler = new FlightInfoHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static DetailListResponse parseWithdrawal(String xml) {
        DetailListResponse result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            GameCardHandler handler = new GameCardHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static HeaderResponse parseInvoice(String xml) {
        HeaderResponse result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            RechargeResultHandler handler = new RechargeResultHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ArrearsHolder parseReport(String xml) {
        ArrearsHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            TradeReplyHandler handler = new TradeReplyHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 只含应答头的应答（errcode/errtext）
     */
    public static ArrearsHolder parseArrears(String xml) {
        ArrearsHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            TradeReplyHandler handler = new TradeReplyHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.buildResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ValueHolder parseSettlement(String xml) {
        ValueHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            BalanceHandler handler = new BalanceHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static TextHolder parseCard(String xml) {
        TextHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            BalanceHandler2 handler = new BalanceHandler2();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static RecordHolder parseRecord(String xml) {
        RecordHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            RecordHandler handler = new RecordHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListWrapperJ parseCustomer(String xml) {
        ListWrapperJ result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            BillInfoHandler handler = new BillInfoHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static PaymentListHolder parseVoucher(String xml) {
        PaymentListHolder result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            OrderListHandler handler = new OrderListHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ListWrapperN parseNotification(String xml) {
        ListWrapperN result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            PayFeeListHandler handler = new PayFeeListHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static BetEntry parseTicket(String xml) {
        BetEntry result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            ProductCatalogHandler handler = new ProductCatalogHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ChargeWrapper parseReceiptDetail(String xml) {
        ChargeWrapper result;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            NoticeContentHandler handler = new NoticeContentHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResult();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static ItemHolder parseAddress(String xml) {
        ItemHolder result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            OrderPriceHandler handler = new OrderPriceHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
        }
        return result;
    }

    public static UsageHolder parseFee(String xml) {
        UsageHolder result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            PayStatusHandler handler = new PayStatusHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
        }
        return result;
    }

    public static ReceiptHolder parseRoute(String xml) {
        ReceiptHolder result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            UpdateInfoHandler handler = new UpdateInfoHandler();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(xml)));
            result = handler.toResponse();
        } catch (Exception e) {
        }
        return result;
    }

}
