// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves; written from the app's calls.
package com.igexin.sdk;

import android.content.Context;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Push entry point. Once both initialize and registerPushIntentService have been called, the
 * registered service is created and told the process id and a client id (fixed for the process,
 * see {@link #standInClientId()}). Tests push a pass-through payload with
 * {@link #transmitPayload(byte[])} and read receipts with {@link #sentFeedback()}. All callbacks
 * run synchronously on the calling thread.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

    private Context context;
    private Class<? extends GTIntentService> serviceClass;
    private GTIntentService service;
    private int messageCount;
    private final List<String> feedback = new ArrayList<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        GTIntentService ready;
        Context ctx;
        synchronized (this) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ready = connectLocked();
            ctx = this.context;
        }
        if (ready != null) announce(ready, ctx);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        GTIntentService ready;
        Context ctx;
        synchronized (this) {
            this.serviceClass = serviceClass;
            this.service = null;
            ready = connectLocked();
            ctx = this.context;
        }
        if (ready != null) announce(ready, ctx);
    }

    /** Records the receipt as "taskid/messageid/actionid"; true once initialize has been called. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        synchronized (this) {
            if (this.context == null) return false;
            feedback.add(taskid + "/" + messageid + "/" + actionid);
            return true;
        }
    }

    /** The client id handed to the registered service. */
    public static String standInClientId() {
        return CLIENT_ID;
    }

    /**
     * Hands a pass-through payload to the registered service's onReceiveMessageData, with fresh
     * task and message ids. Returns false (and delivers nothing) before the service is connected.
     */
    public static boolean transmitPayload(byte[] payload) {
        GTIntentService target;
        GTTransmitMessage msg;
        Context context;
        synchronized (INSTANCE) {
            target = INSTANCE.service;
            if (target == null) return false;
            int n = ++INSTANCE.messageCount;
            context = INSTANCE.context;
            msg = new GTTransmitMessage("", "task-" + n, "message-" + n, context.getPackageName(), CLIENT_ID, payload);
        }
        target.onReceiveMessageData(context, msg);
        return true;
    }

    /** Receipts sent with sendFeedbackMessage, oldest first. */
    public static List<String> sentFeedback() {
        synchronized (INSTANCE) {
            return new ArrayList<>(INSTANCE.feedback);
        }
    }

    /** Forgets the context, service, counters and receipts (for tests). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.context = null;
            INSTANCE.serviceClass = null;
            INSTANCE.service = null;
            INSTANCE.messageCount = 0;
            INSTANCE.feedback.clear();
        }
    }

    private GTIntentService connectLocked() {
        if (context == null || serviceClass == null || service != null) return null;
        try {
            GTIntentService created = serviceClass.getDeclaredConstructor().newInstance();
            created.attach(context);
            service = created;
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create push service " + serviceClass.getName(), e);
        }
    }

    private static void announce(GTIntentService target, Context context) {
        target.onReceiveServicePid(context, Process.myPid());
        target.onReceiveClientId(context, CLIENT_ID);
    }
}
