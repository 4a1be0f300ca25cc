/*
 * Base for booking-status callbacks. It keeps the entity type for parsing results and receives the
 * parsed data with a refresh flag.
 */
package com.dravoro.partner.listener;

/**
 * 检测订单状态
 */
public abstract class CheckBookingStatus<T> {
    public Class<T> clazz;

    /**
     * 检测订单状态
     *
     * @param clazz 解析实体类型
     */
    public CheckBookingStatus(Class<T> clazz) {
        // Kept public so code that parses a response can use it as the target type.
        this.clazz = clazz;
    }
    public abstract void onBookingStatus(boolean isAllScreenNeedRefresh, T data);
}
