/*
 * Empty marker type with no data; its type alone is the signal.
 */
package com.dravoro.partner.event;

public class BookingPageRefresh {
}
