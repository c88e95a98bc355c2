/*
 * Collects a display request's options and renders them as query parameters for BazaarRequest.
 * Each addFilter call adds one Filter parameter, while stats and includes are gathered into one
 * comma-joined parameter each. Limit and offset stay out of the query until they are set to zero
 * or more.
 */
package com.valdelio;

import com.valdelio.types.Equality;
import com.valdelio.types.IncludeStatsType;
import com.valdelio.types.IncludeType;

import java.util.ArrayList;
import java.util.List;

/**
 * What a display request asks for: filters, statistics, included content and the page
 * (limit and offset). Filter values go as given: the caller escapes ',' and ':' with a backslash.
 */
public class DisplayParams {

    private final List<String> filters = new ArrayList<String>();
    private final List<String> stats = new ArrayList<String>();
    private final List<String> includes = new ArrayList<String>();
    /**
     * -1 marks limit and offset as unset; toQuery leaves out any negative value.
     */
    private int limit = -1;
    private int offset = -1;

    public void addFilter(String name, Equality equality, String value) {
        addFilter(name, equality, new String[] { value });
    }

    /**
     * One filter matching any of the values.
     */
    public void addFilter(String name, Equality equality, String[] values) {
        // addFilter("ProductId", EQUAL, {"a", "b"}) gives "ProductId:eq:a,b". With an empty array
        // it gives "ProductId:eq:", a filter with no value.
        StringBuilder filter = new StringBuilder(name).append(':').append(equality.getEquality()).append(':');
        for (int i = 0; i < values.length; i++) {
            if (i > 0)
                filter.append(',');
            filter.append(values[i]);
        }
        filters.add(filter.toString());
    }

    public void addStats(IncludeStatsType type) {
        stats.add(type.getTypeString());
    }

    public void addInclude(IncludeType type) {
        includes.add(type.getTypeString());
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * The query parameters, each as "&amp;Name=value".
     */
    String toQuery() {
        StringBuilder query = new StringBuilder();
        // Escaping keeps ':' and ',', so the filter's structure survives while spaces and other
        // characters are percent-encoded.
        for (String filter : filters)
            query.append("&Filter=").append(BazaarRequest.escape(filter));
        if (!stats.isEmpty())
            query.append("&Stats=").append(join(stats));
        if (!includes.isEmpty())
            query.append("&Include=").append(join(includes));
        // setLimit(0) still sends "&Limit=0", since only values below zero are left out.
        if (limit >= 0)
            query.append("&Limit=").append(limit);
        if (offset >= 0)
            query.append("&Offset=").append(offset);
        return query.toString();
    }

    private static String join(List<String> values) {
        StringBuilder s = new StringBuilder();
        for (String v : values) {
            if (s.length() > 0)
                s.append(',');
            s.append(v);
        }
        return s.toString();
    }
}
