/*
 * Carries one reason string, set through its constructor.
 */
package com.dravoro.partner.event;

public class RejectData {

    public String reason;

    public RejectData(String string){
        this.reason = string;
    }
}
