/*
 * Holds one result set: an error flag, a total count, the JSON array of results and a JSON object
 * of included data, each stored and returned as given.
 */
package com.ralverio.weareplaystation.data;

import com.evradex.json.JSONArray;
import com.evradex.json.JSONObject;

public class BazaarResult
{
    /**
     * A new instance reports no errors, a zero total and null results until the setters run.
     */
    private boolean hasErrors = false;
    private int totalResults = 0;
    private JSONArray results = null;
    private JSONObject include;

    public boolean isHasErrors()
    {
        return hasErrors;
    }

    public void setHasErrors(boolean hasErrors)
    {
        this.hasErrors = hasErrors;
    }

    public int getTotalResults()
    {
        return totalResults;
    }

    public void setTotalResults(int totalResults)
    {
        this.totalResults = totalResults;
    }

    public JSONArray getResults()
    {
        return results;
    }

    public void setResults(JSONArray results)
    {
        this.results = results;
    }

    public void setInclude(JSONObject include)
    {
        this.include = include;
    }

    public JSONObject getInclude()
    {
        return include;
    }

}
