/*
 * Wraps two lists, feedbacklist and zhaopinglist, whose entries are untyped String-to-Object maps.
 * Both setters return this, and readers must cast each map value to its actual type themselves.
 */
package com.zenlador.shunbian.entity.maoting;

import java.util.List;
import java.util.Map;

public class FeedbackRes {

    private List<Map<String, Object>> feedbacklist;
    private List<Map<String, Object>> zhaopinglist;

    public List<Map<String, Object>> getFeedbacklist() {
        return feedbacklist;
    }

    public FeedbackRes setFeedbacklist(List<Map<String, Object>> feedbacklist) {
        this.feedbacklist = feedbacklist;
        return this;
    }

    public List<Map<String, Object>> getZhaopinglist() {
        return zhaopinglist;
    }

    public FeedbackRes setZhaopinglist(List<Map<String, Object>> zhaopinglist) {
        this.zhaopinglist = zhaopinglist;
        return this;
    }

}
