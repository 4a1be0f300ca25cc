/*
 * Carries one count, set in its constructor, in a public field.
 */
package com.dravoro.partner.event;

public class AlterCountRefresh {

    public int count;

    public AlterCountRefresh(int count){
        this.count = count;
    }
}
