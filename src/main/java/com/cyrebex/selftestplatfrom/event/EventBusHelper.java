/*
 * Static wrappers over the default EventBus instance; a caller registers, receives CodedPayload
 * events and must unregister later.
 */
package com.cyrebex.selftestplatfrom.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object caller) {
        EventBus.getDefault().register(caller);
    }

    /**
     * EventBus keeps one sticky event per class, so posting any CodedPayload replaces the previous
     * sticky one, whatever its code.
     */
    public static void postSticky(CodedPayload payload) {
        EventBus.getDefault().postSticky(payload);
    }

    public static void removeSticky(CodedPayload payload){
        EventBus.getDefault().removeStickyEvent(payload);
    }

    public static void unregister( Object caller) {
        EventBus.getDefault().unregister(caller);
    }

}
