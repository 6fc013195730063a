package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Article;
import com.dallalio.rrwl.model.Notification;
import com.dallalio.rrwl.model.ShopDetail;
import com.dallalio.rrwl.model.ShopItem;
import com.dallalio.rrwl.result.ShopDetailResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This SAX parser handler is for parsing detail information of a task from the result XML data.
 *
 */
public class TaskXmlHandler extends DefaultHandler {
    // Header of the stream
    private PaymentNotice header;

    // Detail information of a task
    private ShopDetail task;

    private ArrayList states;
    private ArrayList taskFiles;
    private ArrayList applyUsers;
    private ShopItem applyUser;
    private Article taskFile;
    private Notification currentState;

    // Variables for storing temporal parser data
    private StringBuffer buffer;
    private String elementName = null;
    private String section = "";

    /**
     * Get the detail of a task from the stream.
     *
     * @return Detail information of a task
     */
    public ShopDetailResult getResult() {
        // The result shares the parsed header and task. Lists hang off the task through the
        // setters called in startDocument.
        ShopDetailResult result = new ShopDetailResult();
        result.header = header;
        result.shopDetail = task;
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
        // Text outside any open element, such as indentation between tags, is skipped because
        // elementName is null then.
        if (elementName != null) {
            String currentValue = new String(chars, start, length);

            // Header fields are joined in the buffer, so a value split across calls is kept whole.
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

            // Here every element in the section is accumulated, so split text is joined before any
            // setter runs. For example, chunks "ab" and "cd" give "abcd" on the second call.
            if (section.equals("dt_TaskInfo")) {
                buffer.append( chars, start, length );
                String curContent = buffer.toString();
                if (elementName.equals("description")) {
                    task.setLogoUrl(curContent);
                }
                // timelimit matches both this check and a later one, so one value sets two task
                // fields.
                if (elementName.equals("timelimit")) {
                    task.setLatitude(curContent);
                }
                if (elementName.equals("goodsprice")) {
                    task.setShopTag(curContent);
                }
                if (elementName.equals("ordernum")) {
                    task.setBannerUrl(curContent);
                }
                if (elementName.equals("taskprice")) {
                    task.setProvince(curContent);
                }
                if (elementName.equals("validcode")) {
                    task.setNotice(curContent);
                }
                if (elementName.equals("receiveaddress")) {
                    task.setPhone(curContent);
                }
                if (elementName.equals("receivename")) {
                    task.setOpenHours(curContent);
                }
                if (elementName.equals("receivephone")) {
                    task.setLongitude(curContent);
                }
                if (elementName.equals("publishdate")) {
                    task.setDistrict(curContent);
                }
                if (elementName.equals("status")) {
                    task.setScore(curContent);
                }
                if (elementName.equals("timelimit")) {
                    task.setCity(curContent);
                }
                if (elementName.equals("acceptassess")) {
                    task.setRating(curContent);
                }
                if (elementName.equals("publishassess")) {
                    task.setSales(curContent);
                }
                if (elementName.equals("detailassess")) {
                    task.setVisits(curContent);
                }
                if (elementName.equals("crediassess")) {
                    task.setFavorites(curContent);
                }
                if (elementName.equals("timeassess")) {
                    task.setDescription(curContent);
                }
                if (elementName.equals("firsttypename")) {
                    task.setAddress(curContent);
                }
                if (elementName.equals("firsttypeid")) {
                    task.setMapUrl(curContent);
                }
                if (elementName.equals("secondtypename")) {
                    task.setTitle(curContent);
                }
                if (elementName.equals("secondtypeid")) {
                    task.setPhoto(curContent);
                }
                if (elementName.equals("serialnumber")) {
                    task.setCategory(curContent);
                }
                if (elementName.equals("flownumber")) {
                    task.setCover(curContent);
                }
                if (elementName.equals("isneednote")) {
                    task.setMainInfo(curContent);
                }
                if (elementName.equals("signdate")) {
                    task.setShopName(curContent);
                }
                if (elementName.equals("publishaddress")) {
                    task.setExtra(curContent);
                }
                if (elementName.equals("publishname")) {
                    task.setStartTime(curContent);
                }
                if (elementName.equals("publishphone")) {
                    task.setEndTime(curContent);
                }
            }

            // taskFile exists only after a fileid element opens in this section, so fileid must
            // come first in each file record.
            if (section.equals("dt_TaskFileInfo")) {
                if (elementName.equals("fileid")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    taskFile.setTitle(curContent);
                }
                if (elementName.equals("ordernum")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    taskFile.setContent(curContent);
                }
                if (elementName.equals("filename")) {
                    buffer.append( chars, start, length );
                    String curContent = buffer.toString();
                    taskFile.setFooter(curContent);
                }
            }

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

            // applyUser is created when recordid opens, so recordid must lead each applicant
            // record. Fields before it go to the previous applicant, or to null before the first
            // one.
            if (section.equals("dt_ApplyUserInfo")) {
                // Text is accumulated before the element is checked, so unmatched elements in this
                // section still grow buffer. buffer is reset at the next start tag.
                buffer.append(chars, start, length);
                String curContent = buffer.toString();
                if (elementName.equals("applydate")) {
                    applyUser.setName(curContent);
                }
                if (elementName.equals("distance")) {
                    applyUser.setDistance(curContent);
                }
                if (elementName.equals("applyface")) {
                    applyUser.setPhone(curContent);
                }
                if (elementName.equals("applyusername")) {
                    applyUser.setType(curContent);
                }
                if (elementName.equals("applyuserid")) {
                    applyUser.setSubtitle(curContent);
                }
                if (elementName.equals("goodsprice")) {
                    applyUser.setPrice(curContent);
                }
                if (elementName.equals("recipientlevel")) {
                    applyUser.setStars(curContent);
                }
                if (elementName.equals("recordid")) {
                    applyUser.setId(curContent);
                }
                if (elementName.equals("taskprice")) {
                    applyUser.setFee(curContent);
                }
                if (elementName.equals("timelimit")) {
                    applyUser.setDate(curContent);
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
        // section is left as is, so it keeps the last section opened until another section tag
        // appears.
        elementName = null;
    }

    /**
     * Initialize all list variables and some basic level data node.
     */
    @Override
    public void startDocument() {
        // These are fresh per document. The three lists are linked to the task before any record
        // is added, so additions show up through the task.
        header = new PaymentNotice();
        task = new ShopDetail();
        states = new ArrayList();
        taskFiles = new ArrayList();
        applyUsers = new ArrayList();
        task.setGoodsList(states);
        task.setTagList(taskFiles);
        task.setShopList(applyUsers);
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
        if (localName.equals("head")) {
            section = "header";
        }

        // buffer is replaced at every start tag, so accumulated text never crosses element
        // boundaries.
        buffer = new StringBuffer();
        if (localName.equals("dt_TaskInfo")) {
            section = "dt_TaskInfo";
        }

        if (localName.equals("dt_State")) {
            section = "dt_State";
        }

        if (localName.equals("dt_TaskFileInfo")) {
            section = "dt_TaskFileInfo";
        }

        if (localName.equals("dt_ApplyUserInfo")) {
            section = "dt_ApplyUserInfo";
        }

        // Record creation depends on the section already set, so a key tag outside its section
        // creates nothing.
        if (section.equals("dt_State") && localName.equals("stateid")) {
            currentState = new Notification();
            states.add(currentState);
        }

        if (section.equals("dt_TaskFileInfo") && localName.equals("fileid")) {
            taskFile = new Article();
            taskFiles.add(taskFile);
        }

        // recordid both creates the applicant here and is stored through setId in characters.
        if (section.equals("dt_ApplyUserInfo") && localName.equals("recordid")) {
            applyUser = new ShopItem();
            applyUsers.add(applyUser);
        }

        elementName = localName;
    }
}
