/*
 * Response model for a page of reviews: current and total page numbers, plus one mReviews entry
 * per review.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class ReviewBean extends DravoroBaseBean {

    public mResult result;

    public class mResult {
        /**
         * Integer rather than int, so a page number missing from the response stays null instead
         * of 0.
         */
        public Integer current_page;
        public Integer total_pages;

        public List<mReviews> reviews;
    }

    public class mReviews {
        public String reviewId;
        public String avatarUrl;
        public float score;
        public String reviewTime;
        public String reviewContent;
        public String userName;
        public boolean reply;
        public boolean looked;
        public boolean visflag;
    }
}
