/*
 * Holds a list of countries, each with a code, name, region, position and selection flags.
 */
package com.dravoro.partner.bean;

import java.util.List;

public class CountryInfosBean {

    public List<Country> country;

    public static class Country implements Comparable<Country>{

        public String countryCode;
        public String countryName;
        public String countryRegion;
        public int position;
        public boolean isFirstCountry;
        public boolean isSelect = false;

        /**
         * Sorts by position in descending order, so a higher position comes first. For example,
         * positions 3, 1, 2 sort to 3, 2, 1, and equal positions compare as 0.
         */
        @Override
        public int compareTo(Country another) {
            if (this.position > another.position) {
                return -1;
            } else if (this.position < another.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
