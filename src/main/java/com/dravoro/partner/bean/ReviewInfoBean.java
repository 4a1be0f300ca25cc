/*
 * Response model for a single review: reviewer, content, score, time, activity name and start
 * time, plus its replies.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class ReviewInfoBean extends DravoroBaseBean {

    public mResult result;

    public class mResult {
        public String reviewId;
        public String avatarUrl;
        public String reviewContent;
        public String userName;
        public float reviewScore;
        public String reviewTime;
        public boolean reply;
        public String activityName;
        public String startTime;
        public List<mReplies> replies;
    }

    /**
     * Each reply has only an avatar, a time and content; it has no id or user name.
     */
    public class mReplies  {

        public String avatarUrl;
        public String replyTime;
        public String replyContent;
    }
}
