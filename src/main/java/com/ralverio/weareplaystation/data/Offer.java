/*
 * Holds one promotional offer: texts, separate titles and codes for connected and not-connected
 * users, a link, a retailer name and image address, and start and end dates. The class stores both
 * variants and leaves the choice between them to the caller. Both date formatters render a Date as
 * zero-padded dd/MM/yyyy through Calendar in the default time zone.
 */
package com.ralverio.weareplaystation.data;

import java.util.Calendar;
import java.util.Date;

public class Offer
{
    private int id;
    private String text;
    private String title;
    private String titleNotConnected;
    private String titleConnected;
    private String codeNotConnected;
    private String codeConnected;
    private String link;
    private String retailerImageUrl;

    private String retailer;

    private Date startDate;
    private Date endDate;

    public void setId(int id)
    {
        this.id = id;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitleNotConnected()
    {
        return titleNotConnected;
    }

    public void setTitleNotConnected(String titleNotConnected)
    {
        this.titleNotConnected = titleNotConnected;
    }

    public String getTitleConnected()
    {
        return titleConnected;
    }

    public void setTitleConnected(String titleConnected)
    {
        this.titleConnected = titleConnected;
    }

    public String getCodeNotConnected()
    {
        return codeNotConnected;
    }

    public void setCodeNotConnected(String code)
    {
        this.codeNotConnected = code;
    }

    public String getCodeConnected()
    {
        return codeConnected;
    }

    public void setCodeConnected(String code)
    {
        this.codeConnected = code;
    }

    public String getLink()
    {
        return link;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public String getRetailerImageUrl()
    {
        return retailerImageUrl;
    }

    /**
     * Prefixes the site's base address, so the argument must be a partial path, and
     * getRetailerImageUrl returns the full address.
     */
    public void setRetailerImageUrl(String retailerImageUrl)
    {
        this.retailerImageUrl = "http://www.gamecommunity.example" + retailerImageUrl;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    /**
     * Day and month are padded to two digits, and 1 is added because MONTH is zero-based. The 5th
     * of month index 2 gives "05/03/" followed by the year. startDate must be set before calling.
     */
    public String getFormattedStartDate()
    {
        String formattedDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);

        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        formattedDate += (day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + cal.get(Calendar.YEAR);
        return formattedDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    /**
     * Uses the same format as getFormattedStartDate, applied to endDate, which must also be set
     * first.
     */
    public String getFormattedEndDate()
    {
        String formattedDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);

        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        formattedDate += (day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + cal.get(Calendar.YEAR);
        return formattedDate;
    }

    public String getRetailer()
    {
        return retailer;
    }

    public void setRetailer(String retailer)
    {
        this.retailer = retailer;
    }
}
